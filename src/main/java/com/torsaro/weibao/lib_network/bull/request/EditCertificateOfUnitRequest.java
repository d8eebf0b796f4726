/*
 * Carries one certificate edit whose seven values are all fixed by the constructor, with no way to
 * change them later.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Edit body for one of the unit's certificates; without an id a new one is added.
 */
public class EditCertificateOfUnitRequest {
    /**
     * Boxed Integer rather than int so the add case can pass null; an int would force a value such
     * as 0.
     */
    private Integer id;
    private String certificateName;
    private String certificateNumber;
    private String approvalDate;
    private String effectiveDate;
    /**
     * Also boxed, so the caller may leave the reminder unset with null rather than 0.
     */
    private Integer deadlineRemindDays;
    /**
     * The list is kept as passed, not copied, so later changes the caller makes to it show up
     * here.
     */
    private List<String> picUrlList;

    public EditCertificateOfUnitRequest(Integer id, String certificateName, String certificateNumber, String approvalDate,
                                        String effectiveDate, Integer deadlineRemindDays, List<String> picUrlList) {
        this.id = id;
        this.certificateName = certificateName;
        this.certificateNumber = certificateNumber;
        this.approvalDate = approvalDate;
        this.effectiveDate = effectiveDate;
        this.deadlineRemindDays = deadlineRemindDays;
        this.picUrlList = picUrlList;
    }
}
