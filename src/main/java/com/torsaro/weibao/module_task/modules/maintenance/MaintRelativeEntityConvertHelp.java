/*
 * Converts server maintenance data into local order, position and item entities, and reconciles
 * server order states with locally stored ones. convertCommonOrderToMaintOrder copies a list order
 * into a MaintenanceOrder. generateDefaultDoingMaintRelatedInfo then loads that order's sheet from
 * the local database and groups the sheet's items into positions. It flags items that the server
 * lists for the lift's registration code, and writes the order and positions through
 * MaintDaoAccess. The combine methods load local orders by number and overwrite the status of
 * server records still reported as not started, unless the local status is one of five later
 * states. getMaintStateName maps each state to a string resource and is also used by
 * MaintStateChangeEvent.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.content.Context;
import android.util.Log;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintBillInfoResponse;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetSignPoint;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.response.NoSuchItem;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.CommonOrderType;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds only static helpers; its sole field is the log tag.
 */
public class MaintRelativeEntityConvertHelp {

    private static final String TAG = MaintRelativeEntityConvertHelp.class.getSimpleName();

    /**
     * Accepts only orders whose type converts to ORDER_TYPE_Maint. A null order throws
     * NullPointerException with the given message, and any other type throws
     * IllegalArgumentException. The remaining fields are copied one to one onto a new
     * MaintenanceOrder, apart from the sheet id and plan time handled below.
     */
    public static MaintenanceOrder convertCommonOrderToMaintOrder(CommonOrder order) {
        Objects.requireNonNull(order, "CommonOrder should not be null");
        if (CommonOrderType.convertFromInt(order.getOrderType()) !=
                CommonOrderType.ORDER_TYPE_Maint) {
            throw new IllegalArgumentException("can not covert type:" + order.getOrderType() + " to maint order");
        }

        MaintenanceOrder entity = new MaintenanceOrder();
        entity.setOrderNo(order.getOrderNo());
        entity.setPlotId(order.getPlotId());
        entity.setPlotName(order.getPlotName());
        entity.setLiftName(order.getLiftName());
        entity.setRegistCode(order.getRegistCode());
        entity.setMaintType(order.getMaintType());
        entity.setMaintTypeName(order.getMaintTypeName());
        entity.setStatus(order.getStatus());
        entity.setStatusName(order.getStatusName());
        entity.setLon(order.getLon());
        entity.setLat(order.getLat());
        entity.setEndTime(order.getEndTime());
        entity.setOverdue(order.getOverdue());
        entity.setLiftTypeName(order.getLiftTypeName());
        entity.setTaskId(order.getTaskId());
        // A missing sheet id becomes -1 instead of failing on unboxing;
        // generateDefaultDoingMaintRelatedInfo later looks the sheet up by this id.
        entity.setMaintSheetId(order.getMaintSheetId() == null ? -1 : order.getMaintSheetId().intValue());
        entity.setIsLocationCheck(order.getIsLocationCheck());
        entity.setCheckDistance(order.getCheckDistance());
        entity.setIsNeedPhoto(order.getIsNeedPhoto());
        entity.setPhotoNum(order.getPhotoNum());
        entity.setAlbumFlag(order.getAlbumFlag());
        entity.setTemp(order.isTemp());
        entity.setSubWay(order.getSubWay());
        entity.setWbSignWy(order.isWbSignWy());
        entity.setLastMaintTime(order.getLastMaintTime());
        entity.setNextCheckDate(order.getNextCheckDate());
        entity.setPlanTimeShow(order.getPlanTimeShow());
        entity.setOwnNumber(order.getOwnNumber());
        entity.setOverdueSupplementSwitch(order.getOverdueSupplementSwitch());
        entity.setPatchStartTime(order.getPatchStartTime());
        entity.setPatchEndTime(order.getPatchEndTime());
        entity.setPatchDes(order.getPatchDes());
        entity.setPatchImgs(order.getPatchImgs());
        entity.setDataReady(order.isDataReady());
        entity.setMaintDurationLimitSwitch(order.getMaintDurationLimitSwitch());
        entity.setMaintDurationLimit(order.getMaintDurationLimit());
        entity.setMaintMode(order.getMaintMode());
        entity.setFaceCheck(order.isFaceCheck());
        entity.setUseUnit(order.getUseUnit());
        entity.setUseUnitName(order.getUseUnitName());
        entity.setSeparateSign(order.getSeparateSign());
        entity.setSeparateSignOperateStatus(order.getSeparateSignOperateStatus());
        entity.setMaintTypeDurationLimit(order.getMaintTypeDurationLimit());
        entity.setStartMaintPhotographSwitch(order.getStartMaintPhotographSwitch());
        entity.setStartMaintPhotographType(order.getStartMaintPhotographType());
        // The plan time is taken from the order's happen time, separately from planTimeShow copied
        // above.
        entity.setPlanTime(order.getHappenTime());
        return entity;
    }

