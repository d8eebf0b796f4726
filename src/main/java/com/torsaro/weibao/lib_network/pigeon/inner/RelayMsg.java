package com.torsaro.weibao.lib_network.pigeon.inner;

/**
 * Outgoing message assembled through setters only: an id, a type and an IMsgContent body, with no
 * getters; instances go into RelayMsgsRequest's message list.
 */
public class RelayMsg {
    private String msgId;
    private String msgType;
    private IMsgContent content;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setContent(IMsgContent content) {
        this.content = content;
    }
}
