// Stand-in for the AMap search SDK's Path: a route's distance (metres) and duration (seconds).
// Parcelable as in the SDK: the rescue map hands the route to its presenter in a broadcast extra.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class Path implements Parcelable {
    private float distance;
    private long duration;

    /**
     * Only distance and duration exist here, and apart from a parcel nothing sets them, so both
     * stay 0.
     */
    public Path() {
    }

    protected Path(Parcel in) {
        distance = in.readFloat();
        duration = in.readLong();
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(distance);
        dest.writeLong(duration);
    }

    public static final Creator<Path> CREATOR = new Creator<Path>() {
        @Override
        public Path createFromParcel(Parcel source) {
            return new Path(source);
        }

        @Override
        public Path[] newArray(int size) {
            return new Path[size];
        }
    };
}
