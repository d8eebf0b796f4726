/*
 * Room DAO for patrol inspection orders in PatrolInspectOrders. Writes return Singles. The lookup
 * by OrderNo is synchronous and returns null when no row matches, while the paged listings return
 * Maybes. Each listing filters by OrderStatus and pages with LIMIT pageSize OFFSET page *
 * pageSize, so page is zero-based: page 2 with pageSize 20 skips 40 rows and yields rows 41 to 60.
 */
package com.torsaro.weibao.lib_base.utils.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Keyword filters wrap the keyword as '%' || keyword || '%', which is a substring match. An empty
 * keyword matches every non-null value, and a null keyword makes each LIKE yield NULL, so no row
 * passes. Date filters differ: BETWEEN includes both ends, while the history variants keep rows
 * with StartTime at or after startTime and have no upper bound.
 */
@Dao
public interface InspectDao {

    /**
     * Uses the default conflict strategy ABORT, so a duplicate primary key makes the Single fail.
     * On success it emits the new row id.
     */
    @Insert
    Single<Long> insertOrder(PatrolInspectOrderTable order);

    /**
     * Emits one row id per order, in argument order.
     */
    @Insert
    Single<List<Long>> insertOrders(PatrolInspectOrderTable... orders);

    @Delete
    Single<Integer> deleteOrder(PatrolInspectOrderTable order);
    /**
     * Emits the total number of rows removed; orders with no matching row add 0.
     */
    @Delete
    Single<Integer> deleteOrders(PatrolInspectOrderTable... orders);

    // 更新
    @Update
    Single<Integer> updateOrder(PatrolInspectOrderTable order);

    /**
     * Matches rows by primary key and emits how many were updated.
     */
    @Update
    Single<Integer> updateOrders(PatrolInspectOrderTable... orders);

    // 根据 orderNo 查询工单（同步调用）
    @Query("SELECT * FROM PatrolInspectOrders WHERE OrderNo = :orderNo")
    PatrolInspectOrderTable getOrderByOrderNo(String orderNo);

    // 根据 taskNo Scheduled patrolRoutePlanTaskId 查询工单
    @Query("SELECT * FROM PatrolInspectOrders WHERE Type = :taskNo AND PatrolRoutePlanTaskId = :planTaskId AND OrderStatus = :status")
    Single<PatrolInspectOrderTable> getOrderByKeys(int status, String planTaskId, int taskNo);

    // 常规分页获取（日常视角）
    @Query("SELECT * FROM PatrolInspectOrders WHERE OrderStatus = :status ORDER BY OrderID LIMIT :pageSize OFFSET (:page * :pageSize)")
    Maybe<List<PatrolInspectOrderTable>> getOrders(int status, int page, int pageSize);

    // 关键字查询（日常视角）
    @Query("SELECT * FROM PatrolInspectOrders WHERE OrderStatus = :status AND (" +
            "TaskName LIKE '%' || :keyword || '%' OR " +
            "SiteName LIKE '%' || :keyword || '%' OR " +
            "SiteNo LIKE '%' || :keyword || '%' OR " +
            "OrderNo LIKE '%' || :keyword || '%') " +
            "ORDER BY OrderID LIMIT :pageSize OFFSET (:page * :pageSize)")
    Maybe<List<PatrolInspectOrderTable>> getOrdersByKeyword(int status, int page, int pageSize, String keyword);

    // 按日期筛选查询（日常视角）
    @Query("SELECT * FROM PatrolInspectOrders WHERE " +
            "OrderStatus = :status AND StartTime BETWEEN :startTime AND :endTime " +
            "ORDER BY OrderID LIMIT :pageSize OFFSET (:page * :pageSize)")
    Maybe<List<PatrolInspectOrderTable>> getOrdersByStartTimeDuring(int status, long startTime, long endTime, int page, int pageSize);

    // 按日期筛选查询（历史视角）
    @Query("SELECT * FROM PatrolInspectOrders WHERE " +
            "OrderStatus = :status AND StartTime >= :startTime " +
            "ORDER BY OrderID LIMIT :pageSize OFFSET (:page * :pageSize)")
    Maybe<List<PatrolInspectOrderTable>> getOrdersByStartTimeBefore(int status, long startTime, int page, int pageSize);

    // 按日期+关键字查询（日常视角）
    @Query("SELECT * FROM PatrolInspectOrders WHERE " +
            "OrderStatus = :status AND StartTime BETWEEN :startTime AND :endTime AND " +
            "(TaskName LIKE '%' || :keyword || '%' OR OrderNo LIKE '%' || :keyword || '%') " +
            "ORDER BY OrderID LIMIT :pageSize OFFSET (:page * :pageSize)")
    Maybe<List<PatrolInspectOrderTable>> getOrdersByStartTimeDuringAndKeyword(int status, long startTime, long endTime, int page, int pageSize, String keyword);

    // 按日期+关键字查询（历史视角）
    @Query("SELECT * FROM PatrolInspectOrders WHERE " +
            "OrderStatus = :status AND StartTime >= :startTime AND " +
            "(TaskName LIKE '%' || :keyword || '%' OR SiteName LIKE '%' || :keyword || '%') " +
            "ORDER BY StartTime LIMIT :pageSize OFFSET (:page * :pageSize)")
    Maybe<List<PatrolInspectOrderTable>> getOrdersByStartTimeBeforeAndKeyword(int status, long startTime, int page, int pageSize, String keyword);
}
