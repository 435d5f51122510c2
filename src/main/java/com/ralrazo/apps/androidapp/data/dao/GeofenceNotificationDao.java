/*
 * Room interface for the geofence_status table, which holds flags for entry and exit notices. It
 * inserts or replaces a row, reads a row, and sets all four flags on one row by id.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralrazo.apps.androidapp.data.models.GeofenceNotificationStatusModel;

@Dao
public interface GeofenceNotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertIntialStatus(GeofenceNotificationStatusModel geofenceModel);

    /**
     * Returns one model, the first row read, or null if the table is empty.
     */
    @Query("SELECT * FROM geofence_status")
    GeofenceNotificationStatusModel getAllNotificationStatus();

    /**
     * Arguments bind by name, and an id that matches no row changes nothing.
     */
    @Query("UPDATE geofence_status SET isSalesRepNotifiedExit = :isSalesRepNotifiedExit, isSalesRepNotifiedEntry = :isSalesRepNotifiedEntry, isTimeEnteredZoneCaptured = :isTimeEnteredZoneCaptured, isTimeExitedZoneCaptured = :isTimeExitedZoneCaptured WHERE id = :Id")
    void upDateNotificationStatus( int Id ,  boolean isSalesRepNotifiedExit,
                                   boolean isSalesRepNotifiedEntry,
                                   boolean isTimeEnteredZoneCaptured,
                                   boolean isTimeExitedZoneCaptured);
}
