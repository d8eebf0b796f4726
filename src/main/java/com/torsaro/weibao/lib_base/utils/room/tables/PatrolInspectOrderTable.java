/*
 * Room entity and Gson model for a patrol inspection order, stored as one row per owner, lift
 * register code and unit master id. Gson fills fields from JSON by their SerializedName keys,
 * while Room names columns after the Java fields, so a JSON key and its column can differ. The two
 * DTO lists are kept out of the table, and the arrival request is a nested object that needs a
 * type converter such as those in PatrolInspectOrderTableTypeConverters. Apart from the
 * initializer on the addition-item switch, the class has only fields, getters and setters.
 */
package com.torsaro.weibao.lib_base.utils.room.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectPositionBean;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectPositionItemBean;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;

import java.util.List;

/**
 * The composite key means, for example, that orders with register code "X" and unit master id 3
 * can coexist for owners 1 and 2, while a second one for owner 1 collides with the first.
 */
@Entity(primaryKeys = {"orderOwner", "registerCode", "unitMasterId"})
public class PatrolInspectOrderTable {

    // The server's id becomes orderNo. It is not part of the key, so nothing here stops two rows
    // from holding the same orderNo.
    @SerializedName("id")
    private String orderNo;


    // As a primitive int, this field reads as 0 when the JSON lacks it, and as a key column it can
    // never be null.
    @SerializedName("unitMasterId")
    private int unitMasterId;

    // Boxed types such as this one let a column hold NULL when the server omits the value, unlike
    // the primitive fields.
    @SerializedName("plotId")
    private Integer plotId;
    @SerializedName("plotName")
    private String plotName;
    @SerializedName("liftName")
    private String liftName;

    @SerializedName("maintSheetId")
    private Integer maintSheetId;

    // These have no SerializedName, so Gson reads keys named startTime and endTime, and both stay
    // 0 when absent.
    private long startTime;
    private long endTime;

    // Room needs non-null primary key columns, so a row without a register code cannot be stored.
    @NonNull
    @SerializedName("registerCode")
    private String registerCode;

    // The column is named lon while the JSON key is longitude; lat works the same way.
    @SerializedName("longitude")
    private String lon;
    @SerializedName("latitude")
    private String lat;

    @SerializedName("lastMaintTime")
    private String lastMaintTime;
    @SerializedName("lastMaintType")
    private Integer lastMaintType;
    @SerializedName("lastMaintTypeName")
    private String lastMaintTypeName;
    @SerializedName("lastMaintPerson")
    private String lastMaintPerson;
    @SerializedName("nextCheckDate")
    private String nextCheckDate;

    @SerializedName("maintSheetName")
    private String maintSheetName;

    @SerializedName("auditResult")
    private Integer auditResult;
    @SerializedName("auditResultName")
    private String auditResultName;

    @SerializedName("isLocationCheck")
    private Integer isLocationCheck;
    @SerializedName("checkDistance")
    private Integer checkDistance;

    // The JSON key unitRegisterCode fills liftType and unitRegisterCodeName fills liftTypeName,
    // while the columns keep the field names.
    @SerializedName("unitRegisterCode")
    private String liftType;
    @SerializedName("unitRegisterCodeName")
    private String liftTypeName;
    @SerializedName("ownNumber")
    private String ownNumber;
    @SerializedName("remark")
    private String remark;
    // Room ignores both lists, so they are never written to the table and stay null on any object
    // Room loads until they are set.
    @Ignore
    private List<PatrolInspectPositionBean> positionDTOList;
    @Ignore
    private List<PatrolInspectPositionItemBean> additionalItemDTOList;
    @SerializedName("score")
    private Integer score;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("unitDetailId")
    private Integer unitDetailId;
    @SerializedName("money")
    private Double money;

    @SerializedName("albumFlag")
    private Integer albumFlag;

    @SerializedName("signUrl")
    private String signUrl;

    // Fits in a single column only through a converter; PatrolInspectOrderTableTypeConverters
    // turns it into JSON text.
    @SerializedName("arriveBean")
    private OutSiteArriveRequest inspectArriveDTO;

    // The initializer runs through the implicit no-argument constructor, so the switch is 0 unless
    // the JSON or the setter supplies another value.
    @SerializedName("additionitemSwitch")
    private int inspectAdditionitemSwitch = 0;//附加项目开关


    /**
     * 订单属性
     */
    private int orderOwner;

