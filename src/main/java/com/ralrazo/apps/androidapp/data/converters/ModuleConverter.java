/*
 * Gives Room two pairs of converters that store a list of Feature or a list of FeatureOption as
 * Gson JSON text and read it back. All four methods share one Gson instance.
 */
package com.ralrazo.apps.androidapp.data.converters;

import androidx.room.TypeConverter;

import com.ralrazo.apps.androidapp.data.models.Feature;
import com.ralrazo.apps.androidapp.data.models.FeatureOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ModuleConverter {
    /**
     * One Gson shared by every method, so no call builds its own.
     */
    private static final Gson gson = new Gson();

    @TypeConverter
    public static List<Feature> fromFeatureListString(String value) {
        // The anonymous TypeToken subclass carries List<Feature> at runtime, which a plain
        // List.class could not.
        Type listType = new TypeToken<List<Feature>>() {}.getType();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static String toFeatureListString(List<Feature> list) {
        return gson.toJson(list);
    }
    @TypeConverter
    public static List<FeatureOption> fromFeatureOptionListString(String value) {
        Type listType = new TypeToken<List<FeatureOption>>() {}.getType();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static String toFeatureOptionListString(List<FeatureOption> list) {
        return gson.toJson(list);
    }
}
