/*
 * Describes a staff member together with a department, including its employee count, child
 * department count and parent path, and passes this between screens as a Parcelable. The no-arg
 * constructor leaves the ints at 0 and the strings null, while the full constructor sets all seven
 * fields. The parcel constructor must read the fields in the same order that writeToParcel writes
 * them.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择人员部门列表跳转实体
 */
public class AGStaffDepartmentBean implements Parcelable {
    /** 人员 id */
    private int staffId;
    /** 人员名字 */
    private String staffName;
    /** 部门 id */
    private int departmentId;
    /** 部门名字 */
    private String departmentName;
    /** 员工人数 */
    private int employeeNum;
    /** 子部门数 */
    private int childrenDepartmentNum;
    /** 父部门路径 */
    private String parentDepartmentPath;

    public AGStaffDepartmentBean() {
    }

    /**
     * Arguments map one to one onto the fields in declaration order. Nothing is validated, so
     * negative counts or null names are stored as given.
     */
    public AGStaffDepartmentBean(int staffId, String staffName, int departmentId, String departmentName, int employeeNum, int childrenDepartmentNum, String parentDepartmentPath) {
        this.staffId = staffId;
        this.staffName = staffName;
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.employeeNum = employeeNum;
        this.childrenDepartmentNum = childrenDepartmentNum;
        this.parentDepartmentPath = parentDepartmentPath;
    }

    /**
     * Reads int, string, int, string, int, int, string, mirroring writeToParcel exactly. A field
     * added or moved on only one side shifts every later read, so each value after it lands in the
     * wrong field.
     */
    protected AGStaffDepartmentBean(Parcel in) {
        staffId = in.readInt();
        staffName = in.readString();
        departmentId = in.readInt();
        departmentName = in.readString();
        employeeNum = in.readInt();
        childrenDepartmentNum = in.readInt();
        parentDepartmentPath = in.readString();
    }

    /**
     * Strings go through writeString, which accepts null, so the null defaults left by the no-arg
     * constructor survive a round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(staffId);
        dest.writeString(staffName);
        dest.writeInt(departmentId);
        dest.writeString(departmentName);
        dest.writeInt(employeeNum);
        dest.writeInt(childrenDepartmentNum);
        dest.writeString(parentDepartmentPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform calls createFromParcel to rebuild the object on the receiving side; newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Creator<AGStaffDepartmentBean> CREATOR = new Creator<AGStaffDepartmentBean>() {
        @Override
        public AGStaffDepartmentBean createFromParcel(Parcel in) {
            return new AGStaffDepartmentBean(in);
        }

        @Override
        public AGStaffDepartmentBean[] newArray(int size) {
            return new AGStaffDepartmentBean[size];
        }
    };

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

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

    public int getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(int employeeNum) {
        this.employeeNum = employeeNum;
    }

    public int getChildrenDepartmentNum() {
        return childrenDepartmentNum;
    }

    public void setChildrenDepartmentNum(int childrenDepartmentNum) {
        this.childrenDepartmentNum = childrenDepartmentNum;
    }

    public String getParentDepartmentPath() {
        return parentDepartmentPath;
    }

    public void setParentDepartmentPath(String parentDepartmentPath) {
        this.parentDepartmentPath = parentDepartmentPath;
    }
}
