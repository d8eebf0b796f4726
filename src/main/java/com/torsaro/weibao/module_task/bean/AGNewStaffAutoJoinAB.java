/*
 * Holds one department entry with its id, name, auto-join flag and hint text, and carries it
 * between Android components as a Parcelable. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, and CREATOR is what the platform uses to rebuild instances,
 * so those two methods must always change together.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新员工自动加入部门的条目
 */
public class AGNewStaffAutoJoinAB implements Parcelable {
    /** 部门 id */
    private int departmentId;
    /** 部门 name */
    private String departmentName;
    /** 是否自动加入 */
    private boolean autoJoin;
    /** 提示文字 */
    private String hintText;

    public AGNewStaffAutoJoinAB() {
    }

    protected AGNewStaffAutoJoinAB(Parcel in) {
        departmentId = in.readInt();
        departmentName = in.readString();
        // The boolean travels as a single byte: writeToParcel stores 1 for true and 0 for false,
        // and any nonzero byte reads back as true.
        autoJoin = in.readByte() != 0;
        hintText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(departmentId);
        dest.writeString(departmentName);
        dest.writeByte((byte) (autoJoin ? 1 : 0));
        dest.writeString(hintText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<AGNewStaffAutoJoinAB> CREATOR = new Creator<AGNewStaffAutoJoinAB>() {
        @Override
        public AGNewStaffAutoJoinAB createFromParcel(Parcel in) {
            return new AGNewStaffAutoJoinAB(in);
        }

        @Override
        public AGNewStaffAutoJoinAB[] newArray(int size) {
            return new AGNewStaffAutoJoinAB[size];
        }
    };

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isAutoJoin() {
        return autoJoin;
    }

    public void setAutoJoin(boolean autoJoin) {
        this.autoJoin = autoJoin;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }
}
