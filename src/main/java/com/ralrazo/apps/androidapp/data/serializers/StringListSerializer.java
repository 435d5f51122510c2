/*
 * Stores a List as one JSON text column for ActiveAndroid, using the Utility Gson built with a
 * dd/MM/yyyy date pattern in both directions.
 */
package com.ralrazo.apps.androidapp.data.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

import java.util.List;

public class StringListSerializer extends TypeSerializer {

    @Override
    public Class<?> getDeserializedType() {
        return List.class;
    }

    @Override
    public Class<String> getSerializedType() {
        return String.class;
    }

    @Override
    public String serialize(Object data) {
        Gson gson = Utility.getGsonConverter("dd/MM/yyyy");
        return gson.toJson(data);
    }

    @Override
    public List deserialize(Object data) {
        Gson gson = Utility.getGsonConverter("dd/MM/yyyy");
        // Decoding to raw List.class lets Gson pick element types from the JSON itself: strings
        // stay String, but numbers come back as Double.
        return gson.fromJson((String) data, List.class);
    }
}
