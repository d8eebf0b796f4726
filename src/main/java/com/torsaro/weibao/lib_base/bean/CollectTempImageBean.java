/*
 * Parcelable holder for one temporary image: a local path, a URL, an integer type and an origin
 * code. It can be passed in Bundles and Intents.
 */
package com.torsaro.weibao.lib_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectTempImageBean implements Parcelable {
    private String localPath;
    private String url;
    private int type;
    /**
     * Stays -1 when the three-argument constructor is used, and is written to and read from the
     * parcel like the other fields.
     */
    int imgFrom = -1;

    public CollectTempImageBean(String localPath, String url, int type) {
        this.localPath = localPath;
        this.url = url;
        this.type = type;
    }

    public CollectTempImageBean(String localPath, String url, int type, int imgFrom) {
        this.localPath = localPath;
        this.url = url;
        this.type = type;
        this.imgFrom = imgFrom;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: localPath, url, type, imgFrom.
     * Changing one order without the other shifts every value.
     */
    protected CollectTempImageBean(Parcel in) {
        localPath = in.readString();
        url = in.readString();
        type = in.readInt();
        imgFrom = in.readInt();
    }

    /**
     * Required by Parcelable, which uses it to rebuild instances and arrays of this class.
     */
    public static final Creator<CollectTempImageBean> CREATOR = new Creator<CollectTempImageBean>() {
        @Override
        public CollectTempImageBean createFromParcel(Parcel in) {
            return new CollectTempImageBean(in);
        }

        @Override
        public CollectTempImageBean[] newArray(int size) {
            return new CollectTempImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(imgFrom);
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImgFrom() {
        return imgFrom;
    }

    public void setImgFrom(int imgFrom) {
        this.imgFrom = imgFrom;
    }
}
