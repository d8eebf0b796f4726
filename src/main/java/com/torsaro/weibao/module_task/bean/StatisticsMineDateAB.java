/*
 * Mutable holder for one dated entry: a date string, an int type, three out-site strings (image
 * URL, address, remark) and a float hours value. Each constructor fills a different subset of
 * these, and any field it leaves out keeps its Java default until a setter is called.
 */
package com.torsaro.weibao.module_task.bean;

public class StatisticsMineDateAB {

    /**
     * No constructor sets this, so it reads 0 until setType is called.
     */
    private int type;

    private String date;

    private String outSiteImageUrl;
    private String outSiteAddress;
    private String outSiteRemark;

    /**
     * Only the five-argument constructor and setHours assign this; with the other constructors it
     * stays 0.0f.
     */
    private float hours;

    public StatisticsMineDateAB() {
    }

    public StatisticsMineDateAB(String date) {
        this.date = date;
    }

    /**
     * Takes date last, after the three out-site strings; hours stays 0.0f and type stays 0.
     */
    public StatisticsMineDateAB(String outSiteImageUrl, String outSiteAddress, String outSiteRemark,String date){
        this.outSiteImageUrl = outSiteImageUrl;
        this.outSiteAddress = outSiteAddress;
        this.outSiteRemark = outSiteRemark;
        this.date = date;
    }

    public StatisticsMineDateAB(String outSiteImageUrl, String outSiteAddress, String outSiteRemark, String date, float hours) {
        this.outSiteImageUrl = outSiteImageUrl;
        this.outSiteAddress = outSiteAddress;
        this.outSiteRemark = outSiteRemark;
        this.date = date;
        this.hours = hours;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOutSiteImageUrl() {
        return outSiteImageUrl;
    }

    public void setOutSiteImageUrl(String outSiteImageUrl) {
        this.outSiteImageUrl = outSiteImageUrl;
    }

    public String getOutSiteAddress() {
        return outSiteAddress;
    }

    public void setOutSiteAddress(String outSiteAddress) {
        this.outSiteAddress = outSiteAddress;
    }

    public String getOutSiteRemark() {
        return outSiteRemark;
    }

    public void setOutSiteRemark(String outSiteRemark) {
        this.outSiteRemark = outSiteRemark;
    }

    public float getHours() {
        return hours;
    }

    public void setHours(float hours) {
        this.hours = hours;
    }
}
