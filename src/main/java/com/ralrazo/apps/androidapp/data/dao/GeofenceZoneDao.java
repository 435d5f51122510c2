/*
 * Room data access for the geofence_zone table: insert one zone, read all zones, delete all zones.
 */
package com.ralrazo.apps.androidapp.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralrazo.apps.androidapp.data.models.GeofenceZone;

import java.util.List;

/**
 * The rep's geofence zones as last loaded from the server.
 */
@Dao
public interface GeofenceZoneDao {

    /**
     * REPLACE overwrites a zone whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GeofenceZone geofenceZone);

    @Query("SELECT * FROM geofence_zone")
    List<GeofenceZone> getGeofenceZone();

    @Query("DELETE FROM geofence_zone")
    void deleteGeoZone();
}
