/*
 * Room DAO for maintenance orders and their positions, items and item pictures, plus maintenance
 * sheets and sheet items. Most methods are abstract, and Room generates their SQL. The one
 * concrete path is updateOfflineOrderTransaction. It builds an order from a network CommonOrder
 * and passes it to updateOrder. updateOrder either moves a locally held order and all its child
 * rows onto the network order number, or flags the local order and stops when the maintenance
 * sheet ids disagree. updateOrder reaches the database through the MaintDaoAccess singleton rather
 * than through this instance.
 */
package com.torsaro.weibao.lib_base.utils.room;

import android.text.TextUtils;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;

import java.util.List;

/**
 * 维保订单事务查询
 */
@Dao
public abstract class MaintDao {

    private static final String TAG = "MaintDao";

    /**
     * Room runs this body inside a database transaction. The result is updateOrder's result: false
     * when the sheet ids conflict and nothing is moved, and true once the order and its children
     * are stored under the network order number.
     */
    @Transaction
    public boolean updateOfflineOrderTransaction(String oldOrderNo, CommonOrder commonOrder) {
        //通过网络返回的数据构造网络订单
        final MaintenanceOrder offlineOrder2 = new MaintenanceOrder();
        offlineOrder2.setOrderNo(commonOrder.getOrderNo());
        offlineOrder2.setPlotId(commonOrder.getPlotId());
        offlineOrder2.setPlotName(commonOrder.getPlotName());
        offlineOrder2.setLiftName(commonOrder.getLiftName());
        offlineOrder2.setRegistCode(commonOrder.getRegistCode());
        offlineOrder2.setMaintType(commonOrder.getMaintType());
        offlineOrder2.setMaintTypeName(commonOrder.getMaintTypeName());
        // Status is always set to the doing state rather than copied from commonOrder.
        offlineOrder2.setStatus(MaintOrderState.Maint_TYPE_DOING.getmState());
        offlineOrder2.setLon(commonOrder.getLon());
        offlineOrder2.setLat(commonOrder.getLat());
        offlineOrder2.setEndTime(commonOrder.getEndTime());
        offlineOrder2.setOverdue(commonOrder.getOverdue());
        offlineOrder2.setLiftTypeName(commonOrder.getLiftTypeName());
        String taskId = commonOrder.getTaskId();
        // A null or empty task id falls back to the order number. For example, taskId "" with
        // orderNo "A1" stores taskId "A1".
        offlineOrder2.setTaskId((TextUtils.isEmpty(taskId)
                ? commonOrder.getOrderNo() : taskId));
        // A null sheet id becomes -1. updateOrder treats -1 and 0 as having no network sheet, so
        // the local sheet id is kept.
        offlineOrder2.setMaintSheetId((commonOrder.getMaintSheetId() == null ? -1 : commonOrder.getMaintSheetId()));
        offlineOrder2.setIsLocationCheck(commonOrder.getIsLocationCheck());
        offlineOrder2.setCheckDistance(commonOrder.getCheckDistance());
        offlineOrder2.setIsNeedPhoto(commonOrder.getIsNeedPhoto());
        offlineOrder2.setPhotoNum(commonOrder.getPhotoNum());
        offlineOrder2.setAlbumFlag(commonOrder.getAlbumFlag());
        offlineOrder2.setTemp(commonOrder.isTemp());
        offlineOrder2.setSubWay(commonOrder.getSubWay());
        offlineOrder2.setWbSignWy(commonOrder.isWbSignWy());
        offlineOrder2.setLastMaintTime(commonOrder.getLastMaintTime());
        offlineOrder2.setNextCheckDate(commonOrder.getNextCheckDate());
        offlineOrder2.setPlanTimeShow(commonOrder.getPlanTimeShow());
        offlineOrder2.setOwnNumber(commonOrder.getOwnNumber());
        offlineOrder2.setOverdueSupplementSwitch(commonOrder.getOverdueSupplementSwitch());
        offlineOrder2.setPatchStartTime(commonOrder.getPatchStartTime());
        offlineOrder2.setPatchEndTime(commonOrder.getPatchEndTime());
        offlineOrder2.setPatchDes(commonOrder.getPatchDes());
        offlineOrder2.setPatchImgs(commonOrder.getPatchImgs());
        offlineOrder2.setMaintMode("100");

        return updateOrder(oldOrderNo, offlineOrder2);
    }

