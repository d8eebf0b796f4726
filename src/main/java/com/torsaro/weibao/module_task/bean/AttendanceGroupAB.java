/*
 * Carries an attendance group's id, title and member count, and implements Parcelable so it can be
 * written to and rebuilt from a Parcel, for example when put in an Intent or Bundle.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 考勤组条目
 */
public class AttendanceGroupAB implements Parcelable {
    private int id;
    private String title;
    /** 人数 */
    private int count;

    /**
     * Left empty so callers can create an entry and fill it through the setters.
     */
    public AttendanceGroupAB() {
    }

    protected AttendanceGroupAB(Parcel in) {
        // Reads id, title and count in the order writeToParcel writes them; changing one order
        // without the other misreads every field.
        id = in.readInt();
        title = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<AttendanceGroupAB> CREATOR = new Creator<AttendanceGroupAB>() {
        @Override
        public AttendanceGroupAB createFromParcel(Parcel in) {
            return new AttendanceGroupAB(in);
        }

        @Override
        public AttendanceGroupAB[] newArray(int size) {
            return new AttendanceGroupAB[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
