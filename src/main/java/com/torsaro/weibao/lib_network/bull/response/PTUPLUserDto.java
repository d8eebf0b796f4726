/*
 * A user entry with identity, contact, department, location and login-time fields, made Parcelable
 * for passing between Android components. The Parcel constructor reads back exactly the sequence
 * that writeToParcel writes. Nullable Integer and Long fields use a presence byte of 0 or 1 before
 * the value. The two Boolean fields use a three-state byte. Strings go through writeString and
 * readString, which carry null themselves. The setters and getters are plain and do no validation.
 */
package com.torsaro.weibao.lib_network.bull.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PTUPLUserDto implements Parcelable {

    private Integer userId;
    private String userCode;
    private String userName;
    private String mobilePhone;
    private Boolean busyness;
    private Boolean disable;
    private String position;
    private Integer departmentId;
    private String departmentName;
    private String unitName;
    private String lon;
    private String lat;
    private String imageUrl;
    private Integer unitMasterId;
    private Integer employeeId;
    private Long recentLoginTime;

    /**
     * Inserting a field only here, or only in writeToParcel, shifts every later read. Both sides
     * must change at the same position.
     */
    protected PTUPLUserDto(Parcel in) {
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
        userCode = in.readString();
        userName = in.readString();
        mobilePhone = in.readString();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false. For example, busyness=false is written as 2, which is not 0 and not 1, so it
        // reads back as false.
        byte tmpBusyness = in.readByte();
        busyness = tmpBusyness == 0 ? null : tmpBusyness == 1;
        // Same three-state decoding as busyness, so a null disable survives the round trip instead
        // of turning into false.
        byte tmpDisable = in.readByte();
        disable = tmpDisable == 0 ? null : tmpDisable == 1;
        position = in.readString();
        if (in.readByte() == 0) {
            departmentId = null;
        } else {
            departmentId = in.readInt();
        }
        departmentName = in.readString();
        unitName = in.readString();
        lon = in.readString();
        lat = in.readString();
        imageUrl = in.readString();
        if (in.readByte() == 0) {
            unitMasterId = null;
        } else {
            unitMasterId = in.readInt();
        }
        if (in.readByte() == 0) {
            employeeId = null;
        } else {
            employeeId = in.readInt();
        }
        // The login time is a boxed Long. Its presence byte is followed by 8 bytes from writeLong
        // only when the byte is 1.
        if (in.readByte() == 0) {
            recentLoginTime = null;
        } else {
            recentLoginTime = in.readLong();
        }
    }

    /**
     * Used by PTUserProjectListResponse to rebuild its three user lists through
     * createTypedArrayList.
     */
    public static final Creator<PTUPLUserDto> CREATOR = new Creator<PTUPLUserDto>() {
        @Override
        public PTUPLUserDto createFromParcel(Parcel in) {
            return new PTUPLUserDto(in);
        }

        @Override
        public PTUPLUserDto[] newArray(int size) {
            return new PTUPLUserDto[size];
        }
    };

    /**
     * Leaves every field null, Booleans included. This is the state a deserializer or caller
     * starts from.
     */
    public PTUPLUserDto() {

    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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

    public Boolean getBusyness() {
        return busyness;
    }

    public void setBusyness(Boolean busyness) {
        this.busyness = busyness;
    }

    public Boolean getDisable() {
        return disable;
    }

    public void setDisable(Boolean disable) {
        this.disable = disable;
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

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
        dest.writeString(userCode);
        dest.writeString(userName);
        dest.writeString(mobilePhone);
        // Encodes null as 0, true as 1 and false as 2. The value 0 is taken by null, so false
        // needs its own value for the reader to tell them apart.
        dest.writeByte((byte) (busyness == null ? 0 : busyness ? 1 : 2));
        dest.writeByte((byte) (disable == null ? 0 : disable ? 1 : 2));
        dest.writeString(position);
        if (departmentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(departmentId);
        }
        dest.writeString(departmentName);
        dest.writeString(unitName);
        dest.writeString(lon);
        dest.writeString(lat);
        dest.writeString(imageUrl);
        if (unitMasterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unitMasterId);
        }
        if (employeeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(employeeId);
        }
        // A null time writes only the 0 byte. The reader then skips readLong, which keeps the
        // stream aligned.
        if (recentLoginTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(recentLoginTime);
        }
    }
}
