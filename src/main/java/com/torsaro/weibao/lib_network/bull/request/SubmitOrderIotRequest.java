/*
 * Carries a maintenance order and its sign list, along with processType and subWay, for an IoT
 * submission. Per the field note, processType 0 stages the data and 1 submits it. Callers can set
 * each field through the constructor or change it later through the setters.
 */
package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;

import java.util.List;

public class SubmitOrderIotRequest {
    MaintenanceOrder maintOrder;
    List<SignInfo> signList;
    /**
     * 进度 0 暂存 1 提交
     */
    int processType;

    /**
     * subWay has no note here; in SubmitOrderRequest the same-named field uses 0 for the app and 1
     * for IoT.
     */
    int subWay;

    /**
     * The parameter is named signInfoList but fills signList, and the order and list are stored as
     * references rather than copies.
     */
    public SubmitOrderIotRequest(MaintenanceOrder maintOrder, List<SignInfo> signInfoList, int processType, int subWay) {
        this.maintOrder = maintOrder;
        this.signList = signInfoList;
        this.processType = processType;
        this.subWay = subWay;
    }

    public MaintenanceOrder getMaintOrder() {
        return maintOrder;
    }

    public void setMaintOrder(MaintenanceOrder maintOrder) {
        this.maintOrder = maintOrder;
    }

    public List<SignInfo> getSignList() {
        return signList;
    }

    public void setSignList(List<SignInfo> signList) {
        this.signList = signList;
    }

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public int getSubWay() {
        return subWay;
    }

    public void setSubWay(int subWay) {
        this.subWay = subWay;
    }
}
