/*
 * One inspection item of a patrol position, holding its state, deduction points, photo count,
 * texts and picture list, and passed between screens as a Parcel. writeToParcel and the Parcel
 * constructor must mirror each other exactly: strings are written directly, each nullable Integer
 * is preceded by a presence byte, and the picture list comes last. Setters let a screen change
 * state, stateName, description and pictures in place.
 */
package com.torsaro.weibao.lib_network.ant.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PatrolInspectPositionItemBean implements Parcelable {
    private String itemName;
    private Integer state;
    private String stateName;
    /**
     * Boxed like state and photoNum, so a missing value stays null rather than 0.
     */
    private Integer deductionPoints;
    private String description;
    private Integer photoNum;
    private String remark;
    private String mark;
    private List<String> inspectItemPicDTOList;

    /**
     * Reads in writeToParcel's order; a null state was written as byte 0 with no int, so reading
     * byte 0 must skip readInt, or the following string would be read from the wrong position.
     */
    protected PatrolInspectPositionItemBean(Parcel in) {
        itemName = in.readString();
        // Byte 0 means the writer stored null and no int follows; any other byte means an int
        // comes next.
        if (in.readByte() == 0) {
            state = null;
        } else {
            state = in.readInt();
        }
        stateName = in.readString();
        if (in.readByte() == 0) {
            deductionPoints = null;
        } else {
            deductionPoints = in.readInt();
        }
        description = in.readString();
        if (in.readByte() == 0) {
            photoNum = null;
        } else {
            photoNum = in.readInt();
        }
        remark = in.readString();
        mark = in.readString();
        // Returns null when a null list was written and an empty list when an empty one was.
        inspectItemPicDTOList = in.createStringArrayList();
    }

    public static final Creator<PatrolInspectPositionItemBean> CREATOR = new Creator<PatrolInspectPositionItemBean>() {
        @Override
        public PatrolInspectPositionItemBean createFromParcel(Parcel in) {
            return new PatrolInspectPositionItemBean(in);
        }

        @Override
        public PatrolInspectPositionItemBean[] newArray(int size) {
            return new PatrolInspectPositionItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemName);
        // Trace: state 2 writes byte 1 and then int 2; a null state writes only byte 0.
        writeNullableInt(dest, state);
        dest.writeString(stateName);
        writeNullableInt(dest, deductionPoints);
        dest.writeString(description);
        writeNullableInt(dest, photoNum);
        dest.writeString(remark);
        dest.writeString(mark);
        // The picture list goes last, matching createStringArrayList at the end of the reader.
        dest.writeStringList(inspectItemPicDTOList);
    }

    /**
     * A presence byte (0 for null) comes before the value, matching the reader above.
     */
    private static void writeNullableInt(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Changes only the code; stateName is not updated, so callers set both to keep them
     * consistent.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public Integer getDeductionPoints() {
        return deductionPoints;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getPhotoNum() {
        return photoNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getMark() {
        return mark;
    }

    public List<String> getInspectItemPicDTOList() {
        return inspectItemPicDTOList;
    }

    /**
     * Stores the given list itself, so the caller and this bean share one list.
     */
    public void setInspectItemPicDTOList(List<String> inspectItemPicDTOList) {
        this.inspectItemPicDTOList = inspectItemPicDTOList;
    }
}
