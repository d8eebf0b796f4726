package com.torsaro.weibao.module_task.modules.rescue.bean;

/**
 * What the two pages of the rescue info card show: the alarm time, distance and expected time, the
 * caller's note, and the phone numbers to call.
 */
public class CommonInfoAdapterBean {
    private String note;
    private long infoBaseTime;
    private boolean infoTimeModeEnable;
    private String infoDistance;
    private boolean infoDistanceEnable;
    private String infoEvaluateTime;
    private boolean infoEvaluateTimeEnable;
    private String phoneProperty;
    private boolean phonePropertyEnable;
    private String phoneHelpCenter;
    private boolean phoneHelpCenterEnable;
    private String phoneAskForHelp;
    private String personAskForHelp;
    private String sexAskForHelp;
    private boolean phoneAskForHelpEnable;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getInfoBaseTime() {
        return infoBaseTime;
    }

    public void setInfoBaseTime(long infoBaseTime) {
        this.infoBaseTime = infoBaseTime;
    }

    public boolean isInfoTimeModeEnable() {
        return infoTimeModeEnable;
    }

    public void setInfoTimeModeEnable(boolean infoTimeModeEnable) {
        this.infoTimeModeEnable = infoTimeModeEnable;
    }

    public String getInfoDistance() {
        return infoDistance;
    }

    public void setInfoDistance(String infoDistance) {
        this.infoDistance = infoDistance;
    }

    public boolean isInfoDistanceEnable() {
        return infoDistanceEnable;
    }

    public void setInfoDistanceEnable(boolean infoDistanceEnable) {
        this.infoDistanceEnable = infoDistanceEnable;
    }

    public String getInfoEvaluateTime() {
        return infoEvaluateTime;
    }

    public void setInfoEvaluateTime(String infoEvaluateTime) {
        this.infoEvaluateTime = infoEvaluateTime;
    }

    public boolean isInfoEvaluateTimeEnable() {
        return infoEvaluateTimeEnable;
    }

    public void setInfoEvaluateTimeEnable(boolean infoEvaluateTimeEnable) {
        this.infoEvaluateTimeEnable = infoEvaluateTimeEnable;
    }

    public String getPhoneProperty() {
        return phoneProperty;
    }

    public void setPhoneProperty(String phoneProperty) {
        this.phoneProperty = phoneProperty;
    }

    public boolean isPhonePropertyEnable() {
        return phonePropertyEnable;
    }

    public void setPhonePropertyEnable(boolean phonePropertyEnable) {
        this.phonePropertyEnable = phonePropertyEnable;
    }

    public String getPhoneHelpCenter() {
        return phoneHelpCenter;
    }

    public void setPhoneHelpCenter(String phoneHelpCenter) {
        this.phoneHelpCenter = phoneHelpCenter;
    }

    public boolean isPhoneHelpCenterEnable() {
        return phoneHelpCenterEnable;
    }

    public void setPhoneHelpCenterEnable(boolean phoneHelpCenterEnable) {
        this.phoneHelpCenterEnable = phoneHelpCenterEnable;
    }

    public String getPhoneAskForHelp() {
        return phoneAskForHelp;
    }

    public void setPhoneAskForHelp(String phoneAskForHelp) {
        this.phoneAskForHelp = phoneAskForHelp;
    }

    public String getPersonAskForHelp() {
        return personAskForHelp;
    }

    public void setPersonAskForHelp(String personAskForHelp) {
        this.personAskForHelp = personAskForHelp;
    }

    public String getSexAskForHelp() {
        return sexAskForHelp;
    }

    public void setSexAskForHelp(String sexAskForHelp) {
        this.sexAskForHelp = sexAskForHelp;
    }

    public boolean isPhoneAskForHelpEnable() {
        return phoneAskForHelpEnable;
    }

    public void setPhoneAskForHelpEnable(boolean phoneAskForHelpEnable) {
        this.phoneAskForHelpEnable = phoneAskForHelpEnable;
    }
}
