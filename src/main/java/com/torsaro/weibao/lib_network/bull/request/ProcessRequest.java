/*
 * Builds a progress update for a rescue record. It carries the alarm and order identifiers, the
 * current state string taken from a LiftRescueState, an expected time, a reason code and name, a
 * remark and an arrive type, while orderType stays 1 in every instance.
 */
package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;

public class ProcessRequest {

    String alarmNo;

    /** 救援记录ID */
    String orderId;

    /** 1. 维保工单 */
    Integer orderType = 1;

    /** 当前状态 */
    String currentStatus;

    /** 预计到达时间 出发时间*/
    String expectTime;

    /** 预计无法到达原因Code */
    String reasonCode;

    /** 预计无法到达原因名称 */
    String reasonName;

    /** 补充信息 */
    String remark;

    /** 到达类型 0 - 未上报; 1 - 正常状态; 2 - 未修好; 3 - 困人 / 伤人; 4 - 被困/伤人救援完成; 5 - 维修完成 */
    Integer arriveType;

    /**
     * Sets arriveType to 1, the normal state per the field note. currentStatus must not be null,
     * because getState is called on it here.
     */
    public ProcessRequest(String alarmNo, String orderId, LiftRescueState currentStatus, String expectTime, String reasonCode, String reasonName, String remark) {
        this.alarmNo = alarmNo;
        this.orderId = orderId;
        this.currentStatus = currentStatus.getState();
        this.expectTime = expectTime;
        this.reasonCode = reasonCode;
        this.reasonName = reasonName;
        this.remark = remark;
        this.arriveType = 1;
    }

    /**
     * Works like the first constructor but takes arriveType directly; for example, passing 3
     * reports trapped or injured people per the field note.
     */
    public ProcessRequest(String alarmNo, String orderId, LiftRescueState currentStatus, String expectTime, String reasonCode, String reasonName, String remark, int arriveType) {
        this.alarmNo = alarmNo;
        this.orderId = orderId;
        this.currentStatus = currentStatus.getState();
        this.expectTime = expectTime;
        this.reasonCode = reasonCode;
        this.reasonName = reasonName;
        this.remark = remark;
        this.arriveType = arriveType;
    }
}
