/*
 * Saves and loads survey submissions in the survey_answers table through the RoomDatabase passed
 * to the constructor. The constructor builds three write adapters and one shared delete statement
 * once, and later calls reuse them. Each write (insert, insertAll, update, clearTable) runs in its
 * own transaction, which is marked successful only after its statement finishes, so a thrown error
 * rolls the change back. Each read acquires a pooled query, maps the cursor column by column into
 * SurveySubmissionEntity objects, and closes the cursor and releases the query in a finally block.
 * The list fields files and questionAnswers are stored as text: the two converter classes turn
 * them into strings on write and back into lists on read.
 */
package com.ralrazo.apps.androidapp.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrazo.apps.androidapp.data.converters.StringListConverter;
import com.ralrazo.apps.androidapp.data.converters.SurveyAnswerViewListConverter;
import com.ralrazo.apps.androidapp.data.entities.SurveySubmissionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyAnswersDao_Impl implements SurveyAnswersDao {
  // Database that every adapter and query here runs against; it also supplies the transaction
  // calls that wrap each write.
  private final RoomDatabase __db;

  // Used by insert: INSERT OR REPLACE, so a row that clashes with a table constraint replaces the
  // existing row instead of failing.
  private final EntityInsertionAdapter<SurveySubmissionEntity> __insertionAdapterOfSurveySubmissionEntity;

  // Used by insertAll: INSERT OR IGNORE, so a row that would break a table constraint is skipped
  // and the other rows are still written.
  private final EntityInsertionAdapter<SurveySubmissionEntity> __insertOrIgnoreAdapterOfSurveySubmissionEntity;

  // Used by update to overwrite every column of the row whose surveyId matches the entity's own
  // surveyId.
  private final EntityDeletionOrUpdateAdapter<SurveySubmissionEntity> __updateAdapterOfSurveySubmissionEntity;

  // Statement that clearTable borrows and gives back on each call, so the compiled delete is
  // reused instead of rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SurveyAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveySubmissionEntity = new EntityInsertionAdapter<SurveySubmissionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here must match bind indices 1 to 8 below; reordering one without the
        // other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `survey_answers` (`surveyId`,`clientId`,`files`,`salesRepEmail`,`surveyResultToken`,`questionAnswers`,`submitted`,`title`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SurveySubmissionEntity value) {
        // Nullable Integer fields are checked first so that a null is bound as SQL NULL and is
        // never unboxed for bindLong.
        if (value.getSurveyId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getSurveyId());
        }
        if (value.getClientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getClientId());
        }
        // The files list is reduced to one string by StringListConverter; a null result is stored
        // as NULL rather than as text.
        final String _tmp = StringListConverter.toSurveyQuestionEntityList(value.getFiles());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getSalesRepEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSalesRepEmail());
        }
        if (value.getSurveyResultToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSurveyResultToken());
        }
        final String _tmp_1 = SurveyAnswerViewListConverter.toSurveyAnswerViewList(value.getQuestionAnswers());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        // The boolean is stored as 1 or 0, and the read methods turn any nonzero value back into
        // true.
        final int _tmp_2 = value.isSubmitted() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        if (value.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTitle());
        }
      }
    };
    this.__insertOrIgnoreAdapterOfSurveySubmissionEntity = new EntityInsertionAdapter<SurveySubmissionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Binding is identical to the replace adapter above; only the conflict clause differs, so
        // both bind bodies must change together.
        return "INSERT OR IGNORE INTO `survey_answers` (`surveyId`,`clientId`,`files`,`salesRepEmail`,`surveyResultToken`,`questionAnswers`,`submitted`,`title`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SurveySubmissionEntity value) {
        if (value.getSurveyId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getSurveyId());
        }
        if (value.getClientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getClientId());
        }
        final String _tmp = StringListConverter.toSurveyQuestionEntityList(value.getFiles());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getSalesRepEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSalesRepEmail());
        }
        if (value.getSurveyResultToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSurveyResultToken());
        }
        final String _tmp_1 = SurveyAnswerViewListConverter.toSurveyAnswerViewList(value.getQuestionAnswers());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final int _tmp_2 = value.isSubmitted() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        if (value.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTitle());
        }
      }
    };
    this.__updateAdapterOfSurveySubmissionEntity = new EntityDeletionOrUpdateAdapter<SurveySubmissionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause needs surveyId as well, which is why this statement has nine
        // placeholders and the bind method fills one more than the inserts do.
        return "UPDATE OR ABORT `survey_answers` SET `surveyId` = ?,`clientId` = ?,`files` = ?,`salesRepEmail` = ?,`surveyResultToken` = ?,`questionAnswers` = ?,`submitted` = ?,`title` = ? WHERE `surveyId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SurveySubmissionEntity value) {
        if (value.getSurveyId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getSurveyId());
        }
        if (value.getClientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getClientId());
        }
        final String _tmp = StringListConverter.toSurveyQuestionEntityList(value.getFiles());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getSalesRepEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSalesRepEmail());
        }
        if (value.getSurveyResultToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSurveyResultToken());
        }
        final String _tmp_1 = SurveyAnswerViewListConverter.toSurveyAnswerViewList(value.getQuestionAnswers());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final int _tmp_2 = value.isSubmitted() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        if (value.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTitle());
        }
        // Placeholder 9 repeats surveyId for the WHERE clause; when it is null the test "surveyId
        // = NULL" is never true, so no row changes.
        if (value.getSurveyId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getSurveyId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of survey_answers is removed.
        final String _query = "DELETE from survey_answers";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SurveySubmissionEntity reminder) {
    // Guards against running this blocking call inside a suspending transaction before any
    // database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and the endTransaction in finally
      // rolls the insert back.
      __insertionAdapterOfSurveySubmissionEntity.insert(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SurveySubmissionEntity> surveys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: an error other than an ignored conflict undoes
      // every row of this call, and an empty list commits with nothing written.
      __insertOrIgnoreAdapterOfSurveySubmissionEntity.insert(surveys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SurveySubmissionEntity SurveySubmissionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity; its row count is discarded, so an entity whose
      // surveyId is in no row returns quietly.
      __updateAdapterOfSurveySubmissionEntity.handle(SurveySubmissionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts, and the outer finally releases it
    // even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<SurveySubmissionEntity> getSurveys() {
    final String _sql = "SELECT * from survey_answers";
    // Zero bind arguments; the pooled query is returned to the pool in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of yielding wrong values per row.
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfSalesRepEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "salesRepEmail");
      final int _cursorIndexOfSurveyResultToken = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyResultToken");
      final int _cursorIndexOfQuestionAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "questionAnswers");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Capacity is set from the cursor's row count, so filling the list does not need to grow it.
      final List<SurveySubmissionEntity> _result = new ArrayList<SurveySubmissionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveySubmissionEntity _item;
        _item = new SurveySubmissionEntity();
        final Integer _tmpSurveyId;
        // isNull is checked first so that a NULL column becomes a null Integer instead of the 0
        // that getInt would give.
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurveyId = null;
        } else {
          _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
        }
        _item.setSurveyId(_tmpSurveyId);
        final Integer _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        }
        _item.setClientId(_tmpClientId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFiles);
        }
        // The stored text is passed back through StringListConverter; a NULL column passes null to
        // the converter.
        _item.setFiles(StringListConverter.fromSurveyQuestionEntityList(_tmp));
        final String _tmpSalesRepEmail;
        if (_cursor.isNull(_cursorIndexOfSalesRepEmail)) {
          _tmpSalesRepEmail = null;
        } else {
          _tmpSalesRepEmail = _cursor.getString(_cursorIndexOfSalesRepEmail);
        }
        _item.setSalesRepEmail(_tmpSalesRepEmail);
        final String _tmpSurveyResultToken;
        if (_cursor.isNull(_cursorIndexOfSurveyResultToken)) {
          _tmpSurveyResultToken = null;
        } else {
          _tmpSurveyResultToken = _cursor.getString(_cursorIndexOfSurveyResultToken);
        }
        _item.setSurveyResultToken(_tmpSurveyResultToken);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuestionAnswers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuestionAnswers);
        }
        _item.setQuestionAnswers(SurveyAnswerViewListConverter.fromSurveyAnswerViewList(_tmp_1));
        final boolean _tmpSubmitted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubmitted);
        // Nonzero means true, so 1 reads as true and 0 as false.
        _tmpSubmitted = _tmp_2 != 0;
        _item.setSubmitted(_tmpSubmitted);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // These run whether mapping succeeds or throws, so neither the cursor nor the pooled query
      // stays held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SurveySubmissionEntity> getPendingSurveys(final boolean pending) {
    // LIKE compares text forms, and the bound 1 or 0 has no wildcard, so only rows whose submitted
    // value reads as that digit match; pending=true binds 1 and returns rows saved with submitted
    // true.
    final String _sql = "SELECT * from survey_answers WHERE submitted LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = pending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // From here each row is mapped exactly as in getSurveys; any change to the column mapping
      // must be made in all three read methods.
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfSalesRepEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "salesRepEmail");
      final int _cursorIndexOfSurveyResultToken = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyResultToken");
      final int _cursorIndexOfQuestionAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "questionAnswers");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<SurveySubmissionEntity> _result = new ArrayList<SurveySubmissionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveySubmissionEntity _item;
        _item = new SurveySubmissionEntity();
        final Integer _tmpSurveyId;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurveyId = null;
        } else {
          _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
        }
        _item.setSurveyId(_tmpSurveyId);
        final Integer _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        }
        _item.setClientId(_tmpClientId);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFiles);
        }
        _item.setFiles(StringListConverter.fromSurveyQuestionEntityList(_tmp_1));
        final String _tmpSalesRepEmail;
        if (_cursor.isNull(_cursorIndexOfSalesRepEmail)) {
          _tmpSalesRepEmail = null;
        } else {
          _tmpSalesRepEmail = _cursor.getString(_cursorIndexOfSalesRepEmail);
        }
        _item.setSalesRepEmail(_tmpSalesRepEmail);
        final String _tmpSurveyResultToken;
        if (_cursor.isNull(_cursorIndexOfSurveyResultToken)) {
          _tmpSurveyResultToken = null;
        } else {
          _tmpSurveyResultToken = _cursor.getString(_cursorIndexOfSurveyResultToken);
        }
        _item.setSurveyResultToken(_tmpSurveyResultToken);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfQuestionAnswers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfQuestionAnswers);
        }
        // questionAnswers text is turned back into a list by SurveyAnswerViewListConverter, and a
        // NULL column passes null through.
        _item.setQuestionAnswers(SurveyAnswerViewListConverter.fromSurveyAnswerViewList(_tmp_2));
        final boolean _tmpSubmitted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSubmitted);
        _tmpSubmitted = _tmp_3 != 0;
        _item.setSubmitted(_tmpSubmitted);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SurveySubmissionEntity getById(final int id) {
    // LIKE against a bound integer compares text, and digits carry no wildcard, so id 42 matches
    // only rows whose surveyId reads "42".
    final String _sql = "SELECT * from survey_answers WHERE surveyId Like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfSalesRepEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "salesRepEmail");
      final int _cursorIndexOfSurveyResultToken = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyResultToken");
      final int _cursorIndexOfQuestionAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "questionAnswers");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final SurveySubmissionEntity _result;
      // Only the first row is read; the query has no ORDER BY, so if several rows match, which one
      // comes back is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new SurveySubmissionEntity();
        final Integer _tmpSurveyId;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurveyId = null;
        } else {
          _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
        }
        _result.setSurveyId(_tmpSurveyId);
        final Integer _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        }
        _result.setClientId(_tmpClientId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFiles);
        }
        _result.setFiles(StringListConverter.fromSurveyQuestionEntityList(_tmp));
        final String _tmpSalesRepEmail;
        if (_cursor.isNull(_cursorIndexOfSalesRepEmail)) {
          _tmpSalesRepEmail = null;
        } else {
          _tmpSalesRepEmail = _cursor.getString(_cursorIndexOfSalesRepEmail);
        }
        _result.setSalesRepEmail(_tmpSalesRepEmail);
        final String _tmpSurveyResultToken;
        if (_cursor.isNull(_cursorIndexOfSurveyResultToken)) {
          _tmpSurveyResultToken = null;
        } else {
          _tmpSurveyResultToken = _cursor.getString(_cursorIndexOfSurveyResultToken);
        }
        _result.setSurveyResultToken(_tmpSurveyResultToken);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuestionAnswers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuestionAnswers);
        }
        _result.setQuestionAnswers(SurveyAnswerViewListConverter.fromSurveyAnswerViewList(_tmp_1));
        final boolean _tmpSubmitted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubmitted);
        _tmpSubmitted = _tmp_2 != 0;
        _result.setSubmitted(_tmpSubmitted);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter class is declared as required by this method.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
