/*
 * Six read-only int counters for one snapshot of clock-in figures, each defaulting to 0 when
 * absent. Nothing here checks that the parts add up to totalNum.
 */
package com.torsaro.weibao.lib_network.user.response;

public class ClockStatisticsRealtimeResponse {
    private int totalNum;
    private int clockNum;
    private int unclockNum;
    private int lateNum;
    private int normalNum;
    private int outsideNum;

    public int getTotalNum() {
        return totalNum;
    }

    public int getClockNum() {
        return clockNum;
    }

    public int getUnclockNum() {
        return unclockNum;
    }

    public int getLateNum() {
        return lateNum;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public int getOutsideNum() {
        return outsideNum;
    }
}
