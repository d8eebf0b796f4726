/*
 * A plain summary holder for one month: a float average and six int counters, each with a getter
 * and a setter and no logic. All fields are primitives, so an object that was never filled reports
 * 0 and 0.0f instead of null. A missing value therefore cannot be told apart from a real zero.
 */
package com.torsaro.weibao.lib_network.user.response;

/**
 * 某月份所有员工的考勤情况汇总
 */
public class ClockStatisticsByMonthResponse {
    /**
     * 本月打卡的平均值
     */
    private float avgHours;

    /**
     * 本月加班次数
     */
    private int overworkNum;

    /**
     * 本月外出次数
     */
    private int outsideNum;

    /**
     * 本月缺勤次数
     */
    private int lackNum;

    /**
     * 本月离岗次数
     */
    private int leaveNum;

    /**
     * 本月未打卡次数
     */
    private int noclockNum;

    /**
     * 本月迟到次数
     */
    private int lateNum;

    /**
     * Returns the float exactly as stored, with no rounding; format it before display if a fixed
     * number of decimals is wanted.
     */
    public float getAvgHours() {
        return avgHours;
    }

    public void setAvgHours(float avgHours) {
        this.avgHours = avgHours;
    }

    public int getOverworkNum() {
        return overworkNum;
    }

    public void setOverworkNum(int overworkNum) {
        this.overworkNum = overworkNum;
    }

    public int getOutsideNum() {
        return outsideNum;
    }

    public void setOutsideNum(int outsideNum) {
        this.outsideNum = outsideNum;
    }

    public int getLackNum() {
        return lackNum;
    }

    public void setLackNum(int lackNum) {
        this.lackNum = lackNum;
    }

    public int getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(int leaveNum) {
        this.leaveNum = leaveNum;
    }

    public int getNoclockNum() {
        return noclockNum;
    }

    public void setNoclockNum(int noclockNum) {
        this.noclockNum = noclockNum;
    }

    public int getLateNum() {
        return lateNum;
    }

    public void setLateNum(int lateNum) {
        this.lateNum = lateNum;
    }
}
