/*
 * A read-only contact record of appCode, user name, phone, unit name and image URL. All fields are
 * strings that stay null when absent, and there is no id field.
 */
package com.torsaro.weibao.lib_network.user.response;

public class ExternalContactEmployeeDTO {
    private String appCode;
    private String userName;
    private String userPhone;
    private String unitName;
    private String imageUrl;

    public String getAppCode() {
        return appCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
