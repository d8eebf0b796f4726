package com.torsaro.weibao.lib_network.bull.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of an urgent repair order, passed between screens as a Parcelable. trapFlag says whether
 * people are trapped; users are the dispatched workers and logs the order's history. The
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

    protected UrgentRepairInfoBean(Parcel in) {
        orderNo = in.readString();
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
        users = in.createTypedArrayList(UrgentRepairInfoUserBean.CREATOR);
        logs = in.createTypedArrayList(UrgentRepairInfoLogBean.CREATOR);
    }

    public static final Creator<UrgentRepairInfoBean> CREATOR = new Creator<UrgentRepairInfoBean>() {
        @Override
        public UrgentRepairInfoBean createFromParcel(Parcel in) {
            return new UrgentRepairInfoBean(in);
        }

        @Override
        public UrgentRepairInfoBean[] newArray(int size) {
            return new UrgentRepairInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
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
        dest.writeTypedList(users);
        dest.writeTypedList(logs);
    }

    public String getOrderNo() {
        return orderNo;
    }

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
}
