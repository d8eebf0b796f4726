/*
 * One hours value per dateNum, both read-only; dateNum stays a string.
 */
package com.torsaro.weibao.lib_network.user.response;

public class AvgHourItemDTO {
    private String dateNum;
    private float hours;

    public String getDateNum() {
        return dateNum;
    }

    public float getHours() {
        return hours;
    }
}
