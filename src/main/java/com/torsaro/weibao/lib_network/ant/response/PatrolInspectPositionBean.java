/*
 * Holds one inspected component of a patrol order: its code, its name and the list of check items
 * for it. It is carried between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the fields in the same order: code, name, items.
 */
package com.torsaro.weibao.lib_network.ant.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 类描述：巡检订单构件列表
 */
public class PatrolInspectPositionBean implements Parcelable {

    private String positionCode;
    private String positionName;
    private List<PatrolInspectPositionItemBean> inspectItemInfoDTOList;

    /**
     * This is the only constructor declared, so Java adds no no-argument one; within the code
     * here, instances come from a parcel through CREATOR.
     */
    protected PatrolInspectPositionBean(Parcel in) {
        positionCode = in.readString();
        positionName = in.readString();
        inspectItemInfoDTOList = in.createTypedArrayList(PatrolInspectPositionItemBean.CREATOR);
    }

    public static final Creator<PatrolInspectPositionBean> CREATOR = new Creator<PatrolInspectPositionBean>() {
        @Override
        public PatrolInspectPositionBean createFromParcel(Parcel in) {
            return new PatrolInspectPositionBean(in);
        }

        @Override
        public PatrolInspectPositionBean[] newArray(int size) {
            return new PatrolInspectPositionBean[size];
        }
    };

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public List<PatrolInspectPositionItemBean> getInspectItemInfoDTOList() {
        return inspectItemInfoDTOList;
    }

    public void setInspectItemInfoDTOList(List<PatrolInspectPositionItemBean> inspectItemInfoDTOList) {
        this.inspectItemInfoDTOList = inspectItemInfoDTOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(positionCode);
        dest.writeString(positionName);
        // Writes the item count, or -1 for a null list, then each item. The constructor rebuilds
        // the items with PatrolInspectPositionItemBean.CREATOR and gets null back for -1.
        dest.writeTypedList(inspectItemInfoDTOList);
    }
}
