/*
 * Holds one alarm or work-order record as a flat set of fields, grouped by their comments into
 * general alarm, rescue, self-rescue, maintenance, emergency-order, service-screen, SMS and
 * common-fault data, nearly all exposed through plain getters and setters. A few members add
 * logic: getHappenDateTime parses the happenTime string, compareTo orders records newest-first by
 * comparing that same string, and isYt turns the int ytFlag into a boolean. Several fields start
 * with non-zero defaults that hold until a setter overwrites them. getAlarmTypeStr returns fixed
 * text whatever the record holds.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class CommonAlarm implements Serializable, Comparable<CommonAlarm> {
    // 一般告警的数据
    private List<String> alarmLoc;

    private String orderId;
    private String alarmNo;
    /**
     * Coordinates are kept as strings; nothing here parses or range-checks them.
     */
    private String lat;
    private String lon;
    private String locationName;
    private String propertyName;
    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form; both getHappenDateTime and compareTo rely on that
     * layout.
     */
    private String happenTime;
    private String plotName;
    private String propertyPhone;
    private String helpPhone;
    /**
     * Starts as the string "-1" rather than null, so a record whose status was never set still
     * returns a non-null value.
     */
    private String currentStatus = "-1";
    private String remark;
    private String registerCode;
    private int alarmType;
    private long recordeTime;
    private int orderType;
    private String liftCode;
    private String regiName;
    private String liftName;
    /**
     * Holding a boolean named with an "is" prefix means the accessors are isMyRescue and
     * setMyRescue, so the bean property name seen by accessor-based tools is "myRescue".
     */
    private boolean isMyRescue;

    // 救援相关
    private String askForHelpPhone;
    private String subErrorType;


    //自救相关
    private String askForHelpPerson;
    private String sex;
    /**
     * The int flags in this group default to 0 and are stored as given; no code here reads them as
     * booleans.
     */
    private int isAutoGoCheck;
    private int autoGoDistance;
    private int isAutoArriveCheck;

    //维保的数据
    private String usePlaceName;
    private String exFactoryCode;
    private String rescueTypeName;
    private String maintPhone;
    private String maintName;
    /**
     * Defaults to 1, so isYt() reports true for a record until setYtFlag changes it.
     */
    private int ytFlag = 1;
    private String incidentDescribe;

    private String note;

    //应急订单数据
    private int rescuePerson;
    private String phoneNo;
    private String rescuePersonName;

    //服务界面相关
    private int isLocationCheck = 1;
    /**
     * The setter accepts any int, including zero or negative values, and no unit is enforced here.
     */
    private int checkDistance = 200;  //距离，默认200

    private int happenDuration;
    private String alarmFrom;

    //短讯字段
    private String phoneTypeNames;

    private int parriveSwitch;

    //常用故障
    private String errorTypeName;
    private String errorSourceName;
    private String makeCompanyName;
    private String useUnitPerson;
    private String useUnitPersonPhone;
    private int rescueType;

    /**
     * Like isLocationCheck, this starts at 1 and keeps that value until setReportSwitch is called.
     */
    private int reportSwitch=1;//报修开关

    public int getIsLocationCheck() {
        return isLocationCheck;
    }

    public String getSubErrorType() {
        return subErrorType;
    }

    public void setIsLocationCheck(int isLocationCheck) {
        this.isLocationCheck = isLocationCheck;
    }

    public int getCheckDistance() {
        return checkDistance;
    }

    public void setCheckDistance(int checkDistance) {
        this.checkDistance = checkDistance;
    }

    public int getHappenDuration() {
        return happenDuration;
    }

    public void setHappenDuration(int happenDuration) {
        this.happenDuration = happenDuration;
    }

    public List<String> getAlarmLoc() {
        return alarmLoc;
    }

    public void setAlarmLoc(List<String> alarmLoc) {
        this.alarmLoc = alarmLoc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAlarmNo() {
        return alarmNo;
    }

    public void setAlarmNo(String alarmNo) {
        this.alarmNo = alarmNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPropertyPhone() {
        return propertyPhone;
    }

    public String getHelpPhone() {
        return helpPhone;
    }

    /**
     * Parses strictly against the fixed pattern in the JVM default time zone, since the pattern
     * carries no zone. Any exception, whether from null, empty, the text "null" or a different
     * layout such as "2020-01-02", is swallowed and the current time returned instead, so a caller
     * cannot tell a failed parse from a real time. This differs from compareTo, which sorts those
     * same missing values last rather than treating them as now. Example: "2020-01-02 08:30:00"
     * parses to that instant.
     */
    public DateTime getHappenDateTime() {
        try {
            return DateTime.parse(this.happenTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception ex) {
            return DateTime.now();
        }
    }

    public String getAlarmFrom() {
        return alarmFrom;
    }

    public void setAlarmFrom(String alarmFrom) {
        this.alarmFrom = alarmFrom;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Sorts newest-first. A record with a missing happenTime sorts after one that has it, and
     * null, the literal text "null" and the empty string all count as missing. The string
     * comparison only orders correctly while both values share the fixed-width "yyyy-MM-dd
     * HH:mm:ss" layout. For example, "2020-01-02 ..." compares greater than "2020-01-01 ...", so
     * it comes first. Equal times, and two missing times, compare as 0.
     */
    @Override
    public int compareTo(CommonAlarm o) {
        // A null argument counts as coming after this record.
        if (o == null) {
            return -1;
        }
        // Worked out before the other record is checked so that the branch below can return 0 when
        // both times are missing.
        boolean thisMissing = this.happenTime == null || this.happenTime.equals("null") || TextUtils.isEmpty(this.happenTime);
        // The other record has no usable time: two missing times tie at 0, otherwise this record,
        // which has a time, comes first with -1.
        if (o.happenTime == null || o.happenTime.equals("null") || TextUtils.isEmpty(o.happenTime)) {
            return thisMissing ? 0 : -1;
        }
        // Reached only when the other record has a time and this one lacks it, so this record goes
        // after it.
        if (thisMissing) {
            return 1;
        }
        // Equal times return 0; a later time sorts first.
        return o.happenTime.compareTo(this.happenTime);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPropertyPhone(String propertyPhone) {
        this.propertyPhone = propertyPhone;
    }

    public void setHelpPhone(String helpPhone) {
        this.helpPhone = helpPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    /**
     * Held as a long and only set through the setter; nothing here ties it to happenTime.
     */
    public long getRecordeTime() {
        return recordeTime;
    }

    public void setRecordeTime(long recordeTime) {
        this.recordeTime = recordeTime;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getLiftCode() {
        return liftCode;
    }

    public void setLiftCode(String liftCode) {
        this.liftCode = liftCode;
    }

    public String getRegiName() {
        return regiName;
    }

    public void setRegiName(String regiName) {
        this.regiName = regiName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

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

    public boolean isMyRescue() {
        return isMyRescue;
    }

    public void setMyRescue(boolean myRescue) {
        isMyRescue = myRescue;
    }

    /**
     * True only for exactly 1; for example, a ytFlag of 0 or 2 gives false.
     */
    public boolean isYt() {
        return ytFlag == 1;
    }

    /**
     * Accepts any int; only 1 makes isYt() true.
     */
    public void setYtFlag(int ytFlag) {
        this.ytFlag = ytFlag;
    }

    public String getAskForHelpPhone() {
        return askForHelpPhone;
    }

    public void setAskForHelpPhone(String askForHelpPhone) {
        this.askForHelpPhone = askForHelpPhone;
    }

    public String getRemark() {
        return remark;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getMaintPhone() {
        return maintPhone;
    }

    public void setMaintPhone(String maintPhone) {
        this.maintPhone = maintPhone;
    }

    public String getMaintName() {
        return maintName;
    }

    public void setMaintName(String maintName) {
        this.maintName = maintName;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public String getIncidentDescribe() {
        return incidentDescribe;
    }

    public void setIncidentDescribe(String incidentDescribe) {
        this.incidentDescribe = incidentDescribe;
    }

    public String getExFactoryCode() {
        return exFactoryCode;
    }

    public void setExFactoryCode(String exFactoryCode) {
        this.exFactoryCode = exFactoryCode;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAskForHelpPerson() {
        return askForHelpPerson;
    }

    public void setAskForHelpPerson(String askForHelpPerson) {
        this.askForHelpPerson = askForHelpPerson;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIsAutoGoCheck() {
        return isAutoGoCheck;
    }

    public void setIsAutoGoCheck(int isAutoGoCheck) {
        this.isAutoGoCheck = isAutoGoCheck;
    }

    public int getAutoGoDistance() {
        return autoGoDistance;
    }

    public void setAutoGoDistance(int autoGoDistance) {
        this.autoGoDistance = autoGoDistance;
    }

    public int getIsAutoArriveCheck() {
        return isAutoArriveCheck;
    }

    public void setIsAutoArriveCheck(int isAutoArriveCheck) {
        this.isAutoArriveCheck = isAutoArriveCheck;
    }

    public int getParriveSwitch() {
        return parriveSwitch;
    }

    public void setParriveSwitch(int parriveSwitch) {
        this.parriveSwitch = parriveSwitch;
    }

    public void setSubErrorType(String subErrorType) {
        this.subErrorType = subErrorType;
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

    public String getPhoneTypeNames() {
        return phoneTypeNames;
    }

    public void setPhoneTypeNames(String phoneTypeNames) {
        this.phoneTypeNames = phoneTypeNames;
    }

    public String getMakeCompanyName() {
        return makeCompanyName;
    }

    public void setMakeCompanyName(String makeCompanyName) {
        this.makeCompanyName = makeCompanyName;
    }

    public String getUsePlaceName() {
        return usePlaceName;
    }

    public void setUsePlaceName(String usePlaceName) {
        this.usePlaceName = usePlaceName;
    }

    public String getUseUnitPerson() {
        return useUnitPerson;
    }

    public void setUseUnitPerson(String useUnitPerson) {
        this.useUnitPerson = useUnitPerson;
    }

    public String getUseUnitPersonPhone() {
        return useUnitPersonPhone;
    }

    public void setUseUnitPersonPhone(String useUnitPersonPhone) {
        this.useUnitPersonPhone = useUnitPersonPhone;
    }

    public int getReportSwitch() {
        return reportSwitch;
    }

    public void setReportSwitch(int reportSwitch) {
        this.reportSwitch = reportSwitch;
    }

    /**
     * Returns the same fixed text for every record, regardless of alarmType, orderType or any
     * other field.
     */
    public String getAlarmTypeStr() {
        return "困人";
    }
}
