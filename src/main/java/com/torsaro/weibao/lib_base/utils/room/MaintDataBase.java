/*
 * Room database declaration. It lists the entity classes that become tables and exposes one DAO
 * per feature area, whose implementations Room generates. Changing a listed entity's fields
 * changes the schema, which calls for raising version above 31 together with a migration or a
 * destructive fallback wherever the database is built.
 */
package com.torsaro.weibao.lib_base.utils.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.torsaro.weibao.lib_base.utils.room.dao.PermissionDao;
import com.torsaro.weibao.lib_base.utils.room.tables.FaultRepairSubmitBean;
import com.torsaro.weibao.lib_base.utils.room.tables.LiftWarnSubmitInfo;
import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

/**
 * 维保数据库
 */
@Database(entities = {MaintenanceOrder.class, MaintenancePosition.class, MaintenanceItem.class, MaintenanceItemPic.class,
        MaintSheet.class, MaintSheet.MaintSheetItem.class, PermissionEntity.class, PatrolInspectOrderTable.class,
        FaultRepairSubmitBean.class, LiftWarnSubmitInfo.class}, version = 31)
public abstract class MaintDataBase extends RoomDatabase {
    // Covers orders, positions, items, item pictures and maintenance sheets.
    public abstract MaintDao maintDao();

    public abstract PermissionDao permissionDao();

    public abstract LiftWarnCacheDao liftWarnCacheDao();
    public abstract FaultRepairDao faultRepairDao();
    public abstract InspectDao inspectDao();
}
