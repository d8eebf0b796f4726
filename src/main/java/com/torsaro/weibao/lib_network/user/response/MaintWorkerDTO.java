/*
 * A worker record that can be passed between Android components as a Parcelable and built or
 * edited through setters. The Parcel constructor reads userId, userName and userMobile in the same
 * order that writeToParcel writes them. Changing the order in one method without the other shifts
 * every later field.
 */
package com.torsaro.weibao.lib_network.user.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A maintenance worker who can be picked as the second worker of an order.
 */
public class MaintWorkerDTO implements Parcelable {
    private Integer userId;
    private String userName;
    private String userMobile;

    /**
     * Empty constructor for callers and parsers that fill the fields through the setters.
     */
    public MaintWorkerDTO() {
    }

    protected MaintWorkerDTO(Parcel in) {
        // readValue matches writeValue, so a null userId comes back as null instead of failing.
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        userName = in.readString();
        userMobile = in.readString();
    }

    public static final Creator<MaintWorkerDTO> CREATOR = new Creator<MaintWorkerDTO>() {
        @Override
        public MaintWorkerDTO createFromParcel(Parcel in) {
            return new MaintWorkerDTO(in);
        }

        @Override
        public MaintWorkerDTO[] newArray(int size) {
            return new MaintWorkerDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeString(userName);
        dest.writeString(userMobile);
    }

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

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
