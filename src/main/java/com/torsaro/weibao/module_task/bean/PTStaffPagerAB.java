/*
 * Mutable holder for one staff member, with a no-argument constructor for filling it in by setters
 * and Parcel support so it can be passed between screens. The boxed Integer and Long fields let a
 * missing value stay null through the Parcel: writeValue writes a type tag before each value and
 * readValue reads that tag back, so a null survives. The Parcel constructor reads the ten fields
 * in exactly the order writeToParcel writes them.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 位置追踪人员翻页条目（由人员定位数据按同名字段转来）
 */
public class PTStaffPagerAB implements Parcelable {
    private Integer userId;
    private String userName;
    private String mobilePhone;
    private String position;
    private Integer departmentId;
    private String departmentName;
    private String imageUrl;
    private Integer unitMasterId;
    private Integer employeeId;
    /**
     * Boxed Long, so it may be null; it holds whatever number was set, with no unit checked here.
     */
    private Long recentLoginTime;

    public PTStaffPagerAB() {
    }

    protected PTStaffPagerAB(Parcel in) {
        // readValue returns an Object built from the stored type tag, so it is cast back to
        // Integer; a written null comes back as null.
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        userName = in.readString();
        mobilePhone = in.readString();
        position = in.readString();
        departmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        departmentName = in.readString();
        imageUrl = in.readString();
        unitMasterId = (Integer) in.readValue(Integer.class.getClassLoader());
        employeeId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The only Long in the list; it is read last because it is written last, and the cast must
        // be to Long, not Integer.
        recentLoginTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: userId, userName, mobilePhone, position, departmentId,
        // departmentName, imageUrl, unitMasterId, employeeId, recentLoginTime. A new field has to
        // go in at the same place in the Parcel constructor, or every later field reads wrong.
        dest.writeValue(userId);
        dest.writeString(userName);
        dest.writeString(mobilePhone);
        dest.writeString(position);
        dest.writeValue(departmentId);
        dest.writeString(departmentName);
        dest.writeString(imageUrl);
        dest.writeValue(unitMasterId);
        dest.writeValue(employeeId);
        dest.writeValue(recentLoginTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PTStaffPagerAB> CREATOR = new Creator<PTStaffPagerAB>() {
        @Override
        public PTStaffPagerAB createFromParcel(Parcel in) {
            return new PTStaffPagerAB(in);
        }

        @Override
        public PTStaffPagerAB[] newArray(int size) {
            return new PTStaffPagerAB[size];
        }
    };

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getUnitMasterId() {
        return unitMasterId;
    }

    public void setUnitMasterId(Integer unitMasterId) {
        this.unitMasterId = unitMasterId;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Long getRecentLoginTime() {
        return recentLoginTime;
    }

    public void setRecentLoginTime(Long recentLoginTime) {
        this.recentLoginTime = recentLoginTime;
    }
}
