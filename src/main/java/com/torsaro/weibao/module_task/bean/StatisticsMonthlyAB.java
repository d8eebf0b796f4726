/*
 * Plain holder for one monthly statistics entry. The three-argument constructor leaves
 * averageHours at 0, and the four-argument one chains to it and then sets the average.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 月度统计条目：type 为统计种类，num 为人数，平均工时条目另有 averageHours
 */
public class StatisticsMonthlyAB {
    private int type;
    private String title;
    private int num;
    /**
     * Stays 0.0f for entries built without it, so a value of 0 cannot tell "no average" apart from
     * a zero average.
     */
    private float averageHours;

    public StatisticsMonthlyAB(int type, String title, int num) {
        this.type = type;
        this.title = title;
        this.num = num;
    }

    public StatisticsMonthlyAB(int type, String title, int num, float averageHours) {
        this(type, title, num);
        this.averageHours = averageHours;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public float getAverageHours() {
        return averageHours;
    }
}
