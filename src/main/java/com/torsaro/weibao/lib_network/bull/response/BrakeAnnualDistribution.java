/*
 * Holds a map from String keys to per-month entries plus a top-level int exceed; each
 * MonthDistribution carries its own month number, plan count and boolean exceed flag. Nothing here
 * derives the top-level value from the monthly flags.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.Map;

public class BrakeAnnualDistribution {

    /**
     * Map keys are Strings and are separate from each entry's int month, so nothing keeps the two
     * in step.
     */
    Map<String, MonthDistribution> calendar ;
    int exceed;

    public Map<String, MonthDistribution> getCalendar() {
        return calendar;
    }

    public void setCalendar(Map<String, MonthDistribution> calendar) {
        this.calendar = calendar;
    }

    public int getExceed() {
        return exceed;
    }

    public void setExceed(int exceed) {
        this.exceed = exceed;
    }

    public static class MonthDistribution {
        boolean exceed;
        int month;
        int planCount;

        public int getPlanCount() {
            return planCount;
        }

        public void setPlanCount(int planCount) {
            this.planCount = planCount;
        }

        public boolean isExceed() {
            return exceed;
        }

        public void setExceed(boolean exceed) {
            this.exceed = exceed;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }
    }
}
