/*
 * Lets Room keep a list of SurveyQuestionEntity in one text column as Gson JSON; one method writes
 * the text and the other reads it back.
 */
package com.ralrazo.apps.androidapp.data.converters;

import androidx.room.TypeConverter;

import com.ralrazo.apps.androidapp.data.entities.SurveyQuestionEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SurveyQuestionEntityListConverter {
    @TypeConverter
    public static List<SurveyQuestionEntity> fromSurveyQuestionEntityList(String json) {
        // The TypeToken makes Gson build SurveyQuestionEntity objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<SurveyQuestionEntity>>() {}.getType());
    }

    @TypeConverter
    public static String toSurveyQuestionEntityList(List<SurveyQuestionEntity> questions) {
        return new Gson().toJson(questions);
    }
}
