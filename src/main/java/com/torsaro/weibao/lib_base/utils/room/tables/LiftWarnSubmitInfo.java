/*
 * Holds an alarm-event submission saved for later: a local id, the alarm number, a fault reason
 * and a real type as dictionary entries, free-text reason and remarks, and the alarm time. It is a
 * plain holder with getters and setters. It is listed among MaintDataBase's entities, and its two
 * DictionaryItemV2 fields match the type that LiftWarnInfoConverters turns into JSON.
 */
package com.torsaro.weibao.lib_base.utils.room.tables;

import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;

/**
 * 在离线报警事件的提交需要保存的bean
 */
public class LiftWarnSubmitInfo {

    /**
     * 本地缓存的标注
     */
    private String uniqueId;
    /**
     * 报告报警编号
     */
    private String alarmNo;
    /**
     * 报警原因
     */
    private DictionaryItemV2 faultReason;
    /**
     * 其他原因
     */
    private String faultOtherReason;
    /**
     * 备注信息
     */
    private String remarks;

    /**
     * 实际分类
     */
    private DictionaryItemV2 realType;

    /**
     * 故障时间
     */
    private String alarmTime;

    public String getAlarmNo() {
        return alarmNo;
    }

    public void setAlarmNo(String alarmNo) {
        this.alarmNo = alarmNo;
    }

    public String getFaultOtherReason() {
        return faultOtherReason;
    }

    public void setFaultOtherReason(String faultOtherReason) {
        this.faultOtherReason = faultOtherReason;
    }

    public DictionaryItemV2 getFaultReason() {
        return faultReason;
    }

    public void setFaultReason(DictionaryItemV2 faultReason) {
        this.faultReason = faultReason;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public DictionaryItemV2 getRealType() {
        return realType;
    }

    public void setRealType(DictionaryItemV2 realType) {
        this.realType = realType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    /**
     * The time is kept as a string exactly as given; no format is checked or parsed here.
     */
    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }
}
