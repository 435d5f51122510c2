/*
 * Room interface for the geofence table. It offers inserts that fail on a key clash, a close-out
 * update by zone, lookups by zone or by the active and serverStatus flags, and deletes filtered by
 * those flags or by Id.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralrazo.apps.androidapp.data.models.GeofenceModel;

import java.util.List;

@Dao
public interface GeofenceDao {

    /**
     * ABORT makes a clash with an existing key raise an error and leaves the table unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertGeofences(GeofenceModel geofenceModel);

    /**
     * Arguments bind by name. Only rows whose checkOutDate is still the text '0' are changed.
     */
    @Query("UPDATE geofence SET checkOutDate =:checkOutDate, active =:active WHERE zoneId = :zoneId AND checkOutDate ='0' ")
    void updateGeofence(String checkOutDate, Boolean active, int zoneId);

    @Query("SELECT * FROM geofence")
    List<GeofenceModel> getAllGeofences();

    @Query("Select * from geofence where zoneId = :zoneId and active = 0")
    List<GeofenceModel> getBactchCheckinByZoneId(int zoneId);

    /**
     * Only rows with active = 0 are removed; rows whose active is 1 or NULL stay.
     */
    @Query("DELETE FROM geofence where active =0 ")
    void deleteAllGeofences();

    /**
     * Both booleans bind as 1 or 0, so rows with NULL flags never match; results come back by
     * checkInId, highest first.
     */
    @Query("select * from geofence where serverStatus =:serverStatus and active =:active order by checkInId desc")
    List<GeofenceModel>getActiveCheckInAndSentToSever(boolean serverStatus,boolean active);

     @Query("delete from geofence where active = 1 and serverStatus = 1")
     void deleteActiveCheckinInServerAndInRoom();

    /**
     * Removes the one row with this Id.
     */
    @Query("delete from geofence where Id = :id")
    void deleteGeofenceById(int id);
}
