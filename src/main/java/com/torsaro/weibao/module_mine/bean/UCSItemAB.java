/*
 * A mutable holder filled field by field through setters. Every field starts null, each getter
 * returns what was last set, and both statistics adapters pass these strings to setText as they
 * are.
 */
package com.torsaro.weibao.module_mine.bean;

/**
 * One row of the certificate statistics lists (UCSTabFragment, UCSUserTabFragment): the holder,
 * phone, work project and effective date of a certificate.
 */
public class UCSItemAB {
    private String name;
    private String phone;
    /**
     * Kept as text; no date parsing or format is applied here.
     */
    private String effectiveDate;
    private String workProjectName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getWorkProjectName() {
        return workProjectName;
    }

    public void setWorkProjectName(String workProjectName) {
        this.workProjectName = workProjectName;
    }
}
