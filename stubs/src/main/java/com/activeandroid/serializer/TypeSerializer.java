// Stand-in for ActiveAndroid (com.activeandroid), which is not served; written for this project.
// Turns a field type the database cannot hold into one it can, and back; registered through
// Configuration.Builder.addTypeSerializers and used when a model is saved or loaded.
package com.activeandroid.serializer;

public abstract class TypeSerializer {

    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
