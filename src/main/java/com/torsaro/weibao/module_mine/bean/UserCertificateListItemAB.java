/*
 * A mutable row holder with a boxed id and status, so either may be null; all fields start null
 * and are set one by one through setters.
 */
package com.torsaro.weibao.module_mine.bean;

/**
 * One row of the personal certificate list (UserCertificateTabPersonalFragment); the texts come
 * prefilled with their labels.
 */
public class UserCertificateListItemAB {
    /**
     * Boxed Integer: unboxing a null id into int throws.
     */
    private Integer id;
    private String title;
    private String certificateId;
    private String effectiveDate;
    /**
     * A numeric status beside its display name; UserCertificateListAdapter shows only statusName,
     * so the two must be set together to agree.
     */
    private Integer status;
    private String statusName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
