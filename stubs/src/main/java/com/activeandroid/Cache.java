// Stand-in for ActiveAndroid (com.activeandroid), which is not served; written for this project.
// Holds the context, the open database, the table of each model class and the type serializers.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.serializer.TypeSerializer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class Cache {

    private static Context sContext;
    private static Configuration sConfiguration;
    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<?>, TableInfo> sTables = new HashMap<>();
    private static final Map<Class<?>, TypeSerializer> sSerializers = new HashMap<>();

    private Cache() {
    }

    /**
     * Calling this again rebuilds the serializers and table infos and reopens the database, unlike
     * ActiveAndroid, which ignores any initialize after the first.
     */
    static synchronized void initialize(Configuration configuration) {
        sContext = configuration.getContext();
        sConfiguration = configuration;
        sSerializers.clear();
        // Dates are kept as milliseconds, unless the app registers its own serializer for them.
        register(new TypeSerializer() {
            public Class<?> getDeserializedType() {
                return Date.class;
            }

            public Class<?> getSerializedType() {
                return long.class;
            }

            public Object serialize(Object data) {
                return ((Date) data).getTime();
            }

            public Object deserialize(Object data) {
                return new Date((Long) data);
            }
        });
        for (Class<? extends TypeSerializer> type : configuration.getTypeSerializers()) {
            try {
                register(type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create type serializer " + type.getName(), e);
            }
        }
        sTables.clear();
        if (sHelper != null) {
            sHelper.close();
        }
        sHelper = new SQLiteOpenHelper(sContext, configuration.getDatabaseName(), null,
                configuration.getDatabaseVersion()) {
            @Override
            public void onOpen(SQLiteDatabase db) {
                db.execSQL("PRAGMA foreign_keys=ON;");
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            // On upgrade this stub only creates missing tables, while ActiveAndroid also runs the
            // versioned SQL scripts from assets/migrations.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db);
            }
        };
        openDatabase();
    }

    private static void register(TypeSerializer serializer) {
        sSerializers.put(serializer.getDeserializedType(), serializer);
    }

    private static void createTables(SQLiteDatabase db) {
        for (Class<? extends Model> type : sConfiguration.getModelClasses()) {
            db.execSQL(getTableInfo(type).getCreateSql());
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        return sHelper.getWritableDatabase();
    }

    public static synchronized TableInfo getTableInfo(Class<?> type) {
        TableInfo info = sTables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            sTables.put(type, info);
        }
        return info;
    }

    /** The serializer registered for exactly this type, or null. */
    public static synchronized TypeSerializer getParserForType(Class<?> type) {
        return sSerializers.get(type);
    }
}
