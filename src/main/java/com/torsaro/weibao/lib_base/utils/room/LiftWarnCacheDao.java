/*
 * Room DAO for cached fault-report entries in LiftWarnSubmitInfo, keyed by uniqueId. It offers a
 * replacing insert, deletes by object or by id, and synchronous reads of one entry or all entries.
 */
package com.torsaro.weibao.lib_base.utils.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torsaro.weibao.lib_base.utils.room.tables.LiftWarnSubmitInfo;

import java.util.List;

@Dao
public interface LiftWarnCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateLiftWarnCache(LiftWarnSubmitInfo info);

    /**
     * Returns the rows removed, 0 or 1, matched on uniqueId.
     */
    @Delete
    Integer delete(LiftWarnSubmitInfo info);

    /**
     * Returns nothing, so callers cannot tell whether a row existed.
     */
    @Query("delete from LiftWarnSubmitInfo where uniqueId=:uniqueId")
    void delete(String uniqueId);

    /**
     * 使用 uniqueId 获取，缓存
     * @param uniqueId uniqueId
     * @return 故障申报信息对象
     */
    @Query("select * from LiftWarnSubmitInfo where uniqueId=:uniqueId")
    LiftWarnSubmitInfo getCache(String uniqueId);


    /**
     * 获取全部缓存
     * @return 故障申报信息列表
     */
    @Query("select * from LiftWarnSubmitInfo")
    List<LiftWarnSubmitInfo> getAllCache();

}
