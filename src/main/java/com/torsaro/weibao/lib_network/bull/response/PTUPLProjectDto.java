/*
 * A project entry with an id, a name, coordinates and two counts, made Parcelable so it can be
 * copied across Android components. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, because a Parcel carries no field names. Each nullable Integer
 * is written as a presence byte followed by the int only when the byte is 1. Strings need no
 * marker byte, because writeString and readString already carry null.
 */
package com.torsaro.weibao.lib_network.bull.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PTUPLProjectDto  implements Parcelable {
    private Integer projectId;
    private String projectName;
    private String lat;
    private String lon;
    private Integer maintCount;
    private Integer ytCount;

    /**
     * Reads the fields in the order writeToParcel wrote them. For example, a maintCount of 5
     * arrives as byte 1 and then int 5. A null one arrives as byte 0 only, and no int is read, so
     * the next read starts on ytCount's marker.
     */
    protected PTUPLProjectDto(Parcel in) {
        if (in.readByte() == 0) {
            projectId = null;
        } else {
            projectId = in.readInt();
        }
        // lat and lon stay strings end to end. They are not converted to numbers when they cross
        // the parcel.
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

    /**
     * Lets Parcel.readParcelable and createTypedArrayList rebuild instances, as the owning
     * response does for its projects list.
     */
    public static final Creator<PTUPLProjectDto> CREATOR = new Creator<PTUPLProjectDto>() {
        @Override
        public PTUPLProjectDto createFromParcel(Parcel in) {
            return new PTUPLProjectDto(in);
        }

        @Override
        public PTUPLProjectDto[] newArray(int size) {
            return new PTUPLProjectDto[size];
        }
    };

    /**
     * Leaves every field null. This is the state a deserializer or caller starts from before
     * calling setters.
     */
    public PTUPLProjectDto() {
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
}
