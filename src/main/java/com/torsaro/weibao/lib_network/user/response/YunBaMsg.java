/*
 * Read-only holder of one msgType string, which is null when absent.
 */
package com.torsaro.weibao.lib_network.user.response;

public class YunBaMsg {
    private String msgType;

    public String getMsgType() {
        return msgType;
    }
}
