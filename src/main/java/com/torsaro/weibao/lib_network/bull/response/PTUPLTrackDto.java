/*
 * Holds one track point from a response and makes it Parcelable so it can pass between screens.
 * writeToParcel and the Parcel constructor walk the twelve fields in one fixed order. eventType
 * and resultCode go through writeInteger, whose flag byte lets the reader tell null from a value.
 * The only constructor reads a Parcel.
 */
package com.torsaro.weibao.lib_network.bull.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A track point of a user: the event at that point and, for a staff search, whose point it is.
 * The constructor and writeToParcel keep the same field order; a boxed Integer is written as a
 * flag byte (0 for null) and then the value.
 */
public class PTUPLTrackDto implements Parcelable {
    private String userName;
    private String userPhone;
    private Integer eventType;
    private String eventName;
    private String time;
    private String address;
    private String liftName;
    private Integer resultCode;
    private String resultDes;
    private String extend1;
    private String lat;
    private String lon;

    /**
     * Reads in write order; each boxed Integer is a byte and then, only when that byte is nonzero,
     * an int, so a null costs one byte.
     */
    protected PTUPLTrackDto(Parcel in) {
        userName = in.readString();
        userPhone = in.readString();
        // Example: a null was written as byte 0 and comes back as null; 7 was written as 1 then 7
        // and comes back as 7.
        eventType = in.readByte() == 0 ? null : in.readInt();
        eventName = in.readString();
        time = in.readString();
        address = in.readString();
        liftName = in.readString();
        resultCode = in.readByte() == 0 ? null : in.readInt();
        resultDes = in.readString();
        extend1 = in.readString();
        lat = in.readString();
        lon = in.readString();
    }

    /**
     * Required under this exact name; Android looks it up to rebuild instances.
     */
    public static final Creator<PTUPLTrackDto> CREATOR = new Creator<PTUPLTrackDto>() {
        @Override
        public PTUPLTrackDto createFromParcel(Parcel in) {
            return new PTUPLTrackDto(in);
        }

        @Override
        public PTUPLTrackDto[] newArray(int size) {
            // Returns an array of nulls of the given length.
            return new PTUPLTrackDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(userPhone);
        writeInteger(dest, eventType);
        dest.writeString(eventName);
        dest.writeString(time);
        dest.writeString(address);
        dest.writeString(liftName);
        writeInteger(dest, resultCode);
        dest.writeString(resultDes);
        dest.writeString(extend1);
        dest.writeString(lat);
        dest.writeString(lon);
    }

    /**
     * Writes a flag byte first so that null can be represented; passing a null Integer straight to
     * writeInt would unbox it and throw NullPointerException.
     */
    private static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Boxed, so null means no event type, and unboxing a null result throws; the same holds for
     * getResultCode.
     */
    public Integer getEventType() {
        return eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getLiftName() {
        return liftName;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultDes() {
        return resultDes;
    }

    public String getExtend1() {
        return extend1;
    }

    /**
     * lat and lon are text as received, not parsed numbers.
     */
    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
