/*
 * A record of an alarm as plain strings, filled through setters. No method of the class reads any
 * field back.
 */
package com.torsaro.weibao.lib_network.ant.inner;

public class AlarmInfo {
    private String errorNo;
    private String errorType;
    private String errorTypeName;
    private String liftTypeName;
    private String registerCode;
    private String unitName;
    private String liftName;
    /**
     * The record time is kept as a string; no format is parsed or checked here.
     */
    private String recordeTime;

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setErrorTypeName(String errorTypeName) {
        this.errorTypeName = errorTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public void setRecordeTime(String recordeTime) {
        this.recordeTime = recordeTime;
    }
}
