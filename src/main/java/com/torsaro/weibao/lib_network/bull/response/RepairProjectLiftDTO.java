/*
 * Holds one lift's identifying data within a repair project, namely lift name, plot id and name,
 * project id, register code and own number, through plain getters and setters.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class RepairProjectLiftDTO {
    private String liftName;
    /**
     * plotId and projectId are boxed Integer, so they stay null when unset, and unboxing a null
     * into int throws NullPointerException.
     */
    private Integer plotId;
    private String plotName;
    private Integer projectId;

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public Integer getPlotId() {
        return plotId;
    }

    public void setPlotId(Integer plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    private String registerCode;

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    /**
     * Declared after its accessors; Java resolves fields regardless of their position in the
     * class.
     */
    private String ownNumber;


}
