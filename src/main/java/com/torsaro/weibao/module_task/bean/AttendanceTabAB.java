/*
 * Holds a tab kind and its pager position, both fixed by the constructor, since there are no
 * setters.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 考勤页的标签：tab 为标签种类（0 打卡，1 统计，2 设置），index 为其在翻页中的位置
 */
public class AttendanceTabAB {
    private int tab;
    private int index;

    public AttendanceTabAB(int tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    public int getTab() {
        return tab;
    }

    public int getIndex() {
        return index;
    }
}