    /**
     * Builds and stores the initial positions and items for an order. The order's sheet must
     * already be stored locally; otherwise this throws with a localized message and nothing is
     * written. The lookup of not-applicable items is best effort: a non-200 code or any exception
     * is only logged, and the positions are still saved with unflagged items.
     */
    public static void generateDefaultDoingMaintRelatedInfo(Context context, MaintenanceOrder order) {
        MaintSheet maintSheet = MaintDaoAccess.getInstance().loadMaintSheetById(order.getMaintSheetId());
        if (maintSheet == null) {
            throw new RuntimeException(context.getString(R.string.maint_info_generator_error_no_sheet));
        }
        List<MaintenancePosition> positionList = MaintRelativeEntityConvertHelp.convertOriginalMaintSheetItemToMaintPositionList(order.getOrderNo(), maintSheet);
        try {
            // blockingFirst holds the calling thread until the first response arrives or the call
            // fails.
            CodeMsg<ArrayList<NoSuchItem>> response = ServerManagerV2.INS.getBullService().getNoSuchItems(order.getRegistCode()).blockingFirst();
            if (response.getCode() == 200) {
                ArrayList<NoSuchItem> list = response.getData();
                // A null data list makes size() throw, which the catch below logs like any other
                // failure. Only the keys are read later, so duplicate item codes collapse to one
                // entry, and matching uses the item code alone across all positions.
                Map<String, String> noSuchItemMap = new HashMap<>(list.size());
                for (NoSuchItem item : list) {
                    noSuchItemMap.put(item.itemCode, item.itemName);
                }
                for (MaintenancePosition position : positionList) {
                    List<MaintenanceItem> items = position.getMaintItem();
                    if (items != null) {
                        for (MaintenanceItem item : items) {
                            //服务器返回的无此项列表中的维保项
                            if (noSuchItemMap.containsKey(item.getItemCode())) {
                                // Flagged items are saved with state 4; all other items keep
                                // whatever state a new MaintenanceItem has.
                                item.setState(4);
                            }
                        }
                    }
                }
            } else {
                Log.e(TAG, String.format("获取无此项列表失败(%s)", response.getMessage()));
            }
        } catch (Exception e) {
            Log.e(TAG, "获取无此项列表失败", e);
        }

        // Runs whether or not the lookup succeeded, so the order is always saved once its sheet
        // exists.
        insertOrUpdateOrderAndPositionList(order, positionList);
    }

    private static void insertOrUpdateOrderAndPositionList(MaintenanceOrder order, List<MaintenancePosition> positionList) {
        //保存维保单数据
        MaintDaoAccess.getInstance().insertOrUpdateOrder(order);
        //保存位置点和维保项
        MaintDaoAccess.getInstance().insertOrUpdatePositionList(positionList);
    }

    /**
     * Groups the sheet's items into one MaintenancePosition per position code. The items are
     * sorted in place by maint type, which reorders the sheet's own list. The LinkedHashMap then
     * keeps positions in the order each code first appears after sorting. Example: (type 2, A),
     * (type 1, B), (type 1, A) sorts stably to B1, A1, A2, giving position B and then position A
     * with two items. A null item list throws; an empty one yields an empty list.
     */
    public static List<MaintenancePosition> convertOriginalMaintSheetItemToMaintPositionList(String orderNo, MaintSheet sheet) {
        List<MaintSheet.MaintSheetItem> sheetItemList = sheet.getItemList();
        if (sheetItemList == null) {
            throw new IllegalArgumentException("MaintSheetItem should not empty");
        }
        Log.d(TAG, "convertOriginalMaintSheetItemToMaintPositionList() called with: orderNo = [" + orderNo + "], sheetItemList = [" + Arrays.asList(sheetItemList) + "]");
        //按维保类型排序，保证后续插入数据库的顺序是有序的
        Collections.sort(sheetItemList, (MaintSheet.MaintSheetItem p1, MaintSheet.MaintSheetItem p2) -> p1.getMaintType() - p2.getMaintType());
        Map<String, List<MaintSheet.MaintSheetItem>> map = new LinkedHashMap<>();
        for (MaintSheet.MaintSheetItem item : sheetItemList) {
            String positionCode = item.getPositionCode();
            //部分维保项没有位置点，直接跳过
            if (positionCode == null) {
                continue;
            }
            List<MaintSheet.MaintSheetItem> positionList = map.get(positionCode);
            if (positionList == null) {
                positionList = new ArrayList<>();
                map.put(positionCode, positionList);
            }
            positionList.add(item);
        }
        List<MaintenancePosition> positionList = new ArrayList<>();
        for (List<MaintSheet.MaintSheetItem> sheetItems : map.values()) {
            positionList.add(convertOrignialMaintItemToMaintPosition(orderNo, sheet, sheetItems));
        }

        return positionList;
    }

