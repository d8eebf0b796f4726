/*
 * Carries the fields for editing a user's certificate: approval and effective dates as strings, a
 * certificate number, reminder days, an id, a picture URL list, and a work project code and name.
 * Objects come either empty from the no-argument constructor and are then filled by setters, or
 * complete from the eight-argument constructor, which assigns its parameters one to one in
 * declaration order.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

public class EditCertificateOfUserRequest {
    private String approvalDate;
    private String certificateNumber;
    /**
     * deadlineRemindDays and id are Integer, so they can be null, and unboxing either one to int
     * while it is null throws NullPointerException.
     */
    private Integer deadlineRemindDays;
    private String effectiveDate;
    private Integer id;
    /**
     * The constructor and setPicUrlList both keep the given list reference itself, and
     * getPicUrlList returns it unchanged.
     */
    private List<String> picUrlList;
    private String workProjectCode;
    private String workProjectName;

    public EditCertificateOfUserRequest() {
    }

    /**
     * Any of the eight arguments may be null, and no check or conversion is done, so the date
     * strings pass on in whatever format the caller supplies.
     */
    public EditCertificateOfUserRequest(String approvalDate, String certificateNumber, Integer deadlineRemindDays, String effectiveDate, Integer id, List<String> picUrlList, String workProjectCode, String workProjectName) {
        this.approvalDate = approvalDate;
        this.certificateNumber = certificateNumber;
        this.deadlineRemindDays = deadlineRemindDays;
        this.effectiveDate = effectiveDate;
        this.id = id;
        this.picUrlList = picUrlList;
        this.workProjectCode = workProjectCode;
        this.workProjectName = workProjectName;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public Integer getDeadlineRemindDays() {
        return deadlineRemindDays;
    }

    public void setDeadlineRemindDays(Integer deadlineRemindDays) {
        this.deadlineRemindDays = deadlineRemindDays;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getWorkProjectCode() {
        return workProjectCode;
    }

    public void setWorkProjectCode(String workProjectCode) {
        this.workProjectCode = workProjectCode;
    }

    public String getWorkProjectName() {
        return workProjectName;
    }

    public void setWorkProjectName(String workProjectName) {
        this.workProjectName = workProjectName;
    }
}
