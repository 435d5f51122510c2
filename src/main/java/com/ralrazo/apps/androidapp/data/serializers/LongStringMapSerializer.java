/*
 * Persists a Map<Long, String> as one JSON text column through ActiveAndroid. Both directions use
 * a Gson from the Utility builder that is limited to @Expose fields.
 */
package com.ralrazo.apps.androidapp.data.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class LongStringMapSerializer extends TypeSerializer {

    @Override
    public Class<?> getDeserializedType() {
        // getRawType erases the generic arguments, so the type declared to ActiveAndroid is plain
        // Map.
        return new TypeToken<Map<Long, String>>(){}.getRawType();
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
    public Map<Long, String> deserialize(Object data) {
        // The full generic Type lets Gson turn JSON object keys, which are always strings, back
        // into Long values; with Map.class alone the keys would stay strings.
        Type type = new TypeToken<Map<Long, String>>(){}.getType();
        Gson gson = Utility.getGsonConverterBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.fromJson((String) data, type);
    }
}
