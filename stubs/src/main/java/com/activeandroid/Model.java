// Stand-in for ActiveAndroid (com.activeandroid), which is not served; written for this project.
// The base of a stored model: a row id, save (insert or update) and delete.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

public abstract class Model {

    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row when the model has no id yet, else updates its row; returns the id. */
    public final Long save() {
        TableInfo table = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        try {
            table.write(this, values);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = Cache.openDatabase();
        if (mId == null) {
            mId = db.insert(table.getTableName(), null, values);
        } else {
            db.update(table.getTableName(), values, table.getIdName() + " = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        TableInfo table = Cache.getTableInfo(getClass());
        Cache.openDatabase().delete(table.getTableName(), table.getIdName() + " = ?", new String[]{String.valueOf(mId)});
    }

    /** Fills this model from the cursor's current row. */
    public final void loadFromCursor(Cursor cursor) {
        TableInfo table = Cache.getTableInfo(getClass());
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(table.getIdName()));
        try {
            table.read(this, cursor);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where(Cache.getTableInfo(type).getIdName() + " = ?", id).executeSingle();
    }

    public static void delete(Class<? extends Model> type, long id) {
        new Delete().from(type).where(Cache.getTableInfo(type).getIdName() + " = ?", id).execute();
    }
}
