/*
 * Holds the state of one rescue case as the network layer receives it. It carries a numeric handle
 * step with its display name and a timeline of notice, receive, go, arrive, rescue, end and report
 * times. It also carries lift identity, fault names, caller details, an order number and a list of
 * rescue staff, each held in the nested RescuePersonInfo. Every time is kept as a String exactly
 * as it was set, with no parsing and no check that the times fall in order. Each field is read and
 * written through a plain getter and setter pair, with no validation and no derived values.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.util.List;

public class RescueProgress {
    /** 处理阶段 */
    private int handleStep;
    /** 处理阶段描述 */
    private String handleStepName;
    /** 抢修时间 */
    private String rescueTime;
    /** 应急救援电梯类别 */
    private String liftTypeName;
    /** 通知时间 */
    private String noticeTime;
    /** 接警时间 */
    private String receiveTime;
    /** 出发时间 */
    private String goTime;
    /** 到达时间 */
    private String arriveTime;
    /** 结束时间 */
    private String endTime;
    /** 是否接警信息，0：无，1：有 */
    String receiveFlag;
    /** 是否拒绝接警信息，0：无，1：有 */
    String refuseFlag;
    /** 是否报修信息，0：无，1：有 */
    private int hasReport;
    /** 经度 */
    private String lon;
    /** 纬度 */
    private String lat;
    /** 报警时间 */
    private String reportTime;
    /** 应急救援电梯编号 */
    private String liftNo;
    /** 应急救援电梯类别 */
    private String liftType;
    /** 故障大类 */
    private String errorTypeName;
    /** 故障根源 */
    private String errorSourceName;
    /** 请求救援电话 */
    private String askForHelpPhone;
    /** 请求救援人 */
    private String askForHelpPerson;
    /** 来电类型 */
    private String phoneTypeNames;
    /** 工单编号 */
    private String orderNo;
    /**
     * Stays null until setRescuePersonList runs. The getter hands back this same list, so adding
     * to the returned list changes this object.
     */
    private List<RescuePersonInfo> rescuePersonList;
    /**
     * rescueType is an int and reads 0 when never set, while rescueTypeName and alarmFrom read
     * null in that case.
     */
    private int rescueType;
    private String rescueTypeName;
    private String alarmFrom;

    /**
     * receiveFlag and refuseFlag hold "0" or "1" as strings per their notes, so compare them with
     * "1".equals(...) rather than numerically. Unlike the other fields they are package-private,
     * so code in this package can change them without the setters.
     */
    public String getRefuseFlag() {
        return refuseFlag;
    }

    public void setRefuseFlag(String refuseFlag) {
        this.refuseFlag = refuseFlag;
    }

    public int getHandleStep() {
        return handleStep;
    }

    public void setHandleStep(int handleStep) {
        this.handleStep = handleStep;
    }

    public String getHandleStepName() {
        return handleStepName;
    }

    public void setHandleStepName(String handleStepName) {
        this.handleStepName = handleStepName;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getGoTime() {
        return goTime;
    }

    public void setGoTime(String goTime) {
        this.goTime = goTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getRescueTime() {
        return rescueTime;
    }

    public void setRescueTime(String rescueTime) {
        this.rescueTime = rescueTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getLiftNo() {
        return liftNo;
    }

    public String getLiftType() {
        return liftType;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public List<RescuePersonInfo> getRescuePersonList() {
        return rescuePersonList;
    }

    public void setRescuePersonList(List<RescuePersonInfo> rescuePersonList) {
        this.rescuePersonList = rescuePersonList;
    }

    public String getReceiveFlag() {
        return receiveFlag;
    }

    public void setReceiveFlag(String receiveFlag) {
        this.receiveFlag = receiveFlag;
    }

    public int getRescueType() {
        return rescueType;
    }

    public void setRescueType(int rescueType) {
        this.rescueType = rescueType;
    }

    public String getRescueTypeName() {
        return rescueTypeName;
    }

    public void setRescueTypeName(String rescueTypeName) {
        this.rescueTypeName = rescueTypeName;
    }

    public String getAlarmFrom() {
        return alarmFrom;
    }

    public void setAlarmFrom(String alarmFrom) {
        this.alarmFrom = alarmFrom;
    }

    /**
     * The lift number, type and type name setters sit apart from their getters further up, and
     * each one simply stores its argument.
     */
    public void setLiftNo(String liftNo) {
        this.liftNo = liftNo;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public String getErrorTypeName() {
        return errorTypeName;
    }

    public void setErrorTypeName(String errorTypeName) {
        this.errorTypeName = errorTypeName;
    }

    public String getErrorSourceName() {
        return errorSourceName;
    }

    public void setErrorSourceName(String errorSourceName) {
        this.errorSourceName = errorSourceName;
    }

    public String getAskForHelpPhone() {
        return askForHelpPhone;
    }

    public void setAskForHelpPhone(String askForHelpPhone) {
        this.askForHelpPhone = askForHelpPhone;
    }

    public String getAskForHelpPerson() {
        return askForHelpPerson;
    }

    public void setAskForHelpPerson(String askForHelpPerson) {
        this.askForHelpPerson = askForHelpPerson;
    }

    public String getPhoneTypeNames() {
        return phoneTypeNames;
    }

    public void setPhoneTypeNames(String phoneTypeNames) {
        this.phoneTypeNames = phoneTypeNames;
    }

    /**
     * hasReport carries the same 0/1 meaning as the flags above but as an int, so an unset value
     * reads 0, which the field note treats as no report.
     */
    public int getHasReport() {
        return hasReport;
    }

    public void setHasReport(int hasReport) {
        this.hasReport = hasReport;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Describes one notified rescue person as an int person value, a name and a phone number, each
     * with a plain get/set pair.
     */
    public static class RescuePersonInfo {
        /** 应急救援人员 */
        private int rescuePerson = -1;
        /** 应急救援通知人员 */
        private String rescuePersonName;
        /** 应急救援通知人员手机号 */
        private String phoneNo;

        /**
         * rescuePerson starts at -1 rather than int's default 0, so a value of -1 marks an
         * instance whose setter never ran, unless -1 was set explicitly.
         */
        public int getRescuePerson() {
            return rescuePerson;
        }

        public void setRescuePerson(int rescuePerson) {
            this.rescuePerson = rescuePerson;
        }

        public String getRescuePersonName() {
            return rescuePersonName;
        }

        public void setRescuePersonName(String rescuePersonName) {
            this.rescuePersonName = rescuePersonName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
