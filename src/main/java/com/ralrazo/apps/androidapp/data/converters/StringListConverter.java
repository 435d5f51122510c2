/*
 * Stores a List<String> as a Gson JSON array string for Room and parses it back, so the pair
 * round-trips: ["a","b"] is stored as the text ["a","b"].
 */
package com.ralrazo.apps.androidapp.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListConverter {
    @TypeConverter
    public static List<String> fromSurveyQuestionEntityList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public static String toSurveyQuestionEntityList(List<String> strings) {
        return new Gson().toJson(strings);
    }
}
