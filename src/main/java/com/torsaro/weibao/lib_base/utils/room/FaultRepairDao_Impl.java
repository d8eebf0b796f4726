/*
 * Room-side implementation of FaultRepairDao that maps FaultRepairSubmitBean to six table columns.
 * The constructor builds an insert adapter and a delete adapter once. Their bind steps copy bean
 * fields into positional parameters, and the three object-valued fields are turned into strings
 * through FaultRepairSubmitTableConverters. Writes run inside a database transaction: the insert
 * runs at once, and the delete runs only when its Single is subscribed. The lookup reads the first
 * matching row back through the same converter instance, or returns null.
 */
package com.torsaro.weibao.lib_base.utils.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsaro.weibao.lib_base.utils.room.tables.FaultRepairSubmitBean;
import com.torsaro.weibao.lib_base.utils.room.tables.FaultRepairSubmitTableConverters;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FaultRepairDao_Impl implements FaultRepairDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FaultRepairSubmitBean> __insertionAdapterOfFaultRepairSubmitBean;

  // One converter instance serves both directions: bind turns fields into column strings, and
  // getFaultRepairById turns them back.
  private final FaultRepairSubmitTableConverters __faultRepairSubmitTableConverters = new FaultRepairSubmitTableConverters();

  private final EntityDeletionOrUpdateAdapter<FaultRepairSubmitBean> __deletionAdapterOfFaultRepairSubmitBean;

  public FaultRepairDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaultRepairSubmitBean = new EntityInsertionAdapter<FaultRepairSubmitBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose uniqueId already exists is replaced as a whole, so a null
        // field in the new bean overwrites the stored value with NULL.
        return "INSERT OR REPLACE INTO `FaultRepairSubmitTable` (`uniqueId`,`dictionary_item_v2`,`problem_type_parents`,`handle_result`,`collect_temp_image_beans`,`sign_path`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaultRepairSubmitBean value) {
        // Parameter indices 1 to 6 follow the column order of the INSERT above. Each null is bound
        // as SQL NULL instead of being passed to bindString.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueId());
        }
        final String _tmp;
        // The converted string is null-checked, not the field, so whatever the converter returns
        // for a field is what gets stored.
        _tmp = __faultRepairSubmitTableConverters.fromDictionaryItemV2(value.getDictionaryItemV2());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __faultRepairSubmitTableConverters.fromProblemTypeParentABList(value.getProblemTypeParentABList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getHandleResult() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHandleResult());
        }
        final String _tmp_2;
        _tmp_2 = __faultRepairSubmitTableConverters.fromCollectTempImageBeanList(value.getCollectTempImageBeanList());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getSignPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignPath());
        }
      }
    };
    this.__deletionAdapterOfFaultRepairSubmitBean = new EntityDeletionOrUpdateAdapter<FaultRepairSubmitBean>(__db) {
      @Override
      public String createQuery() {
        // Only uniqueId identifies the row; every other field of the bean passed in is ignored.
        return "DELETE FROM `FaultRepairSubmitTable` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaultRepairSubmitBean value) {
        // A null uniqueId binds NULL, and uniqueId = NULL never matches in SQL, so the delete
        // removes 0 rows.
        if (value.getUniqueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueId());
        }
      }
    };
  }

  @Override
  public void insertOrUpdateFaultRepair(final FaultRepairSubmitBean cacheBean) {
    // Runs on the caller's thread. The insert commits only when it returns normally; otherwise
    // endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaultRepairSubmitBean.insert(cacheBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteFaultRepair(final FaultRepairSubmitBean cacheBean) {
    // Nothing touches the database until subscription, and each new subscription runs the delete
    // again in its own transaction.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the rows affected: 1 when a row had this uniqueId, 0 when none did.
          _total += __deletionAdapterOfFaultRepairSubmitBean.handle(cacheBean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public FaultRepairSubmitBean getFaultRepairById(final String uniqueId) {
    final String _sql = "select * from FaultRepairSubmitTable where uniqueId=?";
    // Pooled query with one argument slot. It is released in the finally block so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and a missing one throws, so the table must still have all six
      // columns.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfDictionaryItemV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dictionary_item_v2");
      final int _cursorIndexOfProblemTypeParentABList = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_type_parents");
      final int _cursorIndexOfHandleResult = CursorUtil.getColumnIndexOrThrow(_cursor, "handle_result");
      final int _cursorIndexOfCollectTempImageBeanList = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_temp_image_beans");
      final int _cursorIndexOfSignPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_path");
      final FaultRepairSubmitBean _result;
      // Only the first row is read. With no row the method returns null, so callers must check for
      // it.
      if(_cursor.moveToFirst()) {
        _result = new FaultRepairSubmitBean();
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDictionaryItemV2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDictionaryItemV2);
        }
        // A NULL column reaches the converter as null; otherwise the stored string is rebuilt into
        // the object here.
        _result.setDictionaryItemV2(__faultRepairSubmitTableConverters.toDictionaryItemV2(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProblemTypeParentABList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProblemTypeParentABList);
        }
        _result.setProblemTypeParentABList(__faultRepairSubmitTableConverters.toProblemTypeParentABList(_tmp_1));
        final String _tmpHandleResult;
        if (_cursor.isNull(_cursorIndexOfHandleResult)) {
          _tmpHandleResult = null;
        } else {
          _tmpHandleResult = _cursor.getString(_cursorIndexOfHandleResult);
        }
        _result.setHandleResult(_tmpHandleResult);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCollectTempImageBeanList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCollectTempImageBeanList);
        }
        _result.setCollectTempImageBeanList(__faultRepairSubmitTableConverters.toCollectTempImageBeanList(_tmp_2));
        final String _tmpSignPath;
        if (_cursor.isNull(_cursorIndexOfSignPath)) {
          _tmpSignPath = null;
        } else {
          _tmpSignPath = _cursor.getString(_cursorIndexOfSignPath);
        }
        _result.setSignPath(_tmpSignPath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is always closed and the query always returned
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the converters are created directly in a field rather than supplied by the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