    /**
     * 更新数据库中保存的维保订单数据
     */
    private boolean updateOrder(String oldOrderNo, MaintenanceOrder offlineOrder2) {
        //先去数据库里查询离线订单详细信息
        MaintenanceOrder offlineOrder = MaintDaoAccess.getInstance().loadOrderByNo(oldOrderNo);
        // The built order has no start time of its own, so the start time recorded on the local
        // order carries over.
        offlineOrder2.setStartTime(offlineOrder.getStartTime());
        // A conflict needs differing ids and a real network id. For example, local 5 and network 7
        // flag the order and return false, while local 5 and network -1 go on using 5.
        if(offlineOrder.getMaintSheetId() != offlineOrder2.getMaintSheetId() && offlineOrder2.getMaintSheetId() != 0 && offlineOrder2.getMaintSheetId() != -1 ){
            //如果本地的sheetid和网络端的sheetid不一致，则不更新，将离线订单的offlineSync置为1后保存
            offlineOrder.setOfflineSync(1);
            MaintDaoAccess.getInstance().getDb().maintDao().insertOrUpdateOrder(offlineOrder);
            return false;
        }

        // From here on, the order always keeps the locally stored sheet id, whether the network id
        // matched it or was 0 or -1.
        offlineOrder2.setMaintSheetId(offlineOrder.getMaintSheetId());

        //获取维保部位信息、维保项目信息，并将订单号修改为网络订单号
        final List<MaintenancePosition> maintPositionList = MaintDaoAccess.getInstance().loadPositionListByOrderNoAndMaintType(offlineOrder.getOrderNo(), offlineOrder.getMaintType());
        String newOrderNo = offlineOrder2.getOrderNo();
        // Only the in-memory objects get the new number here; nothing is written until the inserts
        // below. Null item or picture lists are skipped.
        for (MaintenancePosition maintPosition : maintPositionList) {
            maintPosition.setOrderNo(newOrderNo);
            List<MaintenanceItem> maintItemList = maintPosition.getMaintItem();
            if (maintItemList != null) {
                for (MaintenanceItem maintItem : maintItemList) {
                    maintItem.setOrderNo(newOrderNo);
                    List<MaintenanceItemPic> maintItemPicList = maintItem.getMaintItemPic();
                    if (maintItemPicList != null) {
                        for (MaintenanceItemPic maintItemPic : maintItemPicList) {
                            maintItemPic.setOrderNo(newOrderNo);
                        }
                    }
                }
            }
        }

        //数据入库
        MaintDaoAccess.getInstance().insertOrUpdateOrder(offlineOrder2);
        MaintDaoAccess.getInstance().insertOrUpdatePositionList(maintPositionList);

        //删除离线订单数据
        MaintDataBase db = MaintDaoAccess.getInstance().getDb();
        // Runs after the inserts and removes every row still keyed by the old order number from
        // the order, position, item and picture tables.
        db.maintDao().deleteMaintOrder(oldOrderNo);
        db.maintDao().deleteMaintPosition(oldOrderNo);
        db.maintDao().deleteMaintItem(oldOrderNo);
        db.maintDao().deleteMaintItemPic(oldOrderNo);
        return true;
    }

    /**
     * REPLACE deletes any row with the same primary key and then inserts the new one, so each
     * insert method with this strategy also acts as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrUpdateOrder(MaintenanceOrder... order);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrUpdatePositionList(List<MaintenancePosition> positions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrUpdateItemList(List<MaintenanceItem> items);

    @Update
    public abstract void updatePosition(MaintenancePosition pos);

    @Update
    public abstract void updateItems(MaintenanceItem... items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrUpdateItemPicList(List<MaintenanceItemPic> pic);

    /**
     * Substring match on the order number, so a null filter makes the pattern NULL and returns no
     * rows. REPLACE turns each '0' in status into 'Z', which sorts after every digit. For example,
     * "0" becomes "Z" and comes after "1" and "2", while "10" becomes "1Z" and comes between "1"
     * and "2".
     */
    @Query("SELECT * FROM MaintenanceOrder WHERE (orderNo LIKE '%' || :filterStr || '%') ORDER BY REPLACE(status, '0', 'Z') ASC,startTime DESC,endTime ASC ")
    public abstract List<MaintenanceOrder> loadOrderLikeNo(String filterStr);

