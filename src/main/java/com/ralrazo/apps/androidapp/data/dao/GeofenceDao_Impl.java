/*
 * Implements GeofenceDao on a RoomDatabase by binding arguments to SQLite statements and copying
 * cursor rows into GeofenceModel objects. The constructor prepares one insertion adapter and four
 * shared statements. Each write method acquires its statement, binds values by position, runs it
 * inside a transaction and releases it in a finally block, so a failure rolls the work back and
 * the statement is still returned. Each read method acquires a pooled query, resolves column
 * indexes by name once and maps rows in a loop; it closes the cursor and releases the query even
 * if mapping throws. Nullable Boolean fields travel as 1, 0 or NULL.
 */
package com.ralrazo.apps.androidapp.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrazo.apps.androidapp.data.models.GeofenceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDao_Impl implements GeofenceDao {
  // Database that owns every statement and transaction here; it is the one passed to the
  // constructor.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for insertGeofences and is reused for each insert.
  private final EntityInsertionAdapter<GeofenceModel> __insertionAdapterOfGeofenceModel;

  // Compiled UPDATE shared across calls to updateGeofence; every acquire must be paired with a
  // release so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGeofence;

  // This field and the next two hold fixed delete statements, one for each delete method, under
  // the same acquire and release rule.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGeofences;

  private final SharedSQLiteStatement __preparedStmtOfDeleteActiveCheckinInServerAndInRoom;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGeofenceById;

  public GeofenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery fixes the bind indexes 1 to 9 used in bind below.
    this.__insertionAdapterOfGeofenceModel = new EntityInsertionAdapter<GeofenceModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key for the database to
        // assign; an id of 7 is stored as 7 and, under ABORT, fails if that key is already taken.
        return "INSERT OR ABORT INTO `geofence` (`Id`,`checkInId`,`checkInDate`,`checkOutDate`,`zoneId`,`salesRepId`,`userEmail`,`active`,`serverStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GeofenceModel value) {
        // id is a primitive and is bound as is; a value of 0 here is what nullif turns into NULL.
        stmt.bindLong(1, value.id);
        // Unboxing a null checkInId for bindLong would throw, so NULL is bound instead; the String
        // fields below follow the same null check.
        if (value.checkInId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.checkInId);
        }
        if (value.checkInDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.checkInDate);
        }
        if (value.checkOutDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.checkOutDate);
        }
        // zoneId and salesRepId are primitives, so they are bound directly with no null check.
        stmt.bindLong(5, value.zoneId);
        stmt.bindLong(6, value.salesRepId);
        if (value.userEmail == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userEmail);
        }
        // A nullable Boolean maps to 1 for true, 0 for false and NULL for null, matching how the
        // read methods decode it.
        final Integer _tmp = value.active == null ? null : (value.active ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Integer _tmp_1 = value.serverStatus == null ? null : (value.serverStatus ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
      }
    };
    // The placeholders bind in the order checkOutDate, active, zoneId, which are the positions 1,
    // 2 and 3 that updateGeofence fills.
    this.__preparedStmtOfUpdateGeofence = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE geofence SET checkOutDate =?, active =? WHERE zoneId = ? AND checkOutDate ='0' ";
        return _query;
      }
    };
    // Fixed text with no placeholders, so deleteAllGeofences binds nothing.
    this.__preparedStmtOfDeleteAllGeofences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM geofence where active =0 ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteActiveCheckinInServerAndInRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from geofence where active = 1 and serverStatus = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGeofenceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from geofence where Id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertGeofences(final GeofenceModel geofenceModel) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction: if setTransactionSuccessful is never reached,
    // endTransaction rolls back, so an ABORT conflict leaves nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeofenceModel.insert(geofenceModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGeofence(final String checkOutDate, final Boolean active, final int zoneId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared UPDATE, and the outer finally below must release it on every
    // path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGeofence.acquire();
    int _argIndex = 1;
    if (checkOutDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, checkOutDate);
    }
    _argIndex = 2;
    // active = false writes 0, so the changed rows then match getBactchCheckinByZoneId for their
    // zone; null writes NULL, which matches neither flag query.
    final Integer _tmp = active == null ? null : (active ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // A second call for the same zone changes no rows unless the first call itself wrote '0',
    // because the first call replaced the '0' that the WHERE clause looks for.
    _stmt.bindLong(_argIndex, zoneId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the row count, which is dropped here; zero matches is not an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even if the transaction throws, so the shared statement is never held after
      // return.
      __preparedStmtOfUpdateGeofence.release(_stmt);
    }
  }

  @Override
  public void deleteAllGeofences() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGeofences.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes only rows with active = 0, and the count removed is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllGeofences.release(_stmt);
    }
  }

  @Override
  public void deleteActiveCheckinInServerAndInRoom() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActiveCheckinInServerAndInRoom.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes rows where both active and serverStatus are 1; rows with either flag 0 or NULL
        // stay.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteActiveCheckinInServerAndInRoom.release(_stmt);
    }
  }

  // Deletes the one row whose Id is bound; no row matching is not an error.
  @Override
  public void deleteGeofenceById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGeofenceById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction, so each call puts its own value into the shared
    // statement's only placeholder.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteGeofenceById.release(_stmt);
    }
  }

  @Override
  public List<GeofenceModel> getAllGeofences() {
    final String _sql = "SELECT * FROM geofence";
    // Pooled query with 0 arguments, returned to the pool by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs without a transaction opened here, unlike the write methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once, before the loop; getColumnIndexOrThrow throws if a column
      // is missing, so a renamed column fails here rather than partway through a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfCheckInId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInId");
      final int _cursorIndexOfCheckInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInDate");
      final int _cursorIndexOfCheckOutDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkOutDate");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfSalesRepId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesRepId");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfServerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStatus");
      // getCount sizes the list, and an empty table gives an empty list, never null.
      final List<GeofenceModel> _result = new ArrayList<GeofenceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeofenceModel _item;
        _item = new GeofenceModel();
        // Id, zoneId and salesRepId are read into primitive fields with no NULL check.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // A nullable column sets its field to null when the value is NULL, and to the stored value
        // otherwise.
        if (_cursor.isNull(_cursorIndexOfCheckInId)) {
          _item.checkInId = null;
        } else {
          _item.checkInId = _cursor.getInt(_cursorIndexOfCheckInId);
        }
        if (_cursor.isNull(_cursorIndexOfCheckInDate)) {
          _item.checkInDate = null;
        } else {
          _item.checkInDate = _cursor.getString(_cursorIndexOfCheckInDate);
        }
        if (_cursor.isNull(_cursorIndexOfCheckOutDate)) {
          _item.checkOutDate = null;
        } else {
          _item.checkOutDate = _cursor.getString(_cursorIndexOfCheckOutDate);
        }
        _item.zoneId = _cursor.getInt(_cursorIndexOfZoneId);
        _item.salesRepId = _cursor.getInt(_cursorIndexOfSalesRepId);
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        // Any nonzero integer reads as true: 1 or 2 gives true, 0 gives false and NULL gives null.
        _item.active = _tmp == null ? null : _tmp != 0;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfServerStatus);
        }
        _item.serverStatus = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GeofenceModel> getBactchCheckinByZoneId(final int zoneId) {
    // Uses the same row mapping as getAllGeofences, filtered to the inactive rows of one zone.
    final String _sql = "Select * from geofence where zoneId = ? and active = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // zoneId fills the only placeholder; rows whose active is NULL or 1 are left out.
    _statement.bindLong(_argIndex, zoneId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfCheckInId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInId");
      final int _cursorIndexOfCheckInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInDate");
      final int _cursorIndexOfCheckOutDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkOutDate");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfSalesRepId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesRepId");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfServerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStatus");
      final List<GeofenceModel> _result = new ArrayList<GeofenceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeofenceModel _item;
        _item = new GeofenceModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCheckInId)) {
          _item.checkInId = null;
        } else {
          _item.checkInId = _cursor.getInt(_cursorIndexOfCheckInId);
        }
        if (_cursor.isNull(_cursorIndexOfCheckInDate)) {
          _item.checkInDate = null;
        } else {
          _item.checkInDate = _cursor.getString(_cursorIndexOfCheckInDate);
        }
        if (_cursor.isNull(_cursorIndexOfCheckOutDate)) {
          _item.checkOutDate = null;
        } else {
          _item.checkOutDate = _cursor.getString(_cursorIndexOfCheckOutDate);
        }
        _item.zoneId = _cursor.getInt(_cursorIndexOfZoneId);
        _item.salesRepId = _cursor.getInt(_cursorIndexOfSalesRepId);
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.active = _tmp == null ? null : _tmp != 0;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfServerStatus);
        }
        _item.serverStatus = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.add(_item);
      }
      // Returns an empty list when the zone has no inactive rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GeofenceModel> getActiveCheckInAndSentToSever(final boolean serverStatus,
      final boolean active) {
    // Rows come back with the highest checkInId first, and rows with a NULL checkInId come last
    // because SQLite sorts NULL lowest.
    final String _sql = "select * from geofence where serverStatus =? and active =? order by checkInId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Booleans bind as integers: the arguments (true, false) bind 1 and then 0, which selects rows
    // with serverStatus 1 and active 0.
    final int _tmp = serverStatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = active ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfCheckInId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInId");
      final int _cursorIndexOfCheckInDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInDate");
      final int _cursorIndexOfCheckOutDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkOutDate");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfSalesRepId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesRepId");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfServerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStatus");
      final List<GeofenceModel> _result = new ArrayList<GeofenceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeofenceModel _item;
        _item = new GeofenceModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCheckInId)) {
          _item.checkInId = null;
        } else {
          _item.checkInId = _cursor.getInt(_cursorIndexOfCheckInId);
        }
        if (_cursor.isNull(_cursorIndexOfCheckInDate)) {
          _item.checkInDate = null;
        } else {
          _item.checkInDate = _cursor.getString(_cursorIndexOfCheckInDate);
        }
        if (_cursor.isNull(_cursorIndexOfCheckOutDate)) {
          _item.checkOutDate = null;
        } else {
          _item.checkOutDate = _cursor.getString(_cursorIndexOfCheckOutDate);
        }
        _item.zoneId = _cursor.getInt(_cursorIndexOfZoneId);
        _item.salesRepId = _cursor.getInt(_cursorIndexOfSalesRepId);
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _item.userEmail = null;
        } else {
          _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        // The names move on to _tmp_2 and _tmp_3 because _tmp and _tmp_1 already hold the bound
        // flags.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.active = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfServerStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfServerStatus);
        }
        _item.serverStatus = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column here binds directly as an integer, text or NULL, so no
  // TypeConverter class is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
