/*
 * Carries one forwarding target between screens as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the six fields in the same order and with the same types, because a
 * Parcel stores values by position and not by name. The rest is plain getters and setters, with no
 * checks on the values.
 */
package com.torsaro.weibao.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A conversation or contact that can be picked as a forwarding target: IM id, name, avatar,
 * member count, type (1 = a person) and whether it is selected. Passed between screens as a
 * Parcelable.
 */
public class ContactSelectAB implements Parcelable {
    private String id;
    private String name;
    private String avatarUrl;
    private int memberCount;
    private int type;
    private boolean selected;

    public ContactSelectAB() {
    }

    /**
     * Reads id, name, avatarUrl, memberCount, type and then selected, in the order writeToParcel
     * wrote them. Reordering or adding a field on one side only would shift every later value, for
     * example reading type into memberCount.
     */
    protected ContactSelectAB(Parcel in) {
        id = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        memberCount = in.readInt();
        type = in.readInt();
        // The flag travels as one byte, so any nonzero byte becomes true and only 0 becomes false.
        selected = in.readByte() != 0;
    }

    /**
     * The Parcelable framework uses this creator to rebuild instances, and it must be a public
     * static field named CREATOR.
     */
    public static final Creator<ContactSelectAB> CREATOR = new Creator<ContactSelectAB>() {
        @Override
        public ContactSelectAB createFromParcel(Parcel in) {
            return new ContactSelectAB(in);
        }

        @Override
        public ContactSelectAB[] newArray(int size) {
            return new ContactSelectAB[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above, since the reader consumes the
        // values strictly in sequence.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeInt(memberCount);
        dest.writeInt(type);
        // A true flag is written as 1 and false as 0, which the constructor turns back into a
        // boolean with != 0.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
