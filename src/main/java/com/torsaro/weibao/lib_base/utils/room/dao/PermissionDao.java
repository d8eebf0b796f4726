/*
 * Room turns these annotations into PermissionDao_Impl. insertAll replaces conflicting rows but
 * keeps the rows it doesn't touch, so rewriting the whole cache means deleteAll and then
 * insertAll. loadAll emits again after every change to the table.
 */
package com.torsaro.weibao.lib_base.utils.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 用户权限（菜单资源）缓存
 */
@Dao
public interface PermissionDao {

    /**
     * Returns the rowid of each inserted row, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(PermissionEntity... entities);

    @Query("DELETE FROM PermissionEntity")
    void deleteAll();

    /**
     * 表中数据每次变化都会重新发送全部数据
     */
    @Query("SELECT * FROM PermissionEntity")
    Flowable<List<PermissionEntity>> loadAll();

    @Query("SELECT * FROM PermissionEntity")
    List<PermissionEntity> loadAllSync();
}
