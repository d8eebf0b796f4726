/*
 * Holds one alarm record: a nested AlarmCheckObject, an untyped detail object, level, picture and
 * video URL lists, error codes and names, lift and plot identity, and several time and date
 * strings. Every private field has a setter and a getter with no validation, and the
 * package-private isSupport flag is exposed through isSupport() and setSupport().
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * alarmCheckObj is stored by reference, so reading it through getAlarmCheckObj and then calling
 * its setters changes this record too.
 */
public class AlarmDetailResponse { private AlarmCheckObject alarmCheckObj;
    /**
     * Declared as Object, so callers must check its runtime type and cast before reading anything
     * from it.
     */
    private Object alarmDetailObj;
    private String alarmLevel;
    /**
     * Both URL lists start null and stay null unless set, so callers should guard before
     * iterating.
     */
    private List<String> alarmPicUrlList;
    private List<String> alarmVideoUrlList;
    /**
     * All time and date values are kept as raw Strings; any parsing or formatting happens outside
     * this class.
     */
    private String endTime;
    private String errorNo;
    private String errorType;
    private String errorTypeName;
    private String liftName;
    /**
     * Integer rather than int, so an unset plotId is null and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer plotId;
    private String plotName;
    private String recordeTime;
    private String registerCode;
    private String statisticsDate;

    /**
     * Package-private, unlike the other fields, and defaults to false when never set.
     */
    boolean isSupport;


    public void setAlarmCheckObj(AlarmCheckObject alarmCheckObj) {
         this.alarmCheckObj = alarmCheckObj;
     }
     public void setAlarmDetailObj(Object alarmDetailObj) {
         this.alarmDetailObj = alarmDetailObj;
     }
     public void setAlarmLevel(String alarmLevel) {
         this.alarmLevel = alarmLevel;
     }
     public void setAlarmPicUrlList(List<String> alarmPicUrlList) {
         this.alarmPicUrlList = alarmPicUrlList;
     }
     public void setAlarmVideoUrlList(List<String> alarmVideoUrlList) {
         this.alarmVideoUrlList = alarmVideoUrlList;
     }
     public void setEndTime(String endTime) {
         this.endTime = endTime;
     }
     public void setErrorNo(String errorNo) {
         this.errorNo = errorNo;
     }
     public void setErrorType(String errorType) {
         this.errorType = errorType;
     }
     public void setErrorTypeName(String errorTypeName) {
         this.errorTypeName = errorTypeName;
     }
     public void setLiftName(String liftName) {
         this.liftName = liftName;
     }
     public void setPlotId(Integer plotId) {
         this.plotId = plotId;
     }
     public void setPlotName(String plotName) {
         this.plotName = plotName;
     }
     public void setRecordeTime(String recordeTime) {
         this.recordeTime = recordeTime;
     }
     public void setRegisterCode(String registerCode) {
         this.registerCode = registerCode;
     }
     public void setStatisticsDate(String statisticsDate) {
         this.statisticsDate = statisticsDate;
     }
     public AlarmCheckObject getAlarmCheckObj() {
         return alarmCheckObj;
     }
     public Object getAlarmDetailObj() {
         return alarmDetailObj;
     }
     public String getAlarmLevel() {
         return alarmLevel;
     }
     public List<String> getAlarmPicUrlList() {
         return alarmPicUrlList;
     }
     public List<String> getAlarmVideoUrlList() {
         return alarmVideoUrlList;
     }
     public String getEndTime() {
         return endTime;
     }
     public String getErrorNo() {
         return errorNo;
     }
     public String getErrorType() {
         return errorType;
     }
     public String getErrorTypeName() {
         return errorTypeName;
     }
     public String getLiftName() {
         return liftName;
     }
     public Integer getPlotId() {
         return plotId;
     }
     public String getPlotName() {
         return plotName;
     }
     public String getRecordeTime() {
         return recordeTime;
     }
     public String getRegisterCode() {
         return registerCode;
     }
     public String getStatisticsDate() {
         return statisticsDate;
     }


    public boolean isSupport() {
        return isSupport;
    }

    /**
     * Bean naming pairs this setter with isSupport() under the property name support, not
     * isSupport.
     */
    public void setSupport(boolean support) {
        isSupport = support;
    }
}
