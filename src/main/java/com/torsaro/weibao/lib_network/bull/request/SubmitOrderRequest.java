/*
 * Bundles everything a maintenance order submission sends: the order, positions, sign entries,
 * replaced parts, an arrival record and a time calculation object, plus processType and subWay.
 * Per the field note, processType marks the step as 1 sign in, 2 step away, 3 return or 4 finish.
 * Values are set only through the constructor and read through the getters, and no setters exist.
 */
package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;

import java.util.List;

public class SubmitOrderRequest {
    MaintenanceOrder maintOrder;
    List<MaintenancePosition> positionList;
    List<SignInfo> signList;
    List<ReplacePartBean> partsList;

    /**
     * 进度 1 签到 2 暂离 3 返回 4 完成
     */
    int processType;
    OutSiteArriveRequest arriveDTO;
    SubmitOrderTimeCalcBean timeCalcDTO;

    /**
     * 0 APP；1 IOT；   可以在使用iot标签时，传1
     */
    int subWay;

    /**
     * The parameter order differs from the field order: subWay comes before arriveDTO, and
     * partsList before timeCalcDTO. For example, (order, positions, signs, 4, 0, arrive, parts,
     * calc) submits a finish from the app.
     */
    public SubmitOrderRequest(MaintenanceOrder maintOrder, List<MaintenancePosition> positionList, List<SignInfo> signInfoList, int processType, int subWay, OutSiteArriveRequest arriveDTO, List<ReplacePartBean> partsList,SubmitOrderTimeCalcBean timeCalcDTO) {
        this.maintOrder = maintOrder;
        this.signList = signInfoList;
        this.positionList = positionList;
        this.processType = processType;
        this.subWay = subWay;
        this.arriveDTO=arriveDTO;
        this.partsList=partsList;
        this.timeCalcDTO=timeCalcDTO;
    }

    public MaintenanceOrder getMaintOrder() {
        return maintOrder;
    }

    public List<MaintenancePosition> getPositionList() {
        return positionList;
    }

    public List<SignInfo> getSignList() {
        return signList;
    }

    public int getProcessType() {
        return processType;
    }

    public int getSubWay() {
        return subWay;
    }

    public OutSiteArriveRequest getArriveDTO() {
        return arriveDTO;
    }

    public List<ReplacePartBean> getPartsList() {
        return partsList;
    }

    public SubmitOrderTimeCalcBean getTimeCalcDTO() {
        return timeCalcDTO;
    }
}
