/*
 * One dispatched worker, parcelled inside UrgentRepairInfoBean's users list through this CREATOR.
 * The Parcel constructor reads exactly what writeToParcel writes: a presence byte, the int id only
 * when present, then the name.
 */
package com.torsaro.weibao.lib_network.bull.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A worker on an urgent repair order; id is the user id. A null id is written as a flag byte 0.
 */
public class UrgentRepairInfoUserBean implements Parcelable {
    private Integer id;
    private String userName;

    protected UrgentRepairInfoUserBean(Parcel in) {
        // Byte 0 means a null id with no int after it; e.g. bytes 1 then 7 give id 7.
        id = in.readByte() == 0 ? null : in.readInt();
        userName = in.readString();
    }

    public static final Creator<UrgentRepairInfoUserBean> CREATOR = new Creator<UrgentRepairInfoUserBean>() {
        @Override
        public UrgentRepairInfoUserBean createFromParcel(Parcel in) {
            return new UrgentRepairInfoUserBean(in);
        }

        @Override
        public UrgentRepairInfoUserBean[] newArray(int size) {
            return new UrgentRepairInfoUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check avoids the NullPointerException that unboxing into writeInt would throw.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        // Written last and read last; the name needs no flag, since writeString accepts null.
        dest.writeString(userName);
    }

    public Integer getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
