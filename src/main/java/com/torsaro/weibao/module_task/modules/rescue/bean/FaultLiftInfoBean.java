/*
 * Serializable holder for the details of a faulty lift's alarm, made of plain getter and setter
 * pairs over text fields, a list of alarm type names and a useCache flag. Because it implements
 * Serializable, an instance can be passed as a serialized value, for example as an Intent extra.
 * No field is validated or converted, so the alarm start time stays as whatever text was set.
 */
package com.torsaro.weibao.module_task.modules.rescue.bean;

import java.io.Serializable;
import java.util.List;

public class FaultLiftInfoBean implements Serializable {

    private String registerCode;
    private String locationName;
    private String liftName;
    private String alarmStartTime;
    private String liftTypeName;
    private String issueSourceName;
    /**
     * The setter stores the given list itself, and the getter hands back that same list object.
     */
    private List<String> alarmTypeNames;
    private String alarmDesc;
    private String feedbackNo;

    /**
     * Starts as true on every new instance until setUseCache changes it.
     */
    private boolean useCache = true;

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public String getIssueSourceName() {
        return issueSourceName;
    }

    public void setIssueSourceName(String issueSourceName) {
        this.issueSourceName = issueSourceName;
    }

    public List<String> getAlarmTypeNames() {
        return alarmTypeNames;
    }

    public void setAlarmTypeNames(List<String> alarmTypeNames) {
        this.alarmTypeNames = alarmTypeNames;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    public String getFeedbackNo() {
        return feedbackNo;
    }

    public void setFeedbackNo(String feedbackNo) {
        this.feedbackNo = feedbackNo;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }
}
