/*
 * Holds registCode and ownNumber with getters only; the class itself never assigns either field.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class LiftOwnNumberInfo {
    String registCode;
    String ownNumber;

    public String getRegistCode() {
        return registCode;
    }

    public String getOwnNumber() {
        return ownNumber;
    }
}
