/*
 * A Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. A round trip through a parcel therefore yields a fresh empty instance.
 */
package com.torsaro.weibao.lib_network.ant.inner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the user's work scope. Only carried inside UserMyInfo's parcel; no field of it is
 * read.
 */
public class AuthSelectPlotLiftBean implements Parcelable {

    /**
     * Reads no bytes, matching writeToParcel; any added field must be written and read in the same
     * order in both places.
     */
    protected AuthSelectPlotLiftBean(Parcel in) {
    }

    public static final Creator<AuthSelectPlotLiftBean> CREATOR = new Creator<AuthSelectPlotLiftBean>() {
        @Override
        public AuthSelectPlotLiftBean createFromParcel(Parcel in) {
            return new AuthSelectPlotLiftBean(in);
        }

        @Override
        public AuthSelectPlotLiftBean[] newArray(int size) {
            return new AuthSelectPlotLiftBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