    /**
     * Same ordering as loadOrderLikeNo. Only exact order numbers from the list match, and an empty
     * list returns no rows.
     */
    @Query("SELECT * FROM MaintenanceOrder WHERE orderNo IN (:orderNoList) ORDER BY REPLACE(status, '0', 'Z') ASC,startTime DESC,endTime ASC ")
    public abstract List<MaintenanceOrder> loadOrderByNoList(List<String> orderNoList);

    /**
     * Room returns null when no row has this order number.
     */
    @Query("SELECT * FROM MaintenanceOrder WHERE orderNo = :orderNo")
    public abstract MaintenanceOrder loadOrderByNo(String orderNo);

    @Query("SELECT * FROM MaintenancePosition WHERE orderNo = :orderNo")
    public abstract List<MaintenancePosition> loadPositionListByOrderNo(String orderNo);

    /**
     * The two overloads run the same query, binding maintType as an int or as text.
     */
    @Query("SELECT * FROM MaintenanceItem WHERE orderNo = :orderNo AND maintType = :maintType")
    public abstract List<MaintenanceItem> loadItemList(String orderNo, int maintType);

    @Query("SELECT * FROM MaintenanceItem WHERE orderNo = :orderNo AND maintType = :maintType")
    public abstract List<MaintenanceItem> loadItemList(String orderNo, String maintType);

    /**
     * The picType argument narrows the overload below to one kind of picture for the item.
     */
    @Query("SELECT * FROM MaintenanceItemPic WHERE orderNo = :orderNo AND itemId = :itemId AND picType = :picType")
    public abstract List<MaintenanceItemPic> loadItemPicList(String orderNo, String itemId, int picType);

    @Query("SELECT * FROM MaintenanceItemPic WHERE orderNo = :orderNo AND itemId = :itemId")
    public abstract List<MaintenanceItemPic> loadItemPicList(String orderNo, String itemId);

    /**
     * Combines the substring match on the order number with an exact offlineSync value, such as
     * the 1 that updateOrder sets on a conflict.
     */
    @Query("SELECT * FROM MaintenanceOrder WHERE (orderNo LIKE '%' || :orderNo || '%') AND offlineSync = :offlineSync")
    public abstract List<MaintenanceOrder> loadOrderLikeNoAndOfflineSync(String orderNo, int offlineSync);

    @Query("DELETE FROM MaintenanceOrder WHERE orderNo = :orderNo")
    public abstract void deleteMaintOrder(String orderNo);

    @Query("DELETE FROM MaintenancePosition WHERE orderNo = :orderNo")
    public abstract void deleteMaintPosition(String orderNo);

    @Query("DELETE FROM MaintenanceItem WHERE orderNo = :orderNo")
    public abstract void deleteMaintItem(String orderNo);

    /**
     * Removes only one item's pictures of one type, unlike deleteMaintItemPic, which clears the
     * whole order.
     */
    @Query("DELETE FROM MaintenanceItemPic WHERE orderNo = :orderNo AND itemId = :itemId AND picType = :picType")
    public abstract void deleteItemPicList(String orderNo, String itemId, int picType);

    @Query("DELETE FROM MaintenanceItemPic WHERE orderNo = :orderNo")
    public abstract void deleteMaintItemPic(String orderNo);

    /**
     * Sheets and their items go to separate tables, so each list is written by its own call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrUpdateSheetList(List<MaintSheet> sheets);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrUpdateSheetItemList(List<MaintSheet.MaintSheetItem> sheetItems);

    @Query("SELECT * FROM MaintSheet")
    public abstract List<MaintSheet> loadMaintSheetList();

    @Query("SELECT * FROM MaintSheet WHERE id = :sheetId")
    public abstract MaintSheet loadMaintSheetById(int sheetId);

    @Query("SELECT * FROM MaintSheetItem WHERE sheetId = :sheetId")
    public abstract List<MaintSheet.MaintSheetItem> loadMaintSheetItemList(int sheetId);

    /**
     * Returns each distinct maintType and maintTypeName pair used in the sheet, mapped to
     * MaintTypeInfo.
     */
    @Query("SELECT DISTINCT maintType, maintTypeName FROM MaintSheetItem WHERE sheetId = :sheetId")
    public abstract List<MaintenanceItem.MaintTypeInfo> loadMaintTypeListFromMaintSheet(int sheetId);

    /**
     * Each clear method empties a single table, so a full sheet reset needs both this call and
     * clearMaintSheetItem.
     */
    @Query("DELETE FROM MaintSheet")
    public abstract void clearMaintSheet();

    @Query("DELETE FROM MaintSheetItem")
    public abstract void clearMaintSheetItem();
}
