/*
 * Getter-only holder filled from outside the class, as by reflective JSON parsing; it matches
 * UnitCertificateMB except that workProjectName takes the place of certificateName, and absent
 * fields stay null.
 */
package com.mivanor.lib_im.bean;

/**
 * A personal certificate as a ZDY008 message carries it (JSON in the notice's summary).
 */
public class UserCertificatePersonMB {
    private Integer id;
    private String workProjectName;
    private String certificateNumber;
    private Long effectiveDate;

    public Integer getId() {
        return id;
    }

    public String getWorkProjectName() {
        return workProjectName;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public Long getEffectiveDate() {
        return effectiveDate;
    }
}
