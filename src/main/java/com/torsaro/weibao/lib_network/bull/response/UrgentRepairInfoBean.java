/*
 * Carries an urgent repair order's detail between Android components through a Parcel. A Parcel
 * stores values by position with no names, so the Parcel constructor must read every field with
 * the matching type, in the order writeToParcel writes it. A field added, dropped or moved on one
 * side only shifts every later read. Users and logs are flattened through their own Parcelable
 * types and rebuilt through their CREATORs. Getters expose the fields unchanged.
 */
package com.torsaro.weibao.lib_network.bull.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of an urgent repair order, passed between screens as a Parcelable. trapFlag says whether
 * people are trapped; users are the dispatched workers and logs the order's history. status is an
 * UrgentRepairState code; once handled the order holds its result (handleResult, handlePics), fees,
 * who finished it (finishUserName, finishUserSign: a signature image URL) and the maintenance (wb*)
 * and use unit's (useUnit*) signatures; signUrl is the page where the use unit signs. The
 * constructor and writeToParcel keep the same field order; a null projectId is written as a flag
 * byte 0.
 */
public class UrgentRepairInfoBean implements Parcelable {
    private String orderNo;
    private Integer projectId;
    private String projectName;
    private String plotName;
    private String liftName;
    private String registCode;
    private String ownNumber;
    private String stopTime;
    private String trapFlag;
    private String repairReasonCode;
    private String repairReasonDes;
    private String des;
    private String reportPersonName;
    private String reportPersonPhone;
    private List<UrgentRepairInfoUserBean> users;
    private List<UrgentRepairInfoLogBean> logs;
    private String status;
    private String statusName;
    private String malfunctionType;
    private String endTime;
    private String finishUserName;
    private String finishUserSign;
    private String handleResult;
    private List<String> handlePics;
    private String humanFee;
    private String partsFee;
    private String debugFee;
    private String wbUserName;
    private String wbSign;
    private String wbSignTime;
    private String useUnitUserName;
    private String useUnitSign;
    private String useUnitSignTime;
    private String signUrl;

    /**
     * Protected, so outside subclasses it is reached only through CREATOR; a mismatch with
     * writeToParcel does not fail here but leaves later fields with wrong values or throws further
     * on.
     */
    protected UrgentRepairInfoBean(Parcel in) {
        orderNo = in.readString();
        // Reads the presence byte first: 0 gives null and no int follows; any other byte reads the
        // int, e.g. bytes 1 then 42 give projectId 42.
        projectId = in.readByte() == 0 ? null : in.readInt();
        projectName = in.readString();
        plotName = in.readString();
        liftName = in.readString();
        registCode = in.readString();
        ownNumber = in.readString();
        stopTime = in.readString();
        trapFlag = in.readString();
        repairReasonCode = in.readString();
        repairReasonDes = in.readString();
        des = in.readString();
        reportPersonName = in.readString();
        reportPersonPhone = in.readString();
        // Rebuilds each worker through UrgentRepairInfoUserBean.CREATOR; a list written as null by
        // writeTypedList comes back as null, not empty.
        users = in.createTypedArrayList(UrgentRepairInfoUserBean.CREATOR);
        // Same for the history entries, through UrgentRepairInfoLogBean.CREATOR; the order of
        // users and logs must match the writes.
        logs = in.createTypedArrayList(UrgentRepairInfoLogBean.CREATOR);
        status = in.readString();
        statusName = in.readString();
        malfunctionType = in.readString();
        endTime = in.readString();
        finishUserName = in.readString();
        finishUserSign = in.readString();
        handleResult = in.readString();
        // Paired with writeStringList: a null list comes back null, an empty one empty.
        handlePics = in.createStringArrayList();
        humanFee = in.readString();
        partsFee = in.readString();
        debugFee = in.readString();
        wbUserName = in.readString();
        wbSign = in.readString();
        wbSignTime = in.readString();
        useUnitUserName = in.readString();
        useUnitSign = in.readString();
        useUnitSignTime = in.readString();
        signUrl = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to unparcel the class, so it has to stay
     * public, static and named this way.
     */
    public static final Creator<UrgentRepairInfoBean> CREATOR = new Creator<UrgentRepairInfoBean>() {
        @Override
        public UrgentRepairInfoBean createFromParcel(Parcel in) {
            return new UrgentRepairInfoBean(in);
        }

        @Override
        public UrgentRepairInfoBean[] newArray(int size) {
            // Only allocates an array of the given size, with every slot null.
            return new UrgentRepairInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 says the contents hold no file descriptors; every field is a string, an integer or a
        // list.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        // The flag byte comes first because writeInt takes an int, and unboxing a null Integer
        // would throw NullPointerException.
        if (projectId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(projectId);
        }
        dest.writeString(projectName);
        dest.writeString(plotName);
        dest.writeString(liftName);
        dest.writeString(registCode);
        dest.writeString(ownNumber);
        dest.writeString(stopTime);
        dest.writeString(trapFlag);
        dest.writeString(repairReasonCode);
        dest.writeString(repairReasonDes);
        dest.writeString(des);
        dest.writeString(reportPersonName);
        dest.writeString(reportPersonPhone);
        // writeTypedList writes the size and then each element through its own writeToParcel,
        // writing -1 for a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(users);
        dest.writeTypedList(logs);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(malfunctionType);
        dest.writeString(endTime);
        dest.writeString(finishUserName);
        dest.writeString(finishUserSign);
        dest.writeString(handleResult);
        // Pairs with createStringArrayList in the constructor, which keeps null and empty lists
        // apart.
        dest.writeStringList(handlePics);
        dest.writeString(humanFee);
        dest.writeString(partsFee);
        dest.writeString(debugFee);
        dest.writeString(wbUserName);
        dest.writeString(wbSign);
        dest.writeString(wbSignTime);
        dest.writeString(useUnitUserName);
        dest.writeString(useUnitSign);
        dest.writeString(useUnitSignTime);
        // Last field on both sides; any new field must be added at the same position in the
        // constructor.
        dest.writeString(signUrl);
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * May be null, both from the server and after a parcel round trip; unbox only after a check.
     */
    public Integer getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getRegistCode() {
        return registCode;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getTrapFlag() {
        return trapFlag;
    }

    public String getRepairReasonCode() {
        return repairReasonCode;
    }

    public String getRepairReasonDes() {
        return repairReasonDes;
    }

    public String getDes() {
        return des;
    }

    public String getReportPersonName() {
        return reportPersonName;
    }

    public String getReportPersonPhone() {
        return reportPersonPhone;
    }

    public List<UrgentRepairInfoUserBean> getUsers() {
        return users;
    }

    public List<UrgentRepairInfoLogBean> getLogs() {
        return logs;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getMalfunctionType() {
        return malfunctionType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFinishUserName() {
        return finishUserName;
    }

    public String getFinishUserSign() {
        return finishUserSign;
    }

    public String getHandleResult() {
        return handleResult;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show in the bean.
     */
    public List<String> getHandlePics() {
        return handlePics;
    }

    public String getHumanFee() {
        return humanFee;
    }

    public String getPartsFee() {
        return partsFee;
    }

    public String getDebugFee() {
        return debugFee;
    }

    public String getWbUserName() {
        return wbUserName;
    }

    public String getWbSign() {
        return wbSign;
    }

    public String getWbSignTime() {
        return wbSignTime;
    }

    public String getUseUnitUserName() {
        return useUnitUserName;
    }

    public String getUseUnitSign() {
        return useUnitSign;
    }

    public String getUseUnitSignTime() {
        return useUnitSignTime;
    }

    public String getSignUrl() {
        return signUrl;
    }
}
