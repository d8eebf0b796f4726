/*
 * Gives the rest of the code one shared MaintDBOperator and forwards every call to an
 * implementation installed through setImpl. setImpl must run before the first forwarded call;
 * until then implement is null and each method throws NullPointerException.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.util.List;

public class MaintDBProxy implements MaintDBOperator {

    /**
     * Static and volatile, so a swap through setImpl is seen by all threads and also affects the
     * proxy already handed out.
     */
    private static volatile MaintDBOperator implement;


    private static volatile MaintDBProxy instance = null;

    public static void setImpl(MaintDBOperator maintDBOperator) {
        implement = maintDBOperator;
    }

    /**
     * Double-checked locking: the volatile instance lets the unlocked first check skip the lock
     * once the proxy exists, and the second check inside the lock stops two threads from each
     * creating a proxy.
     */
    public static MaintDBProxy getProxy() {
        if (instance == null) {
            synchronized (MaintDBProxy.class) {
                if (instance == null) {
                    instance = new MaintDBProxy();
                }
            }
        }
        return instance;
    }

    private MaintDBProxy() {

    }

    @Override
    public List<MaintSheet.MaintSheetItem> loadMaintSheetItemList(int sheetId) {
        return implement.loadMaintSheetItemList(sheetId);
    }

    @Override
    public void insertOrUpdateSheetItemList(List<MaintSheet.MaintSheetItem> list) {
        implement.insertOrUpdateSheetItemList(list);
    }

    @Override
    public List<MaintenanceItem> loadItemList(String taskId, String taskType) {
        return implement.loadItemList(taskId, taskType);
    }

    @Override
    public void insertOrUpdateItemList(List<MaintenanceItem> itemList) {
        implement.insertOrUpdateItemList(itemList);
    }

    @Override
    public List<MaintenanceItemPic> loadItemPicList(String taskId, String taskType, int type) {
        return implement.loadItemPicList(taskId, taskType, type);
    }

    @Override
    public List<MaintenanceItemPic> loadItemPicList(String taskId, String taskType) {
        return implement.loadItemPicList(taskId, taskType);
    }

    @Override
    public void deleteItemPicList(String taskId, String taskType, int type) {
        implement.deleteItemPicList(taskId, taskType, type);
    }

    @Override
    public void insertOrUpdateItemPicList(List<MaintenanceItemPic> itemPicList) {
        implement.insertOrUpdateItemPicList(itemPicList);
    }
}
