/*
 * Pairs a video's local file path with its remote url and carries both through an Android Parcel.
 * The Parcel constructor reads localPath and then url, the same order writeToParcel writes them.
 * Both are plain strings, so either may be null and will come back null.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据收集模板视频实体
 */
public class CollectTempVideoBean implements Parcelable {
    private String localPath;
    private String url;

    public CollectTempVideoBean(String localPath, String url) {
        this.localPath = localPath;
        this.url = url;
    }

    protected CollectTempVideoBean(Parcel in) {
        localPath = in.readString();
        // Both fields are Strings, so the order alone tells them apart; reversing only one side
        // would silently swap path and url.
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectTempVideoBean> CREATOR = new Creator<CollectTempVideoBean>() {
        @Override
        public CollectTempVideoBean createFromParcel(Parcel in) {
            return new CollectTempVideoBean(in);
        }

        @Override
        public CollectTempVideoBean[] newArray(int size) {
            return new CollectTempVideoBean[size];
        }
    };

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
}
