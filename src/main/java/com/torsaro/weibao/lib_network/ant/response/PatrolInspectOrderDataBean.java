/*
 * Holds one patrol inspection order: lift and site details, the last maintenance, the maintenance
 * sheet, audit and cost results, location-check rules, timing, the component checks and extra
 * items, plus the arrival request created when inspection starts. It moves between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must walk the fields in the
 * same order, which differs from the declaration order. Each nullable Integer or Double is written
 * as a presence byte followed by the value only when present, so the reader knows whether to
 * consume a number.
 */
package com.torsaro.weibao.lib_network.ant.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;

import java.util.List;

/**
 * 类描述：巡检订单数据结构体
 */
public class PatrolInspectOrderDataBean implements Parcelable {

    /**
     * Plain string fields go through writeString and readString, which keep null as null, so they
     * need no presence byte.
     */
    private String orderNo;
    /**
     * Boxed so that a missing value can stay null; the parcel code guards it with a presence byte
     * rather than writing 0 in its place.
     */
    private Integer plotId;
    private String plotName;
    private String liftName;
    private String registerCode;
    /**
     * Coordinates are kept as strings and carried through the parcel unchanged; nothing in this
     * class parses them.
     */
    private String lon;
    private String lat;
    /**
     * 电梯类型编号
     */
    private String liftType;
    /**
     * 电梯类型
     */
    private String liftTypeName;
    /**
     * 自编号
     */
    private String ownNumber;
    /**
     * 上一次维保时间
     */
    private String lastMaintTime;
    /**
     * 上一次维保类型编号
     */
    private Integer lastMaintType;
    /**
     * 上一次维保类型
     */
    private String lastMaintTypeName;
    /**
     * 上一次维保人员
     */
    private String lastMaintPerson;
    /**
     * 下一次年检自检日期
     */
    private String nextCheckDate;
    /**
     * 维保单ID
     */
    private Integer maintSheetId;
    /**
     * 维保单名称
     */
    private String maintSheetName;
    /**
     * 是否需要传照片 0：不强制上报照片，1：强制上报照片
     */
    private Integer albumFlag;
    /**
     * 备注
     */
    private String remark;
    /**
     * 审核结果
     */
    private Integer auditResult;
    /**
     * 审核结果名称
     */
    private String auditResultName;
    /**
     * 维保费用
     */
    private Double money;
    /**
     * 完成工时
     */
    private Integer score;
    /**
     * 用户ID
     */
    private Integer userId;
    /**
     * 单位详情ID
     */
    private Integer unitDetailId;
    /**
     * 单位主ID
     */
    private Integer unitMasterId;
    /**
     * 是否位置检查 0：不限制，1：限制
     */
    private Integer isLocationCheck;
    /**
     * 位置检查距离 米
     */
    private Integer checkDistance;
    /**
     * 签名图url
     */
    private String signUrl;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     *  构件检查
     */
    private List<PatrolInspectPositionBean> positionDTOList;
    /**
     *  附加项
     */
    private List<PatrolInspectPositionItemBean> additionalItemDTOList;

    /**
     * 点击开始巡检后的操作体
     */
    private OutSiteArriveRequest inspectArriveDTO;

    /**
     * 内控是否包含了外控需要检查的外部检项，1：是 0：否
     */
    private int inspectAdditionitemSwitch = 0;

    /**
     * Declared apart from the other fields but written and read second to last, just before
     * inspectionKey.
     */
    private String planOrderNo;

    public String getPlanOrderNo() {
        return planOrderNo;
    }

    public void setPlanOrderNo(String planOrderNo) {
        this.planOrderNo = planOrderNo;
    }

    /**
     * 内控传过去的inspecKey
     */
    private String inspectionKey;

    /**
     * Leaves every field null except inspectAdditionitemSwitch, which starts at 0 from its
     * initializer.
     */
    public PatrolInspectOrderDataBean() {
    }

