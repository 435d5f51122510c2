/*
 * Packs a Question array into one JSON text column for ActiveAndroid. Both directions build a Gson
 * from the Utility builder that keeps only @Expose fields, so non-exposed data is neither stored
 * nor restored.
 */
package com.ralrazo.apps.androidapp.data.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.ralrazo.apps.androidapp.data.models.Question;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

public class QuestionSerializer extends TypeSerializer {
    @Override
    public Class<?> getDeserializedType() {
        return Question[].class;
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
    public Question[] deserialize(Object data) {
        Gson gson = Utility.getGsonConverterBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // Casting requires the column to hold a String; an element written as {} comes back as a
        // Question with default field values.
        return gson.fromJson((String) data, Question[].class);
    }
}
