package com.torsaro.weibao.lib_base.utils.room;

import androidx.room.RoomDatabase;

import com.torsaro.weibao.lib_base.utils.room.dao.PermissionDao;

/**
 * 维保数据库
 */
public abstract class MaintDataBase extends RoomDatabase {
    /**
     * Holds one DAO accessor for each area of the maintenance data stored in this database.
     */
    public abstract MaintDao maintDao();

    public abstract PermissionDao permissionDao();

    public abstract LiftWarnCacheDao liftWarnCacheDao();
    public abstract FaultRepairDao faultRepairDao();
    public abstract InspectDao inspectDao();
}
