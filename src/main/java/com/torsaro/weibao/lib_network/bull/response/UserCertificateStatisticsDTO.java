/*
 * Read-only row from the server that pairs a staff member's name and phone with a certificate's
 * work project and effective date. Every value is text and is returned without parsing.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * A staff certificate in the unit's certificate statistics.
 */
public class UserCertificateStatisticsDTO {
    private String userName;
    private String userPhone;
    private String effectiveDate;
    private String workProjectName;

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getWorkProjectName() {
        return workProjectName;
    }
}
