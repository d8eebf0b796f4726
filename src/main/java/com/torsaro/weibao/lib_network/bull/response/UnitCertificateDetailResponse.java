/*
 * Read-only certificate record filled from the server; getters return the fields unchanged, and
 * the picture list is not copied.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * One certificate of the unit, in the unit's list and in its detail.
 */
public class UnitCertificateDetailResponse {
    private Integer id;
    private String certificateName;
    private String certificateNumber;
    /**
     * Dates arrive as text and are returned unparsed; any comparison with the current date has to
     * parse them first.
     */
    private String approvalDate;
    private String effectiveDate;
    /**
     * Boxed Integer, so it may be null; unbox only after a check.
     */
    private Integer deadlineRemindDays;
    private List<String> picUrlList;
    /**
     * Display text from the server; no numeric status is kept next to it.
     */
    private String statusName;

    public Integer getId() {
        return id;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public Integer getDeadlineRemindDays() {
        return deadlineRemindDays;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public String getStatusName() {
        return statusName;
    }
}
