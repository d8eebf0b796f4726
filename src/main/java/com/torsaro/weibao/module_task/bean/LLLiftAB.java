/*
 * Mutable holder of four display strings for one lift; it has only the implicit no-argument
 * constructor, so every field stays null until its setter is called.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * A lift row under a location (LLLiftAdapter): its plot, name, register code and use unit.
 */
public class LLLiftAB {
    private String plotName;
    private String liftName;
    private String registerCode;
    /**
     * Like the other fields it is never checked, so a null set here reaches whatever reads it.
     */
    private String useUnitName;

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }
}
