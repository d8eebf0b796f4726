/*
 * Serializable bean for one chat message, so it can ride in an Intent or Bundle extra; its three
 * strings start null and are filled through the setters.
 */
package com.torsaro.weibao.lib_base.utils.yunba;

import java.io.Serializable;

/**
 * One chat message to notify about: who sent it and its text.
 */
public class MessagePushEntity implements Serializable {
    private String senderID;
    private String sender;
    private String content;

    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
