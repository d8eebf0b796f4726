/*
 * One balance entry, holding the amount, bill number, trade type name and creation time, made
 * Parcelable so entries can move between screens. The Parcel constructor reads a double and then
 * three strings, the order writeToParcel writes them.
 */
package com.torsaro.weibao.lib_network.bat.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of the balance detail list.
 */
public class BalanceDetailItem implements Parcelable {
    /**
     * Primitive double, so a missing amount reads as 0.0, never null.
     */
    private double amount;
    private String billNo;
    private String tradeTypeName;
    private String createTime;

    /**
     * Protected, so outside code gets instances only through CREATOR or a mapped reply; the order
     * must match writeToParcel.
     */
    protected BalanceDetailItem(Parcel in) {
        amount = in.readDouble();
        billNo = in.readString();
        tradeTypeName = in.readString();
        createTime = in.readString();
    }

    public static final Creator<BalanceDetailItem> CREATOR = new Creator<BalanceDetailItem>() {
        @Override
        public BalanceDetailItem createFromParcel(Parcel in) {
            return new BalanceDetailItem(in);
        }

        @Override
        public BalanceDetailItem[] newArray(int size) {
            return new BalanceDetailItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The double goes first; moving it would shift every string the reader takes after it.
        dest.writeDouble(amount);
        dest.writeString(billNo);
        dest.writeString(tradeTypeName);
        dest.writeString(createTime);
    }

    public double getAmount() {
        return amount;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
