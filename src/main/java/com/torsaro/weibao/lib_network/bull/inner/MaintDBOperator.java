/*
 * Declares the storage contract for sheet items, task items and task item pictures, each loaded or
 * inserted-or-updated as a list keyed by sheet id, or by task id and task type.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.util.List;

public interface MaintDBOperator {
    List<MaintSheet.MaintSheetItem> loadMaintSheetItemList(int sheetId);

    void insertOrUpdateSheetItemList(List<MaintSheet.MaintSheetItem> list);

    List<MaintenanceItem> loadItemList(String taskId, String taskType);

    void insertOrUpdateItemList(List<MaintenanceItem> itemList);

    List<MaintenanceItemPic> loadItemPicList(String taskId, String taskType, int type);

    List<MaintenanceItemPic> loadItemPicList(String taskId, String taskType);

    void deleteItemPicList(String taskId, String taskType, int type);

    void insertOrUpdateItemPicList(List<MaintenanceItemPic> itemPicList);
}
