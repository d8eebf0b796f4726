/*
 * Holds one department's id and name and flattens them into a Parcel; CREATOR rebuilds an equal
 * bean by reading the same two values back in the same order.
 */
package com.torsaro.weibao.lib_network.ant.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department picked on the weex annual-inspection page. It arrives as JSON from the page and
 * travels between screens as a parcel.
 */
public class DepartmentTreeItemWeexBean implements Parcelable {

    private int departmentId;
    private String departmentName;

    /**
     * Stores both values as given, with no checks, so a null name is kept as null.
     */
    public DepartmentTreeItemWeexBean(int departmentId, String departmentName) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
    }

    /**
     * Reads the int and then the string, the exact order writeToParcel writes them; swapping
     * either side would misread the id and the name.
     */
    protected DepartmentTreeItemWeexBean(Parcel in) {
        departmentId = in.readInt();
        departmentName = in.readString();
    }

    public static final Creator<DepartmentTreeItemWeexBean> CREATOR = new Creator<DepartmentTreeItemWeexBean>() {
        @Override
        public DepartmentTreeItemWeexBean createFromParcel(Parcel in) {
            return new DepartmentTreeItemWeexBean(in);
        }

        @Override
        public DepartmentTreeItemWeexBean[] newArray(int size) {
            return new DepartmentTreeItemWeexBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only an int and a string are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(departmentId);
        // A null name survives the round trip, since Parcel strings may be null.
        dest.writeString(departmentName);
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