    /**
     * Rebuilds an order by reading values in the exact sequence writeToParcel produced. Adding a
     * field means inserting the same read and write at matching positions on both sides, or every
     * later field is misread.
     */
    protected PatrolInspectOrderDataBean(Parcel in) {
        orderNo = in.readString();
        // A 0 byte means the writer had null and wrote no int, so nothing more is read for this
        // field; any other byte means an int follows. For plotId 12 the parcel holds byte 1 then
        // int 12, and for null it holds only byte 0.
        if (in.readByte() == 0) {
            plotId = null;
        } else {
            plotId = in.readInt();
        }
        plotName = in.readString();
        liftName = in.readString();
        registerCode = in.readString();
        lon = in.readString();
        lat = in.readString();
        liftType = in.readString();
        liftTypeName = in.readString();
        ownNumber = in.readString();
        lastMaintTime = in.readString();
        if (in.readByte() == 0) {
            lastMaintType = null;
        } else {
            lastMaintType = in.readInt();
        }
        lastMaintTypeName = in.readString();
        lastMaintPerson = in.readString();
        nextCheckDate = in.readString();
        if (in.readByte() == 0) {
            maintSheetId = null;
        } else {
            maintSheetId = in.readInt();
        }
        maintSheetName = in.readString();
        if (in.readByte() == 0) {
            albumFlag = null;
        } else {
            albumFlag = in.readInt();
        }
        // Both lists sit here, after albumFlag and before remark, matching the writer rather than
        // the declaration order; a list written as null comes back null.
        positionDTOList = in.createTypedArrayList(PatrolInspectPositionBean.CREATOR);
        additionalItemDTOList = in.createTypedArrayList(PatrolInspectPositionItemBean.CREATOR);
        remark = in.readString();
        if (in.readByte() == 0) {
            auditResult = null;
        } else {
            auditResult = in.readInt();
        }
        auditResultName = in.readString();
        // money is the only Double, so its present branch reads a double, not an int; the presence
        // byte works as for the Integer fields.
        if (in.readByte() == 0) {
            money = null;
        } else {
            money = in.readDouble();
        }
        if (in.readByte() == 0) {
            score = null;
        } else {
            score = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
        if (in.readByte() == 0) {
            unitDetailId = null;
        } else {
            unitDetailId = in.readInt();
        }
        if (in.readByte() == 0) {
            unitMasterId = null;
        } else {
            unitMasterId = in.readInt();
        }
        // isLocationCheck and checkDistance each carry their own presence byte, so one can come
        // back null while the other has a value.
        if (in.readByte() == 0) {
            isLocationCheck = null;
        } else {
            isLocationCheck = in.readInt();
        }
        if (in.readByte() == 0) {
            checkDistance = null;
        } else {
            checkDistance = in.readInt();
        }
        signUrl = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // The stored class name is resolved with OutSiteArriveRequest's class loader; a null
        // arrival request was written as null and reads back as null.
        inspectArriveDTO = in.readParcelable(OutSiteArriveRequest.class.getClassLoader());
        // The switch is a primitive int, so it is always written and read as a plain int with no
        // presence byte.
        inspectAdditionitemSwitch = in.readInt();
        planOrderNo = in.readString();
        inspectionKey = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild single instances and typed
     * arrays when reading parcels.
     */
    public static final Creator<PatrolInspectOrderDataBean> CREATOR = new Creator<PatrolInspectOrderDataBean>() {
        @Override
        public PatrolInspectOrderDataBean createFromParcel(Parcel in) {
            return new PatrolInspectOrderDataBean(in);
        }

        @Override
        public PatrolInspectOrderDataBean[] newArray(int size) {
            return new PatrolInspectOrderDataBean[size];
        }
    };

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor mirrors; flags are passed on
     * only to the nested arrival request.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        // A null boxed number becomes a single 0 byte, and a present one becomes a 1 byte followed
        // by the value, so nulls are not turned into zeros on the other side.
        if (plotId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(plotId);
        }
        dest.writeString(plotName);
        dest.writeString(liftName);
        dest.writeString(registerCode);
        dest.writeString(lon);
        dest.writeString(lat);
        dest.writeString(liftType);
        dest.writeString(liftTypeName);
        dest.writeString(ownNumber);
        dest.writeString(lastMaintTime);
        if (lastMaintType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lastMaintType);
        }
        dest.writeString(lastMaintTypeName);
        dest.writeString(lastMaintPerson);
        dest.writeString(nextCheckDate);
        if (maintSheetId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maintSheetId);
        }
        dest.writeString(maintSheetName);
        // albumFlag, 0 or 1 per its field note, still goes through the presence byte, so a missing
        // flag stays distinct from 0.
        if (albumFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(albumFlag);
        }
        // writeTypedList writes the element count, or -1 for a null list, and then each element's
        // own writeToParcel output.
        dest.writeTypedList(positionDTOList);
        dest.writeTypedList(additionalItemDTOList);
        dest.writeString(remark);
        if (auditResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(auditResult);
        }
        dest.writeString(auditResultName);
        // Written with writeDouble so it pairs with the readDouble in the constructor; writing an
        // int here instead would misalign every field after it.
        if (money == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(money);
        }
        if (score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(score);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
        if (unitDetailId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unitDetailId);
        }
        if (unitMasterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unitMasterId);
        }
        if (isLocationCheck == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLocationCheck);
        }
        // checkDistance is the last flagged number; the strings and the arrival request after it
        // are written without presence bytes.
        if (checkDistance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkDistance);
        }
        dest.writeString(signUrl);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // Writes the arrival request's class name before its contents, which is what lets
        // readParcelable pick the right creator.
        dest.writeParcelable(inspectArriveDTO, flags);
        // The field is an unboxed primitive, so no null check is needed or possible here.
        dest.writeInt(inspectAdditionitemSwitch);
        // planOrderNo and inspectionKey close the parcel. A field added after inspectionKey on
        // both sides leaves every existing position unchanged.
        dest.writeString(planOrderNo);
        dest.writeString(inspectionKey);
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

    public Integer getUnitMasterId() {
        return unitMasterId;
    }

    public void setUnitMasterId(Integer unitMasterId) {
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public OutSiteArriveRequest getInspectArriveDTO() {
        return inspectArriveDTO;
    }

    public void setInspectArriveDTO(OutSiteArriveRequest inspectArriveDTO) {
        this.inspectArriveDTO = inspectArriveDTO;
    }

    /**
     * Boxes the primitive switch, so this getter never returns null.
     */
    public Integer getInspectAdditionitemSwitch() {
        return inspectAdditionitemSwitch;
    }

    /**
     * The argument is unboxed into the int field, so it must not be null, or a
     * NullPointerException is thrown.
     */
    public void setInspectAdditionitemSwitch(Integer inspectAdditionitemSwitch) {
        this.inspectAdditionitemSwitch = inspectAdditionitemSwitch;
    }

    public String getInspectionKey() {
        return inspectionKey;
    }

    public void setInspectionKey(String inspectionKey) {
        this.inspectionKey = inspectionKey;
    }

    /**
     * Returns the same shared CREATOR instance as the public field.
     */
    public static Creator<PatrolInspectOrderDataBean> getCREATOR() {
        return CREATOR;
    }
}
