/*
 * Lets Room keep a list of GeofenceCoordinatesEntity in one text column as Gson JSON; one method
 * reads that JSON back into the list, and the other writes it.
 */
package com.ralrazo.apps.androidapp.data.converters;

import androidx.room.TypeConverter;

import com.ralrazo.apps.androidapp.activities.geofencing.GeofenceCoordinatesEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GeofenceZoneEntityConverter {
    @TypeConverter
    public static List<GeofenceCoordinatesEntity> fromGeofenceCoordinateEntityList(String json) {
        // The TypeToken keeps the element type, so Gson builds GeofenceCoordinatesEntity items
        // rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<GeofenceCoordinatesEntity>>() {}.getType());
    }

    @TypeConverter
    public static String toGeofenceEntityCoordinateList(List<GeofenceCoordinatesEntity> coordinates) {
        return new Gson().toJson(coordinates);
    }
}
