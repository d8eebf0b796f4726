/*
 * Getter-only list row. Status comes both as an int and as statusName text, and nothing here keeps
 * the two consistent. startTime stays an unparsed string.
 */
package com.torsaro.weibao.lib_network.ant.response;

public class CollectLiftListItem {
    private int id;
    private String plotName;
    private String liftName;
    private String registerCode;
    private int status;
    private String statusName;
    private String startTime;

    public int getId() {
        return id;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStartTime() {
        return startTime;
    }
}
