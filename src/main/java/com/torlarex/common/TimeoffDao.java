/*
 * Room data-access interface over the timeoff table: it saves entries, reads them all in start
 * order and clears the table.
 */
package com.torlarex.common;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralrazo.apps.androidapp.data.models.TimeOffModel;

import java.util.List;

/**
 * The rep's time-off entries as last saved on the device.
 */
@Dao
public interface TimeoffDao {

    /**
     * An entry whose key already exists overwrites the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTimeoff(TimeOffModel timeOffModel);

    @Query("SELECT * FROM timeoff ORDER BY startTime")
    List<TimeOffModel> getAllTimeoff();

    @Query("DELETE FROM timeoff")
    void deleteAll();
}
