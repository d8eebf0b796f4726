/*
 * Holds one certificate record from the network layer and lets it pass between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two must
 * always change together. Each nullable Integer travels as a presence byte, followed by the int
 * only when it is present.
 */
package com.torsaro.weibao.lib_network.bull.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserCertificateDetailResponse implements Parcelable {
    private String approvalDate;
    private String certificateNumber;
    /**
     * Boxed so that an absent value stays null instead of becoming 0. The parcel code below keeps
     * that difference by writing a flag byte first.
     */
    private Integer deadlineRemindDays;
    private String effectiveDate;
    private Integer id;
    /**
     * May be null; Parcel's string-list helpers carry a null list through as null rather than as
     * an empty list.
     */
    private List<String> picUrlList;
    private Integer status;
    private String statusName;
    private String workProjectCode;
    private String workProjectName;

    /**
     * The no-argument constructor leaves every field null, so callers fill the object through the
     * setters.
     */
    public UserCertificateDetailResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so one read out of step would shift every
     * later value. A flag byte of 0 means the Integer was null and no int follows; any other byte
     * means one int follows.
     */
    protected UserCertificateDetailResponse(Parcel in) {
        approvalDate = in.readString();
        certificateNumber = in.readString();
        if (in.readByte() == 0) {
            deadlineRemindDays = null;
        } else {
            deadlineRemindDays = in.readInt();
        }
        effectiveDate = in.readString();
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        picUrlList = in.createStringArrayList();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        statusName = in.readString();
        workProjectCode = in.readString();
        workProjectName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(approvalDate);
        dest.writeString(certificateNumber);
        if (deadlineRemindDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deadlineRemindDays);
        }
        dest.writeString(effectiveDate);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeStringList(picUrlList);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(statusName);
        dest.writeString(workProjectCode);
        dest.writeString(workProjectName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android uses this factory to rebuild single instances and arrays when unparcelling. It must
     * be public, static and named CREATOR to be found.
     */
    public static final Creator<UserCertificateDetailResponse> CREATOR = new Creator<UserCertificateDetailResponse>() {
        @Override
        public UserCertificateDetailResponse createFromParcel(Parcel in) {
            return new UserCertificateDetailResponse(in);
        }

        @Override
        public UserCertificateDetailResponse[] newArray(int size) {
            return new UserCertificateDetailResponse[size];
        }
    };

    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public Integer getDeadlineRemindDays() {
        return deadlineRemindDays;
    }

    public void setDeadlineRemindDays(Integer deadlineRemindDays) {
        this.deadlineRemindDays = deadlineRemindDays;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getWorkProjectCode() {
        return workProjectCode;
    }

    public void setWorkProjectCode(String workProjectCode) {
        this.workProjectCode = workProjectCode;
    }

    public String getWorkProjectName() {
        return workProjectName;
    }

    public void setWorkProjectName(String workProjectName) {
        this.workProjectName = workProjectName;
    }

}
