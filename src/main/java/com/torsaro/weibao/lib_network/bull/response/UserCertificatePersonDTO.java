/*
 * Read-only row from the server for the user's certificate list; getters return the fields
 * unchanged.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * One of the user's own certificates in the list.
 */
public class UserCertificatePersonDTO {
    private Integer id;
    private String workProjectName;
    private String certificateNumber;
    private String effectiveDate;
    /**
     * Kept both as a numeric code and as display text; the boxed code may be null, so unbox only
     * after a check. effectiveDate also stays as text.
     */
    private Integer status;
    private String statusName;

    public Integer getId() {
        return id;
    }

    public String getWorkProjectName() {
        return workProjectName;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
