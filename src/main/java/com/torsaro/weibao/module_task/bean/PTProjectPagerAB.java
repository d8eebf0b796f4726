/*
 * Represents one project entry in a paged list, holding an id, a name, latitude and longitude
 * strings and two counts, and passes it as a Parcelable. Because the id and both counts are boxed
 * Integers that may be null, each is written as a presence byte, followed by the int only when the
 * value is present. The only constructor is protected and reads from a Parcel, so code outside
 * this package and its subclasses gets instances through CREATOR.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工地列表分页条目
 */
public class PTProjectPagerAB implements Parcelable {
    /** 工地ID */
    private Integer projectId;
    /** 工地名字 */
    private String projectName;
    /** 纬度 */
    private String lat;
    /** 经度 */
    private String lon;
    /** 保养数 */
    private Integer maintCount;
    private Integer ytCount;

    protected PTProjectPagerAB(Parcel in) {
        // A 0 byte means the sender had null; otherwise the next int is the value, so bytes 1 then
        // 42 restore projectId as 42. Reads must follow the same flag-then-value pattern as
        // writeToParcel, or the strings after it would be read from the wrong position.
        if (in.readByte() == 0) {
            projectId = null;
        } else {
            projectId = in.readInt();
        }
        projectName = in.readString();
        lat = in.readString();
        lon = in.readString();
        if (in.readByte() == 0) {
            maintCount = null;
        } else {
            maintCount = in.readInt();
        }
        if (in.readByte() == 0) {
            ytCount = null;
        } else {
            ytCount = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing a null Integer to writeInt would unbox it and throw, so null is sent as the flag
        // byte alone. This also keeps a count of 0 and a null count distinct after the round trip.
        if (projectId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(projectId);
        }
        dest.writeString(projectName);
        dest.writeString(lat);
        dest.writeString(lon);
        if (maintCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maintCount);
        }
        if (ytCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ytCount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PTProjectPagerAB> CREATOR = new Creator<PTProjectPagerAB>() {
        @Override
        public PTProjectPagerAB createFromParcel(Parcel in) {
            return new PTProjectPagerAB(in);
        }

        @Override
        public PTProjectPagerAB[] newArray(int size) {
            return new PTProjectPagerAB[size];
        }
    };

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public Integer getMaintCount() {
        return maintCount;
    }

    public void setMaintCount(Integer maintCount) {
        this.maintCount = maintCount;
    }

    public Integer getYtCount() {
        return ytCount;
    }

    public void setYtCount(Integer ytCount) {
        this.ytCount = ytCount;
    }
}
