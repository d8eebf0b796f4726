/*
 * Holds one named group of collect-template items and carries it through an Android Parcel, so a
 * whole group can travel in an Intent or Bundle. The Parcel constructor reads the name and then
 * the item list in exactly the order writeToParcel writes them. CREATOR is what Parcel and nested
 * createTypedArrayList calls use to rebuild it.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 数据收集模板分组实体
 */
public class CollectTempGroupBean implements Parcelable {
    /** 分组名称 */
    private String groupName;
    /** 分组条目 */
    private List<CollectTempItemBean> itemBeans;

    public CollectTempGroupBean(String groupName, List<CollectTempItemBean> itemBeans) {
        this.groupName = groupName;
        this.itemBeans = itemBeans;
    }

    protected CollectTempGroupBean(Parcel in) {
        groupName = in.readString();
        // createTypedArrayList rebuilds each item with CollectTempItemBean.CREATOR; a null list
        // written by writeTypedList comes back as null, not as an empty list.
        itemBeans = in.createTypedArrayList(CollectTempItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        // Must stay after writeString(groupName); swapping these two writes without swapping the
        // reads would make the reader take the list header for a string.
        dest.writeTypedList(itemBeans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectTempGroupBean> CREATOR = new Creator<CollectTempGroupBean>() {
        @Override
        public CollectTempGroupBean createFromParcel(Parcel in) {
            return new CollectTempGroupBean(in);
        }

        @Override
        public CollectTempGroupBean[] newArray(int size) {
            return new CollectTempGroupBean[size];
        }
    };

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this group.
     */
    public List<CollectTempItemBean> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(List<CollectTempItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }
}
