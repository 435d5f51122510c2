/*
 * Room entity for geofence_zone with a supplied, non-generated id. coordinates is stored through
 * GeofenceZoneEntityConverter and has no @Expose, so a Gson that excludes fields without @Expose
 * skips it while keeping the other four.
 */
package com.ralrazo.apps.androidapp.data.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceCoordinatesEntity;
import com.ralrazo.apps.androidapp.data.converters.GeofenceZoneEntityConverter;
import com.google.gson.annotations.Expose;

import java.util.List;

@Entity(tableName = "geofence_zone")
public class GeofenceZone {
    @Expose
    @PrimaryKey
    public int id;

    @Expose
    public String name;

    @TypeConverters(GeofenceZoneEntityConverter.class)
    public List<GeofenceCoordinatesEntity> coordinates;

    @Expose
    public String salesunit;
    @Expose
    public String salesrep;

}
