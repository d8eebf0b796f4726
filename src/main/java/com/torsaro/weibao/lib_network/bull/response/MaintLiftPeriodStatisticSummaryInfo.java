/*
 * Summarises a lift period as a flag and several counts with plain getters and setters. Every
 * count is a primitive long and ytFlag is a primitive int, so any value that was never set reads
 * as 0, not null.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class MaintLiftPeriodStatisticSummaryInfo {

    int ytFlag;
    long currentRepairCount;
    long repairCount;

    /**
     * The only non-numeric measure here. It is kept as a string, so callers compare or sum it as
     * text unless they parse it.
     */
    String runDistance;
    long trafficAmount;
    long trappedCount;

    long urgentRepairCount;

    public int getYtFlag() {
        return ytFlag;
    }

    public void setYtFlag(int ytFlag) {
        this.ytFlag = ytFlag;
    }

    public long getCurrentRepairCount() {
        return currentRepairCount;
    }

    public void setCurrentRepairCount(long currentRepairCount) {
        this.currentRepairCount = currentRepairCount;
    }

    public long getRepairCount() {
        return repairCount;
    }

    public void setRepairCount(long repairCount) {
        this.repairCount = repairCount;
    }

    public String getRunDistance() {
        return runDistance;
    }

    public void setRunDistance(String runDistance) {
        this.runDistance = runDistance;
    }

    public long getTrafficAmount() {
        return trafficAmount;
    }

    public void setTrafficAmount(long trafficAmount) {
        this.trafficAmount = trafficAmount;
    }

    public long getTrappedCount() {
        return trappedCount;
    }

    public void setTrappedCount(long trappedCount) {
        this.trappedCount = trappedCount;
    }

    public long getUrgentRepairCount() {
        return urgentRepairCount;
    }

    public void setUrgentRepairCount(long urgentRepairCount) {
        this.urgentRepairCount = urgentRepairCount;
    }
}
