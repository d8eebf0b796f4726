/*
 * Pairs an int maintenance type code with an int duration limit, both 0 until set, with no range
 * checks.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class MaintTypeDurationLimitBean {

    private int maintType;
    private int durationLimit;

    public int getMaintType() {
        return maintType;
    }

    public void setMaintType(int maintType) {
        this.maintType = maintType;
    }

    public int getDurationLimit() {
        return durationLimit;
    }

    public void setDurationLimit(int durationLimit) {
        this.durationLimit = durationLimit;
    }

}
