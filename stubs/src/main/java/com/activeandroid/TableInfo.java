// Stand-in for ActiveAndroid (com.activeandroid), which is not served; written for this project.
// The table of one model class: its name, id column and stored fields, the SQL that creates it,
// and the moving of field values into a row and back (through the type serializers).
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class TableInfo {

    private final String tableName;
    private final String idName;
    private final List<Field> fields = new ArrayList<>();

    TableInfo(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        tableName = table != null ? table.name() : type.getSimpleName();
        idName = table != null ? table.id() : "Id";
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class) && sqlType(storedType(field)) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdName() {
        return idName;
    }

    public String getColumnName(Field field) {
        String name = field.getAnnotation(Column.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    /** The type the database holds for a field: the serializer's, if one is registered. */
    private static Class<?> storedType(Field field) {
        TypeSerializer serializer = Cache.getParserForType(field.getType());
        return serializer != null ? serializer.getSerializedType() : field.getType();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class || type.isEnum()) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        if (type.isPrimitive() || type == Integer.class || type == Long.class || type == Short.class
                || type == Byte.class || type == Boolean.class || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        return null;
    }

    String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (").append(idName).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            Class<?> type = storedType(field);
            Column column = field.getAnnotation(Column.class);
            sql.append(", ").append(getColumnName(field)).append(' ').append(sqlType(type));
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict());
            }
            if (Model.class.isAssignableFrom(type)) {
                TableInfo target = Cache.getTableInfo(type);
                sql.append(" REFERENCES ").append(target.tableName).append('(').append(target.idName)
                        .append(") ON DELETE ").append(column.onDelete().toString().replace('_', ' '));
            }
        }
        return sql.append(");").toString();
    }

    /** Puts the model's stored fields into values, serialized where a serializer is registered. */
    void write(Model model, ContentValues values) throws IllegalAccessException {
        for (Field field : fields) {
            String name = getColumnName(field);
            Object value = field.get(model);
            TypeSerializer serializer = Cache.getParserForType(field.getType());
            if (serializer != null && value != null) {
                value = serializer.serialize(value);
            }
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Model) {
                values.put(name, ((Model) value).getId());
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else if (value instanceof Enum) {
                values.put(name, ((Enum<?>) value).name());
            } else {
                values.put(name, value.toString());
            }
        }
    }

    /** Sets the model's stored fields from the cursor's current row; a model column loads that row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void read(Model model, Cursor cursor) throws IllegalAccessException {
        for (Field field : fields) {
            int index = cursor.getColumnIndex(getColumnName(field));
            if (index < 0) {
                continue;
            }
            TypeSerializer serializer = Cache.getParserForType(field.getType());
            Class<?> type = storedType(field);
            Object value = null;
            if (cursor.isNull(index)) {
                value = null;
            } else if (type == String.class) {
                value = cursor.getString(index);
            } else if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = cursor.getShort(index);
            } else if (type == byte.class || type == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == char.class || type == Character.class) {
                value = cursor.getString(index).charAt(0);
            } else if (type == byte[].class) {
                value = cursor.getBlob(index);
            } else if (type.isEnum()) {
                value = Enum.valueOf((Class<Enum>) type, cursor.getString(index));
            } else if (Model.class.isAssignableFrom(type)) {
                // Each model column runs its own select here, while ActiveAndroid first looks in
                // its entity cache, so loads there can return one shared object.
                value = new Select().from((Class<? extends Model>) type)
                        .where(Cache.getTableInfo(type).idName + " = ?", cursor.getLong(index)).executeSingle();
            }
            if (serializer != null && value != null) {
                value = serializer.deserialize(value);
            }
            if (value != null || !field.getType().isPrimitive()) {
                field.set(model, value);
            }
        }
    }
}
