/*
 * Packs the four login fields into one request body, stored as given with no checks, so any
 * encoding of password must happen before construction; applicationType and loginType are Integer
 * and may be null.
 */
package com.torsaro.weibao.lib_network.user.request;

/**
 * Login by phone with a password (sent encoded) or an SMS code; loginType says which.
 */
public class LoginUsingPOSTRequest {
    private String username;
    private String password;
    private Integer applicationType;
    private Integer loginType;

    public LoginUsingPOSTRequest(String username, String password, Integer applicationType, Integer loginType) {
        this.username = username;
        this.password = password;
        this.applicationType = applicationType;
        this.loginType = loginType;
    }
}
