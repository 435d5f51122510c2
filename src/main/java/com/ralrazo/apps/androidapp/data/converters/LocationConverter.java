/*
 * Converts an android.location.Location to Gson JSON text for Room and, on read, rebuilds it from
 * that JSON by reflection.
 */
package com.ralrazo.apps.androidapp.data.converters;

import android.location.Location;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LocationConverter {
    @TypeConverter
    public static Location fromSurveyQuestionEntityList(String json) {
        return new Gson().fromJson(json, new TypeToken<Location>() {}.getType());
    }

    @TypeConverter
    public static String toSurveyQuestionEntityList(Location location) {
        // A null location becomes the text null, which the reading method turns back into null.
        return new Gson().toJson(location);
    }
}
