/*
 * Stores and reads patrol inspection order rows in the PatrolInspectOrder table of a Room
 * database, and returns results as RxJava Single and Maybe values, plus one blocking lookup.
 * Writes go through three adapters built once in the constructor: an insert that binds all 38
 * columns, and a delete and an update that find a row by orderOwner, registerCode and
 * unitMasterId. Each write runs in its own transaction when the returned Single is subscribed.
 * Reads bind their arguments at call time, then on each run open a cursor, look up every column
 * index by name and copy each row into a new PatrolInspectOrderTable, turning three text columns
 * back into objects through PatrolInspectOrderTableTypeConverters. The six list queries all filter
 * by orderOwner, sort by startTime newest first and page with LIMIT and OFFSET; they differ only
 * in an optional startTime window and an optional keyword match.
 */
package com.torsaro.weibao.lib_base.utils.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;
import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTableTypeConverters;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements InspectDao on one RoomDatabase handed in by the caller. The three adapter fields and
 * every query below share that database, so their transactions and statements all run on the same
 * connection pool. Every read maps rows to PatrolInspectOrderTable in the same column order. A
 * column added to the table therefore has to be added in several places: the insert column list
 * and its bind order, the update SET list and its bind order, and the index lookup and setter
 * block in each read method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectDao_Impl implements InspectDao {
  // The one database every adapter and query in this class uses. It is also the object whose
  // beginTransaction, setTransactionSuccessful and endTransaction calls bracket each write method.
  private final RoomDatabase __db;

  // Builds and runs the INSERT statement. The adapter keeps its compiled statement for reuse, so
  // the SQL text from createQuery is compiled once instead of on every insert. insertOrder and
  // insertOrders both rely on it to return SQLite row ids.
  private final EntityInsertionAdapter<PatrolInspectOrderTable> __insertionAdapterOfPatrolInspectOrderTable;

  // Runs the DELETE statement for deleteOrder and deleteOrders. Its bind method supplies only the
  // three matching columns, so every other field of the passed object is ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<PatrolInspectOrderTable> __deletionAdapterOfPatrolInspectOrderTable;

  // Runs the UPDATE statement for updateOrder and updateOrders. Its bind method fills the 38 SET
  // values and then the three WHERE values, 41 parameters in all, from the same object.
  private final EntityDeletionOrUpdateAdapter<PatrolInspectOrderTable> __updateAdapterOfPatrolInspectOrderTable;

  // Creates all three adapters up front against the given database. None of them touches the
  // database here; each statement is compiled only when its adapter is first used inside one of
  // the write methods below.
  public InspectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPatrolInspectOrderTable = new EntityInsertionAdapter<PatrolInspectOrderTable>(__db) {
      // Supplies the SQL that the insertion adapter compiles once and reuses for every insert.
      @Override
      public String createQuery() {
        // Lists 38 columns and 38 placeholders in one fixed order. Placeholder n takes the value
        // bound at index n in bind below, so a column moved here must move there too. OR ABORT
        // makes a key or constraint conflict throw: the failing statement is undone, the exception
        // leaves the write method, and the enclosing transaction is then rolled back.
        return "INSERT OR ABORT INTO `PatrolInspectOrder` (`orderOwner`,`orderNo`,`plotId`,`plotName`,`liftName`,`registerCode`,`lon`,`lat`,`liftType`,`liftTypeName`,`ownNumber`,`lastMaintTime`,`lastMaintType`,`lastMaintTypeName`,`lastMaintPerson`,`nextCheckDate`,`maintSheetId`,`maintSheetName`,`albumFlag`,`positionDTOList`,`additionalItemDTOList`,`remark`,`auditResult`,`auditResultName`,`money`,`score`,`userId`,`unitDetailId`,`unitMasterId`,`isLocationCheck`,`checkDistance`,`signUrl`,`startTime`,`endTime`,`inspectArriveDTO`,`inspectAdditionitemSwitch`,`planOrderNo`,`inspectionKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 38 from one entity in the column order of the INSERT. Boxed fields
      // get a null check so a missing value is stored as SQL NULL rather than unboxed into a
      // NullPointerException. Primitive fields (orderOwner, unitMasterId, startTime, endTime,
      // inspectAdditionitemSwitch) are bound directly and always hold a number, with 0 for a field
      // the caller never set.
      @Override
      public void bind(SupportSQLiteStatement stmt, PatrolInspectOrderTable value) {
        // orderOwner is a primitive int, so it has no null branch. Because it is widened to long
        // for binding, an owner of 3 is stored as the integer 3.
        stmt.bindLong(1, value.getOrderOwner());
        // The pattern used for each nullable field: a null getter result binds NULL; anything else
        // binds the value. For Integer fields, such as plotId at index 3, the value is unboxed and
        // widened to long.
        if (value.getOrderNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNo());
        }
        if (value.getPlotId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPlotId());
        }
        if (value.getPlotName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlotName());
        }
        if (value.getLiftName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLiftName());
        }
        if (value.getRegisterCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegisterCode());
        }
        if (value.getLon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLon());
        }
        if (value.getLat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLat());
        }
        if (value.getLiftType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLiftType());
        }
        if (value.getLiftTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLiftTypeName());
        }
        if (value.getOwnNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOwnNumber());
        }
        if (value.getLastMaintTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastMaintTime());
        }
        if (value.getLastMaintType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLastMaintType());
        }
        if (value.getLastMaintTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLastMaintTypeName());
        }
        if (value.getLastMaintPerson() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastMaintPerson());
        }
        if (value.getNextCheckDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNextCheckDate());
        }
        if (value.getMaintSheetId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getMaintSheetId());
        }
        if (value.getMaintSheetName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMaintSheetName());
        }
        if (value.getAlbumFlag() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getAlbumFlag());
        }
        // positionDTOList is stored as text. The converter turns the list into a String, and a
        // null String from the converter is stored as NULL at index 20. The read methods reverse
        // this with stringToPositions.
        final String _tmp;
        _tmp = PatrolInspectOrderTableTypeConverters.positionsToString(value.getPositionDTOList());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
        final String _tmp_1;
        // additionalItemDTOList gets the same treatment at index 21 through positionItemsToString.
        // The read side undoes it with stringToPositionItems.
        _tmp_1 = PatrolInspectOrderTableTypeConverters.positionItemsToString(value.getAdditionalItemDTOList());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_1);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemark());
        }
        if (value.getAuditResult() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getAuditResult());
        }
        if (value.getAuditResultName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAuditResultName());
        }
        // money is the only column bound as a floating-point value, so a Double such as 12.5 is
        // stored as REAL and later read back with getDouble.
        if (value.getMoney() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getMoney());
        }
        if (value.getScore() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getScore());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getUserId());
        }
        if (value.getUnitDetailId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getUnitDetailId());
        }
        // unitMasterId is one of the three matching columns used by delete and update. As a
        // primitive it is never NULL, so a caller that never sets it stores 0.
        stmt.bindLong(29, value.getUnitMasterId());
        if (value.getIsLocationCheck() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getIsLocationCheck());
        }
        if (value.getCheckDistance() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getCheckDistance());
        }
        if (value.getSignUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSignUrl());
        }
        // startTime and endTime are primitive longs, bound without null checks. Every inserted row
        // therefore has a numeric startTime, which the list queries sort and filter on.
        stmt.bindLong(33, value.getStartTime());
        stmt.bindLong(34, value.getEndTime());
        final String _tmp_2;
        // inspectArriveDTO is a single object stored as text through outSiteArriveToString. A null
        // result binds NULL at index 35, and stringToOutSiteArrive reverses it on read.
        _tmp_2 = PatrolInspectOrderTableTypeConverters.outSiteArriveToString(value.getInspectArriveDTO());
        if (_tmp_2 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_2);
        }
        // inspectAdditionitemSwitch is primitive, so index 36 always receives a number.
        stmt.bindLong(36, value.getInspectAdditionitemSwitch());
        if (value.getPlanOrderNo() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPlanOrderNo());
        }
        // inspectionKey fills index 38, the last placeholder. A field added after it would need a
        // new column name, a new placeholder and index 39 here.
        if (value.getInspectionKey() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getInspectionKey());
        }
      }
    };
    // Deletes by matching orderOwner, registerCode and unitMasterId only. Two objects that agree
    // on those three values delete the same row even if all their other fields differ.
    this.__deletionAdapterOfPatrolInspectOrderTable = new EntityDeletionOrUpdateAdapter<PatrolInspectOrderTable>(__db) {
      @Override
      public String createQuery() {
        // An exact match on all three columns. With an orderOwner of 2, registerCode "R1" and
        // unitMasterId 7, only rows holding exactly those three values are removed.
        return "DELETE FROM `PatrolInspectOrder` WHERE `orderOwner` = ? AND `registerCode` = ? AND `unitMasterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatrolInspectOrderTable value) {
        // Bind indexes follow the WHERE clause order: 1 is orderOwner, 2 is registerCode, 3 is
        // unitMasterId.
        stmt.bindLong(1, value.getOrderOwner());
        // A null registerCode binds NULL. In SQL, registerCode = NULL is never true, so such an
        // object deletes nothing and the adapter reports 0 rows.
        if (value.getRegisterCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegisterCode());
        }
        stmt.bindLong(3, value.getUnitMasterId());
      }
    };
    // Rewrites every column of the matching row from the passed object. The row is found by the
    // same three columns the delete uses, read from that same object.
    this.__updateAdapterOfPatrolInspectOrderTable = new EntityDeletionOrUpdateAdapter<PatrolInspectOrderTable>(__db) {
      @Override
      public String createQuery() {
        // SET lists the 38 columns in the insert's order, followed by the three-column WHERE. OR
        // ABORT makes a constraint conflict throw instead of partly applying. No matching row is
        // not a conflict: the statement just changes 0 rows.
        return "UPDATE OR ABORT `PatrolInspectOrder` SET `orderOwner` = ?,`orderNo` = ?,`plotId` = ?,`plotName` = ?,`liftName` = ?,`registerCode` = ?,`lon` = ?,`lat` = ?,`liftType` = ?,`liftTypeName` = ?,`ownNumber` = ?,`lastMaintTime` = ?,`lastMaintType` = ?,`lastMaintTypeName` = ?,`lastMaintPerson` = ?,`nextCheckDate` = ?,`maintSheetId` = ?,`maintSheetName` = ?,`albumFlag` = ?,`positionDTOList` = ?,`additionalItemDTOList` = ?,`remark` = ?,`auditResult` = ?,`auditResultName` = ?,`money` = ?,`score` = ?,`userId` = ?,`unitDetailId` = ?,`unitMasterId` = ?,`isLocationCheck` = ?,`checkDistance` = ?,`signUrl` = ?,`startTime` = ?,`endTime` = ?,`inspectArriveDTO` = ?,`inspectAdditionitemSwitch` = ?,`planOrderNo` = ?,`inspectionKey` = ? WHERE `orderOwner` = ? AND `registerCode` = ? AND `unitMasterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatrolInspectOrderTable value) {
        // Indexes 1 to 38 repeat the insert binding exactly, so the SET values line up with the
        // column list above. An edit to one of the two bind methods has to be made in the other.
        stmt.bindLong(1, value.getOrderOwner());
        if (value.getOrderNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNo());
        }
        if (value.getPlotId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPlotId());
        }
        if (value.getPlotName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlotName());
        }
        if (value.getLiftName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLiftName());
        }
        if (value.getRegisterCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegisterCode());
        }
        if (value.getLon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLon());
        }
        if (value.getLat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLat());
        }
        if (value.getLiftType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLiftType());
        }
        if (value.getLiftTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLiftTypeName());
        }
        if (value.getOwnNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOwnNumber());
        }
        if (value.getLastMaintTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastMaintTime());
        }
        if (value.getLastMaintType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLastMaintType());
        }
        if (value.getLastMaintTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLastMaintTypeName());
        }
        if (value.getLastMaintPerson() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastMaintPerson());
        }
        if (value.getNextCheckDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNextCheckDate());
        }
        if (value.getMaintSheetId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getMaintSheetId());
        }
        if (value.getMaintSheetName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMaintSheetName());
        }
        if (value.getAlbumFlag() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getAlbumFlag());
        }
        final String _tmp;
        _tmp = PatrolInspectOrderTableTypeConverters.positionsToString(value.getPositionDTOList());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = PatrolInspectOrderTableTypeConverters.positionItemsToString(value.getAdditionalItemDTOList());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_1);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemark());
        }
        if (value.getAuditResult() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getAuditResult());
        }
        if (value.getAuditResultName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAuditResultName());
        }
        if (value.getMoney() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getMoney());
        }
        if (value.getScore() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getScore());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getUserId());
        }
        if (value.getUnitDetailId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getUnitDetailId());
        }
        stmt.bindLong(29, value.getUnitMasterId());
        if (value.getIsLocationCheck() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getIsLocationCheck());
        }
        if (value.getCheckDistance() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getCheckDistance());
        }
        if (value.getSignUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSignUrl());
        }
        stmt.bindLong(33, value.getStartTime());
        stmt.bindLong(34, value.getEndTime());
        final String _tmp_2;
        _tmp_2 = PatrolInspectOrderTableTypeConverters.outSiteArriveToString(value.getInspectArriveDTO());
        if (_tmp_2 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_2);
        }
        stmt.bindLong(36, value.getInspectAdditionitemSwitch());
        if (value.getPlanOrderNo() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPlanOrderNo());
        }
        if (value.getInspectionKey() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getInspectionKey());
        }
        // Indexes 39 to 41 feed the WHERE clause from the same getters used in SET. With
        // orderOwner 2, registerCode "R1" and unitMasterId 7, both SET and WHERE carry those
        // values, so an update never moves a row to a different key; changing a key takes a delete
        // followed by an insert. A null registerCode again matches nothing.
        stmt.bindLong(39, value.getOrderOwner());
        if (value.getRegisterCode() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getRegisterCode());
        }
        stmt.bindLong(41, value.getUnitMasterId());
      }
    };
  }

  // Inserts one row and emits its SQLite row id. Nothing runs until the Single is subscribed, and
  // it runs on the subscribing thread unless a scheduler is applied. The entity's fields are read
  // at subscription time, so changes made to the object between this call and the subscription are
  // what gets written. Each new subscription inserts again.
  @Override
  public Single<Long> insertOrder(final PatrolInspectOrderTable orderTable) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction groups the insert so that a thrown constraint error leaves nothing
        // behind.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the insertion adapter's bind method and
          // returns the new row id. A conflict under OR ABORT throws here, before the transaction
          // is marked successful.
          final Long _result = __insertionAdapterOfPatrolInspectOrderTable.insertAndReturnId(orderTable);
          // Marking success must come after the insert and before endTransaction. If this line is
          // skipped, the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and failure. With the success mark set, it commits; without it,
          // it rolls back. The exception, if any, then reaches the subscriber as an error.
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts any number of rows in a single transaction and emits their row ids in argument order.
  // An empty varargs array runs an empty transaction.
  @Override
  public Single<List<Long>> insertOrders(final PatrolInspectOrderTable... orders) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All or nothing. For insertOrders(a, b, c) where b conflicts, the exception skips the
          // success mark, so a's row is rolled back and no id list is emitted. Only the error
          // reaches the subscriber.
          List<Long> _result = __insertionAdapterOfPatrolInspectOrderTable.insertAndReturnIdsList(orders);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes the row matching the object's three key columns and emits how many rows were removed:
  // 1 when it existed, 0 when it did not. No error is raised for a missing row.
  @Override
  public Single<Integer> deleteOrder(final PatrolInspectOrderTable order) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the three WHERE values and runs the DELETE, returning the affected row
          // count. The count is added to _total, which starts at 0.
          _total +=__deletionAdapterOfPatrolInspectOrderTable.handle(order);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes several objects in one transaction and emits the total number of rows removed across
  // all of them.
  @Override
  public Single<Integer> deleteOrders(final PatrolInspectOrderTable... orders) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per object and adds up the counts. For
          // deleteOrders(a, b) where only a exists, the emitted value is 1. An exception on any
          // object rolls back the whole batch.
          _total +=__deletionAdapterOfPatrolInspectOrderTable.handleMultiple(orders);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rewrites the row that matches the object's three key columns and emits the number of rows
  // changed, 0 when no such row exists. A subscriber that needs the row to exist must check for 0
  // itself.
  @Override
  public Single<Integer> updateOrder(final PatrolInspectOrderTable order) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds all 41 parameters and runs the UPDATE once. The count it returns becomes
          // the emitted value.
          _total +=__updateAdapterOfPatrolInspectOrderTable.handle(order);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates several objects in one transaction and emits the summed count. If two of three objects
  // match stored rows, the result is 2, and any thrown error undoes all of them.
  @Override
  public Single<Integer> updateOrders(final PatrolInspectOrderTable... orders) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple executes the UPDATE per object in argument order inside the open
          // transaction. Later objects with the same key overwrite the earlier ones.
          _total +=__updateAdapterOfPatrolInspectOrderTable.handleMultiple(orders);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking lookup by orderNo. It runs the query right away on the calling thread and returns the
  // first matching row, or null when nothing matches. Unlike the other reads, it does not wrap the
  // work in an RxJava type, so the caller decides which thread it runs on.
  @Override
  public PatrolInspectOrderTable getOrderByOrderNo(final String orderId) {
    final String _sql = "SELECT * FROM PatrolInspectOrder WHERE orderNo = ?";
    // Takes a reusable query object with room for one argument from Room's statement pool. The
    // finally block below hands it back with release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId binds NULL. orderNo = NULL is never true in SQL, so a null id always yields a
    // null result rather than rows whose orderNo is NULL.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // Room rejects this synchronous call if the current thread is inside a suspending transaction,
    // because such a transaction may hold the connection that this query would wait for.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor directly on the database. The false argument asks for no copy of the cursor
    // into memory, and no cancellation signal is passed, so the query cannot be cancelled from
    // outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, not position, so the mapping does not depend on
      // the column order that SELECT * returns. A missing column throws IllegalArgumentException
      // here, before any row is read.
      final int _cursorIndexOfOrderOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOwner");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final int _cursorIndexOfRegisterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerCode");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
      final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
      final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
      final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
      final int _cursorIndexOfLastMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintType");
      final int _cursorIndexOfLastMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTypeName");
      final int _cursorIndexOfLastMaintPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintPerson");
      final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
      final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
      final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
      final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
      final int _cursorIndexOfPositionDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "positionDTOList");
      final int _cursorIndexOfAdditionalItemDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalItemDTOList");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfAuditResult = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResult");
      final int _cursorIndexOfAuditResultName = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResultName");
      final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUnitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDetailId");
      final int _cursorIndexOfUnitMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMasterId");
      final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
      final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
      final int _cursorIndexOfSignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signUrl");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfInspectArriveDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectArriveDTO");
      final int _cursorIndexOfInspectAdditionitemSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectAdditionitemSwitch");
      final int _cursorIndexOfPlanOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrderNo");
      final int _cursorIndexOfInspectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionKey");
      final PatrolInspectOrderTable _result;
      // Only the first row is used. If several rows share the same orderNo, the query has no ORDER
      // BY, so which one is returned is not defined.
      if(_cursor.moveToFirst()) {
        _result = new PatrolInspectOrderTable();
        // orderOwner is read with getInt and no null check because the entity field is primitive.
        // A stored NULL would come back as 0.
        _result.setOrderOwner(_cursor.getInt(_cursorIndexOfOrderOwner));
        // Nullable columns are tested with isNull first, because getInt and getString cannot tell
        // a stored NULL apart from a value. getInt returns 0 for NULL, which would turn a missing
        // plotId into plotId 0.
        _result.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _result.setPlotId(_cursor.isNull(_cursorIndexOfPlotId) ? null : _cursor.getInt(_cursorIndexOfPlotId));
        _result.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
        _result.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
        _result.setRegisterCode(_cursor.isNull(_cursorIndexOfRegisterCode) ? null : _cursor.getString(_cursorIndexOfRegisterCode));
        _result.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
        _result.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
        _result.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
        _result.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
        _result.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
        _result.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
        _result.setLastMaintType(_cursor.isNull(_cursorIndexOfLastMaintType) ? null : _cursor.getInt(_cursorIndexOfLastMaintType));
        _result.setLastMaintTypeName(_cursor.isNull(_cursorIndexOfLastMaintTypeName) ? null : _cursor.getString(_cursorIndexOfLastMaintTypeName));
        _result.setLastMaintPerson(_cursor.isNull(_cursorIndexOfLastMaintPerson) ? null : _cursor.getString(_cursorIndexOfLastMaintPerson));
        _result.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
        _result.setMaintSheetId(_cursor.isNull(_cursorIndexOfMaintSheetId) ? null : _cursor.getInt(_cursorIndexOfMaintSheetId));
        _result.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
        _result.setAlbumFlag(_cursor.isNull(_cursorIndexOfAlbumFlag) ? null : _cursor.getInt(_cursorIndexOfAlbumFlag));
        // The stored text, or null, is passed to the matching converter, which rebuilds the list
        // that positionsToString and positionItemsToString wrote.
        _result.setPositionDTOList(PatrolInspectOrderTableTypeConverters.stringToPositions(_cursor.isNull(_cursorIndexOfPositionDTOList) ? null : _cursor.getString(_cursorIndexOfPositionDTOList)));
        _result.setAdditionalItemDTOList(PatrolInspectOrderTableTypeConverters.stringToPositionItems(_cursor.isNull(_cursorIndexOfAdditionalItemDTOList) ? null : _cursor.getString(_cursorIndexOfAdditionalItemDTOList)));
        _result.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _result.setAuditResult(_cursor.isNull(_cursorIndexOfAuditResult) ? null : _cursor.getInt(_cursorIndexOfAuditResult));
        _result.setAuditResultName(_cursor.isNull(_cursorIndexOfAuditResultName) ? null : _cursor.getString(_cursorIndexOfAuditResultName));
        // money is read as a double to match the REAL value written by bindDouble, so 12.5 returns
        // as 12.5.
        _result.setMoney(_cursor.isNull(_cursorIndexOfMoney) ? null : _cursor.getDouble(_cursorIndexOfMoney));
        _result.setScore(_cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getInt(_cursorIndexOfScore));
        _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
        _result.setUnitDetailId(_cursor.isNull(_cursorIndexOfUnitDetailId) ? null : _cursor.getInt(_cursorIndexOfUnitDetailId));
        _result.setUnitMasterId(_cursor.getInt(_cursorIndexOfUnitMasterId));
        _result.setIsLocationCheck(_cursor.isNull(_cursorIndexOfIsLocationCheck) ? null : _cursor.getInt(_cursorIndexOfIsLocationCheck));
        _result.setCheckDistance(_cursor.isNull(_cursorIndexOfCheckDistance) ? null : _cursor.getInt(_cursorIndexOfCheckDistance));
        _result.setSignUrl(_cursor.isNull(_cursorIndexOfSignUrl) ? null : _cursor.getString(_cursorIndexOfSignUrl));
        // startTime and endTime are read with getLong, keeping the full 64-bit values that
        // bindLong stored.
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setInspectArriveDTO(PatrolInspectOrderTableTypeConverters.stringToOutSiteArrive(_cursor.isNull(_cursorIndexOfInspectArriveDTO) ? null : _cursor.getString(_cursorIndexOfInspectArriveDTO)));
        _result.setInspectAdditionitemSwitch(_cursor.getInt(_cursorIndexOfInspectAdditionitemSwitch));
        _result.setPlanOrderNo(_cursor.isNull(_cursorIndexOfPlanOrderNo) ? null : _cursor.getString(_cursorIndexOfPlanOrderNo));
        _result.setInspectionKey(_cursor.isNull(_cursorIndexOfInspectionKey) ? null : _cursor.getString(_cursorIndexOfInspectionKey));
      } else {
        // An empty result becomes null. Callers must check for null before using the returned
        // object.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to the pool, on both the normal and
      // the exception path. Without this, the cursor window and the pooled query would leak.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one order by owner, unit and a code that may be either the registerCode or the
  // ownNumber. It emits the first match, or an EmptyResultSetException error when there is none.
  // The arguments are bound now, and the query runs at each subscription.
  @Override
  public Single<PatrolInspectOrderTable> getOrderByKeys(final int orderOwner, final String registerCodeOrOwnNumber,
      final int unitMasterId) {
    // The OR lets one caller value match either column. With code "A7", a row whose registerCode
    // is "A7" or whose ownNumber is "A7" qualifies, as long as orderOwner and unitMasterId also
    // match. There is no ORDER BY, so which of several matches comes first is not defined.
    final String _sql = "SELECT * FROM PatrolInspectOrder WHERE orderOwner = ? AND (registerCode = ? OR ownNumber = ?) AND unitMasterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderOwner);
    _argIndex = 2;
    // The same value fills placeholders 2 and 3, one for each side of the OR. Passing null binds
    // NULL to both, which matches no row and leads to the empty-result error.
    if (registerCodeOrOwnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, registerCodeOrOwnNumber);
    }
    _argIndex = 3;
    if (registerCodeOrOwnNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, registerCodeOrOwnNumber);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, unitMasterId);
    // RxRoom.createSingle runs the callable when the Single is subscribed and passes a thrown
    // EmptyResultSetException to the subscriber as an error. A Single cannot emit null, so this is
    // how "not found" is signalled.
    return RxRoom.createSingle(new Callable<PatrolInspectOrderTable>() {
      @Override
      public PatrolInspectOrderTable call() throws Exception {
        // The query runs again at each subscription with the arguments bound above. The statement
        // is therefore kept for the life of the callable instead of being released after the first
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOwner");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
          final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
          final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
          final int _cursorIndexOfRegisterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerCode");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
          final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
          final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
          final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
          final int _cursorIndexOfLastMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintType");
          final int _cursorIndexOfLastMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTypeName");
          final int _cursorIndexOfLastMaintPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintPerson");
          final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
          final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
          final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
          final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
          final int _cursorIndexOfPositionDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "positionDTOList");
          final int _cursorIndexOfAdditionalItemDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalItemDTOList");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAuditResult = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResult");
          final int _cursorIndexOfAuditResultName = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResultName");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUnitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDetailId");
          final int _cursorIndexOfUnitMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMasterId");
          final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
          final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
          final int _cursorIndexOfSignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signUrl");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfInspectArriveDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectArriveDTO");
          final int _cursorIndexOfInspectAdditionitemSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectAdditionitemSwitch");
          final int _cursorIndexOfPlanOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrderNo");
          final int _cursorIndexOfInspectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionKey");
          final PatrolInspectOrderTable _result;
          // Only the first row is mapped, the same way getOrderByOrderNo does it.
          if(_cursor.moveToFirst()) {
            _result = new PatrolInspectOrderTable();
            _result.setOrderOwner(_cursor.getInt(_cursorIndexOfOrderOwner));
            _result.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
            _result.setPlotId(_cursor.isNull(_cursorIndexOfPlotId) ? null : _cursor.getInt(_cursorIndexOfPlotId));
            _result.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
            _result.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
            _result.setRegisterCode(_cursor.isNull(_cursorIndexOfRegisterCode) ? null : _cursor.getString(_cursorIndexOfRegisterCode));
            _result.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
            _result.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
            _result.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
            _result.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
            _result.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
            _result.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
            _result.setLastMaintType(_cursor.isNull(_cursorIndexOfLastMaintType) ? null : _cursor.getInt(_cursorIndexOfLastMaintType));
            _result.setLastMaintTypeName(_cursor.isNull(_cursorIndexOfLastMaintTypeName) ? null : _cursor.getString(_cursorIndexOfLastMaintTypeName));
            _result.setLastMaintPerson(_cursor.isNull(_cursorIndexOfLastMaintPerson) ? null : _cursor.getString(_cursorIndexOfLastMaintPerson));
            _result.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
            _result.setMaintSheetId(_cursor.isNull(_cursorIndexOfMaintSheetId) ? null : _cursor.getInt(_cursorIndexOfMaintSheetId));
            _result.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
            _result.setAlbumFlag(_cursor.isNull(_cursorIndexOfAlbumFlag) ? null : _cursor.getInt(_cursorIndexOfAlbumFlag));
            _result.setPositionDTOList(PatrolInspectOrderTableTypeConverters.stringToPositions(_cursor.isNull(_cursorIndexOfPositionDTOList) ? null : _cursor.getString(_cursorIndexOfPositionDTOList)));
            _result.setAdditionalItemDTOList(PatrolInspectOrderTableTypeConverters.stringToPositionItems(_cursor.isNull(_cursorIndexOfAdditionalItemDTOList) ? null : _cursor.getString(_cursorIndexOfAdditionalItemDTOList)));
            _result.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
            _result.setAuditResult(_cursor.isNull(_cursorIndexOfAuditResult) ? null : _cursor.getInt(_cursorIndexOfAuditResult));
            _result.setAuditResultName(_cursor.isNull(_cursorIndexOfAuditResultName) ? null : _cursor.getString(_cursorIndexOfAuditResultName));
            _result.setMoney(_cursor.isNull(_cursorIndexOfMoney) ? null : _cursor.getDouble(_cursorIndexOfMoney));
            _result.setScore(_cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getInt(_cursorIndexOfScore));
            _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _result.setUnitDetailId(_cursor.isNull(_cursorIndexOfUnitDetailId) ? null : _cursor.getInt(_cursorIndexOfUnitDetailId));
            _result.setUnitMasterId(_cursor.getInt(_cursorIndexOfUnitMasterId));
            _result.setIsLocationCheck(_cursor.isNull(_cursorIndexOfIsLocationCheck) ? null : _cursor.getInt(_cursorIndexOfIsLocationCheck));
            _result.setCheckDistance(_cursor.isNull(_cursorIndexOfCheckDistance) ? null : _cursor.getInt(_cursorIndexOfCheckDistance));
            _result.setSignUrl(_cursor.isNull(_cursorIndexOfSignUrl) ? null : _cursor.getString(_cursorIndexOfSignUrl));
            _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _result.setInspectArriveDTO(PatrolInspectOrderTableTypeConverters.stringToOutSiteArrive(_cursor.isNull(_cursorIndexOfInspectArriveDTO) ? null : _cursor.getString(_cursorIndexOfInspectArriveDTO)));
            _result.setInspectAdditionitemSwitch(_cursor.getInt(_cursorIndexOfInspectAdditionitemSwitch));
            _result.setPlanOrderNo(_cursor.isNull(_cursorIndexOfPlanOrderNo) ? null : _cursor.getString(_cursorIndexOfPlanOrderNo));
            _result.setInspectionKey(_cursor.isNull(_cursorIndexOfInspectionKey) ? null : _cursor.getString(_cursorIndexOfInspectionKey));
          } else {
            _result = null;
          }
          // Turns "no row" into an error that includes the SQL text. Subscribers that treat a
          // missing order as normal have to handle EmptyResultSetException in their error path.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound statement has to survive for later
          // subscriptions, so it is not released in this finally block.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage-collected, because any
      // later subscription still needs its bound arguments. No explicit release point exists on
      // the Rx side.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one page of an owner's orders, newest startTime first. The Maybe always emits a list on
  // success, and that list is empty when nothing matches, so subscribers do not get an empty
  // completion for "no rows".
  @Override
  public Maybe<List<PatrolInspectOrderTable>> getOrders(final int orderOwner, final int limit,
      final int offset) {
    // Paging example: limit 20 and offset 40 skip the 40 newest rows and return the next 20, rows
    // 41 to 60. Rows with equal startTime have no defined order among themselves, so how they
    // split across page boundaries is not fixed.
    final String _sql = "SELECT * FROM PatrolInspectOrder WHERE orderOwner = ? ORDER BY startTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderOwner);
    _argIndex = 2;
    // LIMIT and OFFSET are bound like any other value. In SQLite a negative LIMIT means no limit,
    // so limit -1 returns every row from the offset on.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Maybe.fromCallable runs the query on the subscribing thread at subscription time. A thrown
    // exception, such as a missing column, is delivered as an error.
    return Maybe.fromCallable(new Callable<List<PatrolInspectOrderTable>>() {
      @Override
      public List<PatrolInspectOrderTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOwner");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
          final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
          final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
          final int _cursorIndexOfRegisterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerCode");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
          final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
          final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
          final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
          final int _cursorIndexOfLastMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintType");
          final int _cursorIndexOfLastMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTypeName");
          final int _cursorIndexOfLastMaintPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintPerson");
          final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
          final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
          final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
          final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
          final int _cursorIndexOfPositionDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "positionDTOList");
          final int _cursorIndexOfAdditionalItemDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalItemDTOList");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAuditResult = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResult");
          final int _cursorIndexOfAuditResultName = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResultName");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUnitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDetailId");
          final int _cursorIndexOfUnitMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMasterId");
          final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
          final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
          final int _cursorIndexOfSignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signUrl");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfInspectArriveDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectArriveDTO");
          final int _cursorIndexOfInspectAdditionitemSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectAdditionitemSwitch");
          final int _cursorIndexOfPlanOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrderNo");
          final int _cursorIndexOfInspectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionKey");
          // The list is sized from the cursor's row count. That count is at most the bound limit,
          // so the list does not grow while rows are added.
          final List<PatrolInspectOrderTable> _result = new ArrayList<PatrolInspectOrderTable>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once and
          // does not run at all for an empty result.
          while(_cursor.moveToNext()) {
            final PatrolInspectOrderTable _item;
            _item = new PatrolInspectOrderTable();
            _item.setOrderOwner(_cursor.getInt(_cursorIndexOfOrderOwner));
            _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
            _item.setPlotId(_cursor.isNull(_cursorIndexOfPlotId) ? null : _cursor.getInt(_cursorIndexOfPlotId));
            _item.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
            _item.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
            _item.setRegisterCode(_cursor.isNull(_cursorIndexOfRegisterCode) ? null : _cursor.getString(_cursorIndexOfRegisterCode));
            _item.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
            _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
            _item.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
            _item.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
            _item.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
            _item.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
            _item.setLastMaintType(_cursor.isNull(_cursorIndexOfLastMaintType) ? null : _cursor.getInt(_cursorIndexOfLastMaintType));
            _item.setLastMaintTypeName(_cursor.isNull(_cursorIndexOfLastMaintTypeName) ? null : _cursor.getString(_cursorIndexOfLastMaintTypeName));
            _item.setLastMaintPerson(_cursor.isNull(_cursorIndexOfLastMaintPerson) ? null : _cursor.getString(_cursorIndexOfLastMaintPerson));
            _item.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
            _item.setMaintSheetId(_cursor.isNull(_cursorIndexOfMaintSheetId) ? null : _cursor.getInt(_cursorIndexOfMaintSheetId));
            _item.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
            _item.setAlbumFlag(_cursor.isNull(_cursorIndexOfAlbumFlag) ? null : _cursor.getInt(_cursorIndexOfAlbumFlag));
            _item.setPositionDTOList(PatrolInspectOrderTableTypeConverters.stringToPositions(_cursor.isNull(_cursorIndexOfPositionDTOList) ? null : _cursor.getString(_cursorIndexOfPositionDTOList)));
            _item.setAdditionalItemDTOList(PatrolInspectOrderTableTypeConverters.stringToPositionItems(_cursor.isNull(_cursorIndexOfAdditionalItemDTOList) ? null : _cursor.getString(_cursorIndexOfAdditionalItemDTOList)));
            _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
            _item.setAuditResult(_cursor.isNull(_cursorIndexOfAuditResult) ? null : _cursor.getInt(_cursorIndexOfAuditResult));
            _item.setAuditResultName(_cursor.isNull(_cursorIndexOfAuditResultName) ? null : _cursor.getString(_cursorIndexOfAuditResultName));
            _item.setMoney(_cursor.isNull(_cursorIndexOfMoney) ? null : _cursor.getDouble(_cursorIndexOfMoney));
            _item.setScore(_cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getInt(_cursorIndexOfScore));
            _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _item.setUnitDetailId(_cursor.isNull(_cursorIndexOfUnitDetailId) ? null : _cursor.getInt(_cursorIndexOfUnitDetailId));
            _item.setUnitMasterId(_cursor.getInt(_cursorIndexOfUnitMasterId));
            _item.setIsLocationCheck(_cursor.isNull(_cursorIndexOfIsLocationCheck) ? null : _cursor.getInt(_cursorIndexOfIsLocationCheck));
            _item.setCheckDistance(_cursor.isNull(_cursorIndexOfCheckDistance) ? null : _cursor.getInt(_cursorIndexOfCheckDistance));
            _item.setSignUrl(_cursor.isNull(_cursorIndexOfSignUrl) ? null : _cursor.getString(_cursorIndexOfSignUrl));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setInspectArriveDTO(PatrolInspectOrderTableTypeConverters.stringToOutSiteArrive(_cursor.isNull(_cursorIndexOfInspectArriveDTO) ? null : _cursor.getString(_cursorIndexOfInspectArriveDTO)));
            _item.setInspectAdditionitemSwitch(_cursor.getInt(_cursorIndexOfInspectAdditionitemSwitch));
            _item.setPlanOrderNo(_cursor.isNull(_cursorIndexOfPlanOrderNo) ? null : _cursor.getString(_cursorIndexOfPlanOrderNo));
            _item.setInspectionKey(_cursor.isNull(_cursorIndexOfInspectionKey) ? null : _cursor.getString(_cursorIndexOfInspectionKey));
            // Each row becomes a new, separate entity. No object is reused between rows, so
            // callers can keep or change list items on their own.
            _result.add(_item);
          }
          // Returns the filled list. An empty one is still a success value, not an absent one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is collected. Until then, repeated
      // subscriptions re-run the same page with the same arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like getOrders, but keeps only rows whose plotName, registerCode or ownNumber contains the
  // keyword. The result is still one page, newest first.
  @Override
  public Maybe<List<PatrolInspectOrderTable>> getOrdersByKeyword(final int orderOwner,
      final int limit, final int offset, final String keyword) {
    // Each '%' || ? || '%' wraps the keyword in wildcards. Keyword "B2" becomes '%B2%', which
    // matches registerCode "XB21". SQLite's default LIKE ignores case for ASCII letters, and a %
    // or _ inside the keyword acts as a wildcard. An empty keyword gives '%%', which matches any
    // non-NULL value in the three columns.
    final String _sql = "SELECT * FROM PatrolInspectOrder WHERE orderOwner = ? AND (plotName LIKE '%' || ? || '%' OR registerCode LIKE '%' || ? || '%' OR ownNumber LIKE '%' || ? || '%') ORDER BY startTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderOwner);
    _argIndex = 2;
    // The keyword is bound three times, once for each LIKE. A null keyword makes every
    // concatenated pattern NULL, so no LIKE is true and the page is empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    // With three keyword slots in front, limit and offset shift to placeholders 5 and 6. The bind
    // index has to match the position of each ? in the SQL.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    // The returned Maybe does not run the query until subscribed. It emits a list, possibly empty,
    // or an error.
    return Maybe.fromCallable(new Callable<List<PatrolInspectOrderTable>>() {
      @Override
      public List<PatrolInspectOrderTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOwner");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
          final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
          final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
          final int _cursorIndexOfRegisterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerCode");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
          final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
          final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
          final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
          final int _cursorIndexOfLastMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintType");
          final int _cursorIndexOfLastMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTypeName");
          final int _cursorIndexOfLastMaintPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintPerson");
          final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
          final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
          final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
          final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
          final int _cursorIndexOfPositionDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "positionDTOList");
          final int _cursorIndexOfAdditionalItemDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalItemDTOList");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAuditResult = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResult");
          final int _cursorIndexOfAuditResultName = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResultName");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUnitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDetailId");
          final int _cursorIndexOfUnitMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMasterId");
          final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
          final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
          final int _cursorIndexOfSignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signUrl");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfInspectArriveDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectArriveDTO");
          final int _cursorIndexOfInspectAdditionitemSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectAdditionitemSwitch");
          final int _cursorIndexOfPlanOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrderNo");
          final int _cursorIndexOfInspectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionKey");
          // The capacity comes from the filtered and limited row count, so it never exceeds the
          // requested limit.
          final List<PatrolInspectOrderTable> _result = new ArrayList<PatrolInspectOrderTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PatrolInspectOrderTable _item;
            _item = new PatrolInspectOrderTable();
            _item.setOrderOwner(_cursor.getInt(_cursorIndexOfOrderOwner));
            _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
            _item.setPlotId(_cursor.isNull(_cursorIndexOfPlotId) ? null : _cursor.getInt(_cursorIndexOfPlotId));
            _item.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
            _item.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
            _item.setRegisterCode(_cursor.isNull(_cursorIndexOfRegisterCode) ? null : _cursor.getString(_cursorIndexOfRegisterCode));
            _item.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
            _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
            _item.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
            _item.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
            _item.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
            _item.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
            _item.setLastMaintType(_cursor.isNull(_cursorIndexOfLastMaintType) ? null : _cursor.getInt(_cursorIndexOfLastMaintType));
            _item.setLastMaintTypeName(_cursor.isNull(_cursorIndexOfLastMaintTypeName) ? null : _cursor.getString(_cursorIndexOfLastMaintTypeName));
            _item.setLastMaintPerson(_cursor.isNull(_cursorIndexOfLastMaintPerson) ? null : _cursor.getString(_cursorIndexOfLastMaintPerson));
            _item.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
            _item.setMaintSheetId(_cursor.isNull(_cursorIndexOfMaintSheetId) ? null : _cursor.getInt(_cursorIndexOfMaintSheetId));
            _item.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
            _item.setAlbumFlag(_cursor.isNull(_cursorIndexOfAlbumFlag) ? null : _cursor.getInt(_cursorIndexOfAlbumFlag));
            _item.setPositionDTOList(PatrolInspectOrderTableTypeConverters.stringToPositions(_cursor.isNull(_cursorIndexOfPositionDTOList) ? null : _cursor.getString(_cursorIndexOfPositionDTOList)));
            _item.setAdditionalItemDTOList(PatrolInspectOrderTableTypeConverters.stringToPositionItems(_cursor.isNull(_cursorIndexOfAdditionalItemDTOList) ? null : _cursor.getString(_cursorIndexOfAdditionalItemDTOList)));
            _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
            _item.setAuditResult(_cursor.isNull(_cursorIndexOfAuditResult) ? null : _cursor.getInt(_cursorIndexOfAuditResult));
            _item.setAuditResultName(_cursor.isNull(_cursorIndexOfAuditResultName) ? null : _cursor.getString(_cursorIndexOfAuditResultName));
            _item.setMoney(_cursor.isNull(_cursorIndexOfMoney) ? null : _cursor.getDouble(_cursorIndexOfMoney));
            _item.setScore(_cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getInt(_cursorIndexOfScore));
            _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _item.setUnitDetailId(_cursor.isNull(_cursorIndexOfUnitDetailId) ? null : _cursor.getInt(_cursorIndexOfUnitDetailId));
            _item.setUnitMasterId(_cursor.getInt(_cursorIndexOfUnitMasterId));
            _item.setIsLocationCheck(_cursor.isNull(_cursorIndexOfIsLocationCheck) ? null : _cursor.getInt(_cursorIndexOfIsLocationCheck));
            _item.setCheckDistance(_cursor.isNull(_cursorIndexOfCheckDistance) ? null : _cursor.getInt(_cursorIndexOfCheckDistance));
            _item.setSignUrl(_cursor.isNull(_cursorIndexOfSignUrl) ? null : _cursor.getString(_cursorIndexOfSignUrl));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setInspectArriveDTO(PatrolInspectOrderTableTypeConverters.stringToOutSiteArrive(_cursor.isNull(_cursorIndexOfInspectArriveDTO) ? null : _cursor.getString(_cursorIndexOfInspectArriveDTO)));
            _item.setInspectAdditionitemSwitch(_cursor.getInt(_cursorIndexOfInspectAdditionitemSwitch));
            _item.setPlanOrderNo(_cursor.isNull(_cursorIndexOfPlanOrderNo) ? null : _cursor.getString(_cursorIndexOfPlanOrderNo));
            _item.setInspectionKey(_cursor.isNull(_cursorIndexOfInspectionKey) ? null : _cursor.getString(_cursorIndexOfInspectionKey));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is held until the callable is collected so that re-subscription works with
      // the same keyword and page.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Combines an inclusive startTime window with the three-column keyword match for one owner,
  // returning one page sorted newest first.
  @Override
  public Maybe<List<PatrolInspectOrderTable>> getOrdersByStartTimeDuringAndKeyword(
      final int orderOwner, final long duringStart, final long duringEnd, final int limit,
      final int offset, final String keyword) {
    // Both ends are inclusive: with duringStart 1000 and duringEnd 2000, rows at exactly 1000 and
    // exactly 2000 are kept. If duringStart is greater than duringEnd, nothing can satisfy both
    // tests and the page is empty.
    final String _sql = "SELECT * FROM PatrolInspectOrder WHERE orderOwner = ? AND startTime NOT NULL AND startTime >= ? AND startTime <= ? AND (plotName LIKE '%' || ? || '%' OR registerCode LIKE '%' || ? || '%' OR ownNumber LIKE '%' || ? || '%') ORDER BY startTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderOwner);
    _argIndex = 2;
    // Bind order follows the SQL: 1 owner, 2 window start, 3 window end, 4 to 6 keyword, 7 limit,
    // 8 offset. Swapping start and end here would silently return an empty page.
    _statement.bindLong(_argIndex, duringStart);
    _argIndex = 3;
    _statement.bindLong(_argIndex, duringEnd);
    _argIndex = 4;
    // As in getOrdersByKeyword, a null keyword empties the result, because each concatenated
    // pattern becomes NULL.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 7;
    // The paging values sit last, at 7 and 8, after the eight-argument statement's other slots.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 8;
    _statement.bindLong(_argIndex, offset);
    return Maybe.fromCallable(new Callable<List<PatrolInspectOrderTable>>() {
      @Override
      public List<PatrolInspectOrderTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOwner");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
          final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
          final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
          final int _cursorIndexOfRegisterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerCode");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
          final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
          final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
          final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
          final int _cursorIndexOfLastMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintType");
          final int _cursorIndexOfLastMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTypeName");
          final int _cursorIndexOfLastMaintPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintPerson");
          final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
          final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
          final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
          final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
          final int _cursorIndexOfPositionDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "positionDTOList");
          final int _cursorIndexOfAdditionalItemDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalItemDTOList");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAuditResult = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResult");
          final int _cursorIndexOfAuditResultName = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResultName");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUnitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDetailId");
          final int _cursorIndexOfUnitMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMasterId");
          final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
          final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
          final int _cursorIndexOfSignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signUrl");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfInspectArriveDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectArriveDTO");
          final int _cursorIndexOfInspectAdditionitemSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectAdditionitemSwitch");
          final int _cursorIndexOfPlanOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrderNo");
          final int _cursorIndexOfInspectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionKey");
          // Rows are mapped into a list sized from the cursor count, the same way as in the other
          // list queries.
          final List<PatrolInspectOrderTable> _result = new ArrayList<PatrolInspectOrderTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PatrolInspectOrderTable _item;
            _item = new PatrolInspectOrderTable();
            _item.setOrderOwner(_cursor.getInt(_cursorIndexOfOrderOwner));
            _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
            _item.setPlotId(_cursor.isNull(_cursorIndexOfPlotId) ? null : _cursor.getInt(_cursorIndexOfPlotId));
            _item.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
            _item.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
            _item.setRegisterCode(_cursor.isNull(_cursorIndexOfRegisterCode) ? null : _cursor.getString(_cursorIndexOfRegisterCode));
            _item.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
            _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
            _item.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
            _item.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
            _item.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
            _item.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
            _item.setLastMaintType(_cursor.isNull(_cursorIndexOfLastMaintType) ? null : _cursor.getInt(_cursorIndexOfLastMaintType));
            _item.setLastMaintTypeName(_cursor.isNull(_cursorIndexOfLastMaintTypeName) ? null : _cursor.getString(_cursorIndexOfLastMaintTypeName));
            _item.setLastMaintPerson(_cursor.isNull(_cursorIndexOfLastMaintPerson) ? null : _cursor.getString(_cursorIndexOfLastMaintPerson));
            _item.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
            _item.setMaintSheetId(_cursor.isNull(_cursorIndexOfMaintSheetId) ? null : _cursor.getInt(_cursorIndexOfMaintSheetId));
            _item.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
            _item.setAlbumFlag(_cursor.isNull(_cursorIndexOfAlbumFlag) ? null : _cursor.getInt(_cursorIndexOfAlbumFlag));
            _item.setPositionDTOList(PatrolInspectOrderTableTypeConverters.stringToPositions(_cursor.isNull(_cursorIndexOfPositionDTOList) ? null : _cursor.getString(_cursorIndexOfPositionDTOList)));
            _item.setAdditionalItemDTOList(PatrolInspectOrderTableTypeConverters.stringToPositionItems(_cursor.isNull(_cursorIndexOfAdditionalItemDTOList) ? null : _cursor.getString(_cursorIndexOfAdditionalItemDTOList)));
            _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
            _item.setAuditResult(_cursor.isNull(_cursorIndexOfAuditResult) ? null : _cursor.getInt(_cursorIndexOfAuditResult));
            _item.setAuditResultName(_cursor.isNull(_cursorIndexOfAuditResultName) ? null : _cursor.getString(_cursorIndexOfAuditResultName));
            _item.setMoney(_cursor.isNull(_cursorIndexOfMoney) ? null : _cursor.getDouble(_cursorIndexOfMoney));
            _item.setScore(_cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getInt(_cursorIndexOfScore));
            _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _item.setUnitDetailId(_cursor.isNull(_cursorIndexOfUnitDetailId) ? null : _cursor.getInt(_cursorIndexOfUnitDetailId));
            _item.setUnitMasterId(_cursor.getInt(_cursorIndexOfUnitMasterId));
            _item.setIsLocationCheck(_cursor.isNull(_cursorIndexOfIsLocationCheck) ? null : _cursor.getInt(_cursorIndexOfIsLocationCheck));
            _item.setCheckDistance(_cursor.isNull(_cursorIndexOfCheckDistance) ? null : _cursor.getInt(_cursorIndexOfCheckDistance));
            _item.setSignUrl(_cursor.isNull(_cursorIndexOfSignUrl) ? null : _cursor.getString(_cursorIndexOfSignUrl));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setInspectArriveDTO(PatrolInspectOrderTableTypeConverters.stringToOutSiteArrive(_cursor.isNull(_cursorIndexOfInspectArriveDTO) ? null : _cursor.getString(_cursorIndexOfInspectArriveDTO)));
            _item.setInspectAdditionitemSwitch(_cursor.getInt(_cursorIndexOfInspectAdditionitemSwitch));
            _item.setPlanOrderNo(_cursor.isNull(_cursorIndexOfPlanOrderNo) ? null : _cursor.getString(_cursorIndexOfPlanOrderNo));
            _item.setInspectionKey(_cursor.isNull(_cursorIndexOfInspectionKey) ? null : _cursor.getString(_cursorIndexOfInspectionKey));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled statement release is tied to garbage collection of the callable, as in the other
      // deferred queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one page of the owner's orders that started strictly before a time point and match the
  // keyword, newest first.
  @Override
  public Maybe<List<PatrolInspectOrderTable>> getOrdersByStartTimeBeforeAndKeyword(
      final int orderOwner, final long timePoint, final int limit, final int offset,
      final String keyword) {
    // The comparison is strict: with timePoint 5000, a row with startTime 5000 is excluded and a
    // row with startTime 4999 is included.
    final String _sql = "SELECT * FROM PatrolInspectOrder WHERE orderOwner = ? AND startTime NOT NULL AND startTime < ? AND (plotName LIKE '%' || ? || '%' OR registerCode LIKE '%' || ? || '%' OR ownNumber LIKE '%' || ? || '%') ORDER BY startTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderOwner);
    _argIndex = 2;
    // timePoint fills placeholder 2. The keyword takes 3 to 5, and limit and offset take 6 and 7.
    _statement.bindLong(_argIndex, timePoint);
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 6;
    // Limit and offset are bound after the keyword slots, matching their place at the end of the
    // SQL.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 7;
    _statement.bindLong(_argIndex, offset);
    return Maybe.fromCallable(new Callable<List<PatrolInspectOrderTable>>() {
      @Override
      public List<PatrolInspectOrderTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOwner");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
          final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
          final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
          final int _cursorIndexOfRegisterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerCode");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
          final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
          final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
          final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
          final int _cursorIndexOfLastMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintType");
          final int _cursorIndexOfLastMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTypeName");
          final int _cursorIndexOfLastMaintPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintPerson");
          final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
          final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
          final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
          final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
          final int _cursorIndexOfPositionDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "positionDTOList");
          final int _cursorIndexOfAdditionalItemDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalItemDTOList");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAuditResult = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResult");
          final int _cursorIndexOfAuditResultName = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResultName");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUnitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDetailId");
          final int _cursorIndexOfUnitMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMasterId");
          final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
          final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
          final int _cursorIndexOfSignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signUrl");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfInspectArriveDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectArriveDTO");
          final int _cursorIndexOfInspectAdditionitemSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectAdditionitemSwitch");
          final int _cursorIndexOfPlanOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrderNo");
          final int _cursorIndexOfInspectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionKey");
          // The list capacity again comes from the cursor's count of rows.
          final List<PatrolInspectOrderTable> _result = new ArrayList<PatrolInspectOrderTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PatrolInspectOrderTable _item;
            _item = new PatrolInspectOrderTable();
            _item.setOrderOwner(_cursor.getInt(_cursorIndexOfOrderOwner));
            _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
            _item.setPlotId(_cursor.isNull(_cursorIndexOfPlotId) ? null : _cursor.getInt(_cursorIndexOfPlotId));
            _item.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
            _item.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
            _item.setRegisterCode(_cursor.isNull(_cursorIndexOfRegisterCode) ? null : _cursor.getString(_cursorIndexOfRegisterCode));
            _item.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
            _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
            _item.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
            _item.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
            _item.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
            _item.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
            _item.setLastMaintType(_cursor.isNull(_cursorIndexOfLastMaintType) ? null : _cursor.getInt(_cursorIndexOfLastMaintType));
            _item.setLastMaintTypeName(_cursor.isNull(_cursorIndexOfLastMaintTypeName) ? null : _cursor.getString(_cursorIndexOfLastMaintTypeName));
            _item.setLastMaintPerson(_cursor.isNull(_cursorIndexOfLastMaintPerson) ? null : _cursor.getString(_cursorIndexOfLastMaintPerson));
            _item.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
            _item.setMaintSheetId(_cursor.isNull(_cursorIndexOfMaintSheetId) ? null : _cursor.getInt(_cursorIndexOfMaintSheetId));
            _item.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
            _item.setAlbumFlag(_cursor.isNull(_cursorIndexOfAlbumFlag) ? null : _cursor.getInt(_cursorIndexOfAlbumFlag));
            _item.setPositionDTOList(PatrolInspectOrderTableTypeConverters.stringToPositions(_cursor.isNull(_cursorIndexOfPositionDTOList) ? null : _cursor.getString(_cursorIndexOfPositionDTOList)));
            _item.setAdditionalItemDTOList(PatrolInspectOrderTableTypeConverters.stringToPositionItems(_cursor.isNull(_cursorIndexOfAdditionalItemDTOList) ? null : _cursor.getString(_cursorIndexOfAdditionalItemDTOList)));
            _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
            _item.setAuditResult(_cursor.isNull(_cursorIndexOfAuditResult) ? null : _cursor.getInt(_cursorIndexOfAuditResult));
            _item.setAuditResultName(_cursor.isNull(_cursorIndexOfAuditResultName) ? null : _cursor.getString(_cursorIndexOfAuditResultName));
            _item.setMoney(_cursor.isNull(_cursorIndexOfMoney) ? null : _cursor.getDouble(_cursorIndexOfMoney));
            _item.setScore(_cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getInt(_cursorIndexOfScore));
            _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _item.setUnitDetailId(_cursor.isNull(_cursorIndexOfUnitDetailId) ? null : _cursor.getInt(_cursorIndexOfUnitDetailId));
            _item.setUnitMasterId(_cursor.getInt(_cursorIndexOfUnitMasterId));
            _item.setIsLocationCheck(_cursor.isNull(_cursorIndexOfIsLocationCheck) ? null : _cursor.getInt(_cursorIndexOfIsLocationCheck));
            _item.setCheckDistance(_cursor.isNull(_cursorIndexOfCheckDistance) ? null : _cursor.getInt(_cursorIndexOfCheckDistance));
            _item.setSignUrl(_cursor.isNull(_cursorIndexOfSignUrl) ? null : _cursor.getString(_cursorIndexOfSignUrl));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setInspectArriveDTO(PatrolInspectOrderTableTypeConverters.stringToOutSiteArrive(_cursor.isNull(_cursorIndexOfInspectArriveDTO) ? null : _cursor.getString(_cursorIndexOfInspectArriveDTO)));
            _item.setInspectAdditionitemSwitch(_cursor.getInt(_cursorIndexOfInspectAdditionitemSwitch));
            _item.setPlanOrderNo(_cursor.isNull(_cursorIndexOfPlanOrderNo) ? null : _cursor.getString(_cursorIndexOfPlanOrderNo));
            _item.setInspectionKey(_cursor.isNull(_cursorIndexOfInspectionKey) ? null : _cursor.getString(_cursorIndexOfInspectionKey));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one page of an owner's orders whose startTime lies in an inclusive window, with no
  // keyword test, newest first.
  @Override
  public Maybe<List<PatrolInspectOrderTable>> getOrdersByStartTimeDuring(final int orderOwner,
      final long duringStart, final long duringEnd, final int limit, final int offset) {
    // The window test is the same as in getOrdersByStartTimeDuringAndKeyword. Without the keyword
    // clause, rows whose plotName, registerCode and ownNumber are all NULL are still returned.
    final String _sql = "SELECT * FROM PatrolInspectOrder WHERE orderOwner = ? AND startTime NOT NULL AND startTime >= ? AND startTime <= ? ORDER BY startTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderOwner);
    _argIndex = 2;
    _statement.bindLong(_argIndex, duringStart);
    _argIndex = 3;
    _statement.bindLong(_argIndex, duringEnd);
    _argIndex = 4;
    // Only five placeholders: owner, start, end, limit, offset. Limit therefore sits at 4 and
    // offset at 5.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    return Maybe.fromCallable(new Callable<List<PatrolInspectOrderTable>>() {
      @Override
      public List<PatrolInspectOrderTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOwner");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
          final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
          final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
          final int _cursorIndexOfRegisterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerCode");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
          final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
          final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
          final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
          final int _cursorIndexOfLastMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintType");
          final int _cursorIndexOfLastMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTypeName");
          final int _cursorIndexOfLastMaintPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintPerson");
          final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
          final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
          final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
          final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
          final int _cursorIndexOfPositionDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "positionDTOList");
          final int _cursorIndexOfAdditionalItemDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalItemDTOList");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAuditResult = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResult");
          final int _cursorIndexOfAuditResultName = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResultName");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUnitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDetailId");
          final int _cursorIndexOfUnitMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMasterId");
          final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
          final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
          final int _cursorIndexOfSignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signUrl");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfInspectArriveDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectArriveDTO");
          final int _cursorIndexOfInspectAdditionitemSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectAdditionitemSwitch");
          final int _cursorIndexOfPlanOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrderNo");
          final int _cursorIndexOfInspectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionKey");
          // The loop below adds one entity per row, up to the bound limit.
          final List<PatrolInspectOrderTable> _result = new ArrayList<PatrolInspectOrderTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PatrolInspectOrderTable _item;
            _item = new PatrolInspectOrderTable();
            _item.setOrderOwner(_cursor.getInt(_cursorIndexOfOrderOwner));
            _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
            _item.setPlotId(_cursor.isNull(_cursorIndexOfPlotId) ? null : _cursor.getInt(_cursorIndexOfPlotId));
            _item.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
            _item.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
            _item.setRegisterCode(_cursor.isNull(_cursorIndexOfRegisterCode) ? null : _cursor.getString(_cursorIndexOfRegisterCode));
            _item.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
            _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
            _item.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
            _item.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
            _item.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
            _item.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
            _item.setLastMaintType(_cursor.isNull(_cursorIndexOfLastMaintType) ? null : _cursor.getInt(_cursorIndexOfLastMaintType));
            _item.setLastMaintTypeName(_cursor.isNull(_cursorIndexOfLastMaintTypeName) ? null : _cursor.getString(_cursorIndexOfLastMaintTypeName));
            _item.setLastMaintPerson(_cursor.isNull(_cursorIndexOfLastMaintPerson) ? null : _cursor.getString(_cursorIndexOfLastMaintPerson));
            _item.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
            _item.setMaintSheetId(_cursor.isNull(_cursorIndexOfMaintSheetId) ? null : _cursor.getInt(_cursorIndexOfMaintSheetId));
            _item.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
            _item.setAlbumFlag(_cursor.isNull(_cursorIndexOfAlbumFlag) ? null : _cursor.getInt(_cursorIndexOfAlbumFlag));
            _item.setPositionDTOList(PatrolInspectOrderTableTypeConverters.stringToPositions(_cursor.isNull(_cursorIndexOfPositionDTOList) ? null : _cursor.getString(_cursorIndexOfPositionDTOList)));
            _item.setAdditionalItemDTOList(PatrolInspectOrderTableTypeConverters.stringToPositionItems(_cursor.isNull(_cursorIndexOfAdditionalItemDTOList) ? null : _cursor.getString(_cursorIndexOfAdditionalItemDTOList)));
            _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
            _item.setAuditResult(_cursor.isNull(_cursorIndexOfAuditResult) ? null : _cursor.getInt(_cursorIndexOfAuditResult));
            _item.setAuditResultName(_cursor.isNull(_cursorIndexOfAuditResultName) ? null : _cursor.getString(_cursorIndexOfAuditResultName));
            _item.setMoney(_cursor.isNull(_cursorIndexOfMoney) ? null : _cursor.getDouble(_cursorIndexOfMoney));
            _item.setScore(_cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getInt(_cursorIndexOfScore));
            _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _item.setUnitDetailId(_cursor.isNull(_cursorIndexOfUnitDetailId) ? null : _cursor.getInt(_cursorIndexOfUnitDetailId));
            _item.setUnitMasterId(_cursor.getInt(_cursorIndexOfUnitMasterId));
            _item.setIsLocationCheck(_cursor.isNull(_cursorIndexOfIsLocationCheck) ? null : _cursor.getInt(_cursorIndexOfIsLocationCheck));
            _item.setCheckDistance(_cursor.isNull(_cursorIndexOfCheckDistance) ? null : _cursor.getInt(_cursorIndexOfCheckDistance));
            _item.setSignUrl(_cursor.isNull(_cursorIndexOfSignUrl) ? null : _cursor.getString(_cursorIndexOfSignUrl));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setInspectArriveDTO(PatrolInspectOrderTableTypeConverters.stringToOutSiteArrive(_cursor.isNull(_cursorIndexOfInspectArriveDTO) ? null : _cursor.getString(_cursorIndexOfInspectArriveDTO)));
            _item.setInspectAdditionitemSwitch(_cursor.getInt(_cursorIndexOfInspectAdditionitemSwitch));
            _item.setPlanOrderNo(_cursor.isNull(_cursorIndexOfPlanOrderNo) ? null : _cursor.getString(_cursorIndexOfPlanOrderNo));
            _item.setInspectionKey(_cursor.isNull(_cursorIndexOfInspectionKey) ? null : _cursor.getString(_cursorIndexOfInspectionKey));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other Maybe queries, the bound statement lives until the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one page of an owner's orders with startTime strictly before timePoint, with no
  // keyword filter, newest first.
  @Override
  public Maybe<List<PatrolInspectOrderTable>> getOrdersByStartTimeBefore(final int orderOwner,
      final long timePoint, final int limit, final int offset) {
    // The newest rows returned are those just before timePoint. Paging through a sequence of calls
    // with the same timePoint and growing offsets walks steadily backwards in time.
    final String _sql = "SELECT * FROM PatrolInspectOrder WHERE orderOwner = ? AND startTime NOT NULL AND startTime < ? ORDER BY startTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderOwner);
    _argIndex = 2;
    // timePoint is bound as a long at placeholder 2, so its full range is compared against the
    // stored startTime values.
    _statement.bindLong(_argIndex, timePoint);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    return Maybe.fromCallable(new Callable<List<PatrolInspectOrderTable>>() {
      @Override
      public List<PatrolInspectOrderTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOwner");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
          final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
          final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
          final int _cursorIndexOfRegisterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerCode");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
          final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
          final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
          final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
          final int _cursorIndexOfLastMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintType");
          final int _cursorIndexOfLastMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTypeName");
          final int _cursorIndexOfLastMaintPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintPerson");
          final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
          final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
          final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
          final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
          final int _cursorIndexOfPositionDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "positionDTOList");
          final int _cursorIndexOfAdditionalItemDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalItemDTOList");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfAuditResult = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResult");
          final int _cursorIndexOfAuditResultName = CursorUtil.getColumnIndexOrThrow(_cursor, "auditResultName");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUnitDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDetailId");
          final int _cursorIndexOfUnitMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMasterId");
          final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
          final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
          final int _cursorIndexOfSignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signUrl");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfInspectArriveDTO = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectArriveDTO");
          final int _cursorIndexOfInspectAdditionitemSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectAdditionitemSwitch");
          final int _cursorIndexOfPlanOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "planOrderNo");
          final int _cursorIndexOfInspectionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionKey");
          // The list is sized from the cursor count and filled row by row below.
          final List<PatrolInspectOrderTable> _result = new ArrayList<PatrolInspectOrderTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PatrolInspectOrderTable _item;
            _item = new PatrolInspectOrderTable();
            _item.setOrderOwner(_cursor.getInt(_cursorIndexOfOrderOwner));
            _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
            _item.setPlotId(_cursor.isNull(_cursorIndexOfPlotId) ? null : _cursor.getInt(_cursorIndexOfPlotId));
            _item.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
            _item.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
            _item.setRegisterCode(_cursor.isNull(_cursorIndexOfRegisterCode) ? null : _cursor.getString(_cursorIndexOfRegisterCode));
            _item.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
            _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
            _item.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
            _item.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
            _item.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
            _item.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
            _item.setLastMaintType(_cursor.isNull(_cursorIndexOfLastMaintType) ? null : _cursor.getInt(_cursorIndexOfLastMaintType));
            _item.setLastMaintTypeName(_cursor.isNull(_cursorIndexOfLastMaintTypeName) ? null : _cursor.getString(_cursorIndexOfLastMaintTypeName));
            _item.setLastMaintPerson(_cursor.isNull(_cursorIndexOfLastMaintPerson) ? null : _cursor.getString(_cursorIndexOfLastMaintPerson));
            _item.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
            _item.setMaintSheetId(_cursor.isNull(_cursorIndexOfMaintSheetId) ? null : _cursor.getInt(_cursorIndexOfMaintSheetId));
            _item.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
            _item.setAlbumFlag(_cursor.isNull(_cursorIndexOfAlbumFlag) ? null : _cursor.getInt(_cursorIndexOfAlbumFlag));
            _item.setPositionDTOList(PatrolInspectOrderTableTypeConverters.stringToPositions(_cursor.isNull(_cursorIndexOfPositionDTOList) ? null : _cursor.getString(_cursorIndexOfPositionDTOList)));
            _item.setAdditionalItemDTOList(PatrolInspectOrderTableTypeConverters.stringToPositionItems(_cursor.isNull(_cursorIndexOfAdditionalItemDTOList) ? null : _cursor.getString(_cursorIndexOfAdditionalItemDTOList)));
            _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
            _item.setAuditResult(_cursor.isNull(_cursorIndexOfAuditResult) ? null : _cursor.getInt(_cursorIndexOfAuditResult));
            _item.setAuditResultName(_cursor.isNull(_cursorIndexOfAuditResultName) ? null : _cursor.getString(_cursorIndexOfAuditResultName));
            _item.setMoney(_cursor.isNull(_cursorIndexOfMoney) ? null : _cursor.getDouble(_cursorIndexOfMoney));
            _item.setScore(_cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getInt(_cursorIndexOfScore));
            _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _item.setUnitDetailId(_cursor.isNull(_cursorIndexOfUnitDetailId) ? null : _cursor.getInt(_cursorIndexOfUnitDetailId));
            _item.setUnitMasterId(_cursor.getInt(_cursorIndexOfUnitMasterId));
            _item.setIsLocationCheck(_cursor.isNull(_cursorIndexOfIsLocationCheck) ? null : _cursor.getInt(_cursorIndexOfIsLocationCheck));
            _item.setCheckDistance(_cursor.isNull(_cursorIndexOfCheckDistance) ? null : _cursor.getInt(_cursorIndexOfCheckDistance));
            _item.setSignUrl(_cursor.isNull(_cursorIndexOfSignUrl) ? null : _cursor.getString(_cursorIndexOfSignUrl));
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _item.setInspectArriveDTO(PatrolInspectOrderTableTypeConverters.stringToOutSiteArrive(_cursor.isNull(_cursorIndexOfInspectArriveDTO) ? null : _cursor.getString(_cursorIndexOfInspectArriveDTO)));
            _item.setInspectAdditionitemSwitch(_cursor.getInt(_cursorIndexOfInspectAdditionitemSwitch));
            _item.setPlanOrderNo(_cursor.isNull(_cursorIndexOfPlanOrderNo) ? null : _cursor.getString(_cursorIndexOfPlanOrderNo));
            _item.setInspectionKey(_cursor.isNull(_cursorIndexOfInspectionKey) ? null : _cursor.getString(_cursorIndexOfInspectionKey));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released once the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports which type converter classes must be supplied to Room as instances. Every converter
  // used above is called as a static method on PatrolInspectOrderTableTypeConverters, so no
  // instance is needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
