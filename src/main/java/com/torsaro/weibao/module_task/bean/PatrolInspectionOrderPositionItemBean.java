/*
 * Mutable holder for one inspection item that can travel through an Android Parcel. The
 * no-argument constructor leaves it empty for setters. The Parcel constructor and writeToParcel
 * walk the eight fields in the same order, with the boolean sent as a byte and the photos sent as
 * a typed list rebuilt through CollectTempImageBean.CREATOR.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;

import java.util.ArrayList;

/**
 * One inspection item of a patrol inspection order as the screens edit it: the item, whether the
 * lift meets it, the points taken off when it does not, the photos and the worker's remark.
 */
public class PatrolInspectionOrderPositionItemBean implements Parcelable {
    private String title;
    /**
     * True when the lift meets the item; it starts false, so a fresh item counts as not met until
     * it is set.
     */
    private boolean compatible;
    /**
     * Points taken off when compatible is false; stored as given, and this class never applies it
     * itself.
     */
    private int incompatibleScore;
    private String requirement;
    private String mark;
    private String remark;
    /**
     * Kept apart from images; nothing here keeps it equal to images.size(), so the two can differ.
     */
    private int photoNum;
    private ArrayList<CollectTempImageBean> images;

    public PatrolInspectionOrderPositionItemBean() {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected PatrolInspectionOrderPositionItemBean(Parcel in) {
        title = in.readString();
        // The boolean travels as one byte: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        compatible = in.readByte() != 0;
        incompatibleScore = in.readInt();
        requirement = in.readString();
        mark = in.readString();
        remark = in.readString();
        photoNum = in.readInt();
        // A null images list written by writeTypedList reads back as null, so callers must handle
        // both null and empty.
        images = in.createTypedArrayList(CollectTempImageBean.CREATOR);
    }

    public static final Creator<PatrolInspectionOrderPositionItemBean> CREATOR = new Creator<PatrolInspectionOrderPositionItemBean>() {
        @Override
        public PatrolInspectionOrderPositionItemBean createFromParcel(Parcel in) {
            return new PatrolInspectionOrderPositionItemBean(in);
        }

        @Override
        public PatrolInspectionOrderPositionItemBean[] newArray(int size) {
            return new PatrolInspectionOrderPositionItemBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Must stay second, matching readByte in the Parcel constructor; for example, compatible
        // true writes byte 1, which reads back as true.
        dest.writeByte((byte) (compatible ? 1 : 0));
        dest.writeInt(incompatibleScore);
        dest.writeString(requirement);
        dest.writeString(mark);
        dest.writeString(remark);
        dest.writeInt(photoNum);
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCompatible() {
        return compatible;
    }

    public void setCompatible(boolean compatible) {
        this.compatible = compatible;
    }

    public int getIncompatibleScore() {
        return incompatibleScore;
    }

    public void setIncompatibleScore(int incompatibleScore) {
        this.incompatibleScore = incompatibleScore;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public ArrayList<CollectTempImageBean> getImages() {
        return images;
    }

    public void setImages(ArrayList<CollectTempImageBean> images) {
        this.images = images;
    }
}