    /**
     * Copies each sheet item into a MaintenanceItem tagged with the order number. The position's
     * code and name come from the first item; callers only pass groups that have at least one
     * item, so index 0 exists.
     */
    private static MaintenancePosition convertOrignialMaintItemToMaintPosition(String orderNo, MaintSheet sheet, List<MaintSheet.MaintSheetItem> sheetItemList) {
        MaintenancePosition position = new MaintenancePosition();

        List<MaintenanceItem> itemList = new ArrayList<>(sheetItemList.size());
        for (MaintSheet.MaintSheetItem sheetItem : sheetItemList) {
            MaintenanceItem item = new MaintenanceItem();
            item.setOrderNo(orderNo);
            item.setPositionCode(sheetItem.getPositionCode());
            item.setPositionName(sheetItem.getPositionName());
            item.setItemCode(sheetItem.getItemCode());
            item.setItemName(sheetItem.getItemName());

            item.setMaintType(sheetItem.getMaintType());
            item.setMaintTypeName(sheetItem.getMaintTypeName());

            item.setRemark(sheetItem.getRemark());
            item.setPhotoNum(sheetItem.getPhotoNum());
            item.setIsNeedPhoto(sheetItem.getIsNeedPhoto());
            itemList.add(item);
        }
        position.setOrderNo(orderNo);
        position.setPositionCode(itemList.get(0).getPositionCode());
        position.setPositionName(itemList.get(0).getPositionName());
        position.setMaintItem(itemList);

        // Sign points are taken from the whole sheet and kept only where their code equals this
        // position's. If none match, the list is left unset rather than set empty.
        List<MaintSheetSignPoint> signPointDTOList = sheet.getSignPointDTOList();
        if (signPointDTOList != null) {
            List<MaintSheetSignPoint> signPoints = new ArrayList<>();
            for (MaintSheetSignPoint point : signPointDTOList) {
                if (point.getPositionCode().equals(position.getPositionCode())) {
                    //位置项code相同，说明这位置点需要打卡定位
                    signPoints.add(point);
                }
            }
            if (signPoints.size() > 0) {
                position.setSignPointDTOList(signPoints);
            }
        }

        return position;
    }

