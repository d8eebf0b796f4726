/*
 * One selectable child of a problem category. Its name and code are fixed at construction, and its
 * selected flag can change later and survives parceling.
 */
package com.torsaro.weibao.lib_network.ant.inner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问题分类的子项
 */
public class ProblemTypeChildAB implements Parcelable {

    private String name;
    private String code;
    private boolean selected;

    public ProblemTypeChildAB(String name, String code, boolean selected) {
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    /**
     * Reads in the order writeToParcel writes: name, code, then the flag as one byte.
     */
    protected ProblemTypeChildAB(Parcel in) {
        name = in.readString();
        code = in.readString();
        // Any non-zero byte reads as selected; writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    public static final Creator<ProblemTypeChildAB> CREATOR = new Creator<ProblemTypeChildAB>() {
        @Override
        public ProblemTypeChildAB createFromParcel(Parcel in) {
            return new ProblemTypeChildAB(in);
        }

        @Override
        public ProblemTypeChildAB[] newArray(int size) {
            return new ProblemTypeChildAB[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeByte((byte) (selected ? 1 : 0));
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

    /**
     * The only mutable field; name and code have no setters.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
