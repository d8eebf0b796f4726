/*
 * Collects values for creating a unit (name, credit code, business licence image, addresses,
 * region codes, unit type, qualification details and service lift count) as a mutable holder with
 * no constructor arguments, validation or derived logic. Callers fill it through setters, and any
 * field left unset stays null, including unitMasterId. Values pass through exactly as given, with
 * no trimming, parsing or cross-checking between related fields.
 */
package com.torsaro.weibao.lib_network.user.request;

public class CreateUnitRequest {
    /**
     * The image is held as a String, with its name kept separately in businessLicenseImageName;
     * nothing here checks that the two belong together.
     */
    private String businessLicenseImage;
    private String businessLicenseImageName;
    /**
     * Region codes for province, city, town and street are Strings, so leading zeros or
     * non-numeric codes pass through untouched, and no check ties a code to its parent region.
     */
    private String cityCode;
    private String creditCode;

    /**
     * Type text and its code are two independent fields; setting one never updates the other, so
     * callers must keep them consistent.
     */
    private String maintenanceUnitType;
    private String maintenanceUnitTypeCode;

    private String officeAddress;
    private String provinceCode;
    /**
     * The qualification fields repeat the address plus province, city and town codes, with no
     * street code, as separate qualification-prefixed copies that are never filled from the unit's
     * own fields here.
     */
    private String qualificationAddress;
    private String qualificationBusinessScope;
    private String qualificationBusinessScopeCodes;
    private String qualificationCityCode;

    private String qualificationCode;
    /**
     * Start and expiry are plain Strings with no date parsing, so nothing here enforces that
     * either is well formed or that the start precedes the expiry.
     */
    private String qualificationExpired;
    private String qualificationName;
    private String qualificationProvinceCode;

    private String qualificationStart;
    private String qualificationTownCode;
    /**
     * Kept as a String rather than a number, so a value such as "12" is not parsed or
     * range-checked here.
     */
    private String serviceLiftNum;
    private String streetCode;

    private String townCode;
    private String unitName;
    /**
     * Boxed Integer, unlike the primitive-free String fields around it, so it can stay null when
     * unset instead of defaulting to 0.
     */
    private Integer unitMasterId;


    public String getBusinessLicenseImage() {
        return businessLicenseImage;
    }

    public void setBusinessLicenseImage(String businessLicenseImage) {
        this.businessLicenseImage = businessLicenseImage;
    }

    public String getBusinessLicenseImageName() {
        return businessLicenseImageName;
    }

    public void setBusinessLicenseImageName(String businessLicenseImageName) {
        this.businessLicenseImageName = businessLicenseImageName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getMaintenanceUnitType() {
        return maintenanceUnitType;
    }

    public void setMaintenanceUnitType(String maintenanceUnitType) {
        this.maintenanceUnitType = maintenanceUnitType;
    }

    public String getMaintenanceUnitTypeCode() {
        return maintenanceUnitTypeCode;
    }

    public void setMaintenanceUnitTypeCode(String maintenanceUnitTypeCode) {
        this.maintenanceUnitTypeCode = maintenanceUnitTypeCode;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getQualificationAddress() {
        return qualificationAddress;
    }

    public void setQualificationAddress(String qualificationAddress) {
        this.qualificationAddress = qualificationAddress;
    }

    public String getQualificationBusinessScope() {
        return qualificationBusinessScope;
    }

    public void setQualificationBusinessScope(String qualificationBusinessScope) {
        this.qualificationBusinessScope = qualificationBusinessScope;
    }

    public String getQualificationBusinessScopeCodes() {
        return qualificationBusinessScopeCodes;
    }

    public void setQualificationBusinessScopeCodes(String qualificationBusinessScopeCodes) {
        this.qualificationBusinessScopeCodes = qualificationBusinessScopeCodes;
    }

    public String getQualificationCityCode() {
        return qualificationCityCode;
    }

    public void setQualificationCityCode(String qualificationCityCode) {
        this.qualificationCityCode = qualificationCityCode;
    }

    public String getQualificationCode() {
        return qualificationCode;
    }

    public void setQualificationCode(String qualificationCode) {
        this.qualificationCode = qualificationCode;
    }

    public String getQualificationExpired() {
        return qualificationExpired;
    }

    public void setQualificationExpired(String qualificationExpired) {
        this.qualificationExpired = qualificationExpired;
    }

    public String getQualificationName() {
        return qualificationName;
    }

    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }

    public String getQualificationProvinceCode() {
        return qualificationProvinceCode;
    }

    public void setQualificationProvinceCode(String qualificationProvinceCode) {
        this.qualificationProvinceCode = qualificationProvinceCode;
    }

    public String getQualificationStart() {
        return qualificationStart;
    }

    public void setQualificationStart(String qualificationStart) {
        this.qualificationStart = qualificationStart;
    }

    public String getQualificationTownCode() {
        return qualificationTownCode;
    }

    public void setQualificationTownCode(String qualificationTownCode) {
        this.qualificationTownCode = qualificationTownCode;
    }

    public String getServiceLiftNum() {
        return serviceLiftNum;
    }

    public void setServiceLiftNum(String serviceLiftNum) {
        this.serviceLiftNum = serviceLiftNum;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Returns null when setUnitMasterId was never called; unboxing that result into an int throws
     * NullPointerException.
     */
    public Integer getUnitMasterId() {
        return unitMasterId;
    }

    public void setUnitMasterId(Integer unitMasterId) {
        this.unitMasterId = unitMasterId;
    }
}
