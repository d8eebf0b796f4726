/*
 * Mutable holder for one member in attendance statistics, built empty, from five values, or from a
 * Parcel. The Parcel constructor reads avatarUrl, name, phone, employeeId and department in
 * exactly the order writeToParcel writes them. employeeId goes through writeValue and readValue so
 * that a null id survives, while the strings use writeString.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 考勤统计中的人员条目
 */
public class PunchMemberAB implements Parcelable {
    private String avatarUrl;
    private String name;
    private String phone;
    /**
     * Boxed so it can be null; unboxing a null id into an int throws NullPointerException.
     */
    private Integer employeeId;
    private String department;

    public PunchMemberAB() {
    }

    public PunchMemberAB(String avatarUrl, String name, String phone, Integer employeeId, String department) {
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.phone = phone;
        this.employeeId = employeeId;
        this.department = department;
    }

    protected PunchMemberAB(Parcel in) {
        avatarUrl = in.readString();
        name = in.readString();
        phone = in.readString();
        // readValue rebuilds the value from the type tag that writeValue stored and returns null
        // for a written null; the cast restores the Integer.
        employeeId = (Integer) in.readValue(Integer.class.getClassLoader());
        department = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarUrl);
        dest.writeString(name);
        dest.writeString(phone);
        // Fourth slot; moving it without moving the matching readValue would make department and
        // any later field read wrong.
        dest.writeValue(employeeId);
        dest.writeString(department);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PunchMemberAB> CREATOR = new Creator<PunchMemberAB>() {
        @Override
        public PunchMemberAB createFromParcel(Parcel in) {
            return new PunchMemberAB(in);
        }

        @Override
        public PunchMemberAB[] newArray(int size) {
            return new PunchMemberAB[size];
        }
    };

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
