/*
 * Saves a ResourceVersion as a JSON string column for ActiveAndroid. Unlike the @Expose-based
 * serializers, it filters fields by modifier, so every field that is not final, transient or
 * static is written and read.
 */
package com.ralrazo.apps.androidapp.data.serializers;

import com.activeandroid.serializer.TypeSerializer;
import com.ralrazo.apps.androidapp.data.models.ResourceVersion;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;

import java.lang.reflect.Modifier;

public class ResourceVersionSerializer extends TypeSerializer {
    @Override
    public Class<?> getDeserializedType() {
        return ResourceVersion.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public Object serialize(Object data) {
        Gson gson = Utility.getGsonConverterBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .create();
        return gson.toJson(data);
    }

    @Override
    public Object deserialize(Object data) {
        Gson gson = Utility.getGsonConverterBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .create();
        // The same modifier filter is used here as in serialize, so a field added to
        // ResourceVersion is stored and restored unless it is final, transient or static.
        return gson.fromJson((String) data, ResourceVersion.class);
    }
}
