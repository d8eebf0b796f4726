package com.torsaro.weibao.lib_network.pigeon.inner;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torsaro.weibao.lib_network.ant.inner.AlarmInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 系统通知，实际上对应了WEB端的预警通知 / 复检任务 / 其他
 */
public class Notice implements Serializable {

    /**
     * Local display flag for the notice list, false by default.
     */
    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    /**
     * 是否隐藏
     */
    boolean hide;
    String errorNo;

    List<String> alarmLoc;

    public List<String> getAlarmLoc() {
        return alarmLoc;
    }

    public String getErrorNo() {
        return errorNo;
    }


    /**
     * 电梯编号
     */
    String resourceCode;
    int entityId;

    /**
     * 故障描述
     */
    String noticeMsg;

    /**
     * 图片地址
     */
    List<String> picurl;
    /**
     * Gson reads either "liftNum" or the lower-case "liftnum" into this field; the camel-case name
     * is used when writing.
     */
    @SerializedName(alternate = "liftnum", value = "liftNum")
    String liftNum;

    @SerializedName(alternate = "tasknum", value = "taskNum")
    String taskNum;
    List<MaintenanceInfo> maintenanceInfo;

    /**
     * 1：年度维保，2：半年维保，3：季度维保，4：半月维保
     */
    @SerializedName(alternate = "tasktype", value = "taskType")
    String taskType;


    /**
     * Starts at -1 so a notice whose JSON has no communityId can be told apart from a real id;
     * Gson keeps the default only when the class has a no-arg constructor, which this one does.
     */
    int communityId = -1;
    String community;

    @SerializedName(alternate = "registercode", value = "registerCode")
    String registerCode;

    @SerializedName(alternate = "liftdesc", value = "liftDesc")
    String liftDesc;
    @SerializedName(alternate = "maintenancedate", value = "maintenanceDate")
    String maintenanceDate;


    @SerializedName(alternate = "taskid", value = "taskId")
    String taskId;
    @SerializedName(alternate = "refusedperson", value = "refusedPerson")
    String refusedPerson;
    String refusedResult;

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public List<String> getPicurl() {
        return picurl;
    }

    public String getLiftNum() {
        return liftNum;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public List<MaintenanceInfo> getMaintenanceInfo() {
        return maintenanceInfo;
    }

    public String getTaskType() {
        return taskType;
    }

    public int getCommunityId() {
        return communityId;
    }

    /**
     * Never returns null: an absent or empty community comes back as "", so callers can show it
     * directly.
     */
    public String getCommunity() {
        return TextUtils.isEmpty(community) ? "" : community;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getLiftDesc() {
        return liftDesc;
    }

    public String getMaintenanceDate() {
        return maintenanceDate;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getRefusedPerson() {
        return refusedPerson;
    }

    public String getRefusedResult() {
        return refusedResult;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public void setPicurl(List<String> picurl) {
        this.picurl = picurl;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public void setLiftDesc(String liftDesc) {
        this.liftDesc = liftDesc;
    }

    public void setMaintenanceDate(String maintenanceDate) {
        this.maintenanceDate = maintenanceDate;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setRefusedPerson(String refusedPerson) {
        this.refusedPerson = refusedPerson;
    }

    public void setRefusedResult(String refusedResult) {
        this.refusedResult = refusedResult;
    }

    public void setLiftNum(String liftNum) {
        this.liftNum = liftNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    public void setMaintenanceInfo(List<MaintenanceInfo> maintenanceInfo) {
        this.maintenanceInfo = maintenanceInfo;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public void setAlarmLoc(List<String> alarmLoc) {
        this.alarmLoc = alarmLoc;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 列表中显示的日期
     */
    private String time;

    /**
     * 摘要
     */
    private String summary;


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    /**
     * 列表中显示的时间标签，今天、本周、本月等。
     */
    private String timeLabel;
    /**
     * 进度名称
     */
    private String processName;
    /**
     * 进度所处下标
     */
    private int process;

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    /**
     * Maps the numeric taskType code to its display name. An empty or null code gives "未知", while
     * a non-empty code outside 1 to 4, such as "5", gives "未知类型", so the two cases stay visibly
     * distinct.
     */
    public String getShowTaskTypeName() {
        String type = getTaskType();
        if (TextUtils.isEmpty(type)) {
            return "未知";
        }
        String typeName;
        // A switch on a String calls hashCode, so the isEmpty check above must come first to keep
        // a null type away from it.
        switch (type) {
            case "1":
                typeName = "年度维保";
                break;
            case "2":
                typeName = "半年维保";
                break;
            case "3":
                typeName = "季度维保";
                break;
            case "4":
                typeName = "半月维保";
                break;
            default:
                typeName = "未知类型";
                break;
        }
        return typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 接单时间
     */
    String createTime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    String status;

    String taskTypeName;

    /**
     * 状态
     * A:等待接单(分配中)
     * B:等待处理(待巡检)
     * C:等待处理(进行中)
     * D:已处理
     * 转移:转移派坐
     * E:任务超时
     * F:任务取消
     * G:关闭
     */
    String statusDesc;
    /**
     * Filled by the server or a caller; no code here derives it from statusDesc.
     */
    String statusName;

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    String durationTime;

    public String getDurationTime() {
        return durationTime;
    }

    String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 子故障类型
     */
    private String subErrorType;

    public String getSubErrorType() {
        return subErrorType;
    }

    public void setSubErrorType(String subErrorType) {
        this.subErrorType = subErrorType;
    }

    String liftTypeName;

    public String getLiftTypeName() {
        return liftTypeName;
    }

    private int unitId;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /**
     * Builds an AlarmInfo from this notice. taskId becomes the errorNo and the community becomes
     * the unit name, so a notice that only has the errorNo field set still yields an AlarmInfo
     * with a null errorNo. Fields that are not mapped, such as picurl or alarmLoc, are dropped.
     */
    public AlarmInfo convertAlarmInfo() {
        AlarmInfo info = new AlarmInfo();
        info.setErrorNo(taskId);
        // The raw code is passed, not the getShowTaskTypeName text; the readable name travels
        // separately as taskTypeName.
        info.setErrorType(taskType);
        info.setErrorTypeName(taskTypeName);
        info.setLiftTypeName(liftTypeName);
        info.setRegisterCode(registerCode);
        info.setUnitName(community);
        info.setLiftName(liftDesc);
        info.setRecordeTime(createTime);
        return info;
    }
}
