/*
 * Holds the workers offered for an urgent repair. The outer wrapper is plain, while each ListBean
 * is Parcelable, so chosen workers can move between screens. The list is typed as ArrayList, which
 * is what the Intent and Bundle methods for Parcelable lists take.
 */
package com.torsaro.weibao.lib_network.ant.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Workers who can be sent to an urgent repair.
 */
public class WxsListResponse {
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference; the previous list is left untouched.
     */
    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * One worker. The selected flag is local to the picking screens; it travels in the parcel
     * but the server does not send it.
     */
    public static class ListBean implements Parcelable {
        private int userId;
        private String userName;
        private boolean selected;

        /**
         * Reads userId, userName and then the selected byte, the order writeToParcel uses; any
         * non-zero byte counts as selected.
         */
        protected ListBean(Parcel in) {
            userId = in.readInt();
            userName = in.readString();
            selected = in.readByte() != 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeString(userName);
            // Stores the boolean as one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean getSelected() {
            return selected;
        }

        /**
         * Changes the flag in place, so every holder of this bean sees the new selection.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
