/*
 * Holds one work order as a serializable bundle of flags, codes, names and times, with plain
 * accessors for nearly every field. Only a few members compute anything. getShowMaintTypeName
 * turns the maintType code into a fixed label. getHappenDateTime parses happenTime and falls back
 * to the current time. getUserId fills a null userId from fillUserId the first time it is read.
 * Identity comes from orderNo alone, so equals and hashCode let orders be deduplicated by number
 * in sets or maps whatever their other fields hold. No field is validated, and the numeric
 * switches keep whatever codes the caller sets.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 通用工单数据
 */
public class CommonOrder implements Serializable {
    /**
     * Plain int fields are 0 when never set, so 0 cannot be told apart from an absent value; the
     * boxed userId, fillUserId and maintSheetId can hold null instead.
     */
    int alarmType;
    int orderType;
    /**
     * The only field used by equals and hashCode; changing it while the order sits in a HashSet or
     * serves as a HashMap key leaves the entry filed under its old hash.
     */
    String orderNo;
    String status;      //工单状态
    String statusName;      //工单状态名称
    private boolean faceCheck;
    String eventTypeName;           //事件类型名称
    String subErrorType;          //故障编码
    /**
     * May be null; getUserId replaces a null here with fillUserId, after which this field no
     * longer stays null.
     */
    Integer userId;
    /**
     * Read by getUserId as the fallback for a missing userId; setting it later does not change a
     * userId already filled from it.
     */
    Integer fillUserId;
    int overdue;
    /**
     * Text expected in the yyyy-MM-dd HH:mm:ss layout that getHappenDateTime parses; a string in
     * another layout makes that method return the current time instead.
     */
    String happenTime;
    long happenDuration;
    int plotId;         // 小区id
    String plotName;        // 小区名称
    String liftName;        // 电梯名称
    String registCode;      // 注册代码
    int useUnit;        // 使用单位id
    String useUnitName;     // 使用单位名称
    int maintUnit;      // 维保单位id
    String maintUnitName;       // 维保单位名称
    String maintTypeName;       // 维保类型名称
    int maintType;      // 维保类型
    String liftTypeName;       // 电梯类别名称
    int errorCount;     // 错误尝试次数
    boolean temp;

    String errorNo;     // 电梯故障编号

    /**
     * Starts at -1 rather than 0, so an order whose value was never set can be told apart from one
     * explicitly set to 0.
     */
    int rescuePerson = -1;      // 使用单位同行人

    int isLocationCheck = 1;      // 是否需要位置校验  默认开启 1  不开启0
    /**
     * Defaults to 0 and is only stored here; no distance check against lon and lat happens in this
     * class.
     */
    int checkDistance;      // 距离校验范围

    /**
     * Coordinates are kept as strings exactly as set; nothing in this class parses or range-checks
     * them.
     */
    String lon;
    String lat;
    /**
     * Both this flag and photoNum start at 0 until a setter changes them.
     */
    int isNeedPhoto = 0;
    int photoNum = 0;
    /**
     * The code and its display name are stored separately and never checked against each other, so
     * a caller must set both to keep them consistent.
     */
    String closeType;
    String closeTypeName;
    int albumFlag = 0;      // 是否开启相册照片加水印开关: 0 不启用，1启用
    String taskId;          // 任务id
    int subWay;         // 提交方式：1其它 2金服项目 3省电梯平台 4保险项目 5质量月报
    private int rescueType;         // 救援类型
    private String rescueTypeName;
    boolean wbSignWy;
    private boolean stopRepair;
    private String lastMaintTime;       // 上个保养时间
    private String nextCheckDate;
    private String ownNumber;

    /**
     * The patch fields below are plain values with no link to this switch inside the class;
     * patchImgs stays null until set.
     */
    private int overdueSupplementSwitch;
    private String patchStartTime;
    private String patchEndTime;
    private String patchDes;
    private List<String> patchImgs;

    String endTime;

    /**
     * Boxed so that null can stand for no sheet; only plain accessors touch it.
     */
    Integer maintSheetId;

    public String getEndTime(){
        return endTime;
    }
    public void setEndTime(String endTime){
        this.endTime = endTime;
    }
    private String planTimeShow;
    /**
     * Defaults to false and changes only through setDataReady.
     */
    private boolean dataReady;
    //最短维保时长
    private String maintTypeDurationLimit;
    //拒绝类型：1验收 2关闭
    private int refuseType;
    //最短维保时长开关 0:不校验 1:工单驳回 2:补充定位 3:工单驳回&补充定位
    private int maintDurationLimitSwitch;
    /**
     * Numeric value kept beside the String maintTypeDurationLimit; the class never converts one
     * into the other.
     */
    private int maintDurationLimit;
    //工单来源 0.增量保养  1.物联审核 2.批量保养 3.一键保养 4.EAM工单推送
    private String issueSource;
    //工单来源名称
    private String issueSourceName;

    public String getMaintTypeDurationLimit() {
        return maintTypeDurationLimit;
    }

