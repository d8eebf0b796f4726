/*
 * A read-only list entry of an id, clockSetName and num; all three are reference types that may be
 * null.
 */
package com.torsaro.weibao.lib_network.user.response;

public class ClockSetListItemDTO {
    private Integer id;
    private String clockSetName;
    private Integer num;

    public Integer getId() {
        return id;
    }

    public String getClockSetName() {
        return clockSetName;
    }

    public Integer getNum() {
        return num;
    }
}