    /**
     * 将本地的维保单状态合并到从服务器获取到的列表中。
     * 1.从服务器不会返回“维保中”、“核验中”、“已完成”、“未作业处理”的状态。其中维保中只能从本地判断是否正在进行中，故需要每次获取列表是从本地查询状态，然后合并到服务器数据中。
     * 2.为保证不会发生错误，合并时，“核验中”、“已完成”、“未作业处理”的状态不进行合并，直接使用服务器提供的状态。
     */
    public static void combineLocalState(List<CommonOrder> orders) {
        if (orders == null || orders.size() == 0) {
            return;
        }

        // Mutates the passed CommonOrder objects in place. Only maint-type orders that the server
        // reports as not started are candidates, and they are matched to local orders by number in
        // one batch query.
        List<CommonOrder> unstartOrders = new ArrayList<>();
        List<String> unstartOrderNoList = new ArrayList<>();
        for (CommonOrder order : orders) {
            if (CommonOrderType.convertFromInt(order.getOrderType()) == CommonOrderType.ORDER_TYPE_Maint) {
                if (MaintOrderState.convertFromInt(order.getStatus()) == MaintOrderState.Maint_TYPE_UNSTART) {
                    unstartOrders.add(order);
                    unstartOrderNoList.add(order.getOrderNo());
                }
            }
        }
        if (unstartOrderNoList.size() <= 0) {
            return;
        }

        List<MaintenanceOrder> localOrders = MaintDaoAccess.getInstance().loadOrderByNoList(unstartOrderNoList);
        if (localOrders == null || localOrders.size() <= 0) {
            return;
        }

        // If the server list repeats an order number, only the last such object receives the local
        // status.
        Map<String, CommonOrder> serverOrdersMap = new HashMap<>(unstartOrders.size());
        for (CommonOrder order : unstartOrders) {
            serverOrdersMap.put(order.getOrderNo(), order);
        }

        for (MaintenanceOrder localInfo : localOrders) {
            System.out.println(">>>>>>>>combineLocalState server state is unstart localInfo:" + localInfo);

            CommonOrder serverOrder = serverOrdersMap.get(localInfo.getOrderNo());
            if (serverOrder == null) {
                continue;
            }

            // For the five listed local states, the server's not-started status is kept. Any other
            // local state replaces both the status and the name, with the name taken from the
            // enum's toReadbleString. Example: server not started and local doing gives doing.
            switch (MaintOrderState.convertFromInt(localInfo.getStatus())) {
                case Maint_TYPE_WAITING_UNUPLOAD:
                case Maint_TYPE_VERIFY_WB:
                case Maint_TYPE_VERIFY_WY:
                case Maint_TYPE_COMPLETE:
                case Maint_TYPE_OBSOLETE:
                    System.err.println(">>>>>>>>>combineLocalState local state is error, just remove it and use server state. localOrder:" + localInfo);
                    break;
                default:
                    serverOrder.setStatus(localInfo.getStatus());
                    serverOrder.setStatusName(MaintOrderState.convertFromInt(localInfo.getStatus()).toReadbleString());
                    break;
            }
        }
    }

    /**
     * Single-order variant: it queries one local order and changes only the status, leaving the
     * status name as the server sent it. It returns early unless the server status is not started
     * or when no local copy exists.
     */
    public static void combineLocalState(MaintenanceOrder serverOrder) {
        if (MaintOrderState.convertFromInt(serverOrder.getStatus()) != MaintOrderState.Maint_TYPE_UNSTART) {
            return;
        }

        MaintenanceOrder localOrder = MaintDaoAccess.getInstance().loadOrderByNo(serverOrder.getOrderNo());
        if (localOrder == null) {
            return;
        }

        switch (MaintOrderState.convertFromInt(localOrder.getStatus())) {
            case Maint_TYPE_WAITING_UNUPLOAD:
            case Maint_TYPE_VERIFY_WB:
            case Maint_TYPE_VERIFY_WY:
            case Maint_TYPE_COMPLETE:
            case Maint_TYPE_OBSOLETE:
                System.err.println(">>>>>>>>>combineLocalState local state is error, just remove it and use server state. localOrder:" + localOrder);
                break;
            default:
                serverOrder.setStatus(localOrder.getStatus());
                break;
        }
    }

