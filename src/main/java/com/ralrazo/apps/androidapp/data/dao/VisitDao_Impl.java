/*
 * Implements VisitDao on a Room database by mapping VisitsModel objects to rows of the visit table
 * and back. The constructor builds the insert, delete, update and delete-all statements once, and
 * all of them use the one database held in __db. Each write method runs its statement inside its
 * own transaction. Both read methods run SELECT * from visit and turn every cursor row into a
 * VisitsModel, converting the start time between Date and a long timestamp through
 * DateConverterConverter. getVisits returns a Flowable that Room re-queries when the visit table
 * changes, while getAllVisits queries once on the calling thread.
 */
package com.ralrazo.apps.androidapp.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrazo.apps.androidapp.data.converters.DateConverterConverter;
import com.ralrazo.apps.androidapp.data.models.VisitsModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitDao_Impl implements VisitDao {
  // Shared by every adapter and query here, so statements run by the adapters take part in the
  // transactions begun on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VisitsModel> __insertionAdapterOfVisitsModel;

  private final EntityDeletionOrUpdateAdapter<VisitsModel> __deletionAdapterOfVisitsModel;

  private final EntityDeletionOrUpdateAdapter<VisitsModel> __updateAdapterOfVisitsModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each adapter keeps its SQL in createQuery and fills the placeholders from a VisitsModel in
  // bind; building them here ties all four to the same database.
  public VisitDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitsModel = new EntityInsertionAdapter<VisitsModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds NULL instead of 0 for the id, so a model whose id was never set does
        // not claim id 0, while id 7 is stored as 7. OR ABORT makes a constraint clash fail the
        // statement.
        return "INSERT OR ABORT INTO `visit` (`id`,`visit_agenda`,`visit_notes`,`visit_contact_person`,`visit_start_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VisitsModel value) {
        // Placeholder positions follow the column list above: 1 id, 2 agenda, 3 notes, 4 contact
        // person, 5 start time. Each nullable field is checked first so that a null value becomes
        // SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getVisitAgenda() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVisitAgenda());
        }
        if (value.getVisitNotes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisitNotes());
        }
        if (value.getVisitContactPerson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVisitContactPerson());
        }
        final Long _tmp;
        // The Date is stored as the Long returned by the converter; a null result leaves the
        // column NULL.
        _tmp = DateConverterConverter.dateToTimestamp(value.getVisitStartTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    // Deletion matches on id only, so the other fields of the passed model are ignored.
    this.__deletionAdapterOfVisitsModel = new EntityDeletionOrUpdateAdapter<VisitsModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `visit` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VisitsModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVisitsModel = new EntityDeletionOrUpdateAdapter<VisitsModel>(__db) {
      @Override
      protected String createQuery() {
        // Every column, including id, is rewritten on the row whose id equals the model's id. OR
        // ABORT fails the statement on a constraint clash.
        return "UPDATE OR ABORT `visit` SET `id` = ?,`visit_agenda` = ?,`visit_notes` = ?,`visit_contact_person` = ?,`visit_start_time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VisitsModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getVisitAgenda() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVisitAgenda());
        }
        if (value.getVisitNotes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisitNotes());
        }
        if (value.getVisitContactPerson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVisitContactPerson());
        }
        final Long _tmp;
        _tmp = DateConverterConverter.dateToTimestamp(value.getVisitStartTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // Position 6 is the WHERE id; it is bound to the same value as position 1, so the key is
        // never changed by an update.
        stmt.bindLong(6, value.getId());
      }
    };
    // A single statement shared across deleteAll calls; acquire and release hand it out and take
    // it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from visit";
        return _query;
      }
    };
  }

  @Override
  public void insertVisit(final VisitsModel visit) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful is reached only if the
    // insert did not throw, so endTransaction in the finally block rolls back a failed insert.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitsModel.insert(visit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVisit(final VisitsModel visit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A visit whose id matches no row deletes nothing and does not raise an error here.
      __deletionAdapterOfVisitsModel.handle(visit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVisit(final VisitsModel visit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an id that matches no row updates nothing.
      __updateAdapterOfVisitsModel.handle(visit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // returns to the pool even when the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The returned count of removed rows is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<VisitsModel>> getVisits() {
    final String _sql = "SELECT * from visit";
    // The query object is acquired once per getVisits call and reused by every re-run of the
    // Callable below. Room re-runs it whenever it is notified that the visit table changed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"visit"}, new Callable<List<VisitsModel>>() {
      @Override
      public List<VisitsModel> call() throws Exception {
        // Each emission opens a fresh cursor and closes it in the finally block, even if mapping a
        // row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisitAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_agenda");
          final int _cursorIndexOfVisitNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_notes");
          final int _cursorIndexOfVisitContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_contact_person");
          final int _cursorIndexOfVisitStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_start_time");
          // The list is sized to the row count, so an empty table yields an empty list rather than
          // null.
          final List<VisitsModel> _result = new ArrayList<VisitsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitsModel _item;
            _item = new VisitsModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpVisitAgenda;
            if (_cursor.isNull(_cursorIndexOfVisitAgenda)) {
              _tmpVisitAgenda = null;
            } else {
              _tmpVisitAgenda = _cursor.getString(_cursorIndexOfVisitAgenda);
            }
            _item.setVisitAgenda(_tmpVisitAgenda);
            final String _tmpVisitNotes;
            if (_cursor.isNull(_cursorIndexOfVisitNotes)) {
              _tmpVisitNotes = null;
            } else {
              _tmpVisitNotes = _cursor.getString(_cursorIndexOfVisitNotes);
            }
            _item.setVisitNotes(_tmpVisitNotes);
            final String _tmpVisitContactPerson;
            if (_cursor.isNull(_cursorIndexOfVisitContactPerson)) {
              _tmpVisitContactPerson = null;
            } else {
              _tmpVisitContactPerson = _cursor.getString(_cursorIndexOfVisitContactPerson);
            }
            _item.setVisitContactPerson(_tmpVisitContactPerson);
            final Date _tmpVisitStartTime;
            final Long _tmp;
            // The NULL check comes before getLong, so a NULL start time stays null instead of
            // becoming whatever getLong returns for NULL.
            if (_cursor.isNull(_cursorIndexOfVisitStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfVisitStartTime);
            }
            _tmpVisitStartTime = DateConverterConverter.fromTimestamp(_tmp);
            _item.setVisitStartTime(_tmpVisitStartTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query outlives each single emission, so it is returned to Room's pool only when this
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<VisitsModel> getAllVisits() {
    final String _sql = "SELECT * from visit";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getVisits, this read blocks the calling thread and returns a single snapshot.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_agenda");
      final int _cursorIndexOfVisitNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_notes");
      final int _cursorIndexOfVisitContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_contact_person");
      final int _cursorIndexOfVisitStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_start_time");
      final List<VisitsModel> _result = new ArrayList<VisitsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitsModel _item;
        _item = new VisitsModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpVisitAgenda;
        if (_cursor.isNull(_cursorIndexOfVisitAgenda)) {
          _tmpVisitAgenda = null;
        } else {
          _tmpVisitAgenda = _cursor.getString(_cursorIndexOfVisitAgenda);
        }
        _item.setVisitAgenda(_tmpVisitAgenda);
        final String _tmpVisitNotes;
        if (_cursor.isNull(_cursorIndexOfVisitNotes)) {
          _tmpVisitNotes = null;
        } else {
          _tmpVisitNotes = _cursor.getString(_cursorIndexOfVisitNotes);
        }
        _item.setVisitNotes(_tmpVisitNotes);
        final String _tmpVisitContactPerson;
        if (_cursor.isNull(_cursorIndexOfVisitContactPerson)) {
          _tmpVisitContactPerson = null;
        } else {
          _tmpVisitContactPerson = _cursor.getString(_cursorIndexOfVisitContactPerson);
        }
        _item.setVisitContactPerson(_tmpVisitContactPerson);
        final Date _tmpVisitStartTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVisitStartTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVisitStartTime);
        }
        _tmpVisitStartTime = DateConverterConverter.fromTimestamp(_tmp);
        _item.setVisitStartTime(_tmpVisitStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool in the finally block, so both
      // happen even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
