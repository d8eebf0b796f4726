/*
 * Groups statistics for one lift over a period. Start and end times and identifiers sit alongside
 * a list of run items, a list of alarm counts per type, and one repair summary that holds its own
 * per-type list. The outer fields and the repair summary's fields have package-private access and
 * no setters, so only classes in this package or reflection can fill them. The nested classes
 * declare private fields with getters only. Every getter returns its stored reference directly, so
 * lists can be null and callers share the same list instance.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

public class MaintLiftPeriodStatisticDetailInfo {

    String startTime;
    String endTime;
    String regiName;
    String registerCode;
    /**
     * Either list can be null when never assigned. Callers should check before iterating.
     */
    List<LiftRunStatisticsData> runStatisticsData;
    List<LiftAlarmStatisticsData> alarmStatisticsData;
    LiftRepairStatisticsData repairStatisticsData;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRegiName() {
        return regiName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public List<LiftRunStatisticsData> getRunStatisticsData() {
        return runStatisticsData;
    }

    public List<LiftAlarmStatisticsData> getAlarmStatisticsData() {
        return alarmStatisticsData;
    }

    public LiftRepairStatisticsData getRepairStatisticsData() {
        return repairStatisticsData;
    }

    /**
     * One run metric. The value and the unit are separate strings, so the value is shown as text
     * and not parsed as a number.
     */
    public static class LiftRunStatisticsData {
        private String value;
        private String unit;
        private String itemName;
        private String itemCode;

        public String getItemName() {
            return itemName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * alarmCount is a primitive long, so an absent count reads as 0 and cannot be told apart from
     * a real zero.
     */
    public static class LiftAlarmStatisticsData {
        private String alarmType;
        private String alarmTypeName;
        private long alarmCount;

        public long getAlarmCount() {
            return alarmCount;
        }

        public String getAlarmTypeName() {
            return alarmTypeName;
        }

        public String getAlarmType() {
            return alarmType;
        }
    }

    /**
     * The repair totals are primitive longs and default to 0. Nothing here checks that doneCount
     * or the per-type counts add up to totalCount.
     */
    public static class LiftRepairStatisticsData {
        long totalCount;
        long doneCount;
        long needCurrentRepairCount;
        long selfRepairCount;
        long wyRepairCount;
        long alarmRepairCount;
        List<LiftRepairTypeDTO> repairTypeList;

        public long getAlarmRepairCount() {
            return alarmRepairCount;
        }

        public long getDoneCount() {
            return doneCount;
        }

        public long getNeedCurrentRepairCount() {
            return needCurrentRepairCount;
        }

        public long getSelfRepairCount() {
            return selfRepairCount;
        }

        public long getTotalCount() {
            return totalCount;
        }

        public long getWyRepairCount() {
            return wyRepairCount;
        }

        /**
         * Returns the per-type breakdown, which may be null. Each element pairs a type code and
         * name with its count.
         */
        public List<LiftRepairTypeDTO> getRepairTypeList() {
            return repairTypeList;
        }
    }

    /**
     * One row of the repair-type breakdown. Its count is a primitive long and defaults to 0.
     */
    public static class LiftRepairTypeDTO {
        private String typeCode;
        private String typeName;
        private long count;

        public String getTypeName() {
            return typeName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public long getCount() {
            return count;
        }
    }

}
