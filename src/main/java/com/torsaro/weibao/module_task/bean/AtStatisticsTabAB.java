/*
 * Only the constructor sets tab, index and title; there are no setters, so a tab's values never
 * change after it is created.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 考勤统计页的标签：tab 为标签种类（0 实时，1 月度，2 我的），index 为其在翻页中的位置
 */
public class AtStatisticsTabAB {
    private int tab;
    private int index;
    private String title;

    public AtStatisticsTabAB(int tab, int index, String title) {
        this.tab = tab;
        this.index = index;
        this.title = title;
    }

    public int getTab() {
        return tab;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }
}
