/*
 * Holds one dictionary entry, identified by a numeric guid, a type code and an item code, with its
 * display name, order, description, app codes and parent id. It can travel between Android
 * components as a Parcelable. It can also be shown directly in a picker list, where its item name
 * is the visible text.
 */
package com.torsaro.weibao.lib_network.ant.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

public class DictionaryItemV2 implements Parcelable, IPickerViewData {

    private int guid;
    private String dictTypeCode;
    private String dictItemCode;
    private String dictItemName;
    private String dictItemOrder;
    private String dictItemDesc;
    private String appCodes;
    private String parentId;

    public DictionaryItemV2() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: the int guid first,
     * then seven strings. Reordering either side without the other shifts every later value into
     * the wrong field.
     */
    protected DictionaryItemV2(Parcel in) {
        guid = in.readInt();
        dictTypeCode = in.readString();
        dictItemCode = in.readString();
        dictItemName = in.readString();
        dictItemOrder = in.readString();
        dictItemDesc = in.readString();
        appCodes = in.readString();
        parentId = in.readString();
    }

    public static final Creator<DictionaryItemV2> CREATOR = new Creator<DictionaryItemV2>() {
        @Override
        public DictionaryItemV2 createFromParcel(Parcel in) {
            return new DictionaryItemV2(in);
        }

        @Override
        public DictionaryItemV2[] newArray(int size) {
            return new DictionaryItemV2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any string may be null; Parcel records a null string and readString returns null for it, so
     * absent values survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guid);
        dest.writeString(dictTypeCode);
        dest.writeString(dictItemCode);
        dest.writeString(dictItemName);
        dest.writeString(dictItemOrder);
        dest.writeString(dictItemDesc);
        dest.writeString(appCodes);
        dest.writeString(parentId);
    }

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public String getDictTypeCode() {
        return dictTypeCode;
    }

    public void setDictTypeCode(String dictTypeCode) {
        this.dictTypeCode = dictTypeCode;
    }

    public String getDictItemCode() {
        return dictItemCode;
    }

    public void setDictItemCode(String dictItemCode) {
        this.dictItemCode = dictItemCode;
    }

    public String getDictItemName() {
        return dictItemName;
    }

    public void setDictItemName(String dictItemName) {
        this.dictItemName = dictItemName;
    }

    public String getDictItemOrder() {
        return dictItemOrder;
    }

    public void setDictItemOrder(String dictItemOrder) {
        this.dictItemOrder = dictItemOrder;
    }

    public String getDictItemDesc() {
        return dictItemDesc;
    }

    public void setDictItemDesc(String dictItemDesc) {
        this.dictItemDesc = dictItemDesc;
    }

    public String getAppCodes() {
        return appCodes;
    }

    public void setAppCodes(String appCodes) {
        this.appCodes = appCodes;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The picker interface reads a row's label from here, so an entry is listed by its
     * dictItemName, and a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return dictItemName;
    }
}