    /**
     关联的计划订单号
     */
    @SerializedName("planOrderNo")
    private String planOrderNo;
    // This field has no SerializedName and is not part of the key, so Gson fills it only from a
    // key named inspectionKey.
    private String inspectionKey;

    public int getOrderOwner() {
        return orderOwner;
    }

    // orderOwner is part of the primary key, so changing it before a write targets a different row
    // from the one the object was loaded from.
    public void setOrderOwner(int orderOwner) {
        this.orderOwner = orderOwner;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getPlotId() {
        return plotId;
    }

    public void setPlotId(Integer plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    // Must be non-null before the object is written, since register code is a key column.
    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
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

    public String getLiftType() {
        return liftType;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public String getLastMaintTime() {
        return lastMaintTime;
    }

    public void setLastMaintTime(String lastMaintTime) {
        this.lastMaintTime = lastMaintTime;
    }

    public Integer getLastMaintType() {
        return lastMaintType;
    }

    public void setLastMaintType(Integer lastMaintType) {
        this.lastMaintType = lastMaintType;
    }

    public String getLastMaintTypeName() {
        return lastMaintTypeName;
    }

    public void setLastMaintTypeName(String lastMaintTypeName) {
        this.lastMaintTypeName = lastMaintTypeName;
    }

    public String getLastMaintPerson() {
        return lastMaintPerson;
    }

    public void setLastMaintPerson(String lastMaintPerson) {
        this.lastMaintPerson = lastMaintPerson;
    }

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    public Integer getMaintSheetId() {
        return maintSheetId;
    }

    public void setMaintSheetId(Integer maintSheetId) {
        this.maintSheetId = maintSheetId;
    }

    public String getMaintSheetName() {
        return maintSheetName;
    }

    public void setMaintSheetName(String maintSheetName) {
        this.maintSheetName = maintSheetName;
    }

    public Integer getAlbumFlag() {
        return albumFlag;
    }

    public void setAlbumFlag(Integer albumFlag) {
        this.albumFlag = albumFlag;
    }

    public List<PatrolInspectPositionBean> getPositionDTOList() {
        return positionDTOList;
    }

    public void setPositionDTOList(List<PatrolInspectPositionBean> positionDTOList) {
        this.positionDTOList = positionDTOList;
    }

    public List<PatrolInspectPositionItemBean> getAdditionalItemDTOList() {
        return additionalItemDTOList;
    }

    public void setAdditionalItemDTOList(List<PatrolInspectPositionItemBean> additionalItemDTOList) {
        this.additionalItemDTOList = additionalItemDTOList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(Integer auditResult) {
        this.auditResult = auditResult;
    }

    public String getAuditResultName() {
        return auditResultName;
    }

    public void setAuditResultName(String auditResultName) {
        this.auditResultName = auditResultName;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUnitDetailId() {
        return unitDetailId;
    }

    public void setUnitDetailId(Integer unitDetailId) {
        this.unitDetailId = unitDetailId;
    }

    public int getUnitMasterId() {
        return unitMasterId;
    }

    // Part of the primary key, like orderOwner and registerCode.
    public void setUnitMasterId(int unitMasterId) {
        this.unitMasterId = unitMasterId;
    }

    public Integer getIsLocationCheck() {
        return isLocationCheck;
    }

    public void setIsLocationCheck(Integer isLocationCheck) {
        this.isLocationCheck = isLocationCheck;
    }

    public Integer getCheckDistance() {
        return checkDistance;
    }

    public void setCheckDistance(Integer checkDistance) {
        this.checkDistance = checkDistance;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public OutSiteArriveRequest getInspectArriveDTO() {
        return inspectArriveDTO;
    }

    // The request is kept as an object here and becomes JSON text only when Room writes it through
    // a converter.
    public void setInspectArriveDTO(OutSiteArriveRequest inspectArriveDTO) {
        this.inspectArriveDTO = inspectArriveDTO;
    }

    public int getInspectAdditionitemSwitch() {
        return inspectAdditionitemSwitch;
    }

    public void setInspectAdditionitemSwitch(int inspectAdditionitemSwitch) {
        this.inspectAdditionitemSwitch = inspectAdditionitemSwitch;
    }

    public String getPlanOrderNo() {
        return planOrderNo;
    }

    public void setPlanOrderNo(String planOrderNo) {
        this.planOrderNo = planOrderNo;
    }

    public String getInspectionKey() {
        return inspectionKey;
    }

    public void setInspectionKey(String inspectionKey) {
        this.inspectionKey = inspectionKey;
    }
}
