/*
 * Builds an arrival record either empty, for the setters, or from five values, and makes it
 * Parcelable so it can travel in an Intent or Bundle. writeToParcel writes the nine fields and the
 * Parcel constructor reads them back in the very same order, because a Parcel holds no field names
 * and any mismatch would shift every later value. CREATOR is the hook Android uses to rebuild
 * single instances and arrays.
 */
package com.torsaro.weibao.lib_network.bull.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Arrival at a site, also cached locally and passed between screens. plat and plon are BD-09
 * coordinates as text ("0" when unknown). type 0 is a normal arrival, any other value an arrival
 * elsewhere; arriveType 1 is automatic, 2 manual. imgUrl is the site photo, a local path until it
 * is uploaded. The constructor and writeToParcel keep the same field order.
 */
public class OutSiteArriveRequest implements Parcelable {
    private String plat;
    private String plon;
    private String orderNo;
    private String imgUrl;
    private String remark;
    private String address;
    private int type;
    private int arriveType;
    private String expectTime;

    /**
     * Used when the fields are filled one by one through the setters; every String starts null and
     * both ints start at 0.
     */
    public OutSiteArriveRequest() {
    }

    /**
     * Leaves address, type, arriveType and expectTime unset, so type stays 0, a normal arrival,
     * unless setType is called.
     */
    public OutSiteArriveRequest(String plat, String plon, String orderNo, String imgUrl, String remark) {
        this.plat = plat;
        this.plon = plon;
        this.orderNo = orderNo;
        this.imgUrl = imgUrl;
        this.remark = remark;
    }

    /**
     * Reads in write order: six strings, then type and arriveType, then expectTime.
     */
    protected OutSiteArriveRequest(Parcel in) {
        plat = in.readString();
        plon = in.readString();
        orderNo = in.readString();
        imgUrl = in.readString();
        remark = in.readString();
        address = in.readString();
        type = in.readInt();
        arriveType = in.readInt();
        expectTime = in.readString();
    }

    /**
     * Required by Parcelable under this exact name; Android looks it up to turn a Parcel back into
     * this class.
     */
    public static final Creator<OutSiteArriveRequest> CREATOR = new Creator<OutSiteArriveRequest>() {
        @Override
        public OutSiteArriveRequest createFromParcel(Parcel in) {
            return new OutSiteArriveRequest(in);
        }

        @Override
        public OutSiteArriveRequest[] newArray(int size) {
            return new OutSiteArriveRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plat);
        dest.writeString(plon);
        dest.writeString(orderNo);
        dest.writeString(imgUrl);
        dest.writeString(remark);
        dest.writeString(address);
        dest.writeInt(type);
        dest.writeInt(arriveType);
        dest.writeString(expectTime);
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getPlon() {
        return plon;
    }

    public void setPlon(String plon) {
        this.plon = plon;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * remark has a getter but no setter, so it can only come from the five-value constructor or a
     * Parcel.
     */
    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * arriveType and expectTime have setters but no getters; they are still written to and read
     * from the Parcel.
     */
    public void setArriveType(int arriveType) {
        this.arriveType = arriveType;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }
}
