/*
 * Stores maintenance orders, their positions, items and item pictures, plus maintenance sheets and
 * sheet items, in SQLite tables through Room, and reads them back as entity objects. The
 * constructor builds every insert, update and delete statement once and keeps it in a final field,
 * so each write method reuses a prepared statement instead of compiling SQL again. Writes run
 * between beginTransaction and endTransaction, so a batch either lands whole or is rolled back.
 * Reads bind their arguments into a pooled query, walk the cursor, copy each column into a fresh
 * object, and release both cursor and query in finally. List-valued properties pass through static
 * converter methods on the entity classes in both directions. A property written by one converter
 * is always read by that converter's partner.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrderPatchImgsConverters;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete subclass of MaintDao. Each abstract query, insert, update and delete method is
 * implemented here directly. updateOfflineOrderTransaction is different: it calls back into
 * MaintDao's own body and only adds a transaction around that call. All instance state is final
 * and set in the constructor, so after construction the object only reads its fields.
 */
@SuppressWarnings("unchecked")
public final class MaintDao_Impl extends MaintDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to.
   * Transactions opened here are transactions on this database, so writes made on the same thread
   * during updateOfflineOrderTransaction join the open transaction.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter for MaintOrder rows. It is used only by insertOrUpdateOrder. It holds one
   * compiled INSERT OR REPLACE statement and reuses it for every order in a batch.
   */
  private final EntityInsertionAdapter<MaintenanceOrder> __insertionAdapterOfMaintenanceOrder;

  /**
   * Upsert adapter for MaintPosition rows, used by insertOrUpdatePositionList. It stores each
   * position's item list and sign-point list inline as text columns.
   */
  private final EntityInsertionAdapter<MaintenancePosition> __insertionAdapterOfMaintenancePosition;

  /**
   * Upsert adapter for MaintItem rows, used by insertOrUpdateItemList. It writes the same 16
   * columns that the item update adapter sets.
   */
  private final EntityInsertionAdapter<MaintenanceItem> __insertionAdapterOfMaintenanceItem;

  /**
   * Upsert adapter for MaintItemPic rows. It is the only insertion adapter whose id passes through
   * nullif, so a zero id is replaced by a database-chosen value.
   */
  private final EntityInsertionAdapter<MaintenanceItemPic> __insertionAdapterOfMaintenanceItemPic;

  /**
   * Upsert adapter for MaintSheet rows. It reduces the sheet's item list to a single integer
   * column through MaintSheetItemsConverts.
   */
  private final EntityInsertionAdapter<MaintSheet> __insertionAdapterOfMaintSheet;

  /**
   * Upsert adapter for MaintSheetItem rows, which are linked to a sheet by their sheetId column.
   */
  private final EntityInsertionAdapter<MaintSheet.MaintSheetItem> __insertionAdapterOfMaintSheetItem;

  /**
   * Update-only adapter for MaintPosition. It changes an existing row that matches on orderNo and
   * positionCode. It never creates a row, so a position that was never inserted stays absent.
   */
  private final EntityDeletionOrUpdateAdapter<MaintenancePosition> __updateAdapterOfMaintenancePosition;

  /**
   * Update-only adapter for MaintItem. It matches rows on orderNo and itemCode. Every other
   * column, positionCode included, is overwritten from the object.
   */
  private final EntityDeletionOrUpdateAdapter<MaintenanceItem> __updateAdapterOfMaintenanceItem;

  /**
   * Shared delete statement for picture rows filtered by order number, item code and type. acquire
   * and release around each call let later calls reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemPicList;

  /**
   * Shared delete statement that removes MaintOrder rows by order number. It names no other table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMaintOrder;

  /**
   * Shared delete statement that removes every MaintPosition row of one order number.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMaintPosition;

  /**
   * Shared delete statement that removes every MaintItem row of one order number.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMaintItem;

  /**
   * Shared delete statement that removes every MaintItemPic row of one order number, of every
   * type. deleteItemPicList is the narrower form.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMaintItemPic;

  /**
   * Shared statement with no parameters that empties the whole MaintSheet table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearMaintSheet;

  /**
   * Shared statement with no parameters that empties the whole MaintSheetItem table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearMaintSheetItem;

  /**
   * Builds all adapters and shared statements eagerly but runs no SQL. Each createQuery body
   * supplies text that is compiled only when the statement is first acquired or used. The
   * resulting object is ready for any method in any order; no setup call has to come first.
   */
  public MaintDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that an incoming order which collides with an existing row on a
    // unique or primary key removes that row and writes the new one. Every stored column is
    // therefore overwritten, including fields the caller left at default values.
    this.__insertionAdapterOfMaintenanceOrder = new EntityInsertionAdapter<MaintenanceOrder>(__db) {
      @Override
      public String createQuery() {
        // The column list defines parameter positions 1 through 77, and the bind method below must
        // follow exactly this order. To add a column, add its name here, add one more placeholder,
        // and add a bind call at the matching new index.
        return "INSERT OR REPLACE INTO `MaintOrder` (`orderNo`,`plotId`,`plotName`,`lon`,`lat`,`liftName`,`registCode`,`liftType`,`liftTypeName`,`maintType`,`maintTypeName`,`status`,`statusName`,`overdue`,`planTime`,`startTime`,`endTime`,`subTime`,`updateTime`,`fillUserId`,`fillUserName`,`verifyUserId`,`verifyUserName`,`taskId`,`taskId2`,`remark`,`normalCount`,`maintCount`,`errorCount`,`nothingCount`,`maintSheetId`,`maintSheetName`,`isLocationCheck`,`checkDistance`,`located`,`terminalCostTime`,`localCostTime`,`isNeedPhoto`,`photoNum`,`albumFlag`,`tempOrder`,`subWay`,`wbSignWy`,`lastMaintTime`,`nextCheckDate`,`planTimeShow`,`ownNumber`,`overdueSupplementSwitch`,`patchStartTime`,`patchEndTime`,`patchDes`,`patchImgs`,`partsFee`,`humanFee`,`debugFee`,`offlineSync`,`totalRemark`,`iotCheckResult`,`iotProblem`,`iotRemark`,`dataReady`,`maintDurationLimitSwitch`,`maintDurationLimit`,`maintTypeDurationLimit`,`wyScore`,`wyComment`,`fillUserId2`,`fillUserName2`,`fillUserPhone2`,`maintMode`,`faceCheck`,`useUnit`,`useUnitName`,`separateSign`,`separateSignOperateStatus`,`startMaintPhotographSwitch`,`startMaintPhotographType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceOrder value) {
        // orderNo is parameter 1. A null order number is stored as NULL; loadOrderByNo can never
        // find that row again, because `orderNo=?` with NULL matches nothing.
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        // plotId is bound with no null check. If its getter returned a null box, unboxing would
        // throw NullPointerException before the insert runs.
        stmt.bindLong(2, value.getPlotId());
        if (value.getPlotName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlotName());
        }
        // Longitude and latitude are written as text, not numbers, so the column keeps whatever
        // string the object holds, exactly as given.
        if (value.getLon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLon());
        }
        if (value.getLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLat());
        }
        if (value.getLiftName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLiftName());
        }
        if (value.getRegistCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegistCode());
        }
        if (value.getLiftType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLiftType());
        }
        if (value.getLiftTypeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLiftTypeName());
        }
        // maintType is stored as an integer code, and its display text goes separately into
        // maintTypeName at parameter 11. Both are written, so the pair comes back together on
        // read.
        stmt.bindLong(10, value.getMaintType());
        if (value.getMaintTypeName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaintTypeName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getStatusName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatusName());
        }
        // overdue goes in as a plain integer, with no null branch. The reader restores it with
        // getInt.
        stmt.bindLong(14, value.getOverdue());
        // The time fields from planTime to updateTime are stored as text, exactly as the object
        // holds them. SQL comparisons or sorting on them would therefore be string comparisons.
        if (value.getPlanTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlanTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEndTime());
        }
        if (value.getSubTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSubTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdateTime());
        }
        // fillUserId and verifyUserId are non-null integers. The later fillUserId2 differs: it is
        // a nullable box with its own NULL branch.
        stmt.bindLong(20, value.getFillUserId());
        if (value.getFillUserName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFillUserName());
        }
        stmt.bindLong(22, value.getVerifyUserId());
        if (value.getVerifyUserName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVerifyUserName());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTaskId());
        }
        if (value.getTaskId2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTaskId2());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRemark());
        }
        // The four counters at parameters 27 to 30 bind unconditionally. loadOrderByNo reads them
        // back with getInt, so their values round-trip as 32-bit numbers.
        stmt.bindLong(27, value.getNormalCount());
        stmt.bindLong(28, value.getMaintCount());
        stmt.bindLong(29, value.getErrorCount());
        stmt.bindLong(30, value.getNothingCount());
        // maintSheetId stores the sheet's integer id. loadMaintSheetById accepts the same kind of
        // int.
        stmt.bindLong(31, value.getMaintSheetId());
        if (value.getMaintSheetName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMaintSheetName());
        }
        // Parameters 33 to 40 are integer flags and measurements. The readers fetch located,
        // terminalCostTime and localCostTime with getLong, so those three keep values beyond the
        // int range; the rest are read with getInt.
        stmt.bindLong(33, value.getIsLocationCheck());
        stmt.bindLong(34, value.getCheckDistance());
        stmt.bindLong(35, value.getLocated());
        stmt.bindLong(36, value.getTerminalCostTime());
        stmt.bindLong(37, value.getLocalCostTime());
        stmt.bindLong(38, value.getIsNeedPhoto());
        stmt.bindLong(39, value.getPhotoNum());
        stmt.bindLong(40, value.getAlbumFlag());
        // SQLite has no boolean type, so isTemp is stored as 1 or 0. The readers turn any non-zero
        // value back into true. The Java property is temp, but its column is tempOrder.
        final int _tmp;
        _tmp = value.isTemp() ? 1 : 0;
        stmt.bindLong(41, _tmp);
        stmt.bindLong(42, value.getSubWay());
        // wbSignWy uses the same 1/0 encoding as temp. Changing this encoding would also require
        // changing the `!= 0` test in every reader.
        final int _tmp_1;
        _tmp_1 = value.isWbSignWy() ? 1 : 0;
        stmt.bindLong(43, _tmp_1);
        // These four text fields follow the same null-to-NULL pattern. planTimeShow and planTime
        // are separate columns and are never derived from each other here.
        if (value.getLastMaintTime() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getLastMaintTime());
        }
        if (value.getNextCheckDate() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getNextCheckDate());
        }
        if (value.getPlanTimeShow() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getPlanTimeShow());
        }
        if (value.getOwnNumber() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getOwnNumber());
        }
        // overdueSupplementSwitch is an integer switch. The patch fields that follow are stored as
        // text, except patchImgs, which goes through a converter.
        stmt.bindLong(48, value.getOverdueSupplementSwitch());
        if (value.getPatchStartTime() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getPatchStartTime());
        }
        if (value.getPatchEndTime() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPatchEndTime());
        }
        if (value.getPatchDes() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getPatchDes());
        }
        // patchImgs is a collection flattened to one string by imgsToString. When the converter
        // yields null, the column is NULL, and on read stringToImgs is handed that null back.
        final String _tmp_2 = MaintenanceOrderPatchImgsConverters.imgsToString(value.getPatchImgs());
        if (_tmp_2 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_2);
        }
        // The three fees are nullable Double boxes. The null branch keeps a missing fee distinct
        // from 0.0, and the readers restore null from SQL NULL instead of reading a zero.
        if (value.getPartsFee() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindDouble(53, value.getPartsFee());
        }
        if (value.getHumanFee() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindDouble(54, value.getHumanFee());
        }
        if (value.getDebugFee() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindDouble(55, value.getDebugFee());
        }
        // offlineSync is stored as an integer. loadOrderLikeNoAndOfflineSync filters on equality
        // with it, so a caller must use the same value stored here to find the row.
        stmt.bindLong(56, value.getOfflineSync());
        if (value.getTotalRemark() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getTotalRemark());
        }
        stmt.bindLong(58, value.getIotCheckResult());
        // iotProblem uses the same imgsToString converter as patchImgs, so both columns share one
        // text format. Changing that converter changes how both are stored and parsed.
        final String _tmp_3 = MaintenanceOrderPatchImgsConverters.imgsToString(value.getIotProblem());
        if (_tmp_3 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, _tmp_3);
        }
        if (value.getIotRemark() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getIotRemark());
        }
        // dataReady, a boolean, is stored as 1 or 0 at parameter 61, with the same encoding as
        // temp and wbSignWy.
        final int _tmp_4;
        _tmp_4 = value.isDataReady() ? 1 : 0;
        stmt.bindLong(61, _tmp_4);
        stmt.bindLong(62, value.getMaintDurationLimitSwitch());
        stmt.bindLong(63, value.getMaintDurationLimit());
        // maintTypeDurationLimit is kept as nullable text, while maintDurationLimit just above is
        // a non-null integer. The two columns differ in type and null handling.
        if (value.getMaintTypeDurationLimit() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getMaintTypeDurationLimit());
        }
        // wyScore is a nullable Integer. The null branch stores NULL, so an absent score is not
        // confused with a stored score of 0.
        if (value.getWyScore() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindLong(65, value.getWyScore());
        }
        if (value.getWyComment() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getWyComment());
        }
        // fillUserId2 is optional, unlike fillUserId. Its name, phone and the following maintMode
        // text are all nullable as well.
        if (value.getFillUserId2() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindLong(67, value.getFillUserId2());
        }
        if (value.getFillUserName2() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getFillUserName2());
        }
        if (value.getFillUserPhone2() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getFillUserPhone2());
        }
        if (value.getMaintMode() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getMaintMode());
        }
        // faceCheck is stored as 1 or 0, the fourth boolean column of this table.
        final int _tmp_5;
        _tmp_5 = value.isFaceCheck() ? 1 : 0;
        stmt.bindLong(71, _tmp_5);
        stmt.bindLong(72, value.getUseUnit());
        if (value.getUseUnitName() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getUseUnitName());
        }
        // Parameters 74 to 77 are plain integers. Index 77 is the last placeholder in the column
        // list, so the number of bind calls matches the number of columns.
        stmt.bindLong(74, value.getSeparateSign());
        stmt.bindLong(75, value.getSeparateSignOperateStatus());
        stmt.bindLong(76, value.getStartMaintPhotographSwitch());
        stmt.bindLong(77, value.getStartMaintPhotographType());
      }
    };
    // Position upsert. REPLACE on a key collision replaces the whole row, so the inline item list
    // and sign-point list are replaced together with the name.
    this.__insertionAdapterOfMaintenancePosition = new EntityInsertionAdapter<MaintenancePosition>(__db) {
      @Override
      public String createQuery() {
        // Five columns. maintItem and signPointDTOList hold converter-produced text rather than
        // child rows.
        return "INSERT OR REPLACE INTO `MaintPosition` (`orderNo`,`positionCode`,`positionName`,`maintItem`,`signPointDTOList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenancePosition value) {
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionCode());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionName());
        }
        // fromListToDB turns the position's item list into one string. A null result becomes NULL,
        // and fromDBToList in loadPositionListByOrderNo receives that null back.
        final String _tmp = MaintenancePosition.MaintPositionItemsConverts.fromListToDB(value.getMaintItem());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The sign-point list has its own converter pair, signPointsToString and
        // stringToSignPoints, which are separate from the item-list pair.
        final String _tmp_1 = MaintenancePosition.MaintPositionItemsConverts.signPointsToString(value.getSignPointDTOList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // Item upsert with 16 columns. The item update adapter sets the same 16 columns in the same
    // order, so a new column must be added to both.
    this.__insertionAdapterOfMaintenanceItem = new EntityInsertionAdapter<MaintenanceItem>(__db) {
      @Override
      public String createQuery() {
        // MaintItem keeps both positionName and positionCode alongside itemCode. loadItemList can
        // then filter by position without joining MaintPosition.
        return "INSERT OR REPLACE INTO `MaintItem` (`orderNo`,`positionName`,`positionCode`,`itemCode`,`itemName`,`maintType`,`maintTypeName`,`remark`,`state`,`stateName`,`description`,`itemValue`,`maintItemPic`,`maintItemVideo`,`photoNum`,`isNeedPhoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceItem value) {
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionName());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionCode());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        stmt.bindLong(6, value.getMaintType());
        if (value.getMaintTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaintTypeName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        // state is an integer status code, and its text goes to stateName at parameter 10. Both
        // are written from the object, unchanged.
        stmt.bindLong(9, value.getState());
        if (value.getStateName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStateName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getItemValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemValue());
        }
        // The picture list and the video list both go through MaintItemPicsConverts.fromListToDB,
        // so both columns use one text encoding, and fromDBToList can parse either.
        final String _tmp = MaintenanceItem.MaintItemPicsConverts.fromListToDB(value.getMaintItemPic());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1 = MaintenanceItem.MaintItemPicsConverts.fromListToDB(value.getMaintItemVideo());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // photoNum and isNeedPhoto bind as integers, with no null branch.
        stmt.bindLong(15, value.getPhotoNum());
        stmt.bindLong(16, value.getIsNeedPhoto());
      }
    };
    // Picture upsert. The id column goes through nullif, so the database can choose ids for new
    // pictures while existing ones are replaced by id.
    this.__insertionAdapterOfMaintenanceItemPic = new EntityInsertionAdapter<MaintenanceItemPic>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. If id is the table's integer primary key,
        // SQLite then assigns a fresh rowid, so a new picture with id 0 gets a new row, while a
        // picture read back with id 42 replaces row 42.
        return "INSERT OR REPLACE INTO `MaintItemPic` (`id`,`orderNo`,`itemCode`,`itemName`,`path`,`video`,`imgFrom`,`createTime`,`cptAddress`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceItemPic value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNo());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideo());
        }
        // imgFrom and type are integers. type is the value that deleteItemPicList and the
        // three-argument loadItemPicList filter on.
        stmt.bindLong(7, value.getImgFrom());
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getCptAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCptAddress());
        }
        stmt.bindLong(10, value.getType());
      }
    };
    // Sheet upsert. Unlike the picture adapter, the id is bound as given, with no nullif, so a
    // sheet with id 0 is stored under id 0.
    this.__insertionAdapterOfMaintSheet = new EntityInsertionAdapter<MaintSheet>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MaintSheet` (`id`,`name`,`createTime`,`itemList`,`signPointDTOList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintSheet value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        // fromListToDB here returns an int, not text, and it is bound with bindLong. On read,
        // loadMaintSheetById and loadMaintSheetList pass getInt of this column to fromDBToList.
        // The sheet's item rows live in MaintSheetItem under the matching sheetId.
        final int _tmp = MaintSheet.MaintSheetItemsConverts.fromListToDB(value.getItemList());
        stmt.bindLong(4, _tmp);
        // Sign points use the sheet's own signPointsToString. NULL is stored when it yields null.
        final String _tmp_1 = MaintSheet.MaintSheetItemsConverts.signPointsToString(value.getSignPointDTOList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // Sheet item upsert. Rows carry a sheetId and are read back per sheet by
    // loadMaintSheetItemList and loadMaintTypeListFromMaintSheet.
    this.__insertionAdapterOfMaintSheetItem = new EntityInsertionAdapter<MaintSheet.MaintSheetItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MaintSheetItem` (`sheetId`,`positionCode`,`positionName`,`itemCode`,`itemName`,`maintType`,`maintTypeName`,`remark`,`photoNum`,`isNeedPhoto`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintSheet.MaintSheetItem value) {
        stmt.bindLong(1, value.getSheetId());
        if (value.getPositionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionCode());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionName());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        stmt.bindLong(6, value.getMaintType());
        if (value.getMaintTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaintTypeName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        stmt.bindLong(9, value.getPhotoNum());
        stmt.bindLong(10, value.getIsNeedPhoto());
      }
    };
    // UPDATE OR ABORT: if the new values break a constraint, SQLite stops this statement, undoes
    // its change and raises an error. updatePosition then ends its transaction without the success
    // mark, so nothing is kept.
    this.__updateAdapterOfMaintenancePosition = new EntityDeletionOrUpdateAdapter<MaintenancePosition>(__db) {
      @Override
      public String createQuery() {
        // orderNo and positionCode appear both in SET and in WHERE. Both come from the same
        // object, so the key written always equals the key matched, and this update cannot move a
        // position to another order or code.
        return "UPDATE OR ABORT `MaintPosition` SET `orderNo` = ?,`positionCode` = ?,`positionName` = ?,`maintItem` = ?,`signPointDTOList` = ? WHERE `orderNo` = ? AND `positionCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenancePosition value) {
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionCode());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionName());
        }
        final String _tmp = MaintenancePosition.MaintPositionItemsConverts.fromListToDB(value.getMaintItem());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = MaintenancePosition.MaintPositionItemsConverts.signPointsToString(value.getSignPointDTOList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The WHERE parameters repeat the key getters. A null key binds NULL, and `= NULL` never
        // matches, so such an object updates zero rows without an error.
        if (value.getOrderNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderNo());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPositionCode());
        }
      }
    };
    // Item update keyed on orderNo and itemCode. positionCode sits in the SET list like any
    // ordinary column, so updating an item with a different positionCode moves that row to the new
    // position.
    this.__updateAdapterOfMaintenanceItem = new EntityDeletionOrUpdateAdapter<MaintenanceItem>(__db) {
      @Override
      public String createQuery() {
        // SET lists all 16 columns; WHERE uses orderNo and itemCode as parameters 17 and 18.
        return "UPDATE OR ABORT `MaintItem` SET `orderNo` = ?,`positionName` = ?,`positionCode` = ?,`itemCode` = ?,`itemName` = ?,`maintType` = ?,`maintTypeName` = ?,`remark` = ?,`state` = ?,`stateName` = ?,`description` = ?,`itemValue` = ?,`maintItemPic` = ?,`maintItemVideo` = ?,`photoNum` = ?,`isNeedPhoto` = ? WHERE `orderNo` = ? AND `itemCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceItem value) {
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionName());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionCode());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        stmt.bindLong(6, value.getMaintType());
        if (value.getMaintTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaintTypeName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        stmt.bindLong(9, value.getState());
        if (value.getStateName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStateName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getItemValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemValue());
        }
        // Pictures and videos are re-encoded with the same converter the insert uses, so an update
        // leaves both columns readable by fromDBToList.
        final String _tmp = MaintenanceItem.MaintItemPicsConverts.fromListToDB(value.getMaintItemPic());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1 = MaintenanceItem.MaintItemPicsConverts.fromListToDB(value.getMaintItemVideo());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        stmt.bindLong(15, value.getPhotoNum());
        stmt.bindLong(16, value.getIsNeedPhoto());
        // These WHERE parameters come from the same getters as SET parameters 1 and 4. A null
        // order number or item code therefore matches no row.
        if (value.getOrderNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOrderNo());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getItemCode());
        }
      }
    };
    // Deletes only the picture rows where all three values match. For example, ("A", "I1", 1)
    // removes the type-1 rows of item I1 in order A and leaves its type-2 rows and other items
    // untouched.
    this.__preparedStmtOfDeleteItemPicList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaintItemPic where orderNo=? and itemCode=? and type=?";
        return _query;
      }
    };
    // Removes order rows with the given number. The statement names MaintOrder only; positions,
    // items and pictures have their own delete statements.
    this.__preparedStmtOfDeleteMaintOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaintOrder where orderNo=?";
        return _query;
      }
    };
    // Per-order position delete. Every position of that order goes at once; there is no
    // single-position delete here.
    this.__preparedStmtOfDeleteMaintPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaintPosition where orderNo=?";
        return _query;
      }
    };
    // Per-order item delete. It ignores positionCode and maintType, so all items of the order are
    // removed.
    this.__preparedStmtOfDeleteMaintItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaintItem where orderNo=?";
        return _query;
      }
    };
    // Per-order picture delete of every type, which is broader than the three-argument picture
    // delete.
    this.__preparedStmtOfDeleteMaintItemPic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaintItemPic where orderNo=?";
        return _query;
      }
    };
    // Clears MaintSheet with no filter, so every sheet row goes regardless of id.
    this.__preparedStmtOfClearMaintSheet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaintSheet";
        return _query;
      }
    };
    // Clears MaintSheetItem with no filter. Sheet items of every sheetId are removed.
    this.__preparedStmtOfClearMaintSheetItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaintSheetItem";
        return _query;
      }
    };
  }

  /**
   * Upserts any number of orders in one transaction. If binding or inserting any order throws,
   * endTransaction rolls back all of them. Calling it with no arguments opens and commits an empty
   * transaction.
   */
  @Override
  public void insertOrUpdateOrder(final MaintenanceOrder... orders) {
    // Room throws here if this blocking call is made while a coroutine-based transaction is active
    // for this database. Every writer in this class except updateOfflineOrderTransaction makes
    // this check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintenanceOrder.insert(orders);
      // Only reached if insert returns normally. endTransaction in finally then commits, or rolls
      // back when an exception skipped this mark.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch upsert of positions in one transaction. An empty list commits without writing anything.
   */
  @Override
  public void insertOrUpdatePositionList(final List<MaintenancePosition> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintenancePosition.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch upsert of items in one transaction. An item colliding on a key replaces its stored row,
   * including the picture and video text columns.
   */
  @Override
  public void insertOrUpdateItemList(final List<MaintenanceItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintenanceItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch upsert of picture rows. Ids that the database assigns through nullif are not returned,
   * because this insert form returns nothing. A caller that needs an object's new id must read it
   * back, for example with loadItemPicList.
   */
  @Override
  public void insertOrUpdateItemPicList(final List<MaintenanceItemPic> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintenanceItemPic.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch upsert of sheets. The matching sheet items must be written separately through
   * insertOrUpdateSheetItemList.
   */
  @Override
  public void insertOrUpdateSheetList(final List<MaintSheet> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintSheet.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch upsert of sheet items in one transaction.
   */
  @Override
  public void insertOrUpdateSheetItemList(final List<MaintSheet.MaintSheetItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintSheetItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one position inside a transaction. The row count that handle returns is discarded, so
   * a position with no matching stored row is skipped silently.
   */
  @Override
  public void updatePosition(final MaintenancePosition position) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaintenancePosition.handle(position);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates any number of items in one transaction through handleMultiple. If one item's update
   * aborts on a constraint, the items already updated in this call are rolled back with it.
   */
  @Override
  public void updateItems(final MaintenanceItem... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaintenanceItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs MaintDao's own updateOfflineOrderTransaction inside one transaction on __db. Writes to
   * this database made on this thread during the call either commit together or roll back
   * together. Only an exception causes the rollback: a false return value is committed just like
   * true.
   */
  @Override
  public boolean updateOfflineOrderTransaction(final String oldOrderNo,
      final CommonOrder newOrder) {
    // Unlike the other writers, this one does not call assertNotSuspendingTransaction before
    // beginTransaction.
    __db.beginTransaction();
    try {
      // If a nested transaction inside the superclass call ends without success, Android's SQLite
      // marks this outer transaction failed too. It then rolls back at endTransaction even though
      // setTransactionSuccessful ran.
      boolean _result = super.updateOfflineOrderTransaction(oldOrderNo, newOrder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes picture rows of one item and type. All three arguments are bound before the
   * transaction opens, so a binding failure never leaves a transaction open.
   */
  @Override
  public void deleteItemPicList(final String orderNo, final String itemCode, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemPicList.acquire();
    // Parameter positions follow the order of the ? marks: orderNo, itemCode, then type. A null
    // orderNo or itemCode binds NULL, which makes the match fail, so nothing is deleted.
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    if (itemCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemCode);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but the count is dropped here.
      // Callers cannot tell "nothing matched" apart from a real deletion.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, inside finally, so it becomes available
      // again even when the delete threw.
      __preparedStmtOfDeleteItemPicList.release(_stmt);
    }
  }

  /**
   * Deletes order rows by number inside a transaction. A null number binds NULL, and
   * `orderNo=NULL` is never true, so null deletes nothing.
   */
  @Override
  public void deleteMaintOrder(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaintOrder.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    // The transaction wraps one statement. It still makes the delete atomic when this method is
    // called inside an outer transaction, such as the one around updateOfflineOrderTransaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaintOrder.release(_stmt);
    }
  }

  /**
   * Deletes all positions of an order. Like the other per-order deletes, it uses its own short
   * transaction unless it runs inside an outer one.
   */
  @Override
  public void deleteMaintPosition(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaintPosition.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaintPosition.release(_stmt);
    }
  }

  /**
   * Deletes all items of an order, across every position and maintType.
   */
  @Override
  public void deleteMaintItem(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaintItem.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaintItem.release(_stmt);
    }
  }

  /**
   * Deletes all picture rows of an order, of every type.
   */
  @Override
  public void deleteMaintItemPic(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaintItemPic.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaintItemPic.release(_stmt);
    }
  }

  /**
   * Empties MaintSheet in its own transaction. Clearing MaintSheetItem is a separate call, so
   * clearing both runs two separate transactions.
   */
  @Override
  public void clearMaintSheet() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMaintSheet.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMaintSheet.release(_stmt);
    }
  }

  /**
   * Empties MaintSheetItem in its own transaction. The statement has nothing to bind, so it is
   * acquired and executed directly.
   */
  @Override
  public void clearMaintSheetItem() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMaintSheetItem.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMaintSheetItem.release(_stmt);
    }
  }

  /**
   * Returns the first MaintOrder row whose orderNo equals the argument, or null when none matches.
   * Passing null always yields null because the `=` comparison with NULL never holds.
   */
  @Override
  public MaintenanceOrder loadOrderByNo(final String orderNo) {
    final String _sql = "select * from MaintOrder where orderNo=?";
    // Takes a pooled query object sized for one argument. It is returned to the pool in finally
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly. false means the cursor is not copied into memory first, and null
    // means no cancellation signal, so the cursor stays live until closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name. getColumnIndexOrThrow throws if a column is
      // missing, so a table lacking, say, startMaintPhotographType fails here before any row is
      // read.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final int _cursorIndexOfRegistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registCode");
      final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
      final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfPlanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "subTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfFillUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId");
      final int _cursorIndexOfFillUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName");
      final int _cursorIndexOfVerifyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserId");
      final int _cursorIndexOfVerifyUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserName");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNormalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "normalCount");
      final int _cursorIndexOfMaintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCount");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfNothingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nothingCount");
      final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
      final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
      final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
      final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
      final int _cursorIndexOfLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "located");
      final int _cursorIndexOfTerminalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalCostTime");
      final int _cursorIndexOfLocalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localCostTime");
      final int _cursorIndexOfIsNeedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedPhoto");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
      // The property temp is read from column tempOrder, the one order column whose name differs
      // from its setter.
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrder");
      final int _cursorIndexOfSubWay = CursorUtil.getColumnIndexOrThrow(_cursor, "subWay");
      final int _cursorIndexOfWbSignWy = CursorUtil.getColumnIndexOrThrow(_cursor, "wbSignWy");
      final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
      final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
      final int _cursorIndexOfPlanTimeShow = CursorUtil.getColumnIndexOrThrow(_cursor, "planTimeShow");
      final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
      final int _cursorIndexOfOverdueSupplementSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueSupplementSwitch");
      final int _cursorIndexOfPatchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "patchStartTime");
      final int _cursorIndexOfPatchEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "patchEndTime");
      final int _cursorIndexOfPatchDes = CursorUtil.getColumnIndexOrThrow(_cursor, "patchDes");
      final int _cursorIndexOfPatchImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "patchImgs");
      final int _cursorIndexOfPartsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "partsFee");
      final int _cursorIndexOfHumanFee = CursorUtil.getColumnIndexOrThrow(_cursor, "humanFee");
      final int _cursorIndexOfDebugFee = CursorUtil.getColumnIndexOrThrow(_cursor, "debugFee");
      final int _cursorIndexOfOfflineSync = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSync");
      final int _cursorIndexOfTotalRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRemark");
      final int _cursorIndexOfIotCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "iotCheckResult");
      final int _cursorIndexOfIotProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "iotProblem");
      final int _cursorIndexOfIotRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "iotRemark");
      final int _cursorIndexOfDataReady = CursorUtil.getColumnIndexOrThrow(_cursor, "dataReady");
      final int _cursorIndexOfMaintDurationLimitSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimitSwitch");
      final int _cursorIndexOfMaintDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimit");
      final int _cursorIndexOfMaintTypeDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeDurationLimit");
      final int _cursorIndexOfWyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "wyScore");
      final int _cursorIndexOfWyComment = CursorUtil.getColumnIndexOrThrow(_cursor, "wyComment");
      final int _cursorIndexOfFillUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId2");
      final int _cursorIndexOfFillUserName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName2");
      final int _cursorIndexOfFillUserPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone2");
      final int _cursorIndexOfMaintMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maintMode");
      final int _cursorIndexOfFaceCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCheck");
      final int _cursorIndexOfUseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnit");
      final int _cursorIndexOfUseUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitName");
      final int _cursorIndexOfSeparateSign = CursorUtil.getColumnIndexOrThrow(_cursor, "separateSign");
      final int _cursorIndexOfSeparateSignOperateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "separateSignOperateStatus");
      final int _cursorIndexOfStartMaintPhotographSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "startMaintPhotographSwitch");
      final int _cursorIndexOfStartMaintPhotographType = CursorUtil.getColumnIndexOrThrow(_cursor, "startMaintPhotographType");
      final MaintenanceOrder _result;
      // moveToFirst returns false for an empty result, which gives null. If several rows matched,
      // only the first would be mapped and the rest ignored.
      if(_cursor.moveToFirst()) {
        _result = new MaintenanceOrder();
        // Each nullable text column checks isNull first, so SQL NULL becomes a Java null instead
        // of depending on how getString treats NULL.
        _result.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _result.setPlotId(_cursor.getInt(_cursorIndexOfPlotId));
        _result.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
        _result.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
        _result.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
        _result.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
        _result.setRegistCode(_cursor.isNull(_cursorIndexOfRegistCode) ? null : _cursor.getString(_cursorIndexOfRegistCode));
        _result.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
        _result.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
        _result.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _result.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _result.setStatusName(_cursor.isNull(_cursorIndexOfStatusName) ? null : _cursor.getString(_cursorIndexOfStatusName));
        _result.setOverdue(_cursor.getInt(_cursorIndexOfOverdue));
        _result.setPlanTime(_cursor.isNull(_cursorIndexOfPlanTime) ? null : _cursor.getString(_cursorIndexOfPlanTime));
        _result.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime));
        _result.setSubTime(_cursor.isNull(_cursorIndexOfSubTime) ? null : _cursor.getString(_cursorIndexOfSubTime));
        _result.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _result.setFillUserId(_cursor.getInt(_cursorIndexOfFillUserId));
        _result.setFillUserName(_cursor.isNull(_cursorIndexOfFillUserName) ? null : _cursor.getString(_cursorIndexOfFillUserName));
        _result.setVerifyUserId(_cursor.getInt(_cursorIndexOfVerifyUserId));
        _result.setVerifyUserName(_cursor.isNull(_cursorIndexOfVerifyUserName) ? null : _cursor.getString(_cursorIndexOfVerifyUserName));
        _result.setTaskId(_cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId));
        _result.setTaskId2(_cursor.isNull(_cursorIndexOfTaskId2) ? null : _cursor.getString(_cursorIndexOfTaskId2));
        _result.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _result.setNormalCount(_cursor.getInt(_cursorIndexOfNormalCount));
        _result.setMaintCount(_cursor.getInt(_cursorIndexOfMaintCount));
        _result.setErrorCount(_cursor.getInt(_cursorIndexOfErrorCount));
        _result.setNothingCount(_cursor.getInt(_cursorIndexOfNothingCount));
        _result.setMaintSheetId(_cursor.getInt(_cursorIndexOfMaintSheetId));
        _result.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
        _result.setIsLocationCheck(_cursor.getInt(_cursorIndexOfIsLocationCheck));
        _result.setCheckDistance(_cursor.getInt(_cursorIndexOfCheckDistance));
        // These three are read with getLong, matching the wider values the insert may have
        // written. The surrounding integer columns use getInt.
        _result.setLocated(_cursor.getLong(_cursorIndexOfLocated));
        _result.setTerminalCostTime(_cursor.getLong(_cursorIndexOfTerminalCostTime));
        _result.setLocalCostTime(_cursor.getLong(_cursorIndexOfLocalCostTime));
        _result.setIsNeedPhoto(_cursor.getInt(_cursorIndexOfIsNeedPhoto));
        _result.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _result.setAlbumFlag(_cursor.getInt(_cursorIndexOfAlbumFlag));
        // Decodes the stored flag. 1 reads as true, and so would any other non-zero value such as
        // 2; only 0 reads as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTemp);
        _result.setTemp(_tmp != 0);
        _result.setSubWay(_cursor.getInt(_cursorIndexOfSubWay));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWbSignWy);
        _result.setWbSignWy(_tmp_1 != 0);
        _result.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
        _result.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
        _result.setPlanTimeShow(_cursor.isNull(_cursorIndexOfPlanTimeShow) ? null : _cursor.getString(_cursorIndexOfPlanTimeShow));
        _result.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
        _result.setOverdueSupplementSwitch(_cursor.getInt(_cursorIndexOfOverdueSupplementSwitch));
        _result.setPatchStartTime(_cursor.isNull(_cursorIndexOfPatchStartTime) ? null : _cursor.getString(_cursorIndexOfPatchStartTime));
        _result.setPatchEndTime(_cursor.isNull(_cursorIndexOfPatchEndTime) ? null : _cursor.getString(_cursorIndexOfPatchEndTime));
        _result.setPatchDes(_cursor.isNull(_cursorIndexOfPatchDes) ? null : _cursor.getString(_cursorIndexOfPatchDes));
        // A NULL patchImgs column passes null into stringToImgs, so the object's list is whatever
        // that converter returns for null.
        _result.setPatchImgs(MaintenanceOrderPatchImgsConverters.stringToImgs(_cursor.isNull(_cursorIndexOfPatchImgs) ? null : _cursor.getString(_cursorIndexOfPatchImgs)));
        // Fees are restored as null from SQL NULL, keeping the difference between "no fee" and 0.0
        // that the insert preserved.
        if (_cursor.isNull(_cursorIndexOfPartsFee)) {
          _result.setPartsFee(null);
        } else {
          _result.setPartsFee(_cursor.getDouble(_cursorIndexOfPartsFee));
        }
        if (_cursor.isNull(_cursorIndexOfHumanFee)) {
          _result.setHumanFee(null);
        } else {
          _result.setHumanFee(_cursor.getDouble(_cursorIndexOfHumanFee));
        }
        if (_cursor.isNull(_cursorIndexOfDebugFee)) {
          _result.setDebugFee(null);
        } else {
          _result.setDebugFee(_cursor.getDouble(_cursorIndexOfDebugFee));
        }
        _result.setOfflineSync(_cursor.getInt(_cursorIndexOfOfflineSync));
        _result.setTotalRemark(_cursor.isNull(_cursorIndexOfTotalRemark) ? null : _cursor.getString(_cursorIndexOfTotalRemark));
        _result.setIotCheckResult(_cursor.getInt(_cursorIndexOfIotCheckResult));
        _result.setIotProblem(MaintenanceOrderPatchImgsConverters.stringToImgs(_cursor.isNull(_cursorIndexOfIotProblem) ? null : _cursor.getString(_cursorIndexOfIotProblem)));
        _result.setIotRemark(_cursor.isNull(_cursorIndexOfIotRemark) ? null : _cursor.getString(_cursorIndexOfIotRemark));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDataReady);
        _result.setDataReady(_tmp_2 != 0);
        _result.setMaintDurationLimitSwitch(_cursor.getInt(_cursorIndexOfMaintDurationLimitSwitch));
        _result.setMaintDurationLimit(_cursor.getInt(_cursorIndexOfMaintDurationLimit));
        _result.setMaintTypeDurationLimit(_cursor.isNull(_cursorIndexOfMaintTypeDurationLimit) ? null : _cursor.getString(_cursorIndexOfMaintTypeDurationLimit));
        // wyScore and fillUserId2 use explicit branches because their setters take nullable boxes;
        // getInt alone could not express NULL.
        if (_cursor.isNull(_cursorIndexOfWyScore)) {
          _result.setWyScore(null);
        } else {
          _result.setWyScore(_cursor.getInt(_cursorIndexOfWyScore));
        }
        _result.setWyComment(_cursor.isNull(_cursorIndexOfWyComment) ? null : _cursor.getString(_cursorIndexOfWyComment));
        if (_cursor.isNull(_cursorIndexOfFillUserId2)) {
          _result.setFillUserId2(null);
        } else {
          _result.setFillUserId2(_cursor.getInt(_cursorIndexOfFillUserId2));
        }
        _result.setFillUserName2(_cursor.isNull(_cursorIndexOfFillUserName2) ? null : _cursor.getString(_cursorIndexOfFillUserName2));
        _result.setFillUserPhone2(_cursor.isNull(_cursorIndexOfFillUserPhone2) ? null : _cursor.getString(_cursorIndexOfFillUserPhone2));
        _result.setMaintMode(_cursor.isNull(_cursorIndexOfMaintMode) ? null : _cursor.getString(_cursorIndexOfMaintMode));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFaceCheck);
        _result.setFaceCheck(_tmp_3 != 0);
        _result.setUseUnit(_cursor.getInt(_cursorIndexOfUseUnit));
        _result.setUseUnitName(_cursor.isNull(_cursorIndexOfUseUnitName) ? null : _cursor.getString(_cursorIndexOfUseUnitName));
        _result.setSeparateSign(_cursor.getInt(_cursorIndexOfSeparateSign));
        _result.setSeparateSignOperateStatus(_cursor.getInt(_cursorIndexOfSeparateSignOperateStatus));
        _result.setStartMaintPhotographSwitch(_cursor.getInt(_cursorIndexOfStartMaintPhotographSwitch));
        _result.setStartMaintPhotographType(_cursor.getInt(_cursorIndexOfStartMaintPhotographType));
      } else {
        _result = null;
      }
      // The finally block always closes the cursor and then releases the query, including when a
      // column lookup or converter throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns orders whose orderNo contains the argument as a substring and whose offlineSync equals
   * the given value. For example, ("23", 1) matches order "W12345" when its offlineSync is 1, but
   * not when it is 0.
   */
  @Override
  public List<MaintenanceOrder> loadOrderLikeNoAndOfflineSync(final String orderNo,
      final int offlineSync) {
    // The pattern is built in SQL: binding "23" gives '%23%'. The input is not escaped, so '%' or
    // '_' inside it act as wildcards, and SQLite's LIKE ignores ASCII letter case by default. Null
    // makes the whole pattern NULL, so no row matches; an empty string gives '%%' and matches
    // every non-null orderNo.
    final String _sql = "select * from MaintOrder where orderNo LIKE '%' || ? || '%' AND offlineSync=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    // offlineSync is the second parameter and is compared with `=`, so exactly one sync value is
    // selected per call.
    _statement.bindLong(_argIndex, offlineSync);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once before the loop and reused for every row, so per-row work is
      // only reads and setter calls.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final int _cursorIndexOfRegistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registCode");
      final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
      final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfPlanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "subTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfFillUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId");
      final int _cursorIndexOfFillUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName");
      final int _cursorIndexOfVerifyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserId");
      final int _cursorIndexOfVerifyUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserName");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNormalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "normalCount");
      final int _cursorIndexOfMaintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCount");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfNothingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nothingCount");
      final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
      final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
      final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
      final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
      final int _cursorIndexOfLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "located");
      final int _cursorIndexOfTerminalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalCostTime");
      final int _cursorIndexOfLocalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localCostTime");
      final int _cursorIndexOfIsNeedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedPhoto");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrder");
      final int _cursorIndexOfSubWay = CursorUtil.getColumnIndexOrThrow(_cursor, "subWay");
      final int _cursorIndexOfWbSignWy = CursorUtil.getColumnIndexOrThrow(_cursor, "wbSignWy");
      final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
      final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
      final int _cursorIndexOfPlanTimeShow = CursorUtil.getColumnIndexOrThrow(_cursor, "planTimeShow");
      final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
      final int _cursorIndexOfOverdueSupplementSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueSupplementSwitch");
      final int _cursorIndexOfPatchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "patchStartTime");
      final int _cursorIndexOfPatchEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "patchEndTime");
      final int _cursorIndexOfPatchDes = CursorUtil.getColumnIndexOrThrow(_cursor, "patchDes");
      final int _cursorIndexOfPatchImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "patchImgs");
      final int _cursorIndexOfPartsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "partsFee");
      final int _cursorIndexOfHumanFee = CursorUtil.getColumnIndexOrThrow(_cursor, "humanFee");
      final int _cursorIndexOfDebugFee = CursorUtil.getColumnIndexOrThrow(_cursor, "debugFee");
      final int _cursorIndexOfOfflineSync = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSync");
      final int _cursorIndexOfTotalRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRemark");
      final int _cursorIndexOfIotCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "iotCheckResult");
      final int _cursorIndexOfIotProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "iotProblem");
      final int _cursorIndexOfIotRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "iotRemark");
      final int _cursorIndexOfDataReady = CursorUtil.getColumnIndexOrThrow(_cursor, "dataReady");
      final int _cursorIndexOfMaintDurationLimitSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimitSwitch");
      final int _cursorIndexOfMaintDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimit");
      final int _cursorIndexOfMaintTypeDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeDurationLimit");
      final int _cursorIndexOfWyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "wyScore");
      final int _cursorIndexOfWyComment = CursorUtil.getColumnIndexOrThrow(_cursor, "wyComment");
      final int _cursorIndexOfFillUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId2");
      final int _cursorIndexOfFillUserName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName2");
      final int _cursorIndexOfFillUserPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone2");
      final int _cursorIndexOfMaintMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maintMode");
      final int _cursorIndexOfFaceCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCheck");
      final int _cursorIndexOfUseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnit");
      final int _cursorIndexOfUseUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitName");
      final int _cursorIndexOfSeparateSign = CursorUtil.getColumnIndexOrThrow(_cursor, "separateSign");
      final int _cursorIndexOfSeparateSignOperateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "separateSignOperateStatus");
      final int _cursorIndexOfStartMaintPhotographSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "startMaintPhotographSwitch");
      final int _cursorIndexOfStartMaintPhotographType = CursorUtil.getColumnIndexOrThrow(_cursor, "startMaintPhotographType");
      // The list is sized to the cursor's row count up front, so add never has to grow it during
      // the loop.
      final List<MaintenanceOrder> _result = new ArrayList<MaintenanceOrder>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once. An empty
      // result yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final MaintenanceOrder _item;
        // Each row gets a new MaintenanceOrder, so no object is shared between list entries.
        _item = new MaintenanceOrder();
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setPlotId(_cursor.getInt(_cursorIndexOfPlotId));
        _item.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
        _item.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
        _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
        _item.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
        _item.setRegistCode(_cursor.isNull(_cursorIndexOfRegistCode) ? null : _cursor.getString(_cursorIndexOfRegistCode));
        _item.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
        _item.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
        _item.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _item.setStatusName(_cursor.isNull(_cursorIndexOfStatusName) ? null : _cursor.getString(_cursorIndexOfStatusName));
        _item.setOverdue(_cursor.getInt(_cursorIndexOfOverdue));
        _item.setPlanTime(_cursor.isNull(_cursorIndexOfPlanTime) ? null : _cursor.getString(_cursorIndexOfPlanTime));
        _item.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime));
        _item.setSubTime(_cursor.isNull(_cursorIndexOfSubTime) ? null : _cursor.getString(_cursorIndexOfSubTime));
        _item.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _item.setFillUserId(_cursor.getInt(_cursorIndexOfFillUserId));
        _item.setFillUserName(_cursor.isNull(_cursorIndexOfFillUserName) ? null : _cursor.getString(_cursorIndexOfFillUserName));
        _item.setVerifyUserId(_cursor.getInt(_cursorIndexOfVerifyUserId));
        _item.setVerifyUserName(_cursor.isNull(_cursorIndexOfVerifyUserName) ? null : _cursor.getString(_cursorIndexOfVerifyUserName));
        _item.setTaskId(_cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId));
        _item.setTaskId2(_cursor.isNull(_cursorIndexOfTaskId2) ? null : _cursor.getString(_cursorIndexOfTaskId2));
        _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item.setNormalCount(_cursor.getInt(_cursorIndexOfNormalCount));
        _item.setMaintCount(_cursor.getInt(_cursorIndexOfMaintCount));
        _item.setErrorCount(_cursor.getInt(_cursorIndexOfErrorCount));
        _item.setNothingCount(_cursor.getInt(_cursorIndexOfNothingCount));
        _item.setMaintSheetId(_cursor.getInt(_cursorIndexOfMaintSheetId));
        _item.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
        _item.setIsLocationCheck(_cursor.getInt(_cursorIndexOfIsLocationCheck));
        _item.setCheckDistance(_cursor.getInt(_cursorIndexOfCheckDistance));
        _item.setLocated(_cursor.getLong(_cursorIndexOfLocated));
        _item.setTerminalCostTime(_cursor.getLong(_cursorIndexOfTerminalCostTime));
        _item.setLocalCostTime(_cursor.getLong(_cursorIndexOfLocalCostTime));
        _item.setIsNeedPhoto(_cursor.getInt(_cursorIndexOfIsNeedPhoto));
        _item.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _item.setAlbumFlag(_cursor.getInt(_cursorIndexOfAlbumFlag));
        // The same non-zero test as in loadOrderByNo decodes temp, wbSignWy, dataReady and
        // faceCheck for every row.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTemp);
        _item.setTemp(_tmp != 0);
        _item.setSubWay(_cursor.getInt(_cursorIndexOfSubWay));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWbSignWy);
        _item.setWbSignWy(_tmp_1 != 0);
        _item.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
        _item.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
        _item.setPlanTimeShow(_cursor.isNull(_cursorIndexOfPlanTimeShow) ? null : _cursor.getString(_cursorIndexOfPlanTimeShow));
        _item.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
        _item.setOverdueSupplementSwitch(_cursor.getInt(_cursorIndexOfOverdueSupplementSwitch));
        _item.setPatchStartTime(_cursor.isNull(_cursorIndexOfPatchStartTime) ? null : _cursor.getString(_cursorIndexOfPatchStartTime));
        _item.setPatchEndTime(_cursor.isNull(_cursorIndexOfPatchEndTime) ? null : _cursor.getString(_cursorIndexOfPatchEndTime));
        _item.setPatchDes(_cursor.isNull(_cursorIndexOfPatchDes) ? null : _cursor.getString(_cursorIndexOfPatchDes));
        _item.setPatchImgs(MaintenanceOrderPatchImgsConverters.stringToImgs(_cursor.isNull(_cursorIndexOfPatchImgs) ? null : _cursor.getString(_cursorIndexOfPatchImgs)));
        if (_cursor.isNull(_cursorIndexOfPartsFee)) {
          _item.setPartsFee(null);
        } else {
          _item.setPartsFee(_cursor.getDouble(_cursorIndexOfPartsFee));
        }
        if (_cursor.isNull(_cursorIndexOfHumanFee)) {
          _item.setHumanFee(null);
        } else {
          _item.setHumanFee(_cursor.getDouble(_cursorIndexOfHumanFee));
        }
        if (_cursor.isNull(_cursorIndexOfDebugFee)) {
          _item.setDebugFee(null);
        } else {
          _item.setDebugFee(_cursor.getDouble(_cursorIndexOfDebugFee));
        }
        _item.setOfflineSync(_cursor.getInt(_cursorIndexOfOfflineSync));
        _item.setTotalRemark(_cursor.isNull(_cursorIndexOfTotalRemark) ? null : _cursor.getString(_cursorIndexOfTotalRemark));
        _item.setIotCheckResult(_cursor.getInt(_cursorIndexOfIotCheckResult));
        _item.setIotProblem(MaintenanceOrderPatchImgsConverters.stringToImgs(_cursor.isNull(_cursorIndexOfIotProblem) ? null : _cursor.getString(_cursorIndexOfIotProblem)));
        _item.setIotRemark(_cursor.isNull(_cursorIndexOfIotRemark) ? null : _cursor.getString(_cursorIndexOfIotRemark));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDataReady);
        _item.setDataReady(_tmp_2 != 0);
        _item.setMaintDurationLimitSwitch(_cursor.getInt(_cursorIndexOfMaintDurationLimitSwitch));
        _item.setMaintDurationLimit(_cursor.getInt(_cursorIndexOfMaintDurationLimit));
        _item.setMaintTypeDurationLimit(_cursor.isNull(_cursorIndexOfMaintTypeDurationLimit) ? null : _cursor.getString(_cursorIndexOfMaintTypeDurationLimit));
        if (_cursor.isNull(_cursorIndexOfWyScore)) {
          _item.setWyScore(null);
        } else {
          _item.setWyScore(_cursor.getInt(_cursorIndexOfWyScore));
        }
        _item.setWyComment(_cursor.isNull(_cursorIndexOfWyComment) ? null : _cursor.getString(_cursorIndexOfWyComment));
        if (_cursor.isNull(_cursorIndexOfFillUserId2)) {
          _item.setFillUserId2(null);
        } else {
          _item.setFillUserId2(_cursor.getInt(_cursorIndexOfFillUserId2));
        }
        _item.setFillUserName2(_cursor.isNull(_cursorIndexOfFillUserName2) ? null : _cursor.getString(_cursorIndexOfFillUserName2));
        _item.setFillUserPhone2(_cursor.isNull(_cursorIndexOfFillUserPhone2) ? null : _cursor.getString(_cursorIndexOfFillUserPhone2));
        _item.setMaintMode(_cursor.isNull(_cursorIndexOfMaintMode) ? null : _cursor.getString(_cursorIndexOfMaintMode));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFaceCheck);
        _item.setFaceCheck(_tmp_3 != 0);
        _item.setUseUnit(_cursor.getInt(_cursorIndexOfUseUnit));
        _item.setUseUnitName(_cursor.isNull(_cursorIndexOfUseUnitName) ? null : _cursor.getString(_cursorIndexOfUseUnitName));
        _item.setSeparateSign(_cursor.getInt(_cursorIndexOfSeparateSign));
        _item.setSeparateSignOperateStatus(_cursor.getInt(_cursorIndexOfSeparateSignOperateStatus));
        _item.setStartMaintPhotographSwitch(_cursor.getInt(_cursorIndexOfStartMaintPhotographSwitch));
        _item.setStartMaintPhotographType(_cursor.getInt(_cursorIndexOfStartMaintPhotographType));
        _result.add(_item);
      }
      // The whole list is built before returning. The cursor is closed in finally right after, so
      // nothing in the list refers to it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The same substring match on orderNo with no offlineSync filter, so orders of every sync state
   * are returned. An empty string returns every order whose orderNo is not NULL.
   */
  @Override
  public List<MaintenanceOrder> loadOrderLikeNo(final String orderNo) {
    // One parameter only. The concatenation with '%' on both sides is what makes this a "contains"
    // search rather than a prefix search.
    final String _sql = "select * from MaintOrder where orderNo LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column set is identical to the other order readers, so a new MaintOrder column needs
      // its lookup and setter added in all four.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final int _cursorIndexOfRegistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registCode");
      final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
      final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfPlanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "subTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfFillUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId");
      final int _cursorIndexOfFillUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName");
      final int _cursorIndexOfVerifyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserId");
      final int _cursorIndexOfVerifyUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserName");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNormalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "normalCount");
      final int _cursorIndexOfMaintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCount");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfNothingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nothingCount");
      final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
      final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
      final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
      final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
      final int _cursorIndexOfLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "located");
      final int _cursorIndexOfTerminalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalCostTime");
      final int _cursorIndexOfLocalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localCostTime");
      final int _cursorIndexOfIsNeedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedPhoto");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrder");
      final int _cursorIndexOfSubWay = CursorUtil.getColumnIndexOrThrow(_cursor, "subWay");
      final int _cursorIndexOfWbSignWy = CursorUtil.getColumnIndexOrThrow(_cursor, "wbSignWy");
      final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
      final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
      final int _cursorIndexOfPlanTimeShow = CursorUtil.getColumnIndexOrThrow(_cursor, "planTimeShow");
      final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
      final int _cursorIndexOfOverdueSupplementSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueSupplementSwitch");
      final int _cursorIndexOfPatchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "patchStartTime");
      final int _cursorIndexOfPatchEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "patchEndTime");
      final int _cursorIndexOfPatchDes = CursorUtil.getColumnIndexOrThrow(_cursor, "patchDes");
      final int _cursorIndexOfPatchImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "patchImgs");
      final int _cursorIndexOfPartsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "partsFee");
      final int _cursorIndexOfHumanFee = CursorUtil.getColumnIndexOrThrow(_cursor, "humanFee");
      final int _cursorIndexOfDebugFee = CursorUtil.getColumnIndexOrThrow(_cursor, "debugFee");
      final int _cursorIndexOfOfflineSync = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSync");
      final int _cursorIndexOfTotalRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRemark");
      final int _cursorIndexOfIotCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "iotCheckResult");
      final int _cursorIndexOfIotProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "iotProblem");
      final int _cursorIndexOfIotRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "iotRemark");
      final int _cursorIndexOfDataReady = CursorUtil.getColumnIndexOrThrow(_cursor, "dataReady");
      final int _cursorIndexOfMaintDurationLimitSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimitSwitch");
      final int _cursorIndexOfMaintDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimit");
      final int _cursorIndexOfMaintTypeDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeDurationLimit");
      final int _cursorIndexOfWyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "wyScore");
      final int _cursorIndexOfWyComment = CursorUtil.getColumnIndexOrThrow(_cursor, "wyComment");
      final int _cursorIndexOfFillUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId2");
      final int _cursorIndexOfFillUserName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName2");
      final int _cursorIndexOfFillUserPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone2");
      final int _cursorIndexOfMaintMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maintMode");
      final int _cursorIndexOfFaceCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCheck");
      final int _cursorIndexOfUseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnit");
      final int _cursorIndexOfUseUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitName");
      final int _cursorIndexOfSeparateSign = CursorUtil.getColumnIndexOrThrow(_cursor, "separateSign");
      final int _cursorIndexOfSeparateSignOperateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "separateSignOperateStatus");
      final int _cursorIndexOfStartMaintPhotographSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "startMaintPhotographSwitch");
      final int _cursorIndexOfStartMaintPhotographType = CursorUtil.getColumnIndexOrThrow(_cursor, "startMaintPhotographType");
      // The result list is sized from the cursor and filled in cursor order. No ORDER BY is given,
      // so the order is whatever SQLite returns.
      final List<MaintenanceOrder> _result = new ArrayList<MaintenanceOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceOrder _item;
        _item = new MaintenanceOrder();
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setPlotId(_cursor.getInt(_cursorIndexOfPlotId));
        _item.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
        _item.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
        _item.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
        _item.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
        _item.setRegistCode(_cursor.isNull(_cursorIndexOfRegistCode) ? null : _cursor.getString(_cursorIndexOfRegistCode));
        _item.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
        _item.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
        _item.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _item.setStatusName(_cursor.isNull(_cursorIndexOfStatusName) ? null : _cursor.getString(_cursorIndexOfStatusName));
        _item.setOverdue(_cursor.getInt(_cursorIndexOfOverdue));
        _item.setPlanTime(_cursor.isNull(_cursorIndexOfPlanTime) ? null : _cursor.getString(_cursorIndexOfPlanTime));
        _item.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime));
        _item.setSubTime(_cursor.isNull(_cursorIndexOfSubTime) ? null : _cursor.getString(_cursorIndexOfSubTime));
        _item.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _item.setFillUserId(_cursor.getInt(_cursorIndexOfFillUserId));
        _item.setFillUserName(_cursor.isNull(_cursorIndexOfFillUserName) ? null : _cursor.getString(_cursorIndexOfFillUserName));
        _item.setVerifyUserId(_cursor.getInt(_cursorIndexOfVerifyUserId));
        _item.setVerifyUserName(_cursor.isNull(_cursorIndexOfVerifyUserName) ? null : _cursor.getString(_cursorIndexOfVerifyUserName));
        _item.setTaskId(_cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId));
        _item.setTaskId2(_cursor.isNull(_cursorIndexOfTaskId2) ? null : _cursor.getString(_cursorIndexOfTaskId2));
        _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item.setNormalCount(_cursor.getInt(_cursorIndexOfNormalCount));
        _item.setMaintCount(_cursor.getInt(_cursorIndexOfMaintCount));
        _item.setErrorCount(_cursor.getInt(_cursorIndexOfErrorCount));
        _item.setNothingCount(_cursor.getInt(_cursorIndexOfNothingCount));
        _item.setMaintSheetId(_cursor.getInt(_cursorIndexOfMaintSheetId));
        _item.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
        _item.setIsLocationCheck(_cursor.getInt(_cursorIndexOfIsLocationCheck));
        _item.setCheckDistance(_cursor.getInt(_cursorIndexOfCheckDistance));
        _item.setLocated(_cursor.getLong(_cursorIndexOfLocated));
        _item.setTerminalCostTime(_cursor.getLong(_cursorIndexOfTerminalCostTime));
        _item.setLocalCostTime(_cursor.getLong(_cursorIndexOfLocalCostTime));
        _item.setIsNeedPhoto(_cursor.getInt(_cursorIndexOfIsNeedPhoto));
        _item.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _item.setAlbumFlag(_cursor.getInt(_cursorIndexOfAlbumFlag));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTemp);
        _item.setTemp(_tmp != 0);
        _item.setSubWay(_cursor.getInt(_cursorIndexOfSubWay));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWbSignWy);
        _item.setWbSignWy(_tmp_1 != 0);
        _item.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
        _item.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
        _item.setPlanTimeShow(_cursor.isNull(_cursorIndexOfPlanTimeShow) ? null : _cursor.getString(_cursorIndexOfPlanTimeShow));
        _item.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
        _item.setOverdueSupplementSwitch(_cursor.getInt(_cursorIndexOfOverdueSupplementSwitch));
        _item.setPatchStartTime(_cursor.isNull(_cursorIndexOfPatchStartTime) ? null : _cursor.getString(_cursorIndexOfPatchStartTime));
        _item.setPatchEndTime(_cursor.isNull(_cursorIndexOfPatchEndTime) ? null : _cursor.getString(_cursorIndexOfPatchEndTime));
        _item.setPatchDes(_cursor.isNull(_cursorIndexOfPatchDes) ? null : _cursor.getString(_cursorIndexOfPatchDes));
        _item.setPatchImgs(MaintenanceOrderPatchImgsConverters.stringToImgs(_cursor.isNull(_cursorIndexOfPatchImgs) ? null : _cursor.getString(_cursorIndexOfPatchImgs)));
        if (_cursor.isNull(_cursorIndexOfPartsFee)) {
          _item.setPartsFee(null);
        } else {
          _item.setPartsFee(_cursor.getDouble(_cursorIndexOfPartsFee));
        }
        if (_cursor.isNull(_cursorIndexOfHumanFee)) {
          _item.setHumanFee(null);
        } else {
          _item.setHumanFee(_cursor.getDouble(_cursorIndexOfHumanFee));
        }
        if (_cursor.isNull(_cursorIndexOfDebugFee)) {
          _item.setDebugFee(null);
        } else {
          _item.setDebugFee(_cursor.getDouble(_cursorIndexOfDebugFee));
        }
        _item.setOfflineSync(_cursor.getInt(_cursorIndexOfOfflineSync));
        _item.setTotalRemark(_cursor.isNull(_cursorIndexOfTotalRemark) ? null : _cursor.getString(_cursorIndexOfTotalRemark));
        _item.setIotCheckResult(_cursor.getInt(_cursorIndexOfIotCheckResult));
        _item.setIotProblem(MaintenanceOrderPatchImgsConverters.stringToImgs(_cursor.isNull(_cursorIndexOfIotProblem) ? null : _cursor.getString(_cursorIndexOfIotProblem)));
        _item.setIotRemark(_cursor.isNull(_cursorIndexOfIotRemark) ? null : _cursor.getString(_cursorIndexOfIotRemark));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDataReady);
        _item.setDataReady(_tmp_2 != 0);
        _item.setMaintDurationLimitSwitch(_cursor.getInt(_cursorIndexOfMaintDurationLimitSwitch));
        _item.setMaintDurationLimit(_cursor.getInt(_cursorIndexOfMaintDurationLimit));
        _item.setMaintTypeDurationLimit(_cursor.isNull(_cursorIndexOfMaintTypeDurationLimit) ? null : _cursor.getString(_cursorIndexOfMaintTypeDurationLimit));
        if (_cursor.isNull(_cursorIndexOfWyScore)) {
          _item.setWyScore(null);
        } else {
          _item.setWyScore(_cursor.getInt(_cursorIndexOfWyScore));
        }
        _item.setWyComment(_cursor.isNull(_cursorIndexOfWyComment) ? null : _cursor.getString(_cursorIndexOfWyComment));
        if (_cursor.isNull(_cursorIndexOfFillUserId2)) {
          _item.setFillUserId2(null);
        } else {
          _item.setFillUserId2(_cursor.getInt(_cursorIndexOfFillUserId2));
        }
        _item.setFillUserName2(_cursor.isNull(_cursorIndexOfFillUserName2) ? null : _cursor.getString(_cursorIndexOfFillUserName2));
        _item.setFillUserPhone2(_cursor.isNull(_cursorIndexOfFillUserPhone2) ? null : _cursor.getString(_cursorIndexOfFillUserPhone2));
        _item.setMaintMode(_cursor.isNull(_cursorIndexOfMaintMode) ? null : _cursor.getString(_cursorIndexOfMaintMode));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFaceCheck);
        _item.setFaceCheck(_tmp_3 != 0);
        _item.setUseUnit(_cursor.getInt(_cursorIndexOfUseUnit));
        _item.setUseUnitName(_cursor.isNull(_cursorIndexOfUseUnitName) ? null : _cursor.getString(_cursorIndexOfUseUnitName));
        _item.setSeparateSign(_cursor.getInt(_cursorIndexOfSeparateSign));
        _item.setSeparateSignOperateStatus(_cursor.getInt(_cursorIndexOfSeparateSignOperateStatus));
        _item.setStartMaintPhotographSwitch(_cursor.getInt(_cursorIndexOfStartMaintPhotographSwitch));
        _item.setStartMaintPhotographType(_cursor.getInt(_cursorIndexOfStartMaintPhotographType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every order whose number appears in the list. The IN clause is assembled at run time
   * because its placeholder count depends on the list size.
   */
  @Override
  public List<MaintenanceOrder> loadOrderByNoList(final List<String> orderNoList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from MaintOrder where orderNo in (");
    // size() is read once and then the list is iterated to bind, so the list must not change size
    // between these two steps, or the bound count would not match the placeholders.
    final int _inputSize = orderNoList.size();
    // appendPlaceholders writes one ? per element separated by commas. Three order numbers produce
    // "in (?,?,?)", and _argCount becomes 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, hence 0 plus the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds elements in list order from position 1. A null entry binds NULL, which IN never
    // matches. A repeated number is bound twice but still returns its row only once.
    for (String _item : orderNoList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // With an empty list the SQL reads "in ()". SQLite accepts this form and matches no row, so
    // the result is an empty list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup as in the other order readers. The cursor columns come from `select *`, so
      // only the names matter here, not their positions.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final int _cursorIndexOfRegistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registCode");
      final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
      final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfPlanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "subTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfFillUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId");
      final int _cursorIndexOfFillUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName");
      final int _cursorIndexOfVerifyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserId");
      final int _cursorIndexOfVerifyUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserName");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNormalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "normalCount");
      final int _cursorIndexOfMaintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCount");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfNothingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nothingCount");
      final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
      final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
      final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
      final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
      final int _cursorIndexOfLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "located");
      final int _cursorIndexOfTerminalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalCostTime");
      final int _cursorIndexOfLocalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localCostTime");
      final int _cursorIndexOfIsNeedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedPhoto");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrder");
      final int _cursorIndexOfSubWay = CursorUtil.getColumnIndexOrThrow(_cursor, "subWay");
      final int _cursorIndexOfWbSignWy = CursorUtil.getColumnIndexOrThrow(_cursor, "wbSignWy");
      final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
      final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
      final int _cursorIndexOfPlanTimeShow = CursorUtil.getColumnIndexOrThrow(_cursor, "planTimeShow");
      final int _cursorIndexOfOwnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownNumber");
      final int _cursorIndexOfOverdueSupplementSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueSupplementSwitch");
      final int _cursorIndexOfPatchStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "patchStartTime");
      final int _cursorIndexOfPatchEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "patchEndTime");
      final int _cursorIndexOfPatchDes = CursorUtil.getColumnIndexOrThrow(_cursor, "patchDes");
      final int _cursorIndexOfPatchImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "patchImgs");
      final int _cursorIndexOfPartsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "partsFee");
      final int _cursorIndexOfHumanFee = CursorUtil.getColumnIndexOrThrow(_cursor, "humanFee");
      final int _cursorIndexOfDebugFee = CursorUtil.getColumnIndexOrThrow(_cursor, "debugFee");
      final int _cursorIndexOfOfflineSync = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSync");
      final int _cursorIndexOfTotalRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRemark");
      final int _cursorIndexOfIotCheckResult = CursorUtil.getColumnIndexOrThrow(_cursor, "iotCheckResult");
      final int _cursorIndexOfIotProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "iotProblem");
      final int _cursorIndexOfIotRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "iotRemark");
      final int _cursorIndexOfDataReady = CursorUtil.getColumnIndexOrThrow(_cursor, "dataReady");
      final int _cursorIndexOfMaintDurationLimitSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimitSwitch");
      final int _cursorIndexOfMaintDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimit");
      final int _cursorIndexOfMaintTypeDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeDurationLimit");
      final int _cursorIndexOfWyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "wyScore");
      final int _cursorIndexOfWyComment = CursorUtil.getColumnIndexOrThrow(_cursor, "wyComment");
      final int _cursorIndexOfFillUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId2");
      final int _cursorIndexOfFillUserName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName2");
      final int _cursorIndexOfFillUserPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone2");
      final int _cursorIndexOfMaintMode = CursorUtil.getColumnIndexOrThrow(_cursor, "maintMode");
      final int _cursorIndexOfFaceCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "faceCheck");
      final int _cursorIndexOfUseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnit");
      final int _cursorIndexOfUseUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitName");
      final int _cursorIndexOfSeparateSign = CursorUtil.getColumnIndexOrThrow(_cursor, "separateSign");
      final int _cursorIndexOfSeparateSignOperateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "separateSignOperateStatus");
      final int _cursorIndexOfStartMaintPhotographSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "startMaintPhotographSwitch");
      final int _cursorIndexOfStartMaintPhotographType = CursorUtil.getColumnIndexOrThrow(_cursor, "startMaintPhotographType");
      // Rows are collected in SQLite's scan order, not in the order of orderNoList. Callers that
      // need input order must reorder the result themselves.
      final List<MaintenanceOrder> _result = new ArrayList<MaintenanceOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // A new object per row, named _item_1 because _item is the binding loop's variable earlier
        // in this method.
        final MaintenanceOrder _item_1;
        _item_1 = new MaintenanceOrder();
        _item_1.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item_1.setPlotId(_cursor.getInt(_cursorIndexOfPlotId));
        _item_1.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
        _item_1.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
        _item_1.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
        _item_1.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
        _item_1.setRegistCode(_cursor.isNull(_cursorIndexOfRegistCode) ? null : _cursor.getString(_cursorIndexOfRegistCode));
        _item_1.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
        _item_1.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
        _item_1.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item_1.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item_1.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _item_1.setStatusName(_cursor.isNull(_cursorIndexOfStatusName) ? null : _cursor.getString(_cursorIndexOfStatusName));
        _item_1.setOverdue(_cursor.getInt(_cursorIndexOfOverdue));
        _item_1.setPlanTime(_cursor.isNull(_cursorIndexOfPlanTime) ? null : _cursor.getString(_cursorIndexOfPlanTime));
        _item_1.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
        _item_1.setEndTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime));
        _item_1.setSubTime(_cursor.isNull(_cursorIndexOfSubTime) ? null : _cursor.getString(_cursorIndexOfSubTime));
        _item_1.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _item_1.setFillUserId(_cursor.getInt(_cursorIndexOfFillUserId));
        _item_1.setFillUserName(_cursor.isNull(_cursorIndexOfFillUserName) ? null : _cursor.getString(_cursorIndexOfFillUserName));
        _item_1.setVerifyUserId(_cursor.getInt(_cursorIndexOfVerifyUserId));
        _item_1.setVerifyUserName(_cursor.isNull(_cursorIndexOfVerifyUserName) ? null : _cursor.getString(_cursorIndexOfVerifyUserName));
        _item_1.setTaskId(_cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId));
        _item_1.setTaskId2(_cursor.isNull(_cursorIndexOfTaskId2) ? null : _cursor.getString(_cursorIndexOfTaskId2));
        _item_1.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item_1.setNormalCount(_cursor.getInt(_cursorIndexOfNormalCount));
        _item_1.setMaintCount(_cursor.getInt(_cursorIndexOfMaintCount));
        _item_1.setErrorCount(_cursor.getInt(_cursorIndexOfErrorCount));
        _item_1.setNothingCount(_cursor.getInt(_cursorIndexOfNothingCount));
        _item_1.setMaintSheetId(_cursor.getInt(_cursorIndexOfMaintSheetId));
        _item_1.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
        _item_1.setIsLocationCheck(_cursor.getInt(_cursorIndexOfIsLocationCheck));
        _item_1.setCheckDistance(_cursor.getInt(_cursorIndexOfCheckDistance));
        _item_1.setLocated(_cursor.getLong(_cursorIndexOfLocated));
        _item_1.setTerminalCostTime(_cursor.getLong(_cursorIndexOfTerminalCostTime));
        _item_1.setLocalCostTime(_cursor.getLong(_cursorIndexOfLocalCostTime));
        _item_1.setIsNeedPhoto(_cursor.getInt(_cursorIndexOfIsNeedPhoto));
        _item_1.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _item_1.setAlbumFlag(_cursor.getInt(_cursorIndexOfAlbumFlag));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTemp);
        _item_1.setTemp(_tmp != 0);
        _item_1.setSubWay(_cursor.getInt(_cursorIndexOfSubWay));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWbSignWy);
        _item_1.setWbSignWy(_tmp_1 != 0);
        _item_1.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
        _item_1.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
        _item_1.setPlanTimeShow(_cursor.isNull(_cursorIndexOfPlanTimeShow) ? null : _cursor.getString(_cursorIndexOfPlanTimeShow));
        _item_1.setOwnNumber(_cursor.isNull(_cursorIndexOfOwnNumber) ? null : _cursor.getString(_cursorIndexOfOwnNumber));
        _item_1.setOverdueSupplementSwitch(_cursor.getInt(_cursorIndexOfOverdueSupplementSwitch));
        _item_1.setPatchStartTime(_cursor.isNull(_cursorIndexOfPatchStartTime) ? null : _cursor.getString(_cursorIndexOfPatchStartTime));
        _item_1.setPatchEndTime(_cursor.isNull(_cursorIndexOfPatchEndTime) ? null : _cursor.getString(_cursorIndexOfPatchEndTime));
        _item_1.setPatchDes(_cursor.isNull(_cursorIndexOfPatchDes) ? null : _cursor.getString(_cursorIndexOfPatchDes));
        _item_1.setPatchImgs(MaintenanceOrderPatchImgsConverters.stringToImgs(_cursor.isNull(_cursorIndexOfPatchImgs) ? null : _cursor.getString(_cursorIndexOfPatchImgs)));
        if (_cursor.isNull(_cursorIndexOfPartsFee)) {
          _item_1.setPartsFee(null);
        } else {
          _item_1.setPartsFee(_cursor.getDouble(_cursorIndexOfPartsFee));
        }
        if (_cursor.isNull(_cursorIndexOfHumanFee)) {
          _item_1.setHumanFee(null);
        } else {
          _item_1.setHumanFee(_cursor.getDouble(_cursorIndexOfHumanFee));
        }
        if (_cursor.isNull(_cursorIndexOfDebugFee)) {
          _item_1.setDebugFee(null);
        } else {
          _item_1.setDebugFee(_cursor.getDouble(_cursorIndexOfDebugFee));
        }
        _item_1.setOfflineSync(_cursor.getInt(_cursorIndexOfOfflineSync));
        _item_1.setTotalRemark(_cursor.isNull(_cursorIndexOfTotalRemark) ? null : _cursor.getString(_cursorIndexOfTotalRemark));
        _item_1.setIotCheckResult(_cursor.getInt(_cursorIndexOfIotCheckResult));
        _item_1.setIotProblem(MaintenanceOrderPatchImgsConverters.stringToImgs(_cursor.isNull(_cursorIndexOfIotProblem) ? null : _cursor.getString(_cursorIndexOfIotProblem)));
        _item_1.setIotRemark(_cursor.isNull(_cursorIndexOfIotRemark) ? null : _cursor.getString(_cursorIndexOfIotRemark));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDataReady);
        _item_1.setDataReady(_tmp_2 != 0);
        _item_1.setMaintDurationLimitSwitch(_cursor.getInt(_cursorIndexOfMaintDurationLimitSwitch));
        _item_1.setMaintDurationLimit(_cursor.getInt(_cursorIndexOfMaintDurationLimit));
        _item_1.setMaintTypeDurationLimit(_cursor.isNull(_cursorIndexOfMaintTypeDurationLimit) ? null : _cursor.getString(_cursorIndexOfMaintTypeDurationLimit));
        if (_cursor.isNull(_cursorIndexOfWyScore)) {
          _item_1.setWyScore(null);
        } else {
          _item_1.setWyScore(_cursor.getInt(_cursorIndexOfWyScore));
        }
        _item_1.setWyComment(_cursor.isNull(_cursorIndexOfWyComment) ? null : _cursor.getString(_cursorIndexOfWyComment));
        if (_cursor.isNull(_cursorIndexOfFillUserId2)) {
          _item_1.setFillUserId2(null);
        } else {
          _item_1.setFillUserId2(_cursor.getInt(_cursorIndexOfFillUserId2));
        }
        _item_1.setFillUserName2(_cursor.isNull(_cursorIndexOfFillUserName2) ? null : _cursor.getString(_cursorIndexOfFillUserName2));
        _item_1.setFillUserPhone2(_cursor.isNull(_cursorIndexOfFillUserPhone2) ? null : _cursor.getString(_cursorIndexOfFillUserPhone2));
        _item_1.setMaintMode(_cursor.isNull(_cursorIndexOfMaintMode) ? null : _cursor.getString(_cursorIndexOfMaintMode));
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFaceCheck);
        _item_1.setFaceCheck(_tmp_3 != 0);
        _item_1.setUseUnit(_cursor.getInt(_cursorIndexOfUseUnit));
        _item_1.setUseUnitName(_cursor.isNull(_cursorIndexOfUseUnitName) ? null : _cursor.getString(_cursorIndexOfUseUnitName));
        _item_1.setSeparateSign(_cursor.getInt(_cursorIndexOfSeparateSign));
        _item_1.setSeparateSignOperateStatus(_cursor.getInt(_cursorIndexOfSeparateSignOperateStatus));
        _item_1.setStartMaintPhotographSwitch(_cursor.getInt(_cursorIndexOfStartMaintPhotographSwitch));
        _item_1.setStartMaintPhotographType(_cursor.getInt(_cursorIndexOfStartMaintPhotographType));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all positions of one order. A null order number matches nothing and gives an empty
   * list.
   */
  @Override
  public List<MaintenancePosition> loadPositionListByOrderNo(final String orderNo) {
    final String _sql = "select * from MaintPosition where orderNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Five columns, matching the five the position adapters write.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfMaintItem = CursorUtil.getColumnIndexOrThrow(_cursor, "maintItem");
      final int _cursorIndexOfSignPointDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "signPointDTOList");
      final List<MaintenancePosition> _result = new ArrayList<MaintenancePosition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenancePosition _item;
        _item = new MaintenancePosition();
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setPositionCode(_cursor.isNull(_cursorIndexOfPositionCode) ? null : _cursor.getString(_cursorIndexOfPositionCode));
        _item.setPositionName(_cursor.isNull(_cursorIndexOfPositionName) ? null : _cursor.getString(_cursorIndexOfPositionName));
        // The inline item list and sign-point list are parsed back by the same
        // MaintPositionItemsConverts class that wrote them. Rows whose text column is NULL hand
        // null to the converter.
        _item.setMaintItem(MaintenancePosition.MaintPositionItemsConverts.fromDBToList(_cursor.isNull(_cursorIndexOfMaintItem) ? null : _cursor.getString(_cursorIndexOfMaintItem)));
        _item.setSignPointDTOList(MaintenancePosition.MaintPositionItemsConverts.stringToSignPoints(_cursor.isNull(_cursorIndexOfSignPointDTOList) ? null : _cursor.getString(_cursorIndexOfSignPointDTOList)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the items of one order at one position. Both filters use `=`, so a null order number
   * or position code yields an empty list.
   */
  @Override
  public List<MaintenanceItem> loadItemList(final String orderNo, final String positionCode) {
    final String _sql = "select * from MaintItem where orderNo=? and positionCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    if (positionCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, positionCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sixteen column lookups, matching the item adapters' column list.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemValue = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValue");
      final int _cursorIndexOfMaintItemPic = CursorUtil.getColumnIndexOrThrow(_cursor, "maintItemPic");
      final int _cursorIndexOfMaintItemVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "maintItemVideo");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final int _cursorIndexOfIsNeedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedPhoto");
      final List<MaintenanceItem> _result = new ArrayList<MaintenanceItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceItem _item;
        _item = new MaintenanceItem();
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setPositionName(_cursor.isNull(_cursorIndexOfPositionName) ? null : _cursor.getString(_cursorIndexOfPositionName));
        _item.setPositionCode(_cursor.isNull(_cursorIndexOfPositionCode) ? null : _cursor.getString(_cursorIndexOfPositionCode));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setStateName(_cursor.isNull(_cursorIndexOfStateName) ? null : _cursor.getString(_cursorIndexOfStateName));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setItemValue(_cursor.isNull(_cursorIndexOfItemValue) ? null : _cursor.getString(_cursorIndexOfItemValue));
        // Pictures and videos are decoded by the same fromDBToList, mirroring the shared encoder
        // on the write side.
        _item.setMaintItemPic(MaintenanceItem.MaintItemPicsConverts.fromDBToList(_cursor.isNull(_cursorIndexOfMaintItemPic) ? null : _cursor.getString(_cursorIndexOfMaintItemPic)));
        _item.setMaintItemVideo(MaintenanceItem.MaintItemPicsConverts.fromDBToList(_cursor.isNull(_cursorIndexOfMaintItemVideo) ? null : _cursor.getString(_cursorIndexOfMaintItemVideo)));
        _item.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _item.setIsNeedPhoto(_cursor.getInt(_cursorIndexOfIsNeedPhoto));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an order's items whose maintType is at least the given value. Passing 2 returns items
   * of type 2, 3 and higher; passing 0 returns every item whose maintType is not negative.
   */
  @Override
  public List<MaintenanceItem> loadItemList(final String orderNo, final int maintType) {
    // `>=` rather than `=` makes this a threshold filter. Unlike the position-based overload,
    // positionCode is not considered.
    final String _sql = "select * from MaintItem where orderNo=? and maintType>=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    // maintType binds as a long. The comparison is numeric because the column holds integers
    // written by bindLong.
    _statement.bindLong(_argIndex, maintType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemValue = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValue");
      final int _cursorIndexOfMaintItemPic = CursorUtil.getColumnIndexOrThrow(_cursor, "maintItemPic");
      final int _cursorIndexOfMaintItemVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "maintItemVideo");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final int _cursorIndexOfIsNeedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedPhoto");
      // Rows are returned unsorted, in scan order, with one new MaintenanceItem each.
      final List<MaintenanceItem> _result = new ArrayList<MaintenanceItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceItem _item;
        _item = new MaintenanceItem();
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setPositionName(_cursor.isNull(_cursorIndexOfPositionName) ? null : _cursor.getString(_cursorIndexOfPositionName));
        _item.setPositionCode(_cursor.isNull(_cursorIndexOfPositionCode) ? null : _cursor.getString(_cursorIndexOfPositionCode));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setStateName(_cursor.isNull(_cursorIndexOfStateName) ? null : _cursor.getString(_cursorIndexOfStateName));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setItemValue(_cursor.isNull(_cursorIndexOfItemValue) ? null : _cursor.getString(_cursorIndexOfItemValue));
        _item.setMaintItemPic(MaintenanceItem.MaintItemPicsConverts.fromDBToList(_cursor.isNull(_cursorIndexOfMaintItemPic) ? null : _cursor.getString(_cursorIndexOfMaintItemPic)));
        _item.setMaintItemVideo(MaintenanceItem.MaintItemPicsConverts.fromDBToList(_cursor.isNull(_cursorIndexOfMaintItemVideo) ? null : _cursor.getString(_cursorIndexOfMaintItemVideo)));
        _item.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _item.setIsNeedPhoto(_cursor.getInt(_cursorIndexOfIsNeedPhoto));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the picture rows of one item with the given type. A null order number or item code
   * makes the match fail and yields an empty list.
   */
  @Override
  public List<MaintenanceItemPic> loadItemPicList(final String orderNo, final String itemCode,
      final int type) {
    // The same three-value filter as the deleteItemPicList statement, so reading and then deleting
    // with the same arguments affects the same set of rows.
    final String _sql = "select * from MaintItemPic where orderNo=? and itemCode=? and type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfImgFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFrom");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCptAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "cptAddress");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<MaintenanceItemPic> _result = new ArrayList<MaintenanceItemPic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceItemPic _item;
        _item = new MaintenanceItemPic();
        // The stored id is read back into the object. Passing the object to
        // insertOrUpdateItemPicList later binds a non-zero id, which targets this row instead of
        // adding a new one.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
        _item.setVideo(_cursor.isNull(_cursorIndexOfVideo) ? null : _cursor.getString(_cursorIndexOfVideo));
        _item.setImgFrom(_cursor.getInt(_cursorIndexOfImgFrom));
        _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
        _item.setCptAddress(_cursor.isNull(_cursorIndexOfCptAddress) ? null : _cursor.getString(_cursorIndexOfCptAddress));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The two-argument form returns the item's picture rows of every type together.
   */
  @Override
  public List<MaintenanceItemPic> loadItemPicList(final String orderNo, final String itemCode) {
    final String _sql = "select * from MaintItemPic where orderNo=? and itemCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfImgFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFrom");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCptAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "cptAddress");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<MaintenanceItemPic> _result = new ArrayList<MaintenanceItemPic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceItemPic _item;
        _item = new MaintenanceItemPic();
        // The id and the other fields are copied the same way as in the three-argument overload,
        // so results from both forms can be written back identically.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
        _item.setVideo(_cursor.isNull(_cursorIndexOfVideo) ? null : _cursor.getString(_cursorIndexOfVideo));
        _item.setImgFrom(_cursor.getInt(_cursorIndexOfImgFrom));
        _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
        _item.setCptAddress(_cursor.isNull(_cursorIndexOfCptAddress) ? null : _cursor.getString(_cursorIndexOfCptAddress));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the sheet with the given id, or null when none exists. At most the first matching row
   * is mapped.
   */
  @Override
  public MaintSheet loadMaintSheetById(final int sheetId) {
    final String _sql = "select * from MaintSheet where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id binds as a long, and the comparison is with the integer id written by the sheet
    // adapter, which is not passed through nullif.
    _statement.bindLong(_argIndex, sheetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemList");
      final int _cursorIndexOfSignPointDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "signPointDTOList");
      final MaintSheet _result;
      if(_cursor.moveToFirst()) {
        _result = new MaintSheet();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
        // itemList is read with getInt and passed straight to fromDBToList, with no isNull check,
        // mirroring the int that fromListToDB produced on write.
        _result.setItemList(MaintSheet.MaintSheetItemsConverts.fromDBToList(_cursor.getInt(_cursorIndexOfItemList)));
        // Sign points are decoded with the sheet's own stringToSignPoints, and NULL is passed
        // through as null.
        _result.setSignPointDTOList(MaintSheet.MaintSheetItemsConverts.stringToSignPoints(_cursor.isNull(_cursorIndexOfSignPointDTOList) ? null : _cursor.getString(_cursorIndexOfSignPointDTOList)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every sheet ordered by createTime descending. createTime is text, so the ordering is
   * by string comparison, which matches time order only when the strings sort that way.
   */
  @Override
  public List<MaintSheet> loadMaintSheetList() {
    final String _sql = "select * from MaintSheet order by createTime desc";
    // A pooled query with zero arguments, acquired and released like the parameterised ones.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemList");
      final int _cursorIndexOfSignPointDTOList = CursorUtil.getColumnIndexOrThrow(_cursor, "signPointDTOList");
      // One MaintSheet per row, in the sorted order the query produced.
      final List<MaintSheet> _result = new ArrayList<MaintSheet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintSheet _item;
        _item = new MaintSheet();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
        _item.setItemList(MaintSheet.MaintSheetItemsConverts.fromDBToList(_cursor.getInt(_cursorIndexOfItemList)));
        _item.setSignPointDTOList(MaintSheet.MaintSheetItemsConverts.stringToSignPoints(_cursor.isNull(_cursorIndexOfSignPointDTOList) ? null : _cursor.getString(_cursorIndexOfSignPointDTOList)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all items of one sheet, unsorted. An unknown sheetId gives an empty list.
   */
  @Override
  public List<MaintSheet.MaintSheetItem> loadMaintSheetItemList(final int sheetId) {
    final String _sql = "select * from MaintSheetItem where sheetId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sheetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Ten column lookups, matching the sheet item adapter's column list.
      final int _cursorIndexOfSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetId");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final int _cursorIndexOfIsNeedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedPhoto");
      final List<MaintSheet.MaintSheetItem> _result = new ArrayList<MaintSheet.MaintSheetItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintSheet.MaintSheetItem _item;
        _item = new MaintSheet.MaintSheetItem();
        _item.setSheetId(_cursor.getInt(_cursorIndexOfSheetId));
        _item.setPositionCode(_cursor.isNull(_cursorIndexOfPositionCode) ? null : _cursor.getString(_cursorIndexOfPositionCode));
        _item.setPositionName(_cursor.isNull(_cursorIndexOfPositionName) ? null : _cursor.getString(_cursorIndexOfPositionName));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _item.setIsNeedPhoto(_cursor.getInt(_cursorIndexOfIsNeedPhoto));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the distinct maintType groups in one sheet, highest maintType first.
   */
  @Override
  public List<MaintenanceItem.MaintTypeInfo> loadMaintTypeListFromMaintSheet(final int sheetId) {
    // distinct applies to the whole (maintType, maintTypeName, sheetId) triple. For example, items
    // (3,"A"), (3,"A"), (1,"B") give (3,"A") then (1,"B"). The same type stored with two different
    // names would appear twice.
    final String _sql = "select distinct maintType, maintTypeName, sheetId from MaintSheetItem where sheetId=? order by maintType desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sheetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the three selected columns exist in this cursor, so only their indices are looked up.
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetId");
      final List<MaintenanceItem.MaintTypeInfo> _result = new ArrayList<MaintenanceItem.MaintTypeInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceItem.MaintTypeInfo _item;
        _item = new MaintenanceItem.MaintTypeInfo();
        // MaintTypeInfo is filled through its public fields rather than setters. maintTypeName
        // alone is nullable; the two integers are read with getInt.
        _item.maintType = _cursor.getInt(_cursorIndexOfMaintType);
        if (_cursor.isNull(_cursorIndexOfMaintTypeName)) {
          _item.maintTypeName = null;
        } else {
          _item.maintTypeName = _cursor.getString(_cursorIndexOfMaintTypeName);
        }
        _item.sheetId = _cursor.getInt(_cursorIndexOfSheetId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes. The conversions in this class are all direct static calls on the
   * entity classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
