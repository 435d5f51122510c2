/*
 * Keeps a SurveyAnswer array in one JSON string column for ActiveAndroid. serialize and
 * deserialize use matching Gson instances from the Utility builder that only see @Expose fields.
 */
package com.ralrazo.apps.androidapp.data.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.ralrazo.apps.androidapp.data.models.SurveyAnswer;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

public class SurveyAnswerSerializer extends TypeSerializer {

    @Override
    public Class<?> getDeserializedType() {
        return SurveyAnswer[].class;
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
    public SurveyAnswer[] deserialize(Object data) {
        Gson gson = Utility.getGsonConverterBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // The column must hold a String with a JSON array; fields of SurveyAnswer without @Expose
        // are left at their Java defaults after reading.
        return gson.fromJson((String) data, SurveyAnswer[].class);
    }
}