    /**
     * 将本地的维保单状态合并到从接口获取到的列表中。与combineLocalState不同点在于，本地状态中已进行维保新增了“维保中”的状态，此处需要对应修改为“维保中”
     * 1.从服务器不会返回“维保中”、“核验中”、“已完成”、“未作业处理”的状态。其中维保中只能从本地判断是否正在进行中，故需要每次获取列表是从本地查询状态，然后合并到服务器数据中。
     * 2.为保证不会发生错误，合并时，“核验中”、“已完成”、“未作业处理”的状态不进行合并，直接使用服务器提供的状态。
     */
    public static boolean billMaintListCombineLocalState(Context context, List<MaintBillInfoResponse.BillMaintInfo> list) {
        if (list == null || list.size() == 0) {
            //没有维保项，直接跳过。
            return false;
        }
        // Becomes true once any record's status is replaced, and that value is returned so the
        // caller can tell whether the list changed.
        boolean haveCombined = false;
        List<MaintBillInfoResponse.BillMaintInfo> unstartOrders = new ArrayList<>();
        List<String> unstartOrderNoList = new ArrayList<>();
        for (MaintBillInfoResponse.BillMaintInfo info : list) {
            if (MaintOrderState.convertFromInt(info.getStatus()) == MaintOrderState.Maint_TYPE_UNSTART) {
                //只有未作业的状态才需要合并
                unstartOrders.add(info);
                unstartOrderNoList.add(info.getOrderNo());
            }
        }
        if (unstartOrderNoList.size() <= 0) {
            return false;
        }

        List<MaintenanceOrder> localOrders = MaintDaoAccess.getInstance().loadOrderByNoList(unstartOrderNoList);
        if (localOrders == null || localOrders.size() <= 0) {
            return false;
        }

        Map<String, MaintBillInfoResponse.BillMaintInfo> serverOrdersMap = new HashMap<>(unstartOrders.size());
        for (MaintBillInfoResponse.BillMaintInfo info : unstartOrders) {
            serverOrdersMap.put(info.getOrderNo(), info);
        }

        for (MaintenanceOrder localInfo : localOrders) {
            System.out.println(">>>>>>>>billMaintListCombineLocalState server state is unstart localInfo:" + localInfo);

            MaintBillInfoResponse.BillMaintInfo serverOrder = serverOrdersMap.get(localInfo.getOrderNo());
            if (serverOrder == null) {
                continue;
            }

            switch (MaintOrderState.convertFromInt(localInfo.getStatus())) {
                case Maint_TYPE_WAITING_UNUPLOAD:
                case Maint_TYPE_VERIFY_WB:
                case Maint_TYPE_VERIFY_WY:
                case Maint_TYPE_COMPLETE:
                case Maint_TYPE_OBSOLETE:
                    System.err.println(">>>>>>>>>billMaintListCombineLocalState local state is error, just remove it and use server state. localOrder:" + localInfo);
                    break;
                default:
                    serverOrder.setStatus(localInfo.getStatus());
                    // Unlike combineLocalState, the name is always the doing string resource,
                    // whichever non-excluded local status was copied.
                    serverOrder.setStatusName(context.getResources().getString(R.string.maint_state_doing));
                    haveCombined = true;
                    break;
            }
        }
        return haveCombined;
    }

    /**
     * Overwrites every item's maint type and type name with the order's, so all positions carry a
     * single type. A null order, a null list or an empty list leaves everything unchanged.
     */
    public static void changeMaintItemMaintTypeInfo(MaintenanceOrder order, List<MaintenancePosition> positionList) {
        if (order == null || positionList == null || positionList.size() == 0) {
            return;
        }
        for (MaintenancePosition position : positionList) {
            List<MaintenanceItem> itemList = position.getMaintItem();
            if (itemList != null && itemList.size() != 0) {
                for (MaintenanceItem item : position.getMaintItem()) {
                    item.setMaintType(order.getMaintType());
                    item.setMaintTypeName(order.getMaintTypeName());
                }
            }
        }
    }

    /**
     * Both verify states share the verifying string, and any state not listed falls through to
     * unknown. A null state makes the enum switch throw NullPointerException.
     */
    public static String getMaintStateName(Context context, MaintOrderState state) {
        switch (state) {
            case Maint_TYPE_UNTAKE:
                return context.getString(R.string.maint_state_untake);
            case Maint_TYPE_UNSTART:
                return context.getString(R.string.maint_state_unstart);
            case Maint_TYPE_DOING:
                return context.getString(R.string.maint_state_doing);
            case Maint_TYPE_WAITING_UNUPLOAD:
                return context.getString(R.string.maint_state_unuploading);
            case Maint_TYPE_VERIFY_WB:
            case Maint_TYPE_VERIFY_WY:
                return context.getString(R.string.maint_state_verifying);
            case Maint_TYPE_COMPLETE:
                return context.getString(R.string.maint_state_complete);
            case Maint_TYPE_OBSOLETE:
                return context.getString(R.string.maint_state_obsolete);
        }
        return context.getString(R.string.maint_state_unknown);
    }

    /**
     * Carries an order's new state with its display name. The name is resolved once at
     * construction through getMaintStateName, so the Context is not retained.
     */
    public static class MaintStateChangeEvent {
        public String orderNo;
        public MaintOrderState state;
        public String stateName;
        public String maintTypeName;

        public MaintStateChangeEvent(Context context, String orderNo, MaintOrderState state, String maintTypeName) {
            this.orderNo = orderNo;
            this.state = state;
            this.stateName = getMaintStateName(context, state);
            this.maintTypeName = maintTypeName;
        }
    }
}
