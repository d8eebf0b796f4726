/*
 * Models one field of a data-collection template: its type code, identifying property, label,
 * current value, hint, length and item limits, attached images and videos, required flag and sort
 * order. It is Parcelable, so a whole template entry, media lists included, can be handed to
 * another component and rebuilt there. The parcel constructor and writeToParcel must keep the same
 * field order, with the two typed lists in the middle of the sequence.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;

import java.util.List;

/**
 * 数据收集模板条目实体
 */
public class CollectTempItemBean implements Parcelable {
    /** 类型，1文本 2电话 3枚举 4坐标 5图片 6电梯注册码 7日期 8日期时间 9视频 */
    private int fieldType;
    /** 字典序号 */
    private String dicSort;
    /** 字段标识 */
    private String fieldProperty;
    /** 字段名称 */
    private String fieldName;
    /** 字段值 */
    private String fieldValue;
    /** 提示文字 */
    private String hint;
    /** 长度限制 */
    private int lengthLimit;
    /** 条目数量限制 */
    private int itemLimit;
    /** 图片列表 */
    private List<CollectTempImageBean> imageBeans;
    /** 视频列表 */
    private List<CollectTempVideoBean> videoBeans;
    /** 是否必填 */
    private boolean required;
    /** 排序序号 */
    private int order;

    public CollectTempItemBean() {
    }

    /**
     * Stores all twelve values as given, and the image and video lists are kept by reference, so
     * edits to the caller's lists appear here too. The fieldType codes line up with the constants
     * in CollectTemplateFieldType, which adds 0 for unknown.
     */
    public CollectTempItemBean(int fieldType, String dicSort, String fieldProperty, String fieldName, String fieldValue, String hint, int lengthLimit, int itemLimit, List<CollectTempImageBean> imageBeans, List<CollectTempVideoBean> videoBeans, boolean required, int order) {
        this.fieldType = fieldType;
        this.dicSort = dicSort;
        this.fieldProperty = fieldProperty;
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.hint = hint;
        this.lengthLimit = lengthLimit;
        this.itemLimit = itemLimit;
        this.imageBeans = imageBeans;
        this.videoBeans = videoBeans;
        this.required = required;
        this.order = order;
    }

    protected CollectTempItemBean(Parcel in) {
        fieldType = in.readInt();
        dicSort = in.readString();
        fieldProperty = in.readString();
        fieldName = in.readString();
        fieldValue = in.readString();
        hint = in.readString();
        lengthLimit = in.readInt();
        itemLimit = in.readInt();
        // createTypedArrayList rebuilds each element through the element type's CREATOR into a
        // fresh ArrayList, so after a round trip the lists are no longer shared with the sender.
        // If writeTypedList was given null, this returns null rather than an empty list.
        imageBeans = in.createTypedArrayList(CollectTempImageBean.CREATOR);
        videoBeans = in.createTypedArrayList(CollectTempVideoBean.CREATOR);
        // required is packed as one byte, 1 for true and 0 for false, matching the writeByte call
        // in writeToParcel.
        required = in.readByte() != 0;
        order = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fieldType);
        dest.writeString(dicSort);
        dest.writeString(fieldProperty);
        dest.writeString(fieldName);
        dest.writeString(fieldValue);
        dest.writeString(hint);
        dest.writeInt(lengthLimit);
        dest.writeInt(itemLimit);
        // Each list is written as a count followed by its elements. A null list is written as a
        // marker that reads back as null, so null and empty lists stay distinct.
        dest.writeTypedList(imageBeans);
        dest.writeTypedList(videoBeans);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeInt(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the protected parcel constructor, and newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<CollectTempItemBean> CREATOR = new Creator<CollectTempItemBean>() {
        @Override
        public CollectTempItemBean createFromParcel(Parcel in) {
            return new CollectTempItemBean(in);
        }

        @Override
        public CollectTempItemBean[] newArray(int size) {
            return new CollectTempItemBean[size];
        }
    };

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public String getDicSort() {
        return dicSort;
    }

    public void setDicSort(String dicSort) {
        this.dicSort = dicSort;
    }

    public String getFieldProperty() {
        return fieldProperty;
    }

    public void setFieldProperty(String fieldProperty) {
        this.fieldProperty = fieldProperty;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getLengthLimit() {
        return lengthLimit;
    }

    public void setLengthLimit(int lengthLimit) {
        this.lengthLimit = lengthLimit;
    }

    public int getItemLimit() {
        return itemLimit;
    }

    public void setItemLimit(int itemLimit) {
        this.itemLimit = itemLimit;
    }

    public List<CollectTempImageBean> getImageBeans() {
        return imageBeans;
    }

    public void setImageBeans(List<CollectTempImageBean> imageBeans) {
        this.imageBeans = imageBeans;
    }

    public List<CollectTempVideoBean> getVideoBeans() {
        return videoBeans;
    }

    public void setVideoBeans(List<CollectTempVideoBean> videoBeans) {
        this.videoBeans = videoBeans;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
