/*
 * Serves as the element type of LocationDTO's lift list and holds five Strings with getters and
 * setters and no logic.
 */
package com.torsaro.weibao.lib_network.user.response;

public class LocationLiftDTO {
    private String liftName;
    /**
     * This repeats the locationName field that LocationDTO also has, but nothing here copies or
     * compares the two, so they can differ. All five fields can be null.
     */
    private String locationName;
    private String plotName;
    private String registerCode;
    private String useUnitName;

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

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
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
