package com.ralrazo.apps.androidapp.data.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.google.gson.Gson;

/**
 * Stores a String[] column (such as a survey answer's answers) as a JSON array of strings.
 */
public class StringArraySerializer extends TypeSerializer {

    @Override
    public Class<?> getDeserializedType() {
        return String[].class;
    }

    @Override
    public Class<String> getSerializedType() {
        return String.class;
    }

    @Override
    public String serialize(Object data) {
        return data == null ? null : new Gson().toJson(data);
    }

    @Override
    public String[] deserialize(Object data) {
        return data == null ? null : new Gson().fromJson((String) data, String[].class);
    }
}
