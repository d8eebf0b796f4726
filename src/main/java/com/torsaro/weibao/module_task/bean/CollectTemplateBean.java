/*
 * Parcelable draft of a collection form. It holds the start time that identifies the draft, the
 * template groups with their filled rows, and the edit id that decides add or edit on submit. It
 * crosses screens as a parcel extra, so its fields are written and read back in one fixed order.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 数据收集模板实体（暂存的采集草稿）
 */
public class CollectTemplateBean implements Parcelable {
    /** 开始时间 */
    private String startTime;
    /** 模板分组 */
    private List<CollectTempGroupBean> groupBeans;
    /** 编辑的采集id，为空时提交为新增 */
    private Integer editId;

    /**
     * Leaves editId null, so a new bean submits as an add until setEditId is called.
     */
    public CollectTemplateBean(String startTime, List<CollectTempGroupBean> groupBeans) {
        this.startTime = startTime;
        this.groupBeans = groupBeans;
    }

    /**
     * Reads in the exact order writeToParcel writes; changing only one side breaks every parcelled
     * draft.
     */
    protected CollectTemplateBean(Parcel in) {
        startTime = in.readString();
        groupBeans = in.createTypedArrayList(CollectTempGroupBean.CREATOR);
        editId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeTypedList(groupBeans);
        // writeValue keeps a null id null when it is read back, which a plain int write could not
        // do.
        dest.writeValue(editId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectTemplateBean> CREATOR = new Creator<CollectTemplateBean>() {
        @Override
        public CollectTemplateBean createFromParcel(Parcel in) {
            return new CollectTemplateBean(in);
        }

        @Override
        public CollectTemplateBean[] newArray(int size) {
            return new CollectTemplateBean[size];
        }
    };

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<CollectTempGroupBean> getGroupBeans() {
        return groupBeans;
    }

    public void setGroupBeans(List<CollectTempGroupBean> groupBeans) {
        this.groupBeans = groupBeans;
    }

    public Integer getEditId() {
        return editId;
    }

    public void setEditId(Integer editId) {
        this.editId = editId;
    }
}
