/*
 * Keeps a whole ParentSurveyQuestionAnswer array in a single JSON string column for ActiveAndroid.
 * serialize and deserialize each build a Gson from the Utility builder restricted to @Expose
 * fields, so the two directions handle the same fields.
 */
package com.ralrazo.apps.androidapp.data.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.ralrazo.apps.androidapp.data.models.ParentSurveyQuestionAnswer;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

public class ParentSurveyQuestionAnswerSerializer extends TypeSerializer {

    @Override
    public Class<?> getDeserializedType() {
        return ParentSurveyQuestionAnswer[].class;
    }

    @Override
    public Class<String> getSerializedType() {
        return String.class;
    }

    @Override
    public String serialize(Object data) {
        Gson gson = Utility.getGsonConverterBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.toJson(data);
    }

    @Override
    public ParentSurveyQuestionAnswer[] deserialize(Object data) {
        Gson gson = Utility.getGsonConverterBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // Expects a JSON array string such as [{...},{...}]; on each decoded element, fields
        // without @Expose keep their Java defaults.
        return gson.fromJson((String) data, ParentSurveyQuestionAnswer[].class);
    }
}
