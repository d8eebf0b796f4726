/*
 * Describes one lift in a self-repair listing, tied to a plot by id and name, with a lift name,
 * registration code and own number, and travels as a Parcelable. The two field-setting
 * constructors differ only in whether ownNumber is set; the four-argument one leaves it null. The
 * parcel layout starts with a presence byte for the nullable plotId, followed by the four strings
 * in declaration order.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自主维修的电梯条目
 */
public class SelfRepairLiftAB implements Parcelable {
    /** 小区ID */
    private Integer plotId;
    /** 小区名字 */
    private String plotName;
    /** 电梯名字 */
    private String liftName;
    /** 电梯注册码 */
    private String registerCode;
    /** 自编号 */
    private String ownNumber;

    public SelfRepairLiftAB() {
    }

    /**
     * ownNumber stays null here, and it still round-trips as null because writeString accepts
     * null.
     */
    public SelfRepairLiftAB(Integer plotId, String plotName, String liftName, String registerCode) {
        this.plotId = plotId;
        this.plotName = plotName;
        this.liftName = liftName;
        this.registerCode = registerCode;
    }

    public SelfRepairLiftAB(Integer plotId, String plotName, String liftName, String registerCode, String ownNumber) {
        this.plotId = plotId;
        this.plotName = plotName;
        this.liftName = liftName;
        this.registerCode = registerCode;
        this.ownNumber = ownNumber;
    }

    protected SelfRepairLiftAB(Parcel in) {
        // Byte 0 restores plotId as null; any other byte is followed by the int value, so a plot
        // id of 0 and a missing id read back differently.
        if (in.readByte() == 0) {
            plotId = null;
        } else {
            plotId = in.readInt();
        }
        plotName = in.readString();
        liftName = in.readString();
        registerCode = in.readString();
        ownNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing a null plotId into writeInt would throw a NullPointerException, so null is sent
        // as the 0 flag byte alone, with no int after it.
        if (plotId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(plotId);
        }
        dest.writeString(plotName);
        dest.writeString(liftName);
        dest.writeString(registerCode);
        dest.writeString(ownNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelfRepairLiftAB> CREATOR = new Creator<SelfRepairLiftAB>() {
        @Override
        public SelfRepairLiftAB createFromParcel(Parcel in) {
            return new SelfRepairLiftAB(in);
        }

        @Override
        public SelfRepairLiftAB[] newArray(int size) {
            return new SelfRepairLiftAB[size];
        }
    };

    public Integer getPlotId() {
        return plotId;
    }

    public void setPlotId(Integer plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }
}
