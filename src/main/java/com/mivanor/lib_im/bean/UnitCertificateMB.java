/*
 * Getter-only holder whose fields are filled from outside the class, as by reflective JSON
 * parsing; boxed types leave a missing field null.
 */
package com.mivanor.lib_im.bean;

/**
 * A unit certificate as a ZDY009 message carries it (JSON in the notice's summary).
 */
public class UnitCertificateMB {
    private Integer id;
    private String certificateName;
    private String certificateNumber;
    /**
     * Kept as given; no unit is applied here.
     */
    private Long effectiveDate;

    public Integer getId() {
        return id;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public Long getEffectiveDate() {
        return effectiveDate;
    }
}
