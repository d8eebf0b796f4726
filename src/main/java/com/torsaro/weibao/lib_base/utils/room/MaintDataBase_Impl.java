/*
 * Builds and manages the local SQLite database through Room. It creates, drops, validates and
 * empties ten tables, and it hands out one cached object for each of its five DAO types. Room
 * calls createOpenHelper once to get a SupportSQLiteOpenHelper. The helper's RoomOpenHelper
 * callback sends create, open and migrate events to the Delegate defined inside that method.
 * createInvalidationTracker registers the same ten table names so that observers hear about
 * writes, and clearAllTables deletes every row of those tables in one transaction. The table
 * names, column layouts and identity hash appear again in createAllTables, dropAllTables,
 * onValidateSchema, the tracker and clearAllTables, so a change to one of these must be repeated
 * in all the others.
 */
package com.torsaro.weibao.lib_base.utils.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torsaro.weibao.lib_base.utils.room.dao.PermissionDao;
import com.torsaro.weibao.lib_base.utils.room.dao.PermissionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of MaintDataBase. Its only state of its own is the five lazily built DAO
 * references below. It also reads and writes mDatabase and mCallbacks, which it inherits from
 * Room's RoomDatabase base class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MaintDataBase_Impl extends MaintDataBase {
  // Stays null until maintDao() first runs. The field is volatile, so a thread that reads it
  // outside the lock sees a fully constructed MaintDao_Impl and never a partly built one.
  private volatile MaintDao _maintDao;

  // Lazily filled by permissionDao(). It stays null until that first call, and after that it
  // always holds the same PermissionDao_Impl.
  private volatile PermissionDao _permissionDao;

  // Cache for inspectDao(). It is volatile for the same reason as the other DAO fields: the getter
  // reads it once without taking the lock.
  private volatile InspectDao _inspectDao;

  // Cache for faultRepairDao(). It is written only inside the synchronized block of that getter.
  private volatile FaultRepairDao _faultRepairDao;

  // Cache for liftWarnCacheDao(). Like the other four, it is never cleared once set, so it lives
  // as long as this database object.
  private volatile LiftWarnCacheDao _liftWarnCacheDao;

  // Room calls this once while it initialises the database. It only wires up the helper; no file
  // is opened and no table is created until the helper's getWritableDatabase or
  // getReadableDatabase is first used.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 31 is the schema version handed to RoomOpenHelper, which compares it with the version
    // stored in the database file. A fresh file leads to createAllTables. An older file leads to
    // the migrations given in the configuration, or to dropAllTables followed by createAllTables
    // when destructive fallback is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(31) {
      // Runs only when the database file is new. Every statement uses IF NOT EXISTS, so running it
      // again over existing tables leaves their data untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // MaintOrder has 77 columns and a single TEXT primary key, orderNo. The name, type and NOT
        // NULL flag of every column must match _columnsMaintOrder in onValidateSchema exactly, or
        // validation after a migration rejects the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaintOrder` (`orderNo` TEXT NOT NULL, `plotId` INTEGER NOT NULL, `plotName` TEXT, `lon` TEXT, `lat` TEXT, `liftName` TEXT, `registCode` TEXT, `liftType` TEXT, `liftTypeName` TEXT, `maintType` INTEGER NOT NULL, `maintTypeName` TEXT, `status` TEXT, `statusName` TEXT, `overdue` INTEGER NOT NULL, `planTime` TEXT, `startTime` TEXT, `endTime` TEXT, `subTime` TEXT, `updateTime` TEXT, `fillUserId` INTEGER NOT NULL, `fillUserName` TEXT, `verifyUserId` INTEGER NOT NULL, `verifyUserName` TEXT, `taskId` TEXT, `taskId2` TEXT, `remark` TEXT, `normalCount` INTEGER NOT NULL, `maintCount` INTEGER NOT NULL, `errorCount` INTEGER NOT NULL, `nothingCount` INTEGER NOT NULL, `maintSheetId` INTEGER NOT NULL, `maintSheetName` TEXT, `isLocationCheck` INTEGER NOT NULL, `checkDistance` INTEGER NOT NULL, `located` INTEGER NOT NULL, `terminalCostTime` INTEGER NOT NULL, `localCostTime` INTEGER NOT NULL, `isNeedPhoto` INTEGER NOT NULL, `photoNum` INTEGER NOT NULL, `albumFlag` INTEGER NOT NULL, `tempOrder` INTEGER NOT NULL, `subWay` INTEGER NOT NULL, `wbSignWy` INTEGER NOT NULL, `lastMaintTime` TEXT, `nextCheckDate` TEXT, `planTimeShow` TEXT, `ownNumber` TEXT, `overdueSupplementSwitch` INTEGER NOT NULL, `patchStartTime` TEXT, `patchEndTime` TEXT, `patchDes` TEXT, `patchImgs` TEXT, `partsFee` REAL, `humanFee` REAL, `debugFee` REAL, `offlineSync` INTEGER NOT NULL, `totalRemark` TEXT, `iotCheckResult` INTEGER NOT NULL, `iotProblem` TEXT, `iotRemark` TEXT, `dataReady` INTEGER NOT NULL, `maintDurationLimitSwitch` INTEGER NOT NULL, `maintDurationLimit` INTEGER NOT NULL, `maintTypeDurationLimit` TEXT, `wyScore` INTEGER, `wyComment` TEXT, `fillUserId2` INTEGER, `fillUserName2` TEXT, `fillUserPhone2` TEXT, `maintMode` TEXT, `faceCheck` INTEGER NOT NULL, `useUnit` INTEGER NOT NULL, `useUnitName` TEXT, `separateSign` INTEGER NOT NULL, `separateSignOperateStatus` INTEGER NOT NULL, `startMaintPhotographSwitch` INTEGER NOT NULL, `startMaintPhotographType` INTEGER NOT NULL, PRIMARY KEY(`orderNo`))");
        // The composite key (orderNo, positionCode) allows one row per position code within each
        // order. A second insert with the same pair collides with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaintPosition` (`orderNo` TEXT NOT NULL, `positionCode` TEXT NOT NULL, `positionName` TEXT, `maintItem` TEXT, `signPointDTOList` TEXT, PRIMARY KEY(`orderNo`, `positionCode`))");
        // The key is (orderNo, itemCode), while positionCode stays nullable and outside the key.
        // Two items in the same order can therefore share a position, but they cannot share an
        // item code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaintItem` (`orderNo` TEXT NOT NULL, `positionName` TEXT, `positionCode` TEXT, `itemCode` TEXT NOT NULL, `itemName` TEXT, `maintType` INTEGER NOT NULL, `maintTypeName` TEXT, `remark` TEXT, `state` INTEGER NOT NULL, `stateName` TEXT, `description` TEXT, `itemValue` TEXT, `maintItemPic` TEXT, `maintItemVideo` TEXT, `photoNum` INTEGER NOT NULL, `isNeedPhoto` INTEGER NOT NULL, PRIMARY KEY(`orderNo`, `itemCode`))");
        // Must come after the CREATE TABLE for MaintItem. The index is not unique. Because of
        // SQLite's leftmost-prefix rule, a query filtering on orderNo alone can use it, but one
        // filtering on positionCode alone cannot.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MaintItem_orderNo_positionCode` ON `MaintItem` (`orderNo`, `positionCode`)");
        // With AUTOINCREMENT, SQLite never hands out an id lower than any it has issued before,
        // even after rows are deleted. orderNo and itemCode are nullable plain columns with no
        // foreign key, so a picture row can exist without a matching MaintItem.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaintItemPic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNo` TEXT, `itemCode` TEXT, `itemName` TEXT, `path` TEXT, `video` TEXT, `imgFrom` INTEGER NOT NULL, `createTime` TEXT, `cptAddress` TEXT, `type` INTEGER NOT NULL)");
        // Non-unique index on (orderNo, itemCode) for picture lookups by order and item. Its name
        // and column order are checked again in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MaintItemPic_orderNo_itemCode` ON `MaintItemPic` (`orderNo`, `itemCode`)");
        // The id is a plain INTEGER key without AUTOINCREMENT, so the caller supplies it.
        // Inserting a sheet whose id is already present collides with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaintSheet` (`id` INTEGER NOT NULL, `name` TEXT, `createTime` TEXT, `itemList` INTEGER, `signPointDTOList` TEXT, PRIMARY KEY(`id`))");
        // Sheet items are keyed by (sheetId, itemCode), so one item code can appear once per
        // sheet.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaintSheetItem` (`sheetId` INTEGER NOT NULL, `positionCode` TEXT, `positionName` TEXT, `itemCode` TEXT NOT NULL, `itemName` TEXT, `maintType` INTEGER NOT NULL, `maintTypeName` TEXT, `remark` TEXT, `photoNum` INTEGER NOT NULL, `isNeedPhoto` INTEGER NOT NULL, PRIMARY KEY(`sheetId`, `itemCode`))");
        // Permissions are keyed by a TEXT id. `checked` is the only other column declared NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PermissionEntity` (`id` TEXT NOT NULL, `text` TEXT, `leaf` TEXT, `level` TEXT, `type` TEXT, `dorder` TEXT, `parentId` TEXT, `state` TEXT, `checked` INTEGER NOT NULL, `label` TEXT, `ico` TEXT, `resourceUrl` TEXT, `resourceCode` TEXT, `createTime` INTEGER, `createUser` INTEGER, `appCode` TEXT, `resourceType` TEXT, `cornerMarkType` TEXT, `cornerMarkExpire` INTEGER, PRIMARY KEY(`id`))");
        // The key spans three columns, in this order: orderOwner, registerCode, unitMasterId.
        // orderNo is nullable and not part of the key. For example, rows (1, "A", 9) and (2, "A",
        // 9) can coexist because their orderOwner values differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PatrolInspectOrder` (`orderOwner` INTEGER NOT NULL, `orderNo` TEXT, `plotId` INTEGER, `plotName` TEXT, `liftName` TEXT, `registerCode` TEXT NOT NULL, `lon` TEXT, `lat` TEXT, `liftType` TEXT, `liftTypeName` TEXT, `ownNumber` TEXT, `lastMaintTime` TEXT, `lastMaintType` INTEGER, `lastMaintTypeName` TEXT, `lastMaintPerson` TEXT, `nextCheckDate` TEXT, `maintSheetId` INTEGER, `maintSheetName` TEXT, `albumFlag` INTEGER, `positionDTOList` TEXT, `additionalItemDTOList` TEXT, `remark` TEXT, `auditResult` INTEGER, `auditResultName` TEXT, `money` REAL, `score` INTEGER, `userId` INTEGER, `unitDetailId` INTEGER, `unitMasterId` INTEGER NOT NULL, `isLocationCheck` INTEGER, `checkDistance` INTEGER, `signUrl` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `inspectArriveDTO` TEXT, `inspectAdditionitemSwitch` INTEGER NOT NULL, `planOrderNo` TEXT, `inspectionKey` TEXT, PRIMARY KEY(`orderOwner`, `registerCode`, `unitMasterId`))");
        // One row per uniqueId. All other columns are nullable TEXT, and their snake_case names
        // are compared exactly during validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FaultRepairSubmitTable` (`uniqueId` TEXT NOT NULL, `dictionary_item_v2` TEXT, `problem_type_parents` TEXT, `handle_result` TEXT, `collect_temp_image_beans` TEXT, `sign_path` TEXT, PRIMARY KEY(`uniqueId`))");
        // Keyed by uniqueId like FaultRepairSubmitTable, with six nullable TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiftWarnSubmitInfo` (`uniqueId` TEXT NOT NULL, `alarmNo` TEXT, `alarmTime` TEXT, `faultOtherReason` TEXT, `realType` TEXT, `faultReason` TEXT, `remarks` TEXT, PRIMARY KEY(`uniqueId`))");
        // Room's own bookkeeping table. It is not in the tracker's table list, and neither
        // dropAllTables nor clearAllTables touches it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so repeated creation overwrites
        // it instead of adding another. The stored string must equal the first hash string passed
        // to RoomOpenHelper after this delegate, because Room compares the two on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0429850407ae0db49de884382e1bdb15')");
      }

      // Used when Room falls back to destructive migration: it drops all ten data tables, and
      // every row they held is lost. room_master_table is left in place; its single row is
      // overwritten the next time createAllTables runs.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // None of these tables declares a foreign key, so the drop order does not matter. SQLite
        // removes each table's indexes together with the table.
        _db.execSQL("DROP TABLE IF EXISTS `MaintOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `MaintPosition`");
        _db.execSQL("DROP TABLE IF EXISTS `MaintItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MaintItemPic`");
        _db.execSQL("DROP TABLE IF EXISTS `MaintSheet`");
        _db.execSQL("DROP TABLE IF EXISTS `MaintSheetItem`");
        _db.execSQL("DROP TABLE IF EXISTS `PermissionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PatrolInspectOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `FaultRepairSubmitTable`");
        _db.execSQL("DROP TABLE IF EXISTS `LiftWarnSubmitInfo`");
        // mCallbacks is null when no callbacks were added to the builder. Each callback's
        // onDestructiveMigration fires only after all ten DROP statements have run.
        if (mCallbacks != null) {
          // The size is read once before the loop, so a callback added while this loop runs is not
          // visited. Indexed access walks the list without creating an iterator.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Follows createAllTables on a new file and only forwards the event to the registered
      // callbacks. A callback that seeds initial rows would run here, once per new file.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the database file, whether or not it was just created or migrated.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Recorded before anything else, so the invalidation tracker setup and the user callbacks
        // below find this connection already stored as the database in use.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection. Without this step, writes would
        // not reach observers registered through the tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes the FTS sync triggers Room maintains. This
      // database registers no shadow tables in createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // The empty body means no step runs after the migrations; onValidateSchema is the next check
      // Room applies.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Room calls this to confirm that the tables on disk match the expected layout. It checks
      // the tables in a fixed order and returns at the first mismatch. Room turns an invalid
      // result into an exception whose message carries the Expected and Found text built below.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 77 equals the number of MaintOrder columns. Each Column gives
        // the name, SQL type, whether it is NOT NULL, its position in the primary key (0 means not
        // in the key) and a null default, which matches the absence of DEFAULT clauses in the
        // CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsMaintOrder = new HashMap<String, TableInfo.Column>(77);
        // Key position 1 and no other column with a non-zero position: orderNo is the whole
        // primary key, as in PRIMARY KEY(`orderNo`).
        _columnsMaintOrder.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The true flag matches `plotId` INTEGER NOT NULL. Making the column nullable means
        // changing this flag, the CREATE statement and the migration together, or validation
        // fails.
        _columnsMaintOrder.put("plotId", new TableInfo.Column("plotId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("plotName", new TableInfo.Column("plotName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("liftName", new TableInfo.Column("liftName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("registCode", new TableInfo.Column("registCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("liftType", new TableInfo.Column("liftType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("liftTypeName", new TableInfo.Column("liftTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("maintType", new TableInfo.Column("maintType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("maintTypeName", new TableInfo.Column("maintTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("statusName", new TableInfo.Column("statusName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("overdue", new TableInfo.Column("overdue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("planTime", new TableInfo.Column("planTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("subTime", new TableInfo.Column("subTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("fillUserId", new TableInfo.Column("fillUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("fillUserName", new TableInfo.Column("fillUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("verifyUserId", new TableInfo.Column("verifyUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("verifyUserName", new TableInfo.Column("verifyUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("taskId2", new TableInfo.Column("taskId2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("normalCount", new TableInfo.Column("normalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("maintCount", new TableInfo.Column("maintCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("errorCount", new TableInfo.Column("errorCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("nothingCount", new TableInfo.Column("nothingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("maintSheetId", new TableInfo.Column("maintSheetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("maintSheetName", new TableInfo.Column("maintSheetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("isLocationCheck", new TableInfo.Column("isLocationCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("checkDistance", new TableInfo.Column("checkDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("located", new TableInfo.Column("located", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("terminalCostTime", new TableInfo.Column("terminalCostTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("localCostTime", new TableInfo.Column("localCostTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("isNeedPhoto", new TableInfo.Column("isNeedPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("photoNum", new TableInfo.Column("photoNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("albumFlag", new TableInfo.Column("albumFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("tempOrder", new TableInfo.Column("tempOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("subWay", new TableInfo.Column("subWay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("wbSignWy", new TableInfo.Column("wbSignWy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("lastMaintTime", new TableInfo.Column("lastMaintTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("nextCheckDate", new TableInfo.Column("nextCheckDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("planTimeShow", new TableInfo.Column("planTimeShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("ownNumber", new TableInfo.Column("ownNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("overdueSupplementSwitch", new TableInfo.Column("overdueSupplementSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("patchStartTime", new TableInfo.Column("patchStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("patchEndTime", new TableInfo.Column("patchEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("patchDes", new TableInfo.Column("patchDes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("patchImgs", new TableInfo.Column("patchImgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three fee columns are REAL and nullable, so a missing fee reads back as SQL NULL
        // rather than 0.
        _columnsMaintOrder.put("partsFee", new TableInfo.Column("partsFee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("humanFee", new TableInfo.Column("humanFee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("debugFee", new TableInfo.Column("debugFee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("offlineSync", new TableInfo.Column("offlineSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("totalRemark", new TableInfo.Column("totalRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("iotCheckResult", new TableInfo.Column("iotCheckResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("iotProblem", new TableInfo.Column("iotProblem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("iotRemark", new TableInfo.Column("iotRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("dataReady", new TableInfo.Column("dataReady", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("maintDurationLimitSwitch", new TableInfo.Column("maintDurationLimitSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("maintDurationLimit", new TableInfo.Column("maintDurationLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("maintTypeDurationLimit", new TableInfo.Column("maintTypeDurationLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike most INTEGER columns in this table, wyScore and fillUserId2 are nullable, so
        // their notNull flag is false.
        _columnsMaintOrder.put("wyScore", new TableInfo.Column("wyScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("wyComment", new TableInfo.Column("wyComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("fillUserId2", new TableInfo.Column("fillUserId2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("fillUserName2", new TableInfo.Column("fillUserName2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("fillUserPhone2", new TableInfo.Column("fillUserPhone2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("maintMode", new TableInfo.Column("maintMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("faceCheck", new TableInfo.Column("faceCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("useUnit", new TableInfo.Column("useUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("useUnitName", new TableInfo.Column("useUnitName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("separateSign", new TableInfo.Column("separateSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("separateSignOperateStatus", new TableInfo.Column("separateSignOperateStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("startMaintPhotographSwitch", new TableInfo.Column("startMaintPhotographSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintOrder.put("startMaintPhotographType", new TableInfo.Column("startMaintPhotographType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means no foreign keys are expected. Deleting an order therefore does not
        // cascade to MaintPosition or MaintItem rows with the same orderNo.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintOrder = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected on MaintOrder. An index added only to the database file would make
        // the comparison below fail.
        final HashSet<TableInfo.Index> _indicesMaintOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaintOrder = new TableInfo("MaintOrder", _columnsMaintOrder, _foreignKeysMaintOrder, _indicesMaintOrder);
        // Reads the live layout of the table from SQLite. If the table is missing, the result has
        // no columns, and the comparison fails with an empty Found section.
        final TableInfo _existingMaintOrder = TableInfo.read(_db, "MaintOrder");
        // On a mismatch the method returns immediately, so the tables after MaintOrder are not
        // checked and the message names only this first failing table.
        if (!_infoMaintOrder.equals(_existingMaintOrder)) {
          // The message names the table, the entity class it was declared from, and the expected
          // and found descriptions, so the difference can be read straight from the exception
          // text.
          return new RoomOpenHelper.ValidationResult(false, "MaintOrder(com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder).\n"
                  + " Expected:\n" + _infoMaintOrder + "\n"
                  + " Found:\n" + _existingMaintOrder);
        }
        // Five columns, matching the CREATE statement for MaintPosition.
        final HashMap<String, TableInfo.Column> _columnsMaintPosition = new HashMap<String, TableInfo.Column>(5);
        _columnsMaintPosition.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 puts positionCode after orderNo (position 1). Swapping the two numbers
        // would no longer describe PRIMARY KEY(`orderNo`, `positionCode`), and validation would
        // fail.
        _columnsMaintPosition.put("positionCode", new TableInfo.Column("positionCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintPosition.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintPosition.put("maintItem", new TableInfo.Column("maintItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintPosition.put("signPointDTOList", new TableInfo.Column("signPointDTOList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintPosition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaintPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaintPosition = new TableInfo("MaintPosition", _columnsMaintPosition, _foreignKeysMaintPosition, _indicesMaintPosition);
        final TableInfo _existingMaintPosition = TableInfo.read(_db, "MaintPosition");
        if (!_infoMaintPosition.equals(_existingMaintPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "MaintPosition(com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition).\n"
                  + " Expected:\n" + _infoMaintPosition + "\n"
                  + " Found:\n" + _existingMaintPosition);
        }
        // Sixteen columns for MaintItem, checked in the same way as the tables above.
        final HashMap<String, TableInfo.Column> _columnsMaintItem = new HashMap<String, TableInfo.Column>(16);
        _columnsMaintItem.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // positionCode is nullable and outside the key, yet it is the second column of the index
        // declared below.
        _columnsMaintItem.put("positionCode", new TableInfo.Column("positionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 after orderNo reproduces PRIMARY KEY(`orderNo`, `itemCode`).
        _columnsMaintItem.put("itemCode", new TableInfo.Column("itemCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("maintType", new TableInfo.Column("maintType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("maintTypeName", new TableInfo.Column("maintTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("stateName", new TableInfo.Column("stateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("itemValue", new TableInfo.Column("itemValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("maintItemPic", new TableInfo.Column("maintItemPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("maintItemVideo", new TableInfo.Column("maintItemVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("photoNum", new TableInfo.Column("photoNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItem.put("isNeedPhoto", new TableInfo.Column("isNeedPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintItem = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single index this table declares.
        final HashSet<TableInfo.Index> _indicesMaintItem = new HashSet<TableInfo.Index>(1);
        // The expected index gives its exact name, unique=false and the column order (orderNo,
        // positionCode). All three must match the CREATE INDEX statement in createAllTables.
        _indicesMaintItem.add(new TableInfo.Index("index_MaintItem_orderNo_positionCode", false, Arrays.asList("orderNo", "positionCode")));
        final TableInfo _infoMaintItem = new TableInfo("MaintItem", _columnsMaintItem, _foreignKeysMaintItem, _indicesMaintItem);
        final TableInfo _existingMaintItem = TableInfo.read(_db, "MaintItem");
        if (!_infoMaintItem.equals(_existingMaintItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MaintItem(com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem).\n"
                  + " Expected:\n" + _infoMaintItem + "\n"
                  + " Found:\n" + _existingMaintItem);
        }
        // Ten columns for MaintItemPic.
        final HashMap<String, TableInfo.Column> _columnsMaintItemPic = new HashMap<String, TableInfo.Column>(10);
        // The id is the whole key (position 1) and is NOT NULL, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL. AUTOINCREMENT itself is not part of this column description.
        _columnsMaintItemPic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItemPic.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItemPic.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItemPic.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItemPic.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItemPic.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItemPic.put("imgFrom", new TableInfo.Column("imgFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItemPic.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItemPic.put("cptAddress", new TableInfo.Column("cptAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintItemPic.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintItemPic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaintItemPic = new HashSet<TableInfo.Index>(1);
        // Must match index_MaintItemPic_orderNo_itemCode by name, non-uniqueness and column order.
        _indicesMaintItemPic.add(new TableInfo.Index("index_MaintItemPic_orderNo_itemCode", false, Arrays.asList("orderNo", "itemCode")));
        final TableInfo _infoMaintItemPic = new TableInfo("MaintItemPic", _columnsMaintItemPic, _foreignKeysMaintItemPic, _indicesMaintItemPic);
        final TableInfo _existingMaintItemPic = TableInfo.read(_db, "MaintItemPic");
        if (!_infoMaintItemPic.equals(_existingMaintItemPic)) {
          return new RoomOpenHelper.ValidationResult(false, "MaintItemPic(com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic).\n"
                  + " Expected:\n" + _infoMaintItemPic + "\n"
                  + " Found:\n" + _existingMaintItemPic);
        }
        // Five columns for MaintSheet, with id as the sole key.
        final HashMap<String, TableInfo.Column> _columnsMaintSheet = new HashMap<String, TableInfo.Column>(5);
        _columnsMaintSheet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheet.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheet.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheet.put("itemList", new TableInfo.Column("itemList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheet.put("signPointDTOList", new TableInfo.Column("signPointDTOList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintSheet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaintSheet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaintSheet = new TableInfo("MaintSheet", _columnsMaintSheet, _foreignKeysMaintSheet, _indicesMaintSheet);
        final TableInfo _existingMaintSheet = TableInfo.read(_db, "MaintSheet");
        if (!_infoMaintSheet.equals(_existingMaintSheet)) {
          return new RoomOpenHelper.ValidationResult(false, "MaintSheet(com.torsaro.weibao.lib_network.bull.inner.MaintSheet).\n"
                  + " Expected:\n" + _infoMaintSheet + "\n"
                  + " Found:\n" + _existingMaintSheet);
        }
        // Ten columns for MaintSheetItem.
        final HashMap<String, TableInfo.Column> _columnsMaintSheetItem = new HashMap<String, TableInfo.Column>(10);
        // sheetId is key position 1 and itemCode is key position 2, reproducing PRIMARY
        // KEY(`sheetId`, `itemCode`).
        _columnsMaintSheetItem.put("sheetId", new TableInfo.Column("sheetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheetItem.put("positionCode", new TableInfo.Column("positionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheetItem.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheetItem.put("itemCode", new TableInfo.Column("itemCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheetItem.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheetItem.put("maintType", new TableInfo.Column("maintType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheetItem.put("maintTypeName", new TableInfo.Column("maintTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheetItem.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheetItem.put("photoNum", new TableInfo.Column("photoNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintSheetItem.put("isNeedPhoto", new TableInfo.Column("isNeedPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintSheetItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaintSheetItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaintSheetItem = new TableInfo("MaintSheetItem", _columnsMaintSheetItem, _foreignKeysMaintSheetItem, _indicesMaintSheetItem);
        final TableInfo _existingMaintSheetItem = TableInfo.read(_db, "MaintSheetItem");
        if (!_infoMaintSheetItem.equals(_existingMaintSheetItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MaintSheetItem(com.torsaro.weibao.lib_network.bull.inner.MaintSheet.MaintSheetItem).\n"
                  + " Expected:\n" + _infoMaintSheetItem + "\n"
                  + " Found:\n" + _existingMaintSheetItem);
        }
        // Nineteen columns, with the TEXT id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsPermissionEntity = new HashMap<String, TableInfo.Column>(19);
        _columnsPermissionEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("leaf", new TableInfo.Column("leaf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("dorder", new TableInfo.Column("dorder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `checked` is the only NOT NULL column besides the key, matching INTEGER NOT NULL in the
        // CREATE statement.
        _columnsPermissionEntity.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("ico", new TableInfo.Column("ico", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("resourceUrl", new TableInfo.Column("resourceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("resourceCode", new TableInfo.Column("resourceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // createTime, createUser and cornerMarkExpire are nullable INTEGER columns here, whereas
        // MaintItemPic stores its createTime as TEXT.
        _columnsPermissionEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("createUser", new TableInfo.Column("createUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("appCode", new TableInfo.Column("appCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("cornerMarkType", new TableInfo.Column("cornerMarkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("cornerMarkExpire", new TableInfo.Column("cornerMarkExpire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermissionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPermissionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPermissionEntity = new TableInfo("PermissionEntity", _columnsPermissionEntity, _foreignKeysPermissionEntity, _indicesPermissionEntity);
        final TableInfo _existingPermissionEntity = TableInfo.read(_db, "PermissionEntity");
        if (!_infoPermissionEntity.equals(_existingPermissionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PermissionEntity(com.torsaro.weibao.lib_network.user.inner.PermissionEntity).\n"
                  + " Expected:\n" + _infoPermissionEntity + "\n"
                  + " Found:\n" + _existingPermissionEntity);
        }
        // Thirty-eight columns for PatrolInspectOrder, whose key spans three of them.
        final HashMap<String, TableInfo.Column> _columnsPatrolInspectOrder = new HashMap<String, TableInfo.Column>(38);
        // orderOwner is key position 1. Together with registerCode at position 2 and unitMasterId
        // at position 3, this describes PRIMARY KEY(`orderOwner`, `registerCode`, `unitMasterId`).
        _columnsPatrolInspectOrder.put("orderOwner", new TableInfo.Column("orderOwner", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("plotId", new TableInfo.Column("plotId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("plotName", new TableInfo.Column("plotName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("liftName", new TableInfo.Column("liftName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 of the composite key. It must stay NOT NULL, like the other two key columns.
        _columnsPatrolInspectOrder.put("registerCode", new TableInfo.Column("registerCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("liftType", new TableInfo.Column("liftType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("liftTypeName", new TableInfo.Column("liftTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("ownNumber", new TableInfo.Column("ownNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("lastMaintTime", new TableInfo.Column("lastMaintTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("lastMaintType", new TableInfo.Column("lastMaintType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("lastMaintTypeName", new TableInfo.Column("lastMaintTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("lastMaintPerson", new TableInfo.Column("lastMaintPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("nextCheckDate", new TableInfo.Column("nextCheckDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("maintSheetId", new TableInfo.Column("maintSheetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("maintSheetName", new TableInfo.Column("maintSheetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("albumFlag", new TableInfo.Column("albumFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("positionDTOList", new TableInfo.Column("positionDTOList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("additionalItemDTOList", new TableInfo.Column("additionalItemDTOList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("auditResult", new TableInfo.Column("auditResult", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("auditResultName", new TableInfo.Column("auditResultName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("money", new TableInfo.Column("money", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("unitDetailId", new TableInfo.Column("unitDetailId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 3 closes the key. A row with the same orderOwner and registerCode but a
        // different unitMasterId counts as a separate row.
        _columnsPatrolInspectOrder.put("unitMasterId", new TableInfo.Column("unitMasterId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("isLocationCheck", new TableInfo.Column("isLocationCheck", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("checkDistance", new TableInfo.Column("checkDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("signUrl", new TableInfo.Column("signUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here startTime and endTime are INTEGER NOT NULL, unlike the nullable TEXT columns with
        // the same names in MaintOrder.
        _columnsPatrolInspectOrder.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("inspectArriveDTO", new TableInfo.Column("inspectArriveDTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("inspectAdditionitemSwitch", new TableInfo.Column("inspectAdditionitemSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("planOrderNo", new TableInfo.Column("planOrderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatrolInspectOrder.put("inspectionKey", new TableInfo.Column("inspectionKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatrolInspectOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatrolInspectOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatrolInspectOrder = new TableInfo("PatrolInspectOrder", _columnsPatrolInspectOrder, _foreignKeysPatrolInspectOrder, _indicesPatrolInspectOrder);
        final TableInfo _existingPatrolInspectOrder = TableInfo.read(_db, "PatrolInspectOrder");
        if (!_infoPatrolInspectOrder.equals(_existingPatrolInspectOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "PatrolInspectOrder(com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable).\n"
                  + " Expected:\n" + _infoPatrolInspectOrder + "\n"
                  + " Found:\n" + _existingPatrolInspectOrder);
        }
        // Six columns. The snake_case names must match the CREATE statement character for
        // character.
        final HashMap<String, TableInfo.Column> _columnsFaultRepairSubmitTable = new HashMap<String, TableInfo.Column>(6);
        _columnsFaultRepairSubmitTable.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultRepairSubmitTable.put("dictionary_item_v2", new TableInfo.Column("dictionary_item_v2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultRepairSubmitTable.put("problem_type_parents", new TableInfo.Column("problem_type_parents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultRepairSubmitTable.put("handle_result", new TableInfo.Column("handle_result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultRepairSubmitTable.put("collect_temp_image_beans", new TableInfo.Column("collect_temp_image_beans", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultRepairSubmitTable.put("sign_path", new TableInfo.Column("sign_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaultRepairSubmitTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaultRepairSubmitTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaultRepairSubmitTable = new TableInfo("FaultRepairSubmitTable", _columnsFaultRepairSubmitTable, _foreignKeysFaultRepairSubmitTable, _indicesFaultRepairSubmitTable);
        final TableInfo _existingFaultRepairSubmitTable = TableInfo.read(_db, "FaultRepairSubmitTable");
        if (!_infoFaultRepairSubmitTable.equals(_existingFaultRepairSubmitTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FaultRepairSubmitTable(com.torsaro.weibao.lib_base.utils.room.tables.FaultRepairSubmitBean).\n"
                  + " Expected:\n" + _infoFaultRepairSubmitTable + "\n"
                  + " Found:\n" + _existingFaultRepairSubmitTable);
        }
        // Seven columns for LiftWarnSubmitInfo, keyed by uniqueId.
        final HashMap<String, TableInfo.Column> _columnsLiftWarnSubmitInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsLiftWarnSubmitInfo.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftWarnSubmitInfo.put("alarmNo", new TableInfo.Column("alarmNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftWarnSubmitInfo.put("alarmTime", new TableInfo.Column("alarmTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftWarnSubmitInfo.put("faultOtherReason", new TableInfo.Column("faultOtherReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftWarnSubmitInfo.put("realType", new TableInfo.Column("realType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftWarnSubmitInfo.put("faultReason", new TableInfo.Column("faultReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftWarnSubmitInfo.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiftWarnSubmitInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiftWarnSubmitInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiftWarnSubmitInfo = new TableInfo("LiftWarnSubmitInfo", _columnsLiftWarnSubmitInfo, _foreignKeysLiftWarnSubmitInfo, _indicesLiftWarnSubmitInfo);
        final TableInfo _existingLiftWarnSubmitInfo = TableInfo.read(_db, "LiftWarnSubmitInfo");
        if (!_infoLiftWarnSubmitInfo.equals(_existingLiftWarnSubmitInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "LiftWarnSubmitInfo(com.torsaro.weibao.lib_base.utils.room.tables.LiftWarnSubmitInfo).\n"
                  + " Expected:\n" + _infoLiftWarnSubmitInfo + "\n"
                  + " Found:\n" + _existingLiftWarnSubmitInfo);
        }
        // Reached only when all ten tables matched. A true result with no message lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0429850407ae0db49de884382e1bdb15", "21a18ec6949a5c619cf3258b78c9528c");
    // The configuration carries the context, the file name and the RoomOpenHelper callback built
    // above. A null name gives an in-memory database in SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one chosen on the Room builder. The returned helper is what
    // getOpenHelper() gives back later, for example in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this while it initialises the database, to build the tracker that reports writes on
  // the listed tables to registered observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because this database declares no FTS tables, so no table stands in for another.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view needs to be mapped to its underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same ten tables created in createAllTables. A table left out of this list
    // would still accept writes, but its observers would never be told about them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MaintOrder","MaintPosition","MaintItem","MaintItemPic","MaintSheet","MaintSheetItem","PermissionEntity","PatrolInspectOrder","FaultRepairSubmitTable","LiftWarnSubmitInfo");
  }

  // Deletes every row from all ten tables while keeping the tables themselves, then tries to
  // shrink the database file.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which can run creation,
    // migration and validation before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through RoomDatabase, rather than directly on _db, keeps the
      // invalidation tracker in step with the writes that follow.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not matter. DELETE
      // does not reset MaintItemPic's AUTOINCREMENT counter: if the highest id ever issued was 57,
      // the next picture still gets 58.
      _db.execSQL("DELETE FROM `MaintOrder`");
      _db.execSQL("DELETE FROM `MaintPosition`");
      _db.execSQL("DELETE FROM `MaintItem`");
      _db.execSQL("DELETE FROM `MaintItemPic`");
      _db.execSQL("DELETE FROM `MaintSheet`");
      _db.execSQL("DELETE FROM `MaintSheetItem`");
      _db.execSQL("DELETE FROM `PermissionEntity`");
      _db.execSQL("DELETE FROM `PatrolInspectOrder`");
      _db.execSQL("DELETE FROM `FaultRepairSubmitTable`");
      _db.execSQL("DELETE FROM `LiftWarnSubmitInfo`");
      // Without this call, endTransaction in the finally block would roll back all ten deletes as
      // one unit.
      super.setTransactionSuccessful();
    } finally {
      // If a DELETE threw, this ends the transaction with a rollback; the original exception keeps
      // propagating after the finally block finishes.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When clearAllTables is called within an outer
      // transaction, the rows are still deleted but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation requires. Room
  // compares these lists with the converters supplied on the builder when it initialises the
  // database.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, all five, matching the five DAO getters below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MaintDao.class, MaintDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PermissionDao.class, PermissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InspectDao.class, InspectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaultRepairDao.class, FaultRepairDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiftWarnCacheDao.class, LiftWarnCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the single MaintDao_Impl for this database, building it on the first call with this
  // database as its backing store.
  @Override
  public MaintDao maintDao() {
    // Fast path: once the field is set, callers read it without taking the lock.
    if (_maintDao != null) {
      return _maintDao;
    } else {
      // Locks on the database instance itself, the same lock used by the other four getters. The
      // first call to any getter can briefly wait on another getter's first call.
      synchronized(this) {
        // Checked again under the lock because two threads may both have seen null above. The
        // second thread to enter finds the instance the first one built and returns it.
        if(_maintDao == null) {
          _maintDao = new MaintDao_Impl(this);
        }
        return _maintDao;
      }
    }
  }

  // Same lazy, double-checked pattern as maintDao(): every caller receives one shared
  // PermissionDao_Impl.
  @Override
  public PermissionDao permissionDao() {
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      synchronized(this) {
        // The recheck under the lock ensures only one PermissionDao_Impl is ever constructed, even
        // when calls race.
        if(_permissionDao == null) {
          _permissionDao = new PermissionDao_Impl(this);
        }
        return _permissionDao;
      }
    }
  }

  // Lazily builds and caches the InspectDao_Impl. Only the first call pays for construction and
  // the lock.
  @Override
  public InspectDao inspectDao() {
    if (_inspectDao != null) {
      return _inspectDao;
    } else {
      synchronized(this) {
        // Under the lock, a null field means no other thread has built the DAO yet, so this thread
        // does.
        if(_inspectDao == null) {
          _inspectDao = new InspectDao_Impl(this);
        }
        return _inspectDao;
      }
    }
  }

  // Returns the shared FaultRepairDao_Impl, creating it on first use.
  @Override
  public FaultRepairDao faultRepairDao() {
    if (_faultRepairDao != null) {
      return _faultRepairDao;
    } else {
      synchronized(this) {
        // Guarded by the lock on this database object, so the field is written at most once.
        if(_faultRepairDao == null) {
          _faultRepairDao = new FaultRepairDao_Impl(this);
        }
        return _faultRepairDao;
      }
    }
  }

  // Returns the shared LiftWarnCacheDao_Impl, created on first use and reused for every later
  // call.
  @Override
  public LiftWarnCacheDao liftWarnCacheDao() {
    if (_liftWarnCacheDao != null) {
      return _liftWarnCacheDao;
    } else {
      synchronized(this) {
        // The last of the five identical lazy initialisations. The volatile field makes the
        // instance written here visible to callers that take the lock-free path.
        if(_liftWarnCacheDao == null) {
          _liftWarnCacheDao = new LiftWarnCacheDao_Impl(this);
        }
        return _liftWarnCacheDao;
      }
    }
  }
}
