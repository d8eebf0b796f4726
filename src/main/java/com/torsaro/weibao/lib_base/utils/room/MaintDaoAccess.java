/*
 * Gives the app one Room database for maintenance orders with their positions, items and item
 * pictures, maintenance sheets, permission entries and patrol inspection orders, and holds the
 * schema migrations that database steps through. init stores the Application and builds the single
 * instance, and getInstance throws until init has run. Instance methods all reach the data through
 * the MaintDataBase field db. Most are synchronous DAO calls, which the builder allows on the main
 * thread. Permission writes and loads run DAO work on the io scheduler and deliver callbacks on
 * the main thread. Patrol inspection queries return Maybe streams chosen by a time filter, an
 * optional keyword and a zero-based page.
 */
package com.torsaro.weibao.lib_base.utils.room;

import android.app.Application;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;
import com.torsaro.weibao.lib_network.bull.inner.MaintDBOperator;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton access layer that also fulfils MaintDBOperator, so code that holds only that interface
 * reads and writes items, pictures and sheet items through the same database as the rest of this
 * class.
 */
public class MaintDaoAccess implements MaintDBOperator {
    /**
     * Log tag; isFieldExists uses it when it finds a column.
     */
    private static final String TAG = "MaintDaoAccess";
    /**
     * volatile so that a thread reading INSTANCE after init sees the fully built object; it is
     * written only inside init.
     */
    private static volatile MaintDaoAccess INSTANCE;
    /**
     * A non-null value means init has run; getInstance checks this field, not INSTANCE, before
     * returning.
     */
    private static Application app;
    /**
     * Adds three nullable INTEGER columns to MaintOrder; rows that already exist get NULL in each
     * of them.
     */
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN tempOrder INTEGER");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN subWay INTEGER");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN wbSignWy INTEGER");
        }
    };
    /**
     * Adds a nullable statusName text column to MaintOrder.
     */
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN statusName TEXT");
        }
    };
    /**
     * Jumps from version 7 straight to 9, so Room takes this single step for the whole gap.
     */
    private static final Migration MIGRATION_7_9 = new Migration(7, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String tableName = "MaintOrder";
            // ALTER TABLE ADD COLUMN fails when the column already exists, so this check lets the
            // step run whether or not taskId2 is already present.
            if (!isFieldExists(database, tableName, "taskId2")) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN taskId2 TEXT");
            }

            // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0 is
            // required here, and every existing row gets photoNum 0.
            database.execSQL("ALTER TABLE MaintItem " + " ADD COLUMN photoNum INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MaintSheetItem " + " ADD COLUMN photoNum INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN lastMaintTime TEXT");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN maintSheetName TEXT");
            database.execSQL("ALTER TABLE MaintSheet " + " ADD COLUMN createTime TEXT");
        }
    };

    /**
     * Adds a nullable subTime text column to MaintOrder.
     */
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN subTime TEXT");
        }
    };

    /**
     * Adds a nullable nextCheckDate text column to MaintOrder.
     */
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN nextCheckDate TEXT");
        }
    };

    /**
     * Adds two nullable text columns to MaintOrder for the shown plan time and the own number.
     */
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN planTimeShow TEXT");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN ownNumber TEXT");
        }
    };

    /**
     * Adds the overdue supplement switch and its patch and fee columns to MaintOrder, adds sign
     * point lists to sheets and positions, and creates the PatrolInspectOrder table.
     */
    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 补保开关和费用
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN overdueSupplementSwitch INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN patchStartTime TEXT");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN patchEndTime TEXT");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN patchDes TEXT");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN patchImgs TEXT");
            // The three fee columns are REAL and nullable, so existing orders read NULL rather
            // than 0 for each fee.
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN partsFee REAL");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN humanFee REAL");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN debugFee REAL");

            // 签到点
            database.execSQL("ALTER TABLE MaintSheet " + " ADD COLUMN signPointDTOList TEXT");
            database.execSQL("ALTER TABLE MaintPosition " + " ADD COLUMN signPointDTOList TEXT");

            // Room compares each table against its entity schema after migrating, so these column
            // types, NOT NULL flags and the composite key (orderOwner, registerCode, unitMasterId)
            // must match PatrolInspectOrderTable or opening the database fails; IF NOT EXISTS
            // keeps the step from failing if the table is already there.
            database.execSQL("CREATE TABLE IF NOT EXISTS `PatrolInspectOrder` " +
                    "(`orderOwner` INTEGER NOT NULL, `orderNo` TEXT, " +
                    "`plotId` INTEGER, `plotName` TEXT, " +
                    "`liftName` TEXT, `registerCode` TEXT NOT NULL, " +
                    "`lon` TEXT, `lat` TEXT, `liftType` TEXT, `liftTypeName` TEXT, `ownNumber` TEXT, " +
                    "`lastMaintTime` TEXT, `lastMaintType` INTEGER, `lastMaintTypeName` TEXT," +
                    " `lastMaintPerson` TEXT, " +
                    "`nextCheckDate` TEXT, " +
                    "`maintSheetId` INTEGER, `maintSheetName` TEXT, " +
                    "`albumFlag` INTEGER, " +
                    "`positionDTOList` TEXT, `additionalItemDTOList` TEXT, " +
                    "`remark` TEXT, `auditResult` INTEGER, `auditResultName` TEXT, " +
                    "`money` REAL, `score` INTEGER, " +
                    "`userId` INTEGER, `unitDetailId` INTEGER, `unitMasterId` INTEGER NOT NULL, " +
                    "`isLocationCheck` INTEGER, `checkDistance` INTEGER, `signUrl` TEXT, " +
                    "`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, " +
                    "`inspectArriveDTO` TEXT, PRIMARY KEY(`orderOwner`, `registerCode`, `unitMasterId`))");


        }
    };

    /**
     * Adds the offline sync flag to MaintOrder with DEFAULT 0, so existing orders start with 0.
     */
    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 离线是否同步标志
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN offlineSync INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Adds total_remark to MaintOrder; the 16 to 17 step later rebuilds the table and carries this
     * column over as totalRemark.
     */
    private static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 总备注字段
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN total_remark TEXT");
        }
    };

    /**
     * Adds the IOT check result, problem and remark columns and the dataReady flag to MaintOrder;
     * the two INTEGER columns are NOT NULL with default 0.
     */
    private static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // IOT字段
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN iotCheckResult INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN iotProblem TEXT");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN iotRemark TEXT");
            // dataReady starts at 0 for every order that already exists.
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN dataReady INTEGER NOT NULL DEFAULT 0");
        }

    };

    /**
     * Adds the duration limit columns, then renames total_remark to totalRemark by rebuilding
     * MaintOrder. It creates MaintOrder_backup with the target schema, copies every row across
     * with total_remark selected into totalRemark, drops MaintOrder and renames the backup. The
     * copy must run before the drop or the rows are lost. The two column lists in the INSERT pair
     * up by position, so a column added to one list needs the same place in the other. The backup
     * schema must also equal the entity schema Room expects.
     */
    private static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 增加超时判定字段
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN maintDurationLimitSwitch INTEGER NOT NULL DEFAULT 0");
            // Both duration columns are added before the rebuild because the copy below selects
            // them from MaintOrder; if they were added afterwards, the INSERT ... SELECT would
            // name columns the old table lacks.
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN maintDurationLimit INTEGER NOT NULL DEFAULT 0");

            // 通过备份表重建MaintOrder，total_remark改为totalRemark
            // 创建备份表
            database.execSQL("CREATE TABLE IF NOT EXISTS `MaintOrder_backup` (" +
                    "`orderNo` TEXT NOT NULL, " +
                    "`plotId` INTEGER NOT NULL, " +
                    "`plotName` TEXT, " +
                    "`lon` TEXT, `lat` TEXT, " +
                    "`liftName` TEXT, " +
                    "`registCode` TEXT, " +
                    "`liftType` TEXT, `liftTypeName` TEXT, " +
                    "`maintType` INTEGER NOT NULL, `maintTypeName` TEXT, " +
                    "`status` TEXT, `statusName` TEXT, " +
                    "`overdue` INTEGER NOT NULL, " +
                    "`planTime` TEXT, " +
                    "`startTime` TEXT, `endTime` TEXT, " +
                    "`subTime` TEXT, " +
                    "`updateTime` TEXT, " +
                    "`fillUserId` INTEGER NOT NULL, `fillUserName` TEXT, " +
                    "`verifyUserId` INTEGER NOT NULL, `verifyUserName` TEXT, " +
                    "`taskId` TEXT, `taskId2` TEXT, " +
                    "`remark` TEXT, " +
                    "`normalCount` INTEGER NOT NULL, `maintCount` INTEGER NOT NULL, " +
                    "`errorCount` INTEGER NOT NULL, `nothingCount` INTEGER NOT NULL, " +
                    "`maintSheetId` INTEGER NOT NULL, `maintSheetName` TEXT, " +
                    "`isLocationCheck` INTEGER NOT NULL, `checkDistance` INTEGER NOT NULL, " +
                    "`located` INTEGER NOT NULL, " +
                    "`terminalCostTime` INTEGER NOT NULL, `localCostTime` INTEGER NOT NULL, " +
                    "`isNeedPhoto` INTEGER NOT NULL, `photoNum` INTEGER NOT NULL, " +
                    "`albumFlag` INTEGER NOT NULL, " +
                    "`tempOrder` INTEGER NOT NULL, `subWay` INTEGER NOT NULL, " +
                    "`wbSignWy` INTEGER NOT NULL, " +
                    "`lastMaintTime` TEXT, " +
                    "`nextCheckDate` TEXT, " +
                    "`planTimeShow` TEXT, " +
                    "`ownNumber` TEXT, " +
                    "`overdueSupplementSwitch` INTEGER NOT NULL, " +
                    "`patchStartTime` TEXT, `patchEndTime` TEXT, `patchDes` TEXT, `patchImgs` TEXT, " +
                    "`partsFee` REAL, `humanFee` REAL, `debugFee` REAL, " +
                    "`offlineSync` INTEGER NOT NULL, " +
                    "`totalRemark` TEXT, " +
                    "`iotCheckResult` INTEGER NOT NULL, `iotProblem` TEXT, `iotRemark` TEXT, " +
                    "`dataReady` INTEGER NOT NULL, " +
                    "`maintDurationLimitSwitch` INTEGER NOT NULL, " +
                    "`maintDurationLimit` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`orderNo`))");
            // 复制数据
            database.execSQL("INSERT INTO MaintOrder_backup (orderNo,plotId,plotName,lon,lat,liftName,registCode,liftType,liftTypeName,maintType," +
                    "maintTypeName,status,statusName,overdue,planTime,startTime,endTime,subTime,updateTime,fillUserId,fillUserName,verifyUserId," +
                    "verifyUserName,taskId,taskId2,remark,normalCount,maintCount,errorCount,nothingCount,maintSheetId,maintSheetName,isLocationCheck," +
                    "checkDistance,located,terminalCostTime,localCostTime,isNeedPhoto,photoNum,albumFlag,tempOrder,subWay,wbSignWy,lastMaintTime," +
                    "nextCheckDate,planTimeShow,ownNumber,overdueSupplementSwitch,patchStartTime,patchEndTime,patchDes,patchImgs,partsFee,humanFee," +
                    "debugFee,offlineSync,totalRemark,iotCheckResult,iotProblem,iotRemark,dataReady,maintDurationLimitSwitch,maintDurationLimit)" +
                    " SELECT orderNo,plotId,plotName,lon,lat,liftName,registCode,liftType,liftTypeName,maintType," +
                    "maintTypeName,status,statusName,overdue,planTime,startTime,endTime,subTime,updateTime,fillUserId,fillUserName,verifyUserId," +
                    "verifyUserName,taskId,taskId2,remark,normalCount,maintCount,errorCount,nothingCount,maintSheetId,maintSheetName,isLocationCheck," +
                    "checkDistance,located,terminalCostTime,localCostTime,isNeedPhoto,photoNum,albumFlag,tempOrder,subWay,wbSignWy,lastMaintTime," +
                    "nextCheckDate,planTimeShow,ownNumber,overdueSupplementSwitch,patchStartTime,patchEndTime,patchDes,patchImgs,partsFee,humanFee," +
                    "debugFee,offlineSync,total_remark,iotCheckResult,iotProblem,iotRemark,dataReady,maintDurationLimitSwitch,maintDurationLimit" +
                    " FROM MaintOrder");
            // 删除原表
            database.execSQL("DROP TABLE MaintOrder");
            // 表名替换
            database.execSQL("ALTER TABLE MaintOrder_backup RENAME TO MaintOrder");
        }

    };

    /**
     * Adds nullable video columns: maintItemVideo to MaintItem and video to MaintItemPic.
     */
    private static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 保养作业视频字段
            database.execSQL("ALTER TABLE MaintItem " + " ADD COLUMN maintItemVideo TEXT");
            // The 25 to 26 step reads this video column to tell video rows apart from photo rows.
            database.execSQL("ALTER TABLE MaintItemPic " + " ADD COLUMN video TEXT");
        }
    };

    /**
     * Adds the second fill user's id, name and phone to MaintOrder, all nullable.
     */
    private static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 二次维修人
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN fillUserId2 INTEGER");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN fillUserName2 TEXT");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN fillUserPhone2 TEXT");
        }
    };

    /**
     * Adds a capture time to MaintItemPic and a maintMode text column to MaintOrder.
     */
    private static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 记录拍照或拍视频的时间
            database.execSQL("ALTER TABLE MaintItemPic " + " ADD COLUMN createTime TEXT");

            // 保养方式
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN maintMode TEXT");

        }
    };

    /**
     * Adds the face check flag to MaintOrder with default 0 for existing orders.
     */
    private static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 人脸识别
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN faceCheck INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Adds the separate sign and use unit columns to MaintOrder, and three columns to
     * PatrolInspectOrder.
     */
    private static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //独立签到
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN separateSign INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN separateSignOperateStatus INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN useUnit INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN useUnitName TEXT");

            //新巡检订单逻辑
            database.execSQL("ALTER TABLE PatrolInspectOrder " + " ADD COLUMN inspectAdditionitemSwitch INTEGER NOT NULL DEFAULT 0");
            // The ALTERs on PatrolInspectOrder rely on the 12 to 13 step having created that
            // table, so this step only works on a database that went through 13.
            database.execSQL("ALTER TABLE PatrolInspectOrder " + " ADD COLUMN planOrderNo TEXT");
            database.execSQL("ALTER TABLE PatrolInspectOrder " + " ADD COLUMN inspectionKey TEXT");
        }
    };

    /**
     * Adds isNeedPhoto, NOT NULL default 0, to both MaintSheetItem and MaintItem.
     */
    private static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //保养作业和保养项是否需要拍照
            database.execSQL("ALTER TABLE MaintSheetItem " + " ADD COLUMN isNeedPhoto INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MaintItem " + " ADD COLUMN isNeedPhoto INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Adds the per type duration limit to MaintOrder as nullable text.
     */
    private static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //保养类型时长上限
            database.execSQL("ALTER TABLE MaintOrder " + " ADD COLUMN maintTypeDurationLimit TEXT");
        }
    };

    /**
     * Adds a nullable cptAddress text column to each MaintItemPic row.
     */
    private static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //保养表单新增拍照水印字段
            database.execSQL("ALTER TABLE MaintItemPic " + " ADD COLUMN cptAddress TEXT");
        }
    };

    /**
     * Adds a type column to MaintItemPic, 0 for photo and 1 for video, and back-fills it. It also
     * tags the stored strings in MaintItem with the same type suffix.
     */
    private static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //图片类型：0照片，1视频
            database.execSQL("ALTER TABLE MaintItemPic " + " ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
            // Rows whose video is NULL stay at type 0, because in SQL NULL != "" is NULL and not
            // true; only a non-empty video string sets type 1.
            database.execSQL("UPDATE MaintItemPic " + " SET type = 1 WHERE video != \"\"");
            // Appends ",0" to each non-empty picture string, so "a.jpg" becomes "a.jpg,0"; NULL
            // and empty values stay as they are.
            database.execSQL("UPDATE MaintItem set maintItemPic = maintItemPic|| ',0' where maintItemPic != \"\"");
            // Same as above with ",1" for video strings, matching the type value set for video
            // rows in MaintItemPic.
            database.execSQL("UPDATE MaintItem set maintItemVideo = maintItemVideo|| ',1' where maintItemVideo != \"\"");
        }
    };

    /**
     * Creates the FaultRepairSubmitTable keyed by uniqueId; IF NOT EXISTS lets the step succeed
     * when the table is already present.
     */
    private static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `FaultRepairSubmitTable` " +
                    "(`uniqueId` TEXT NOT NULL, `dictionary_item_v2` TEXT, `problem_type_parents` TEXT, `handle_result` TEXT, `collect_temp_image_beans` TEXT, `sign_path` TEXT, " +
                    "  PRIMARY KEY(`uniqueId`))");

        }
    };

    private static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing orders get the photograph switch off (0).
            database.execSQL("ALTER TABLE MaintOrder  ADD COLUMN startMaintPhotographSwitch INTEGER NOT NULL DEFAULT 0");
            // Existing orders get photograph type 1, not 0, by this default.
            database.execSQL("ALTER TABLE MaintOrder  ADD COLUMN startMaintPhotographType INTEGER NOT NULL DEFAULT 1");
        }
    };

    /**
     * Adds the corner mark type and expiry to PermissionEntity, both nullable.
     */
    private static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //角标类型
            database.execSQL("ALTER TABLE PermissionEntity  ADD COLUMN cornerMarkType TEXT");
            //角标有效期
            database.execSQL("ALTER TABLE PermissionEntity  ADD COLUMN cornerMarkExpire INTEGER");
        }
    };

    /**
     * Adds the property comment text and score to MaintOrder, both nullable.
     */
    private static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //物业评价内容
            database.execSQL("ALTER TABLE MaintOrder  ADD COLUMN wyComment TEXT");
            //物业评价分数
            database.execSQL("ALTER TABLE MaintOrder  ADD COLUMN wyScore INTEGER");
        }
    };

    /**
     * Creates the LiftWarnSubmitInfo table keyed by uniqueId, using IF NOT EXISTS.
     */
    private static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `LiftWarnSubmitInfo` " +
                    "(`uniqueId` TEXT NOT NULL, `alarmNo` TEXT, `alarmTime` TEXT, `faultOtherReason` TEXT, `realType` TEXT, `faultReason` TEXT, `remarks` TEXT, " +
                    "  PRIMARY KEY(`uniqueId`))");

        }
    };

    /**
     * The Room database behind every instance method; setDb can replace it.
     */
    private MaintDataBase db;

    /**
     * Reports whether a column exists by reading the column names of a one-row SELECT *. The names
     * come from the result set, so this works even when the table has no rows. tableName is joined
     * straight into the SQL.
     */
    public static boolean isFieldExists(@NonNull SupportSQLiteDatabase database, String tableName, String fieldName) {
        boolean exist = false;
        // try-with-resources closes the cursor on both the found and not-found paths.
        try (Cursor cursor = database.query("Select * from " + tableName + " limit 1", null)) {
            //查询一行
            int columnIndex = cursor.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a name the result set does not have.
            if (columnIndex != -1) {
                exist = true;
                Log.d(TAG, String.format("isFieldExists: tongjin %s存在字段%s", tableName, fieldName));

            }
        }
        return exist;
    }

    /**
     * The first call with a non-null Application stores it and builds the instance. Later calls do
     * nothing once app is set, even when given a different Application. A call with null leaves
     * both fields unset, so a later call can still initialise.
     */
    public static void init(Application app) {
        synchronized (MaintDaoAccess.class) {
            if (MaintDaoAccess.app == null) {
                MaintDaoAccess.app = app;
                // The outer lock is already held, so the inner synchronized block re-enters the
                // same monitor; INSTANCE is built at most once.
                if (INSTANCE == null) {
                    synchronized (MaintDaoAccess.class) {
                        if (INSTANCE == null) {
                            INSTANCE = new MaintDaoAccess(MaintDaoAccess.app);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the instance built by init and throws a RuntimeException if init has not stored an
     * Application.
     */
    public static MaintDaoAccess getInstance() {
        if (app == null) {
            throw new RuntimeException("You need init this class first");
        }
        return INSTANCE;
    }

    /**
     * Private so that init is the only place an instance is built.
     */
    private MaintDaoAccess(Application app) {

        // Opens the database file MaintDev42.db. allowMainThreadQueries lets the synchronous DAO
        // calls below run on the calling thread. The migrations form a chain from 7 to 31, and
        // Room follows the steps from the file's version to the schema version. If no chain covers
        // that gap, fallbackToDestructiveMigration drops and recreates the tables, losing local
        // orders, so each new schema version needs a migration added here.
        db = Room.databaseBuilder(app, MaintDataBase.class, "MaintDev42.db")
                .allowMainThreadQueries().
                                        fallbackToDestructiveMigration().
                                        addMigrations(MIGRATION_7_9).
                                        addMigrations(MIGRATION_9_10).
                                        addMigrations(MIGRATION_10_11).
                                        addMigrations(MIGRATION_11_12).
                                        addMigrations(MIGRATION_12_13).
                                        addMigrations(MIGRATION_13_14).
                                        addMigrations(MIGRATION_14_15).
                                        addMigrations(MIGRATION_15_16).
                                        addMigrations(MIGRATION_16_17).
                                        addMigrations(MIGRATION_17_18).
                                        addMigrations(MIGRATION_18_19).
                                        addMigrations(MIGRATION_19_20).
                                        addMigrations(MIGRATION_20_21).
                                        addMigrations(MIGRATION_21_22).
                                        addMigrations(MIGRATION_22_23).
                                        addMigrations(MIGRATION_23_24).
                                        addMigrations(MIGRATION_24_25).
                                        addMigrations(MIGRATION_25_26).
                                        addMigrations(MIGRATION_26_27).
                                        addMigrations(MIGRATION_27_28).
                                        addMigrations(MIGRATION_28_29).
                                        addMigrations(MIGRATION_29_30).
                                        addMigrations(MIGRATION_30_31)
                .build();
    }

    /**
     * Synchronous lookup of one order by its number; it runs on the caller's thread.
     */
    public MaintenanceOrder loadOrderByNo(String orderNo) {
        return db.maintDao().loadOrderByNo(orderNo);
    }

    /**
     * Loads every order whose number is in the list in a single DAO call.
     */
    public List<MaintenanceOrder> loadOrderByNoList(List<String> orderNoList) {
        return db.maintDao().loadOrderByNoList(orderNoList);
    }

    /**
     * Varargs, so one call can insert or update several orders at once.
     */
    public void insertOrUpdateOrder(MaintenanceOrder... orders) {
        db.maintDao().insertOrUpdateOrder(orders);
    }

    /**
     * Deletes the order row and then its positions, items and item pictures, each matched by
     * orderNo in a separate DAO call.
     */
    public void deleteMaintOrder(String orderNo) {
        db.maintDao().deleteMaintOrder(orderNo);
        db.maintDao().deleteMaintPosition(orderNo);
        db.maintDao().deleteMaintItem(orderNo);
        db.maintDao().deleteMaintItemPic(orderNo);
    }

    /**
     * Same cascade as deleteMaintOrder but keeps the MaintOrder row itself.
     */
    public void deleteMaintOrderRelatedData(String orderNo) {
        db.maintDao().deleteMaintPosition(orderNo);
        db.maintDao().deleteMaintItem(orderNo);
        db.maintDao().deleteMaintItemPic(orderNo);
    }

    /**
     * Returns positions as the DAO loads them, with no filtering by maintenance type.
     */
    public List<MaintenancePosition> loadPositionListByOrderNo(String orderNo) {
        return db.maintDao().loadPositionListByOrderNo(orderNo);
    }

    /**
     * Keeps only items whose maintType is at least the given value and drops positions left with
     * no items. The list the DAO returned is changed in place. With maintType 2, items of types 1,
     * 2 and 3 keep 2 and 3, and a position holding only type 1 is removed. A null or empty result
     * gives a new empty list.
     */
    public List<MaintenancePosition> loadPositionListByOrderNoAndMaintType(String orderNo, int maintType) {
        List<MaintenancePosition> positionList = db.maintDao().loadPositionListByOrderNo(orderNo);
        if (positionList == null || positionList.size() == 0) {
            return new ArrayList<>();
        }
        for (Iterator<MaintenancePosition> positionIt = positionList.iterator(); positionIt.hasNext(); ) {
            MaintenancePosition position = positionIt.next();
            List<MaintenanceItem> itemList = position.getMaintItem();
            if (itemList == null || itemList.size() == 0) {
                // Positions that have no item list at all are removed before any item filtering.
                positionIt.remove();
            } else {
                for (Iterator<MaintenanceItem> itemIt = itemList.iterator(); itemIt.hasNext(); ) {
                    MaintenanceItem item = itemIt.next();
                    if (item.getMaintType() < maintType) {
                        itemIt.remove();
                    }
                }
                // Reads the same list that itemIt just changed, so an empty result here means
                // every item was below maintType.
                if (position.getMaintItem().size() == 0) positionIt.remove();
            }
        }
        return positionList;
    }

    /**
     * Writes the whole position list in one DAO call.
     */
    public void insertOrUpdatePositionList(List<MaintenancePosition> positionList) {
        db.maintDao().insertOrUpdatePositionList(positionList);
    }

    /**
     * Interface form: selects items by order number and initCode.
     */
    @Override
    public List<MaintenanceItem> loadItemList(String orderNo, String initCode) {
        return db.maintDao().loadItemList(orderNo, initCode);
    }

    /**
     * Overload that selects items by order number and an int type rather than an initCode.
     */
    public List<MaintenanceItem> loadItemList(String orderNo, int type) {
        return db.maintDao().loadItemList(orderNo, type);
    }

    @Override
    public void insertOrUpdateItemList(List<MaintenanceItem> items) {
        db.maintDao().insertOrUpdateItemList(items);
    }

    /**
     * Updates a single item through the DAO's update call.
     */
    public void updateItems(MaintenanceItem item) {
        db.maintDao().updateItems(item);
    }

    /**
     * Picture lookup narrowed by type, which the 25 to 26 migration set to 0 for photos and 1 for
     * videos.
     */
    @Override
    public List<MaintenanceItemPic> loadItemPicList(String orderNo, String initCode, int type) {
        return db.maintDao().loadItemPicList(orderNo, initCode, type);
    }
    /**
     * Same lookup without the type filter, so photos and videos both come back.
     */
    @Override
    public List<MaintenanceItemPic> loadItemPicList(String orderNo, String initCode) {
        return db.maintDao().loadItemPicList(orderNo, initCode);
    }

    @Override
    public void insertOrUpdateItemPicList(List<MaintenanceItemPic> picList) {
        db.maintDao().insertOrUpdateItemPicList(picList);
    }

    /**
     * Deletes the pictures of one item that have the given type and leaves pictures of the other
     * type in place.
     */
    @Override
    public void deleteItemPicList(String orderNo, String initCode, int type) {
        db.maintDao().deleteItemPicList(orderNo, initCode, type);
    }

    /**
     * Loads one maintenance sheet by id.
     */
    public MaintSheet loadMaintSheetById(int id) {
        return db.maintDao().loadMaintSheetById(id);
    }

    public void insertOrUpdateSheetList(List<MaintSheet> sheetList) {
        db.maintDao().insertOrUpdateSheetList(sheetList);
    }

    /**
     * Clears both the sheet table and the sheet item table, so no sheet items are left pointing at
     * removed sheets.
     */
    public void clearMaintSheet() {
        db.maintDao().clearMaintSheet();
        db.maintDao().clearMaintSheetItem();
    }

    /**
     * Loads the items of one sheet by sheet id.
     */
    @Override
    public List<MaintSheet.MaintSheetItem> loadMaintSheetItemList(int sheetId) {
        return db.maintDao().loadMaintSheetItemList(sheetId);
    }

    @Override
    public void insertOrUpdateSheetItemList(List<MaintSheet.MaintSheetItem> list) {
        db.maintDao().insertOrUpdateSheetItemList(list);
    }

    /**
     * 获取当前worker的保养类型列表和当前保养类型的位置
     *
     * @return value1: 保养类型信息列表, value2: 当前保养类型位于列表中的index，如果为-1可以算作搜索失败
     */
    public Pair<List<MaintenanceItem.MaintTypeInfo>, Integer> loadMaintTypeListFromMaintSheet(MaintenanceOrder worker) {
        // Looks up only the worker's own sheet; the returned index points into a list built from
        // that one sheet.
        MaintSheet sheet = db.maintDao().loadMaintSheetById(worker.getMaintSheetId());

        List<MaintenanceItem.MaintTypeInfo> maityTypeList = new ArrayList<>();
        HashSet<String> existedSet = new HashSet<>();
        //找不到可用的保养单，就不用返回当前的保养类型了
        if (sheet == null) {
            // Gives an empty list and index -1 when the worker's sheet id is not stored locally.
            return new Pair<>(maityTypeList, -1);
        }

        // A single-element list lets this share loadMaintTypeListCommon with the all-sheets
        // variant.
        List<MaintSheet> list = Collections.singletonList(sheet);
        return loadMaintTypeListCommon(worker, maityTypeList, existedSet, list);
    }

    /**
     * Same result as loadMaintTypeListFromMaintSheet but built across every stored sheet, in the
     * order the DAO returns them. The index then counts entries from the sheets before the
     * worker's.
     */
    public Pair<List<MaintenanceItem.MaintTypeInfo>, Integer> loadMaintTypeListFromMaintSheetAll(MaintenanceOrder worker) {
        List<MaintSheet> list = db.maintDao().loadMaintSheetList();

        List<MaintenanceItem.MaintTypeInfo> maityTypeList = new ArrayList<>();
        final HashSet<String> existedSet = new HashSet<>();
        //找不到可用的保养单，就不用返回当前的保养类型了
        if (list == null) {
            // A null list from the DAO gives an empty list and index -1; an empty list gives the
            // same result through loadMaintTypeListCommon.
            return new Pair<>(maityTypeList, -1);
        }
        return loadMaintTypeListCommon(worker, maityTypeList, existedSet, list);

    }

    /**
     * Builds one MaintTypeInfo per sheet item, dropping duplicates, sorting each sheet's entries
     * and appending them. It also finds where the worker's type falls. Example: sheet A has types
     * 1 and 2, and the worker's sheet B has types 3 and 1 with worker type 1. A adds 2, 1 and
     * moves the offset to 2. B sorts to 3, 1, and the match at j = 1 gives index 2 + 1 = 3.
     */
    private Pair<List<MaintenanceItem.MaintTypeInfo>, Integer> loadMaintTypeListCommon(
            MaintenanceOrder worker, List<MaintenanceItem.MaintTypeInfo> maityTypeList,
            HashSet<String> existedSet, List<MaintSheet> list) {
        // maintTypeOffset counts the entries added by earlier sheets; curMaintTypeOffset stays -1
        // unless a match is found.
        int maintTypeOffset = 0, curMaintTypeOffset = -1;
        for (MaintSheet sheet : list) {
            List<MaintSheet.MaintSheetItem> sheetItemList = sheet.getItemList();
            List<MaintenanceItem.MaintTypeInfo> tempList = new ArrayList<>();
            if (sheetItemList != null) {
                for (MaintSheet.MaintSheetItem sheetItem : sheetItemList) {
                    MaintenanceItem.MaintTypeInfo maintTypeInfo = new MaintenanceItem.MaintTypeInfo();

                    maintTypeInfo.sheetId = sheet.getId();
                    maintTypeInfo.sheetName = sheet.getName();
                    maintTypeInfo.maintType = sheetItem.getMaintType();
                    maintTypeInfo.maintTypeName = sheetItem.getMaintTypeName();

                    // The dedupe key joins sheet name and type name, and existedSet is shared
                    // across sheets. Two sheets with the same name and type name therefore
                    // contribute that type only once. If the worker's sheet comes second, its
                    // entry is dropped and the index stays -1.
                    String s = String.format("%s%s%s", sheet.getName(), "--", sheetItem.getMaintTypeName());
                    //按保养单名和保养类型名去重
                    if (!existedSet.contains(s)) {
                        tempList.add(maintTypeInfo);
                        existedSet.add(s);
                    }
                }
                // Sorts by maintType in descending order, so type 3 comes before type 1;
                // Collections.sort is stable, so equal types keep their insertion order.
                Collections.sort(tempList, (o1, o2) -> {
                    if (o1.maintType < o2.maintType) {
                        return 1;
                    } else if (o1.maintType == o2.maintType) {
                        return 0;
                    } else {
                        return -1;
                    }
                });

                // Only the sheet whose id equals the worker's sheet id is searched for the current
                // type.
                if (sheet.getId() == worker.getMaintSheetId()) {
                    for (int j = 0; j < tempList.size(); j++) {
                        MaintenanceItem.MaintTypeInfo info = tempList.get(j);
                        // Matches on both sheet id and maintType, and break keeps the first match
                        // within this sheet.
                        if (info.sheetId == worker.getMaintSheetId() && info.maintType == worker.getMaintType()) {
                            curMaintTypeOffset = maintTypeOffset + j;
                            break;
                        }
                    }
                }

                // The offset advances only after the search, so the index found above counts
                // entries from earlier sheets and not from this one.
                maintTypeOffset += tempList.size();
                maityTypeList.addAll(tempList);
            }
        }
        return new Pair<>(maityTypeList, curMaintTypeOffset);
    }

    /**
     * 往数据库插入权限数据，并更新缓存的权限数据
     */
    private Disposable insertPermissionEntity(List<PermissionEntity> list, Consumer<List<Long>> successCallback, Consumer<Throwable> failCallback) {
        // Flattens every root and its descendants into temp on the calling thread, before anything
        // is subscribed.
        List<PermissionEntity> temp = new ArrayList<>(20);
        // Each root adds itself and then its subtree, so roots R1 and R2 appear in temp with their
        // own descendants between them.
        for (PermissionEntity root : list) {
            getPermissionEntityList(temp, root);
        }
        // The insert runs on the io scheduler, and the DAO returns the row ids passed to
        // successCallback; an insert error goes to failCallback on the main thread.
        return Single.fromCallable(() -> db.permissionDao().insertAll(temp.toArray(new PermissionEntity[0])))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ids -> {
                    // The cached permission list is replaced only after the insert succeeds, and
                    // before successCallback runs, so the callback sees the new cache.
                    UserPermissionUtil.setPermissionEntityList(temp);
                    successCallback.accept(ids);
                }, failCallback);
    }

    /**
     * Depth-first, parent before children: R with children A (which has A1) and B gives R, A, A1,
     * B. A null children list ends that branch.
     */
    private void getPermissionEntityList(List<PermissionEntity> res, PermissionEntity source) {
        res.add(source);
        List<PermissionEntity> children = source.getChildren();
        if (children != null) {
            for (PermissionEntity entity : children) {
                getPermissionEntityList(res, entity);
            }
        }
    }

    /**
     * Deletes every stored permission on the io thread, then starts the insert from the main
     * thread once the delete completes. The returned Disposable covers the delete step; the
     * insert's own Disposable is not kept here. A delete error goes to failCallback and the insert
     * is not run.
     */
    public Disposable deleteAndInsertPermissionEntity(List<PermissionEntity> list, Consumer<List<Long>> successCallback, Consumer<Throwable> failCallback) {
        return Completable.fromAction(() -> db.permissionDao().deleteAll())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> insertPermissionEntity(list, successCallback, failCallback), failCallback);
    }

    /**
     * 订阅这个方法返回的Flowable，就可以监听数据库数据变化
     *
     * @param successCallback 成功回调
     * @param errorCallback   失败回调
     */
    public Disposable loadPermissionEntity(Consumer<List<PermissionEntity>> successCallback, Consumer<Throwable> errorCallback) {
        // Subscribes to the DAO's load stream on the io scheduler, and successCallback gets each
        // emitted list on the main thread until the returned Disposable is disposed.
        return db.permissionDao().loadAll()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallback, errorCallback);
    }

    /**
     * Blocking read of the permission rows on the caller's thread, which the builder allows even
     * on the main thread.
     */
    public List<PermissionEntity> loadPermissionEntitySync() {
        return db.permissionDao().loadAllSync();
    }

    /**
     * Exposes the Room database for DAOs this class does not wrap.
     */
    public MaintDataBase getDb() {
        return db;
    }

    /**
     * Replaces the database that every instance method uses from then on.
     */
    public void setDb(MaintDataBase db) {
        this.db = db;
    }

    /**
     * Scopes the patrol inspection query to the user guid held in LocalCache and sends it to the
     * keyword or no-keyword query builder. page is zero-based: the offset is pageSize * page, so
     * page 2 with pageSize 20 skips 40 rows.
     */
    public Maybe<List<PatrolInspectOrderTable>> getPatrolInspectOrdersByStartTimeFilterAndKeyword(@Nullable Integer timeFilter, @Nullable String keyword, int page, int pageSize) {

        // Read once, at the moment the Maybe is built, so results stay tied to the user who was
        // current at that time.
        int userGuid = LocalCache.getUserGuid();
        LocalCache.getAuthResponse();


        // TextUtils.isEmpty is true for both null and "", so either one takes the no-keyword path.
        if (TextUtils.isEmpty(keyword)) {
            // 没有关键词搜索
            return getOrdersWithoutKeyword(timeFilter, page, pageSize, userGuid);
        } else {
            return getPatrolInspectOrdersWithKeyword(timeFilter, keyword, page, pageSize, userGuid);

        }

    }


    /**
     * Picks a DAO query from timeFilter: null is every order; 1 is the last 30 days; 2 runs from
     * 90 to 30 days ago; 3 from 180 to 90; 4 from 360 to 180. Any other value, including 5, means
     * started before 365 days ago. The windows use the current clock when the Maybe is built.
     */
    private Maybe<List<PatrolInspectOrderTable>> getPatrolInspectOrdersWithKeyword(@Nullable Integer timeFilter, @NonNull String keyword, int page, int pageSize, int userGuid) {
        //关键词搜索情况
        if (timeFilter == null) {
            //全部
            return db.inspectDao().getOrdersByKeyword(userGuid, pageSize, pageSize * page, keyword);
        } else if (timeFilter == 1) {
            //近一个月
            long endTime = new Date().getTime();
            // The 1000L makes the product a long: 1000 * 60 * 60 * 24 * 30 is 2,592,000,000 ms,
            // which is above the int maximum of 2,147,483,647 and would overflow as an int.
            long startTime = endTime - 1000L * 60 * 60 * 24 * 30;//30day
            return db.inspectDao().getOrdersByStartTimeDuringAndKeyword(userGuid, startTime, endTime, pageSize, pageSize * page, keyword);
        } else if (timeFilter == 2) {
            //近三个月
            long endTime = new Date().getTime();
            // The three-month window ends where the one-month window starts: startTime is now
            // minus 7,776,000,000 ms (90 days) and the end is now minus 30 days.
            long startTime = endTime - 1000L * 60 * 60 * 24 * 90;//90day
            long endTime2 = endTime - 1000L * 60 * 60 * 24 * 30;
            return db.inspectDao().getOrdersByStartTimeDuringAndKeyword(userGuid, startTime, endTime2, pageSize, pageSize * page, keyword);
        } else if (timeFilter == 3) {
            //近半年
            long endTime = new Date().getTime();
            long startTime = endTime - 1000L * 60 * 60 * 24 * 180;//180day
            long endTime2 = endTime - 1000L * 60 * 60 * 24 * 90;
            return db.inspectDao().getOrdersByStartTimeDuringAndKeyword(userGuid, startTime, endTime2, pageSize, pageSize * page, keyword);
        } else if (timeFilter == 4) {
            //近一年
            long endTime = new Date().getTime();
            long startTime = endTime - 1000L * 60 * 60 * 24 * 360;//360day
            long endTime2 = endTime - 1000L * 60 * 60 * 24 * 180;
            return db.inspectDao().getOrdersByStartTimeDuringAndKeyword(userGuid, startTime, endTime2, pageSize, pageSize * page, keyword);
        } else {
            //超过一年
            long startTime = new Date().getTime() - 1000L * 60 * 60 * 24 * 365;//365day
            // Only a lower cutoff applies here; the DAO gets a single start time and no end.
            return db.inspectDao().getOrdersByStartTimeBeforeAndKeyword(userGuid, startTime, pageSize, pageSize * page, keyword);
        }
    }

    /**
     * Same time windows as the keyword version, without the keyword argument.
     */
    private Maybe<List<PatrolInspectOrderTable>> getOrdersWithoutKeyword(@Nullable Integer timeFilter, int page, int pageSize, int userGuid) {
        //非关键词搜索情况

        if (timeFilter == null) {
            //全部
            return db.inspectDao().getOrders(userGuid, pageSize, pageSize * page);
        } else if (timeFilter == 1) {
            //近一个月
            long endTime = new Date().getTime();
            // Window for filter 1: from 30 days before now up to now.
            long startTime = endTime - 1000L * 60 * 60 * 24 * 30;//30day
            return db.inspectDao().getOrdersByStartTimeDuring(userGuid, startTime, endTime, pageSize, pageSize * page);
        } else if (timeFilter == 2) {
            //近三个月
            long endTime = new Date().getTime();
            long startTime = endTime - 1000L * 60 * 60 * 24 * 90;//90day
            // Window for filter 2: the end is moved back to 30 days before now, so the last month
            // is excluded.
            long endTime2 = endTime - 1000L * 60 * 60 * 24 * 30;
            return db.inspectDao().getOrdersByStartTimeDuring(userGuid, startTime, endTime2, pageSize, pageSize * page);
        } else if (timeFilter == 3) {
            //近半年
            long endTime = new Date().getTime();
            long startTime = endTime - 1000L * 60 * 60 * 24 * 180;//180day
            long endTime2 = endTime - 1000L * 60 * 60 * 24 * 90;
            return db.inspectDao().getOrdersByStartTimeDuring(userGuid, startTime, endTime2, pageSize, pageSize * page);
        } else if (timeFilter == 4) {
            //近一年
            long endTime = new Date().getTime();
            long startTime = endTime - 1000L * 60 * 60 * 24 * 360;//360day
            long endTime2 = endTime - 1000L * 60 * 60 * 24 * 180;
            return db.inspectDao().getOrdersByStartTimeDuring(userGuid, startTime, endTime2, pageSize, pageSize * page);
        } else {
            //超过一年
            long startTime = new Date().getTime() - 1000L * 60 * 60 * 24 * 365;//365day
            // Filter values outside 1 to 4 all reach this before-cutoff query.
            return db.inspectDao().getOrdersByStartTimeBefore(userGuid, startTime, pageSize, pageSize * page);
        }
    }

    /**
     * True only for 1 to 5, the values the two query builders treat as filters; 0, negatives and
     * values above 5 give false.
     */
    private boolean isTimeFilterOk(int timeFilter) {
        return (timeFilter == 1 || timeFilter == 2 || timeFilter == 3 || timeFilter == 4 || timeFilter == 5);
    }
}
