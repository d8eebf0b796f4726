/*
 * Holds one problem category: a name, a code, an expand flag and a list of child categories,
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order: name, code, expand, then children. A parcel carries no field names,
 * so a change to one side alone would misread every later value.
 */
package com.torsaro.weibao.lib_network.ant.inner;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 问题分类
 */
public class ProblemTypeParentAB implements Parcelable {

    private String name;
    private String code;
    private boolean expand;
    private List<ProblemTypeChildAB> children;

    public ProblemTypeParentAB() {
    }

    public ProblemTypeParentAB(String name, String code, boolean expand, List<ProblemTypeChildAB> children) {
        this.name = name;
        this.code = code;
        this.expand = expand;
        this.children = children;
    }

    protected ProblemTypeParentAB(Parcel in) {
        name = in.readString();
        code = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        expand = in.readByte() != 0;
        // A null children list is written as a count of -1 and comes back as null, not as an empty
        // list; each child is rebuilt through ProblemTypeChildAB.CREATOR.
        children = in.createTypedArrayList(ProblemTypeChildAB.CREATOR);
    }

    public static final Creator<ProblemTypeParentAB> CREATOR = new Creator<ProblemTypeParentAB>() {
        @Override
        public ProblemTypeParentAB createFromParcel(Parcel in) {
            return new ProblemTypeParentAB(in);
        }

        @Override
        public ProblemTypeParentAB[] newArray(int size) {
            return new ProblemTypeParentAB[size];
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
        dest.writeByte((byte) (expand ? 1 : 0));
        dest.writeTypedList(children);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<ProblemTypeChildAB> getChildren() {
        return children;
    }

    public void setChildren(List<ProblemTypeChildAB> children) {
        this.children = children;
    }
}
