/*
 * Holds an order number, a task id, a list of maintenance items and a list of replaced parts, all
 * set once by the constructor with the list references kept as given.
 */
package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean;

import java.util.List;

public class UploadWeibaoImgRequest {

    /**
     * No accessors exist, so outside this package these values cannot change after construction.
     */
    String orderNo;
    String taskId;

    List<MaintenanceItem> positionItemList;

    /** 更换配件信息 */
    List<ReplacePartBean> partsList;

    public UploadWeibaoImgRequest(String orderNo, String taskId, List<MaintenanceItem> positionItemList, List<ReplacePartBean> partsList) {
        this.orderNo = orderNo;
        this.taskId = taskId;
        this.positionItemList = positionItemList;
        this.partsList = partsList;
    }
}
