/*
 * Read-only item record from a response; alarm type, position and item each come as a code
 * together with its display name.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * A maintenance item of a lift that needs attention.
 */
public class MaintAlarmDTO {
    /**
     * id and unitMasterId are boxed, so a missing value reads as null, and unboxing it to an int
     * throws NullPointerException.
     */
    private Integer id;
    private Integer unitMasterId;
    private String alarmType;
    private String alarmTypeName;
    private String positionCode;
    private String positionName;
    private String itemCode;
    private String itemName;

    public Integer getId() {
        return id;
    }

    public Integer getUnitMasterId() {
        return unitMasterId;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }
}