    // 0：非分离开关
    //1：分离开关关
    //2：分离开关开
    private int separateSign = 0;

    //分离开关操作状态，0 待接收 1已接收 2已临停 3已执行 4已闭合 5待填单 6已填单
    private int separateSignOperateStatus = 0;

    // 增量保养可否上报平台 1可以 0不可以
    private int reportSwitch = 1;

    public void setMaintTypeDurationLimit(String maintTypeDurationLimit) {
        this.maintTypeDurationLimit = maintTypeDurationLimit;
    }

    public String getPlanTimeShow() {
        return planTimeShow;
    }

    public void setPlanTimeShow(String planTimeShow) {
        this.planTimeShow = planTimeShow;
    }

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getSubErrorType() {
        return subErrorType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPlotId() {
        return plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getRegistCode() {
        return registCode;
    }

    public int getMaintType() {
        return maintType;
    }

    public String getMaintTypeName() {
        return maintTypeName;
    }

    public void setMaintType(int maintType) {
        this.maintType = maintType;
    }

    public void setMaintTypeName(String maintTypeName) {
        this.maintTypeName = maintTypeName;
    }

    /**
     * Derives the label from maintType alone and ignores maintTypeName, so the two can disagree.
     * Codes 1, 2, 3, 4 and 21 each map to a fixed label, and every other code, including the unset
     * default 0, falls to the 未知 label. For example, maintType 21 gives 物联 and maintType 5 gives
     * 未知.
     */
    public String getShowMaintTypeName() {
        switch (maintType) {
            case 1:
                return "全年";
            case 2:
                return "半年";
            case 3:
                return "季度";
            case 4:
                return "半月";
            case 21:
                return "物联";
            default:
                return "未知";
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getHappenTime() {
        return happenTime;
    }

    /**
     * Builds a fresh Joda formatter on each call and parses happenTime with it. Any exception from
     * the parse is caught and replaced by DateTime.now(), so callers always get a DateTime but
     * cannot tell a bad string from a real time.
     */
    public DateTime getHappenDateTime(){
        DateTime time = null;
        try{
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            time = DateTime.parse(happenTime,formatter);
        }catch (Exception e){
            // Fallback is the clock at the moment of the call, so repeated calls on an unparsable
            // string return different times.
            time = DateTime.now();
        }
        return time;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    String timeLabel;

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public Integer getFillUserId() {
        return fillUserId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getErrorNo() {
        return errorNo;
    }

    /**
     * A getter with a side effect. When userId is null and fillUserId is not, it copies fillUserId
     * into userId before returning, so the fallback sticks; if both are null it returns null. For
     * example, userId null with fillUserId 12 returns 12 and leaves userId at 12.
     */
    public Integer getUserId() {
        if (this.userId == null) {
            if (this.fillUserId != null) {
                this.userId = this.fillUserId;
            }
        }
        return this.userId;
    }

    public long getHappenDuration() {
        return happenDuration;
    }

    public void setHappenDuration(long happenDuration) {
        this.happenDuration = happenDuration;
    }

    public int getUseUnit() {
        return useUnit;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public int getMaintUnit() {
        return maintUnit;
    }

    public String getMaintUnitName() {
        return maintUnitName;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getTaskId() {
        return taskId;
    }

    public Integer getMaintSheetId() {
        return maintSheetId;
    }

    public void setMaintSheetId(Integer maintSheetId) {
        this.maintSheetId = maintSheetId;
    }

    public int getIsLocationCheck() {
        return isLocationCheck;
    }

    public int getCheckDistance() {
        return checkDistance;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public int getRescuePerson() {
        return rescuePerson;
    }

    public int getIsNeedPhoto() {
        return isNeedPhoto;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public String getCloseType() {
        return closeType;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public String getCloseTypeName() {
        return closeTypeName;
    }

    public void setCloseTypeName(String closeTypeName) {
        this.closeTypeName = closeTypeName;
    }

    public int getAlbumFlag() {
        return albumFlag;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public int getSubWay() {
        return subWay;
    }

    public void setSubWay(int subWay) {
        this.subWay = subWay;
    }

    public boolean isWbSignWy() {
        return wbSignWy;
    }

    public void setWbSignWy(boolean wbSignWy) {
        this.wbSignWy = wbSignWy;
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

    public boolean isStopRepair() {
        return stopRepair;
    }

    public void setStopRepair(boolean stopRepair) {
        this.stopRepair = stopRepair;
    }

    public String getLastMaintTime() {
        return lastMaintTime;
    }

    public void setLastMaintTime(String lastMaintTime) {
        this.lastMaintTime = lastMaintTime;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public int getOverdueSupplementSwitch() {
        return overdueSupplementSwitch;
    }

    public void setOverdueSupplementSwitch(int overdueSupplementSwitch) {
        this.overdueSupplementSwitch = overdueSupplementSwitch;
    }

    public String getPatchStartTime() {
        return patchStartTime;
    }

    public void setPatchStartTime(String patchStartTime) {
        this.patchStartTime = patchStartTime;
    }

    public String getPatchEndTime() {
        return patchEndTime;
    }

    public void setPatchEndTime(String patchEndTime) {
        this.patchEndTime = patchEndTime;
    }

    public String getPatchDes() {
        return patchDes;
    }

    public void setPatchDes(String patchDes) {
        this.patchDes = patchDes;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this order; it is
     * null until set.
     */
    public List<String> getPatchImgs() {
        return patchImgs;
    }

    /**
     * Keeps the caller's list reference rather than making a copy.
     */
    public void setPatchImgs(List<String> patchImgs) {
        this.patchImgs = patchImgs;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public void setRegistCode(String registCode) {
        this.registCode = registCode;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setFillUserId(Integer fillUserId) {
        this.fillUserId = fillUserId;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public void setUseUnit(int useUnit) {
        this.useUnit = useUnit;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public void setMaintUnit(int maintUnit) {
        this.maintUnit = maintUnit;
    }

    public void setMaintUnitName(String maintUnitName) {
        this.maintUnitName = maintUnitName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setIsLocationCheck(int isLocationCheck) {
        this.isLocationCheck = isLocationCheck;
    }

    public void setCheckDistance(int checkDistance) {
        this.checkDistance = checkDistance;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setRescuePerson(int rescuePerson) {
        this.rescuePerson = rescuePerson;
    }

    public void setIsNeedPhoto(int isNeedPhoto) {
        this.isNeedPhoto = isNeedPhoto;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public void setAlbumFlag(int albumFlag) {
        this.albumFlag = albumFlag;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setSubErrorType(String subErrorType) {
        this.subErrorType = subErrorType;
    }

    public boolean isDataReady() {
        return dataReady;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    public int getMaintDurationLimitSwitch() {
        return maintDurationLimitSwitch;
    }

    public void setMaintDurationLimitSwitch(int maintDurationLimitSwitch) {
        this.maintDurationLimitSwitch = maintDurationLimitSwitch;
    }

    public int getMaintDurationLimit() {
        return maintDurationLimit;
    }

    public void setMaintDurationLimit(int maintDurationLimit) {
        this.maintDurationLimit = maintDurationLimit;
    }

    public int getRefuseType() {
        return refuseType;
    }

    public void setRefuseType(int refuseType) {
        this.refuseType = refuseType;
    }

    public String getIssueSource() {
        return issueSource;
    }

    public void setIssueSource(String issueSource) {
        this.issueSource = issueSource;
    }

    public String getIssueSourceName() {
        return issueSourceName;
    }

    public void setIssueSourceName(String issueSourceName) {
        this.issueSourceName = issueSourceName;
    }

    public String getMaintMode() {
        return maintMode;
    }

    public void setMaintMode(String maintMode) {
        this.maintMode = maintMode;
    }

    private String maintMode;


    public boolean isFaceCheck() {
        return faceCheck;
    }

    public void setFaceCheck(boolean faceCheck) {
        this.faceCheck = faceCheck;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    String subTime;

    public int getSeparateSign() {
        return separateSign;
    }

    public void setSeparateSign(int separateSign) {
        this.separateSign = separateSign;
    }

    public int getSeparateSignOperateStatus() {
        return separateSignOperateStatus;
    }

    public void setSeparateSignOperateStatus(int separateSignOperateStatus) {
        this.separateSignOperateStatus = separateSignOperateStatus;
    }

    public int getReportSwitch() {
        return reportSwitch;
    }

    public void setReportSwitch(int reportSwitch) {
        this.reportSwitch = reportSwitch;
    }

    /**
     * Starts at 0 while startMaintPhotographType starts at 1; the class only stores and returns
     * the two values.
     */
    private int startMaintPhotographSwitch = 0;

    private int startMaintPhotographType = 1;

    public int getStartMaintPhotographSwitch() {
        return startMaintPhotographSwitch;
    }

    public void setStartMaintPhotographSwitch(int startMaintPhotographSwitch) {
        this.startMaintPhotographSwitch = startMaintPhotographSwitch;
    }

    public int getStartMaintPhotographType() {
        return startMaintPhotographType;
    }

    public void setStartMaintPhotographType(int startMaintPhotographType) {
        this.startMaintPhotographType = startMaintPhotographType;
    }

    /**
     * Hashes orderNo only, returning 0 when it is null. This matches equals, so orders that are
     * equal by number always share a hash.
     */
    @Override
    public int hashCode() {
        return orderNo == null ? 0 : orderNo.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two CommonOrder objects are equal when their orderNo values are equal. Two orders that
        // both lack a number are also equal to each other, whatever their other fields hold.
        if (obj instanceof CommonOrder) {
            CommonOrder o = (CommonOrder) obj;
            return orderNo == null ? o.orderNo == null : orderNo.equals(o.orderNo);
        }
        // Reached only for null or a non-CommonOrder argument; Object.equals then returns false,
        // since neither can be this instance.
        return super.equals(obj);
    }
}
