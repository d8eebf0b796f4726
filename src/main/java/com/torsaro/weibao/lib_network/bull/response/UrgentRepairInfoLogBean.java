/*
 * One history entry, parcelled inside UrgentRepairInfoBean's logs list. The Parcel constructor
 * mirrors writeToParcel field by field, and CREATOR is the way the outer bean rebuilds each entry.
 */
package com.torsaro.weibao.lib_network.bull.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One step in the log of an urgent repair order, with the URLs of its pictures. A null status is
 * written as a flag byte 0.
 */
public class UrgentRepairInfoLogBean implements Parcelable {
    private Integer status;
    private String statusName;
    private String createTime;
    private String content;
    private List<String> logPics;

    protected UrgentRepairInfoLogBean(Parcel in) {
        // Byte 0 gives null and no int is read; any other byte reads the next int, so this has to
        // stay in step with the if/else in writeToParcel.
        status = in.readByte() == 0 ? null : in.readInt();
        statusName = in.readString();
        createTime = in.readString();
        content = in.readString();
        // Paired with writeStringList below; a null picture list comes back null.
        logPics = in.createStringArrayList();
    }

    /**
     * UrgentRepairInfoBean passes this to createTypedArrayList, so renaming it or changing its
     * type breaks how the logs are rebuilt.
     */
    public static final Creator<UrgentRepairInfoLogBean> CREATOR = new Creator<UrgentRepairInfoLogBean>() {
        @Override
        public UrgentRepairInfoLogBean createFromParcel(Parcel in) {
            return new UrgentRepairInfoLogBean(in);
        }

        @Override
        public UrgentRepairInfoLogBean[] newArray(int size) {
            return new UrgentRepairInfoLogBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing a null Integer with writeInt would throw on unboxing, hence the flag byte before
        // the value.
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(statusName);
        dest.writeString(createTime);
        dest.writeString(content);
        // Last write, matching createStringArrayList as the last read in the constructor.
        dest.writeStringList(logPics);
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public List<String> getLogPics() {
        return logPics;
    }
}
