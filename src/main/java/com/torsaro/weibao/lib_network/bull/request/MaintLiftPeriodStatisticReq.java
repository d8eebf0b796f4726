/*
 * Names a lift by register code together with a time range given as start and end strings for a
 * period statistics query. The constructor stores all three unchecked.
 */
package com.torsaro.weibao.lib_network.bull.request;

public class MaintLiftPeriodStatisticReq {
    String registerCode;
    String startTime;
    String endTime;

    public MaintLiftPeriodStatisticReq(String registerCode, String startTime, String endTime) {
        this.registerCode = registerCode;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
