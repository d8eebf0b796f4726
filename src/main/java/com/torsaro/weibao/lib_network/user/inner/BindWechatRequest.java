/*
 * Holds the authorization code for a bind request; it is set once and only read afterwards.
 */
package com.torsaro.weibao.lib_network.user.inner;

/**
 * 绑定微信：微信授权登录返回的 code
 */
public class BindWechatRequest {
    private String code;

    public BindWechatRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
