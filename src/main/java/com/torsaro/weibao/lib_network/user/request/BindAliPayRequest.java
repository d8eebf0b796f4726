/*
 * Carries the single authorization code for a bind request; it is fixed at construction and
 * read-only afterwards.
 */
package com.torsaro.weibao.lib_network.user.request;

/**
 * 绑定支付宝：支付宝授权返回的 auth_code
 */
public class BindAliPayRequest {
    private String authCode;

    public BindAliPayRequest(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
