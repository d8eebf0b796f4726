/*
 * Room-side implementation of LiftWarnCacheDao that maps LiftWarnSubmitInfo to seven columns. The
 * constructor prepares three statements once: a replacing insert, a delete matched on the object's
 * uniqueId, and a reusable delete that takes a raw id. realType and faultReason are stored as
 * strings produced by LiftWarnInfoConverters and rebuilt by the same instance when read. Every
 * method blocks the calling thread. Writes run in a transaction, and reads map cursor rows field
 * by field and always close the cursor.
 */
package com.torsaro.weibao.lib_base.utils.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsaro.weibao.lib_base.utils.room.tables.LiftWarnInfoConverters;
import com.torsaro.weibao.lib_base.utils.room.tables.LiftWarnSubmitInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiftWarnCacheDao_Impl implements LiftWarnCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiftWarnSubmitInfo> __insertionAdapterOfLiftWarnSubmitInfo;

  // Shared by bind and both read paths, so the stored string and its parsing come from one
  // instance.
  private final LiftWarnInfoConverters __liftWarnInfoConverters = new LiftWarnInfoConverters();

  private final EntityDeletionOrUpdateAdapter<LiftWarnSubmitInfo> __deletionAdapterOfLiftWarnSubmitInfo;

  // Compiled once and handed out through acquire and release, so repeated delete-by-id calls reuse
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Receives the database and builds each adapter once. Each adapter pairs SQL text with a bind
  // step that maps object fields to ? positions.
  public LiftWarnCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiftWarnSubmitInfo = new EntityInsertionAdapter<LiftWarnSubmitInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces an existing row with the same uniqueId as a whole, so null fields in
        // the new object overwrite stored values with NULL.
        return "INSERT OR REPLACE INTO `LiftWarnSubmitInfo` (`uniqueId`,`alarmNo`,`alarmTime`,`faultOtherReason`,`realType`,`faultReason`,`remarks`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiftWarnSubmitInfo value) {
        // Indices 1 to 7 follow the column order in the INSERT. Nulls are bound as SQL NULL
        // instead of reaching bindString.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueId());
        }
        if (value.getAlarmNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlarmNo());
        }
        if (value.getAlarmTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlarmTime());
        }
        if (value.getFaultOtherReason() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFaultOtherReason());
        }
        final String _tmp;
        // realType and faultReason are both serialized by the same fromDictionaryItemV2 method,
        // and the converted string is what gets null-checked.
        _tmp = __liftWarnInfoConverters.fromDictionaryItemV2(value.getRealType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __liftWarnInfoConverters.fromDictionaryItemV2(value.getFaultReason());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemarks());
        }
      }
    };
    this.__deletionAdapterOfLiftWarnSubmitInfo = new EntityDeletionOrUpdateAdapter<LiftWarnSubmitInfo>(__db) {
      @Override
      public String createQuery() {
        // Only uniqueId is matched; other fields of the passed object are ignored.
        return "DELETE FROM `LiftWarnSubmitInfo` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiftWarnSubmitInfo value) {
        // A null uniqueId binds NULL, and uniqueId = NULL never matches, so nothing is deleted.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but bound from a bare id string.
        final String _query = "delete from LiftWarnSubmitInfo where uniqueId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdateLiftWarnCache(final LiftWarnSubmitInfo info) {
    // Commits only if insert returns normally; on an exception endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiftWarnSubmitInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer delete(final LiftWarnSubmitInfo info) {
    // Synchronous on the caller's thread, unlike the Single-wrapped delete in FaultRepairDao_Impl.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle gives the rows affected: 1 when the uniqueId existed, 0 otherwise.
      _total += __deletionAdapterOfLiftWarnSubmitInfo.handle(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String uniqueId) {
    // Deletes by raw id without building an object. The statement runs inside a transaction, so a
    // failure rolls back.
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction opens and released in finally, so the shared statement is free
    // for the next call even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (uniqueId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is dropped because the void signature does
      // not report it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiftWarnSubmitInfo getCache(final String uniqueId) {
    final String _sql = "select * from LiftWarnSubmitInfo where uniqueId=?";
    // Pooled query with one argument slot, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied; it is read and closed within this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name and a missing column throws, so all seven must exist in the
      // table.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfAlarmNo = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmNo");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfFaultOtherReason = CursorUtil.getColumnIndexOrThrow(_cursor, "faultOtherReason");
      final int _cursorIndexOfRealType = CursorUtil.getColumnIndexOrThrow(_cursor, "realType");
      final int _cursorIndexOfFaultReason = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReason");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final LiftWarnSubmitInfo _result;
      // Reads only the first row. No row gives null, which callers must handle.
      if(_cursor.moveToFirst()) {
        _result = new LiftWarnSubmitInfo();
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpAlarmNo;
        if (_cursor.isNull(_cursorIndexOfAlarmNo)) {
          _tmpAlarmNo = null;
        } else {
          _tmpAlarmNo = _cursor.getString(_cursorIndexOfAlarmNo);
        }
        _result.setAlarmNo(_tmpAlarmNo);
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        _result.setAlarmTime(_tmpAlarmTime);
        final String _tmpFaultOtherReason;
        if (_cursor.isNull(_cursorIndexOfFaultOtherReason)) {
          _tmpFaultOtherReason = null;
        } else {
          _tmpFaultOtherReason = _cursor.getString(_cursorIndexOfFaultOtherReason);
        }
        _result.setFaultOtherReason(_tmpFaultOtherReason);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRealType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRealType);
        }
        // A NULL column reaches toDictionaryItemV2 as null; otherwise the stored string is parsed
        // back into the object.
        _result.setRealType(__liftWarnInfoConverters.toDictionaryItemV2(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFaultReason)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFaultReason);
        }
        _result.setFaultReason(__liftWarnInfoConverters.toDictionaryItemV2(_tmp_1));
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _result.setRemarks(_tmpRemarks);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiftWarnSubmitInfo> getAllCache() {
    final String _sql = "select * from LiftWarnSubmitInfo";
    // Zero argument slots, because the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so rows arrive in whatever order SQLite scans them.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfAlarmNo = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmNo");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final int _cursorIndexOfFaultOtherReason = CursorUtil.getColumnIndexOrThrow(_cursor, "faultOtherReason");
      final int _cursorIndexOfRealType = CursorUtil.getColumnIndexOrThrow(_cursor, "realType");
      final int _cursorIndexOfFaultReason = CursorUtil.getColumnIndexOrThrow(_cursor, "faultReason");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      // Sized to the row count up front. An empty table yields an empty list, never null.
      final List<LiftWarnSubmitInfo> _result = new ArrayList<LiftWarnSubmitInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once.
      while(_cursor.moveToNext()) {
        final LiftWarnSubmitInfo _item;
        _item = new LiftWarnSubmitInfo();
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpAlarmNo;
        if (_cursor.isNull(_cursorIndexOfAlarmNo)) {
          _tmpAlarmNo = null;
        } else {
          _tmpAlarmNo = _cursor.getString(_cursorIndexOfAlarmNo);
        }
        _item.setAlarmNo(_tmpAlarmNo);
        final String _tmpAlarmTime;
        if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
          _tmpAlarmTime = null;
        } else {
          _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
        }
        _item.setAlarmTime(_tmpAlarmTime);
        final String _tmpFaultOtherReason;
        if (_cursor.isNull(_cursorIndexOfFaultOtherReason)) {
          _tmpFaultOtherReason = null;
        } else {
          _tmpFaultOtherReason = _cursor.getString(_cursorIndexOfFaultOtherReason);
        }
        _item.setFaultOtherReason(_tmpFaultOtherReason);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRealType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRealType);
        }
        // Same conversion as in getCache, applied to each row.
        _item.setRealType(__liftWarnInfoConverters.toDictionaryItemV2(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFaultReason)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFaultReason);
        }
        _item.setFaultReason(__liftWarnInfoConverters.toDictionaryItemV2(_tmp_1));
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        // Each row becomes a new object; nothing is shared between list items.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always closes the cursor and releases the statement, as in getCache.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the converters object is created directly in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
