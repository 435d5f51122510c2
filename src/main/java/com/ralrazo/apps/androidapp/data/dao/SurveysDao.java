/*
 * Declares the Room operations on the surveys table: inserts that replace on conflict, an update
 * by key, a full delete, and reads of all rows or one id.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;

import java.util.List;

@Dao
public interface SurveysDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SurveyEntity reminder);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SurveyEntity> surveys);

    @Update
    void update(SurveyEntity reminders);

    @Query("DELETE FROM surveys")
    void clearTable();

    /**
     * The rows come back as LiveData, so observers get the list and are updated when the table
     * changes.
     */
    @Query("SELECT * FROM surveys")
    LiveData<List<SurveyEntity>> getSurveys();

    @Query("SELECT * FROM surveys WHERE id = :id")
    SurveyEntity getById(int id);

}
