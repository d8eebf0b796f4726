/*
 * Plain data for one segment: int start and end times plus a mutable list of warning points, each
 * with its own start time and type. Nothing here checks that endTime is after startTime or that a
 * point falls inside its segment.
 */
package com.torsaro.weibao.lib_base.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 录像时间轴上的一段视频：起止时间（秒）及其中的告警点
 */
public class SegmentInfo {
    private int startTime;
    private int endTime;
    /**
     * Starts as an empty list, so getList returns null only after setList(null); setList keeps the
     * caller's list object itself, so a change made through either reference shows in both.
     */
    private List<WarnInfo> list = new ArrayList<>();

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public List<WarnInfo> getList() {
        return list;
    }

    public void setList(List<WarnInfo> list) {
        this.list = list;
    }

    /**
     * 片段中的一个告警点；type 为 -1 表示无告警
     */
    public static class WarnInfo {
        private int startTime;
        /**
         * A point whose type is never set keeps -1 and so counts as having no warning.
         */
        private int type = -1;

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
