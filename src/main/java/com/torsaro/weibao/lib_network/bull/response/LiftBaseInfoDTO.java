/*
 * Read-only set of lift, site and contact fields filled from a response; every field has a getter
 * and none has a setter, and any field the response leaves out stays null.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * Lift and site details shown on the rescue summary. alarmLoc is the alarm location split into its
 * parts.
 */
public class LiftBaseInfoDTO {
    private String plotName;
    private String liftName;
    private String liftCode;
    private String registerCode;
    private String regiName;
    private String exFactoryCode;
    private String makeCompanyName;
    private String usePlaceName;
    /**
     * Contact names and phone numbers are kept as text exactly as received, with no formatting or
     * checks.
     */
    private String useUnitPerson;
    private String useUnitPersonPhone;
    private String propertyPhone;
    private String maintPhone;
    /**
     * The parts keep the order they have in the response; null when the response has no such list.
     */
    private List<String> alarmLoc;
    private String incidentDescribe;

    public String getPlotName() {
        return plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getLiftCode() {
        return liftCode;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getRegiName() {
        return regiName;
    }

    public String getExFactoryCode() {
        return exFactoryCode;
    }

    public String getMakeCompanyName() {
        return makeCompanyName;
    }

    public String getUsePlaceName() {
        return usePlaceName;
    }

    public String getUseUnitPerson() {
        return useUnitPerson;
    }

    public String getUseUnitPersonPhone() {
        return useUnitPersonPhone;
    }

    public String getPropertyPhone() {
        return propertyPhone;
    }

    public String getMaintPhone() {
        return maintPhone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it alter this object.
     */
    public List<String> getAlarmLoc() {
        return alarmLoc;
    }

    /**
     * Free text as received; nothing here trims or shortens it.
     */
    public String getIncidentDescribe() {
        return incidentDescribe;
    }
}
