/*
 * The DAO is implemented with one cached insert statement, one shared delete statement and one row
 * reader used by both loads. Each write runs in its own transaction. loadAll wraps the query in an
 * RxRoom Flowable that observes the PermissionEntity table, so every committed change, including
 * deleteAll and insertAll here, triggers a fresh full read. loadAllSync runs the same read once on
 * the calling thread.
 */
package com.torsaro.weibao.lib_base.utils.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of PermissionDao over the PermissionEntity table of MaintDataBase. The
 * entity keeps id, dorder, parentId, label and the embedded attributes (resourceUrl,
 * resourceCode); the table's other columns stay NULL, and the NOT NULL column checked is
 * written as 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PermissionDao_Impl implements PermissionDao {
  private final RoomDatabase __db;

  // Compiles INSERT OR REPLACE once and binds each entity into it in turn.
  private final EntityInsertionAdapter<PermissionEntity> __insertionAdapterOfPermissionEntity;

  // One compiled DELETE is reused across calls, so every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PermissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionEntity = new EntityInsertionAdapter<PermissionEntity>(__db) {
      @Override
      public String createQuery() {
        // There are nine columns but only eight placeholders, because checked is the literal 0.
        // Bind indexes 5 to 8 therefore follow the placeholders, not the column positions:
        // resourceCode is the sixth placeholder but the seventh column.
        return "INSERT OR REPLACE INTO `PermissionEntity` (`id`,`dorder`,`parentId`,`label`,`checked`,`resourceUrl`,`resourceCode`,`cornerMarkType`,`cornerMarkExpire`) VALUES (?,?,?,?,0,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PermissionEntity value) {
        // bindString rejects null, so every entity must have an id set before insertAll.
        stmt.bindString(1, value.getId());
        if (value.getDorder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDorder());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        // A null attributes object writes NULL into all four attribute columns.
        final PermissionEntity.Attributes _tmpAttributes = value.getAttributes();
        if (_tmpAttributes != null && _tmpAttributes.getResourceUrl() != null) {
          stmt.bindString(5, _tmpAttributes.getResourceUrl());
        } else {
          stmt.bindNull(5);
        }
        if (_tmpAttributes != null && _tmpAttributes.getResourceCode() != null) {
          stmt.bindString(6, _tmpAttributes.getResourceCode());
        } else {
          stmt.bindNull(6);
        }
        if (_tmpAttributes != null && _tmpAttributes.getCornerMarkType() != null) {
          stmt.bindString(7, _tmpAttributes.getCornerMarkType());
        } else {
          stmt.bindNull(7);
        }
        if (_tmpAttributes != null && _tmpAttributes.getCornerMarkExpire() != null) {
          // cornerMarkExpire is a Long bound as an integer, and it is unboxed only after the null
          // check.
          stmt.bindLong(8, _tmpAttributes.getCornerMarkExpire());
        } else {
          stmt.bindNull(8);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PermissionEntity";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final PermissionEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row from this call.
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the entities; with no arguments the list is empty.
      List<Long> _result = __insertionAdapterOfPermissionEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PermissionEntity>> loadAll() {
    final String _sql = "SELECT * FROM PermissionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction. The table name array is what Room
    // watches to trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"PermissionEntity"}, new Callable<List<PermissionEntity>>() {
      @Override
      public List<PermissionEntity> call() throws Exception {
        // Runs once per emission, reusing the same query object each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readPermissionEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is garbage collected, because every
        // emission needs it until then.
        _statement.release();
      }
    });
  }

  @Override
  public List<PermissionEntity> loadAllSync() {
    final String _sql = "SELECT * FROM PermissionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readPermissionEntityList(_cursor);
    } finally {
      _cursor.close();
      // Released after the cursor closes; this query object serves only this one call.
      _statement.release();
    }
  }

  private List<PermissionEntity> __readPermissionEntityList(final Cursor _cursor) {
    // Indexes are looked up by name once per cursor, so column order doesn't matter, and a missing
    // column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfDorder = CursorUtil.getColumnIndexOrThrow(_cursor, "dorder");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
    final int _cursorIndexOfResourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCode");
    final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
    final int _cursorIndexOfCornerMarkExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkExpire");
    // getCount sizes the list up front. An empty table gives an empty list, never null.
    final List<PermissionEntity> _result = new ArrayList<PermissionEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final PermissionEntity _item = new PermissionEntity();
      _item.setId(_cursor.getString(_cursorIndexOfId));
      _item.setDorder(_cursor.isNull(_cursorIndexOfDorder) ? null : _cursor.getString(_cursorIndexOfDorder));
      _item.setParentId(_cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId));
      _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
      // As Room does for an @Embedded field, the attributes object is made only when one of its
      // columns holds a value.
      if (!(_cursor.isNull(_cursorIndexOfResourceUrl) && _cursor.isNull(_cursorIndexOfResourceCode)
          && _cursor.isNull(_cursorIndexOfCornerMarkType) && _cursor.isNull(_cursorIndexOfCornerMarkExpire))) {
        // For example, a row holding only cornerMarkExpire = 5 still gets Attributes with three
        // null fields, while a row with all four NULL leaves getAttributes() null.
        final PermissionEntity.Attributes _tmpAttributes = new PermissionEntity.Attributes();
        _tmpAttributes.setResourceUrl(_cursor.isNull(_cursorIndexOfResourceUrl) ? null : _cursor.getString(_cursorIndexOfResourceUrl));
        _tmpAttributes.setResourceCode(_cursor.isNull(_cursorIndexOfResourceCode) ? null : _cursor.getString(_cursorIndexOfResourceCode));
        _tmpAttributes.setCornerMarkType(_cursor.isNull(_cursorIndexOfCornerMarkType) ? null : _cursor.getString(_cursorIndexOfCornerMarkType));
        // A NULL value stays null rather than becoming 0.
        _tmpAttributes.setCornerMarkExpire(_cursor.isNull(_cursorIndexOfCornerMarkExpire) ? null : _cursor.getLong(_cursorIndexOfCornerMarkExpire));
        _item.setAttributes(_tmpAttributes);
      }
      _result.add(_item);
    }
    return _result;
  }

  // No TypeConverters are involved; every column maps straight to a String or a Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
