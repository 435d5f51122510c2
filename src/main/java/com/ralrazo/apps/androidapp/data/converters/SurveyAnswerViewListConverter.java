/*
 * Turns a list of SurveyAnswerView into Gson JSON text for a Room column and back again; each call
 * builds a fresh Gson.
 */
package com.ralrazo.apps.androidapp.data.converters;

import androidx.room.TypeConverter;

import com.ralrazo.apps.androidapp.SurveyAnswerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SurveyAnswerViewListConverter {
    @TypeConverter
    public static List<SurveyAnswerView> fromSurveyAnswerViewList(String json) {
        // Null or empty JSON gives back null, not an empty list.
        return new Gson().fromJson(json, new TypeToken<List<SurveyAnswerView>>() {}.getType());
    }

    @TypeConverter
    public static String toSurveyAnswerViewList(List<SurveyAnswerView> answerViews) {
        return new Gson().toJson(answerViews);
    }
}
