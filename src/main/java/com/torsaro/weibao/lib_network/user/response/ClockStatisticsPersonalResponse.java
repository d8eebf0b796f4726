/*
 * Holds one user's month as an average float, a list of AvgHourItemDTO, a list of OutSideDTO and
 * seven lists of Strings, one per category. Every accessor stores or returns the list reference
 * unchanged. The lists start as null, so callers must check before iterating. Nothing here checks
 * that a given String appears in only one list.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

/**
 * 某个用户某月的打卡情况
 */
public class ClockStatisticsPersonalResponse {
    /**
     * This is a primitive float, so it reads 0.0f when never set, unlike the lists beside it,
     * which read null.
     */
    private float avgHours;
    private List<AvgHourItemDTO>  avgHoursList;
    private List<String> lackList;
    private List<String> lateList;
    private List<String> leaveList;
    private List<String> noclockList;
    private List<OutSideDTO> outsideList;

    /**
     * These accessors sit above the normalList field they use; Java allows this because fields are
     * visible to the whole class body whatever their order.
     */
    public List<String> getNormalList() {
        return normalList;
    }

    public void setNormalList(List<String> normalList) {
        this.normalList = normalList;
    }

    private List<String> normalList;
    private List<String> overworkList;
    private List<String> restList;

    public List<String> getLateList() {
        return lateList;
    }

    public void setLateList(List<String> lateList) {
        this.lateList = lateList;
    }

    public List<String> getLeaveList() {
        return leaveList;
    }

    public void setLeaveList(List<String> leaveList) {
        this.leaveList = leaveList;
    }

    public List<String> getNoclockList() {
        return noclockList;
    }

    public void setNoclockList(List<String> noclockList) {
        this.noclockList = noclockList;
    }

    public List<String> getLackList() {
        return lackList;
    }

    public void setLackList(List<String> lackList) {
        this.lackList = lackList;
    }

    public List<OutSideDTO> getOutsideList() {
        return outsideList;
    }

    public void setOutsideList(List<OutSideDTO> outsideList) {
        this.outsideList = outsideList;
    }

    public List<String> getRestList() {
        return restList;
    }

    public void setRestList(List<String> restList) {
        this.restList = restList;
    }

    public List<String> getOverworkList() {
        return overworkList;
    }

    public void setOverworkList(List<String> overworkList) {
        this.overworkList = overworkList;
    }

    public float getAvgHours() {
        return avgHours;
    }

    public void setAvgHours(float avgHours) {
        this.avgHours = avgHours;
    }

    public List<AvgHourItemDTO> getAvgHoursList() {
        return avgHoursList;
    }

    public void setAvgHoursList(List<AvgHourItemDTO> avgHoursList) {
        this.avgHoursList = avgHoursList;
    }
}
