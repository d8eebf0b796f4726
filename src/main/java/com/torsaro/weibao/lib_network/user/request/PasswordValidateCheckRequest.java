/*
 * Bundles the phone, its validation code and pwd into one request; the values are stored as given,
 * with no getters or checks.
 */
package com.torsaro.weibao.lib_network.user.request;

public class PasswordValidateCheckRequest {
    private String mobilePhone;
    private String mobileValidateCode;
    private String pwd;

    public PasswordValidateCheckRequest(String mobilePhone, String mobileValidateCode, String pwd) {
        this.mobilePhone = mobilePhone;
        this.mobileValidateCode = mobileValidateCode;
        this.pwd = pwd;
    }
}
