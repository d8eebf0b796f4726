/*
 * Holds one configuration record that Android can pass between components as a Parcelable.
 * writeToParcel writes fields in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two must stay in step, because a Parcel
 * has no field names and any mismatch shifts every later read. Nullable Integers travel as a
 * presence byte, followed by the int only when a value is present. Strings and the address list
 * rely on Parcel's own null handling.
 */
package com.torsaro.weibao.lib_network.user.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 考勤组详情
 */
public class ClockSetResponse implements Parcelable {

    /**
     * 考勤地点信息
     */
    private List<ClockSetAddressDTO> addressList;
    private String appCode;
    private Integer clockDistance;
    private String clockDistanceName;
    private Integer clockInBaseTime;
    private Integer clockOutBaseTime;
    private String clockPeriod;
    private String clockPeriodDetail;
    private String clockPeriodName;
    private String createTime;
    private Integer createUser;
    private Integer id;
    private Integer unitId;
    /**
     * 考勤组名称
     */
    private String clockSetName;
    /**
     * This is kept as a single String next to departmentIds; the class does not parse either one
     * or keep them consistent.
     */
    private String departmentSet;
    /**
     * 考勤组部门id字符串
     */
    private String departmentIds;
    private List<Integer> employeeList;
    /**
     * clockSetType is the last field in both the write and read sequences. Any new parcelled field
     * must go at the same position in writeToParcel and in the constructor.
     */
    private Integer clockSetType;

    /**
     * The no-argument constructor leaves every field null so callers can fill the object through
     * setters.
     */
    public ClockSetResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A read out of turn does not fail
     * by itself, but every following read then takes bytes meant for another field.
     */
    protected ClockSetResponse(Parcel in) {
        // Rebuilds the list with ClockSetAddressDTO.CREATOR. A list written as null by
        // writeTypedList comes back null, and an empty list comes back as an empty ArrayList.
        addressList = in.createTypedArrayList(ClockSetAddressDTO.CREATOR);
        appCode = in.readString();
        // A presence byte of 0 means the writer had null and wrote no int, so nothing more is read
        // for this field; otherwise an int follows. For example, a clockDistance of 250 is written
        // as byte 1 then int 250, and it reads back as 250.
        if (in.readByte() == 0) {
            clockDistance = null;
        } else {
            clockDistance = in.readInt();
        }
        clockDistanceName = in.readString();
        if (in.readByte() == 0) {
            clockInBaseTime = null;
        } else {
            clockInBaseTime = in.readInt();
        }
        if (in.readByte() == 0) {
            clockOutBaseTime = null;
        } else {
            clockOutBaseTime = in.readInt();
        }
        // Strings need no presence byte because readString returns null for a string written as
        // null.
        clockPeriod = in.readString();
        clockPeriodDetail = in.readString();
        clockPeriodName = in.readString();
        createTime = in.readString();
        if (in.readByte() == 0) {
            createUser = null;
        } else {
            createUser = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            unitId = null;
        } else {
            unitId = in.readInt();
        }
        clockSetName = in.readString();
        departmentSet = in.readString();
        departmentIds = in.readString();
        if (in.readByte() == 0) {
            clockSetType = null;
        } else {
            clockSetType = in.readInt();
        }
    }

    /**
     * Mirrors the constructor field by field; the flags argument is not used, so the output is the
     * same for every flag value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(addressList);
        dest.writeString(appCode);
        // Checks for null first because writeInt takes a primitive int, and unboxing a null
        // Integer would throw NullPointerException. The 0 or 1 byte tells the reader whether an
        // int follows.
        if (clockDistance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clockDistance);
        }
        dest.writeString(clockDistanceName);
        if (clockInBaseTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clockInBaseTime);
        }
        if (clockOutBaseTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clockOutBaseTime);
        }
        dest.writeString(clockPeriod);
        dest.writeString(clockPeriodDetail);
        dest.writeString(clockPeriodName);
        dest.writeString(createTime);
        if (createUser == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createUser);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (unitId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unitId);
        }
        dest.writeString(clockSetName);
        dest.writeString(departmentSet);
        dest.writeString(departmentIds);
        if (clockSetType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clockSetType);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name to unparcel the class, so it must keep the name CREATOR
     * and stay public and static.
     */
    public static final Creator<ClockSetResponse> CREATOR = new Creator<ClockSetResponse>() {
        @Override
        public ClockSetResponse createFromParcel(Parcel in) {
            return new ClockSetResponse(in);
        }

        // Only allocates the array for arrays of this type; every slot stays null for the caller
        // to fill.
        @Override
        public ClockSetResponse[] newArray(int size) {
            return new ClockSetResponse[size];
        }
    };

    /**
     * Getters and setters pass the same references, so changing a list returned here also changes
     * what writeToParcel will write.
     */
    public List<ClockSetAddressDTO> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<ClockSetAddressDTO> addressList) {
        this.addressList = addressList;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Integer getClockDistance() {
        return clockDistance;
    }

    public void setClockDistance(Integer clockDistance) {
        this.clockDistance = clockDistance;
    }

    public String getClockDistanceName() {
        return clockDistanceName;
    }

    public void setClockDistanceName(String clockDistanceName) {
        this.clockDistanceName = clockDistanceName;
    }

    public Integer getClockInBaseTime() {
        return clockInBaseTime;
    }

    public void setClockInBaseTime(Integer clockInBaseTime) {
        this.clockInBaseTime = clockInBaseTime;
    }

    public Integer getClockOutBaseTime() {
        return clockOutBaseTime;
    }

    public void setClockOutBaseTime(Integer clockOutBaseTime) {
        this.clockOutBaseTime = clockOutBaseTime;
    }

    public String getClockPeriod() {
        return clockPeriod;
    }

    public void setClockPeriod(String clockPeriod) {
        this.clockPeriod = clockPeriod;
    }

    public String getClockPeriodDetail() {
        return clockPeriodDetail;
    }

    public void setClockPeriodDetail(String clockPeriodDetail) {
        this.clockPeriodDetail = clockPeriodDetail;
    }

    public String getClockPeriodName() {
        return clockPeriodName;
    }

    public void setClockPeriodName(String clockPeriodName) {
        this.clockPeriodName = clockPeriodName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Integer createUser) {
        this.createUser = createUser;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public String getClockSetName() {
        return clockSetName;
    }

    public void setClockSetName(String clockSetName) {
        this.clockSetName = clockSetName;
    }

    public String getDepartmentSet() {
        return departmentSet;
    }

    public void setDepartmentSet(String departmentSet) {
        this.departmentSet = departmentSet;
    }

    public String getDepartmentIds() {
        return departmentIds;
    }

    public void setDepartmentIds(String departmentIds) {
        this.departmentIds = departmentIds;
    }

    public List<Integer> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<Integer> employeeList) {
        this.employeeList = employeeList;
    }

    public Integer getClockSetType() {
        return clockSetType;
    }

    public void setClockSetType(Integer clockSetType) {
        this.clockSetType = clockSetType;
    }
}
