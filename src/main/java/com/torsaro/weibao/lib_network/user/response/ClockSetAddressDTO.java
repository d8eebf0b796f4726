/*
 * A clock-in site that can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the same six fields in the same order, or
 * every later field lands in the wrong slot. Only four getters exist: id and clockSetId travel
 * through the parcel but cannot be read from this class.
 */
package com.torsaro.weibao.lib_network.user.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One clock-in site of an attendance group. lat and lon are text; callers parse them.
 */
public class ClockSetAddressDTO implements Parcelable {
    private String locationName;
    private Integer id;
    private Integer clockSetId;
    private String lat;
    private String lon;
    private String address;

    public ClockSetAddressDTO(String locationName, Integer id, Integer clockSetId, String lat, String lon, String address) {
        this.locationName = locationName;
        this.id = id;
        this.clockSetId = clockSetId;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
    }

    protected ClockSetAddressDTO(Parcel in) {
        locationName = in.readString();
        // readValue pairs with writeValue so that a null Integer survives the round trip; readInt
        // could not carry null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        clockSetId = (Integer) in.readValue(Integer.class.getClassLoader());
        lat = in.readString();
        lon = in.readString();
        address = in.readString();
    }

    /**
     * Android finds this CREATOR by reflection to rebuild single objects and arrays from a parcel.
     */
    public static final Creator<ClockSetAddressDTO> CREATOR = new Creator<ClockSetAddressDTO>() {
        @Override
        public ClockSetAddressDTO createFromParcel(Parcel in) {
            return new ClockSetAddressDTO(in);
        }

        @Override
        public ClockSetAddressDTO[] newArray(int size) {
            return new ClockSetAddressDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationName);
        dest.writeValue(id);
        dest.writeValue(clockSetId);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(address);
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }
}
