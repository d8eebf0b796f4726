/*
 * Holds one row of a personal statistics list: a type code, a title, a measure word, an expand
 * flag, a list of dated entries and an average in hours. There is no no-arg constructor, and both
 * constructors set the same first five fields.
 */
package com.torsaro.weibao.module_task.bean;

import java.util.List;

/**
 * 统计中心我的列表条目
 */
public class StatisticsMineAB {
    private int type;
    private String title;
    private String measureWord;
    private boolean expand;
    private List<StatisticsMineDateAB> dateABList;
    /** 平均时长（小时） */
    private float avgHours;

    /**
     * This constructor leaves avgHours at its default of 0.0, so a row built here cannot be told
     * apart from one whose average really is zero.
     */
    public StatisticsMineAB(int type, String title, String measureWord, boolean expand, List<StatisticsMineDateAB> dateABList) {
        this.type = type;
        this.title = title;
        this.measureWord = measureWord;
        this.expand = expand;
        this.dateABList = dateABList;
    }

    /**
     * Same as the five-argument constructor but also sets avgHours, for example 1.5 for an average
     * of one and a half hours.
     */
    public StatisticsMineAB(int type, String title, String measureWord, boolean expand, List<StatisticsMineDateAB> dateABList, float avgHours) {
        this.type = type;
        this.title = title;
        this.measureWord = measureWord;
        this.expand = expand;
        this.dateABList = dateABList;
        this.avgHours = avgHours;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMeasureWord() {
        return measureWord;
    }

    public void setMeasureWord(String measureWord) {
        this.measureWord = measureWord;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<StatisticsMineDateAB> getDateABList() {
        return dateABList;
    }

    public void setDateABList(List<StatisticsMineDateAB> dateABList) {
        this.dateABList = dateABList;
    }

    public float getAvgHours() {
        return avgHours;
    }

    public void setAvgHours(float avgHours) {
        this.avgHours = avgHours;
    }
}
