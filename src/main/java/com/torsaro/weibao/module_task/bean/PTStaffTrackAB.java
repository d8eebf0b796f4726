/*
 * Mutable holder for one track record; it has only the implicit constructor, so the two int codes
 * start at 0 and every string starts null.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 位置追踪人员轨迹条目
 */
public class PTStaffTrackAB {
    /**
     * Numeric type kept beside typeName; they are set separately and nothing here checks that they
     * agree.
     */
    private int type;
    private String typeName;
    private String datetime;
    private String address;
    private String lift;
    /**
     * Kept beside resultDes in the same way as type and typeName; it starts at 0, so an unset
     * record cannot be told from one set to 0.
     */
    private int resultCode;
    private String resultDes;
    private String extend1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLift() {
        return lift;
    }

    public void setLift(String lift) {
        this.lift = lift;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDes() {
        return resultDes;
    }

    public void setResultDes(String resultDes) {
        this.resultDes = resultDes;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }
}
