/*
 * Room DAO for FaultRepairSubmitTable rows looked up by uniqueId. The insert replaces a row on
 * conflict, the delete is deferred in a Single, and the lookup runs synchronously.
 */
package com.torsaro.weibao.lib_base.utils.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torsaro.weibao.lib_base.utils.room.tables.FaultRepairSubmitBean;

import io.reactivex.rxjava3.core.Single;

@Dao
public interface FaultRepairDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateFaultRepair(FaultRepairSubmitBean cacheBean);

    /**
     * Emits the number of rows removed, which is 0 when none matched.
     */
    @Delete
    Single<Integer> deleteFaultRepair(FaultRepairSubmitBean cacheBean);

    /**
     * 使用 uniqueId 获取，缓存
     * @param uniqueId uniqueId
     * @return 维修工单对象
     */
    @Query("select * from FaultRepairSubmitTable where uniqueId=:uniqueId")
    FaultRepairSubmitBean getFaultRepairById(String uniqueId);
}
