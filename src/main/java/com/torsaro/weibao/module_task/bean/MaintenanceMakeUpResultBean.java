/*
 * Carries the result of a make-up maintenance entry between components as a Parcelable: start
 * time, end time, reason and attached images. The times are held as plain strings, so no format is
 * checked here. The parcel constructor reads the three strings and then the image list, in the
 * same order that writeToParcel writes them.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;

import java.util.List;

/**
 * 补保返回结果
 */
public class MaintenanceMakeUpResultBean implements Parcelable {
    private String startTime;
    private String endTime;
    private String reason;
    private List<CollectTempImageBean> imageBeans;

    public MaintenanceMakeUpResultBean() {
    }

    /**
     * Keeps the image list by reference. A null list stays null and is written as a null marker,
     * so it comes back as null rather than empty.
     */
    public MaintenanceMakeUpResultBean(String startTime, String endTime, String reason, List<CollectTempImageBean> imageBeans) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.reason = reason;
        this.imageBeans = imageBeans;
    }

    protected MaintenanceMakeUpResultBean(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        reason = in.readString();
        // Each image is rebuilt through CollectTempImageBean.CREATOR into a new ArrayList, so the
        // receiver does not share the sender's list.
        imageBeans = in.createTypedArrayList(CollectTempImageBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(reason);
        dest.writeTypedList(imageBeans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the protected parcel constructor, and newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<MaintenanceMakeUpResultBean> CREATOR = new Creator<MaintenanceMakeUpResultBean>() {
        @Override
        public MaintenanceMakeUpResultBean createFromParcel(Parcel in) {
            return new MaintenanceMakeUpResultBean(in);
        }

        @Override
        public MaintenanceMakeUpResultBean[] newArray(int size) {
            return new MaintenanceMakeUpResultBean[size];
        }
    };

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<CollectTempImageBean> getImageBeans() {
        return imageBeans;
    }

    public void setImageBeans(List<CollectTempImageBean> imageBeans) {
        this.imageBeans = imageBeans;
    }
}
