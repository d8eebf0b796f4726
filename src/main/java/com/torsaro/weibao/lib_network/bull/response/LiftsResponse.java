/*
 * Holds one lift row, with its name, plot, register code, last submit time and day count, as
 * private fields with plain getters and setters, and no validation or derived values.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class LiftsResponse {
    /**
     * 电梯名称
     */
    private String liftName;
    /**
     * 小区名
     */
    private String plotName;
    /**
     * 电梯编号
     */
    private String registerCode;
    /**
     * 最近一次提交时间
     */
    private String submitTime;
    /**
     * 未巡检天数
     */
    private Integer unInspectDays;

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    /**
     * Returns the stored text as it is. No date parsing or formatting happens here.
     */
    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * Returns the boxed count, which may be null. Comparing it or doing arithmetic on it as an int
     * first needs a null check.
     */
    public Integer getUnInspectDays() {
        return unInspectDays;
    }

    public void setUnInspectDays(Integer unInspectDays) {
        this.unInspectDays = unInspectDays;
    }
}
