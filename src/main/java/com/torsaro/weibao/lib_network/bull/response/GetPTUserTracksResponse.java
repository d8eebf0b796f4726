/*
 * Holds two lists of PTUPLTrackDto plus four Integer counts; nothing in the class ties the counts
 * to the list sizes or derives one list from the other.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

public class GetPTUserTracksResponse {
    //轨迹数组
    private List<PTUPLTrackDto> mapTracks;
    //非空轨迹数组
    private List<PTUPLTrackDto> displayTracks;
    //急修单数量
    private Integer rescueNum;
    //维保数量
    private Integer maintNum;
    //巡检任务数量
    private Integer inspectNum;
    //打卡数量
    private Integer clockNum;

    public List<PTUPLTrackDto> getMapTracks() {
        return mapTracks;
    }

    /**
     * Stores the given list reference without copying, so mapTracks and displayTracks can even be
     * the same list object.
     */
    public void setMapTracks(List<PTUPLTrackDto> mapTracks) {
        this.mapTracks = mapTracks;
    }

    public List<PTUPLTrackDto> getDisplayTracks() {
        return displayTracks;
    }

    public void setDisplayTracks(List<PTUPLTrackDto> displayTracks) {
        this.displayTracks = displayTracks;
    }

    /**
     * Counts are Integer, so an unset one is null and unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getRescueNum() {
        return rescueNum;
    }

    public void setRescueNum(Integer rescueNum) {
        this.rescueNum = rescueNum;
    }

    public Integer getMaintNum() {
        return maintNum;
    }

    public void setMaintNum(Integer maintNum) {
        this.maintNum = maintNum;
    }

    public Integer getInspectNum() {
        return inspectNum;
    }

    public void setInspectNum(Integer inspectNum) {
        this.inspectNum = inspectNum;
    }

    public Integer getClockNum() {
        return clockNum;
    }

    public void setClockNum(Integer clockNum) {
        this.clockNum = clockNum;
    }
}
