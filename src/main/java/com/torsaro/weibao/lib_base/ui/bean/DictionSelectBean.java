/*
 * Parcelable holder for one choosable dictionary entry: its position, display name, optional code
 * and selected flag. Only the selected flag changes after construction, via setSelected, and it
 * travels through a Parcel as a single byte.
 */
package com.torsaro.weibao.lib_base.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 字典选择页面的一项
 */
public class DictionSelectBean implements Parcelable {

    /**
     * 在列表中的位置
     */
    private int index;
    private String name;
    private String code;
    private boolean selected;

    public DictionSelectBean(int index, String name, String code, boolean selected) {
        this.index = index;
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    public DictionSelectBean(int index, String name, boolean selected) {
        // Entries built without a code carry a null code, which writeString and readString pass
        // through a Parcel as null.
        this(index, name, null, selected);
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: int index, name, code,
     * then the selected byte. Reordering either side scrambles the values.
     */
    protected DictionSelectBean(Parcel in) {
        index = in.readInt();
        name = in.readString();
        code = in.readString();
        // Any non-zero byte reads as selected; writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    public static final Creator<DictionSelectBean> CREATOR = new Creator<DictionSelectBean>() {
        @Override
        public DictionSelectBean createFromParcel(Parcel in) {
            return new DictionSelectBean(in);
        }

        @Override
        public DictionSelectBean[] newArray(int size) {
            return new DictionSelectBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
