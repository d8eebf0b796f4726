/*
 * Read-only holder of one msgId string, which is null when absent.
 */
package com.torsaro.weibao.lib_network.user.response;

public class YunbaAccountOfflineMsg {
    private String msgId;

    public String getMsgId() {
        return msgId;
    }
}
