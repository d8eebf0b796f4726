/*
 * A read-only pair of a phone string and its desc text.
 */
package com.torsaro.weibao.lib_network.user.response;

public class RescueContactResponse {
    private String phone;
    private String desc;

    public String getPhone() {
        return phone;
    }

    public String getDesc() {
        return desc;
    }
}
