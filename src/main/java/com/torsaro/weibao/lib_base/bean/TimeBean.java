/*
 * Model for one time point on a timeline. It holds a time string plus two lists: warning markers
 * and background segments. Each is positioned by an integer offset from the start.
 */
package com.torsaro.weibao.lib_base.bean;

import java.util.ArrayList;
import java.util.List;

public class TimeBean {
    private String time;
    /**
     * Both lists start empty, so getters return an empty list rather than null unless a setter is
     * passed null.
     */
    private List<warnBean> warnList = new ArrayList<>();
    private List<BgBean> bgList = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<BgBean> getBgList() {
        return bgList;
    }

    public void setBgList(List<BgBean> bgList) {
        this.bgList = bgList;
    }

    public List<warnBean> getWarnList() {
        return warnList;
    }

    public void setWarnList(List<warnBean> warnList) {
        this.warnList = warnList;
    }

    /**
     * One background band on the timeline, given by its offset from the start and its width, in
     * the same units the layout code uses.
     */
    public static class BgBean {

        private int offset;//背景与起点位置差
        private int bgWidth;   //背景宽度

        public int getBgWidth() {
            return bgWidth;
        }

        public void setBgWidth(int bgWidth) {
            this.bgWidth = bgWidth;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }

    /**
     * One marker dot. It holds its offset and type, whether it is a fault and whether it can be
     * fixed. It also holds two indexes that tie it back to a video in the data list and to its
     * entry in the warn list.
     */
    public static class warnBean {
        private int warnOffset;//小圆点与起点的距离
        private int warnType;//小圆点的类型
        private boolean hasWarn;//是否有故障
        private int indexOfDataList;//小圆点属于DataList中的第几个视频
        private int indexOfWarnList;//warnBean属于warnList中的第几个故障

        private boolean canFix;//是否可修

        public boolean isHasWarn() {
            return hasWarn;
        }

        public void setHasWarn(boolean hasWarn) {
            this.hasWarn = hasWarn;
        }

        public int getWarnOffset() {
            return warnOffset;
        }

        public void setWarnOffset(int warnOffset) {
            this.warnOffset = warnOffset;
        }

        public int getWarnType() {
            return warnType;
        }

        public void setWarnType(int warnType) {
            this.warnType = warnType;
        }

        public int getIndexOfDataList() {
            return indexOfDataList;
        }

        public void setIndexOfDataList(int indexOfDataList) {
            this.indexOfDataList = indexOfDataList;
        }

        public boolean isCanFix() {
            return canFix;
        }

        public void setCanFix(boolean canFix) {
            this.canFix = canFix;
        }

        public int getIndexOfWarnList() {
            return indexOfWarnList;
        }

        public void setIndexOfWarnList(int indexOfWarnList) {
            this.indexOfWarnList = indexOfWarnList;
        }
    }
}
