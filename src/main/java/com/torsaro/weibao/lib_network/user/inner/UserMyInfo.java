/*
 * Carries a user's profile fields, from name, phone and unit through role, work scope,
 * verification, points and status flags, as an Android Parcelable so it can travel inside a Parcel
 * such as an Intent extra. The Parcel constructor and writeToParcel must handle the fields in the
 * same order with matching types, since a Parcel is a flat stream with no field names, and CREATOR
 * is how Android rebuilds instances from it. The rest is plain getters and setters with no
 * validation.
 */
package com.torsaro.weibao.lib_network.user.inner;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsaro.weibao.lib_network.ant.inner.AuthSelectPlotLiftBean;

import java.util.ArrayList;

public class UserMyInfo implements Parcelable {
    private String userName;
    private String mobilephone;     // 电话
    private int unitGuid;
    private String unitName;        // 维保单位
    private String address;
    private int sex;
    private String imageUrl;
    private String role;
    private String roleName;
    /**
     * Parceled with writeTypedList and read back with AuthSelectPlotLiftBean.CREATOR, so that
     * class must be Parcelable; a null list round-trips as null rather than as an empty list.
     */
    private ArrayList<AuthSelectPlotLiftBean> workScope;
    private int isAll;
    private int isVerified;     // 是否通过身份认证了
    private String realName;
    private String idCode;
    private int points;
    private int rate;
    private boolean hasRoll;    // 是否已点名
    private int serviceState;
    private int authLiftNum;

    private int unReceivePoints;    // 待领取积分
    private boolean setPassword;    // 是否设置过密码
    private int collectFace; // 是否采集过人脸

    /**
     * Leaves every field at its Java default (null, 0 or false) for callers that fill it through
     * setters.
     */
    public UserMyInfo() {
    }

    /**
     * Reads each field in the exact order writeToParcel writes it; adding, removing or reordering
     * a field on only one side shifts every later read and yields wrong values or exceptions.
     */
    protected UserMyInfo(Parcel in) {
        userName = in.readString();
        mobilephone = in.readString();
        unitGuid = in.readInt();
        unitName = in.readString();
        address = in.readString();
        sex = in.readInt();
        imageUrl = in.readString();
        role = in.readString();
        roleName = in.readString();
        workScope = in.createTypedArrayList(AuthSelectPlotLiftBean.CREATOR);
        isAll = in.readInt();
        isVerified = in.readInt();
        realName = in.readString();
        idCode = in.readString();
        points = in.readInt();
        rate = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads as true; writeToParcel writes 1
        // or 0.
        hasRoll = in.readByte() != 0;
        serviceState = in.readInt();
        authLiftNum = in.readInt();
        unReceivePoints = in.readInt();
        setPassword = in.readByte() != 0;
        collectFace = in.readInt();
    }

    /**
     * Android finds this static field by its required name CREATOR when unparcelling; newArray
     * supplies correctly typed arrays, for example for Parcel.createTypedArray.
     */
    public static final Creator<UserMyInfo> CREATOR = new Creator<UserMyInfo>() {
        @Override
        public UserMyInfo createFromParcel(Parcel in) {
            return new UserMyInfo(in);
        }

        @Override
        public UserMyInfo[] newArray(int size) {
            return new UserMyInfo[size];
        }
    };

    public int getAuthLiftNum() {
        return authLiftNum;
    }

    public void setAuthLiftNum(int authLiftNum) {
        this.authLiftNum = authLiftNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public int getUnitGuid() {
        return unitGuid;
    }

    public void setUnitGuid(int unitGuid) {
        this.unitGuid = unitGuid;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object and in whatever is parceled next.
     */
    public ArrayList<AuthSelectPlotLiftBean> getWorkScope() {
        return workScope;
    }

    public void setWorkScope(ArrayList<AuthSelectPlotLiftBean> workScope) {
        this.workScope = workScope;
    }

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public boolean isHasRoll() {
        return hasRoll;
    }

    public void setHasRoll(boolean hasRoll) {
        this.hasRoll = hasRoll;
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public int getUnReceivePoints() {
        return unReceivePoints;
    }

    public void setUnReceivePoints(int unReceivePoints) {
        this.unReceivePoints = unReceivePoints;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }

    public int getCollectFace() {
        return collectFace;
    }

    public void setCollectFace(int collectFace) {
        this.collectFace = collectFace;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special contents flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field, and flags is unused. Example: hasRoll true
     * is written as byte 1 and read back as true, and a new field must be added at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(mobilephone);
        dest.writeInt(unitGuid);
        dest.writeString(unitName);
        dest.writeString(address);
        dest.writeInt(sex);
        dest.writeString(imageUrl);
        dest.writeString(role);
        dest.writeString(roleName);
        // writeTypedList writes the list size first, or -1 for null, then each element, which is
        // the layout createTypedArrayList in the constructor expects.
        dest.writeTypedList(workScope);
        dest.writeInt(isAll);
        dest.writeInt(isVerified);
        dest.writeString(realName);
        dest.writeString(idCode);
        dest.writeInt(points);
        dest.writeInt(rate);
        dest.writeByte((byte) (hasRoll ? 1 : 0));
        dest.writeInt(serviceState);
        dest.writeInt(authLiftNum);
        dest.writeInt(unReceivePoints);
        dest.writeByte((byte) (setPassword ? 1 : 0));
        dest.writeInt(collectFace);
    }
}
