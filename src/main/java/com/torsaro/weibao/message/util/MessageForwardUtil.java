/*
 * Holds, for the whole process, the message being forwarded and its summary text between screens.
 * getInstance creates the holder on first use, and clear() discards both values.
 */
package com.torsaro.weibao.message.util;

import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 会话转发，消息临时缓存
 */
public class MessageForwardUtil {

    private static MessageForwardUtil instance;

    private MessageInfo messageInfo;

    private String messageSummary;

    public static MessageForwardUtil getInstance() {
        if (instance == null) {
            instance = new MessageForwardUtil();
        }
        return instance;
    }

    public static void setInstance(MessageForwardUtil instance) {
        MessageForwardUtil.instance = instance;
    }

    public static void clear() {
        setInstance(null);
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    /**
     * Empty or null gives a placeholder. Longer than 30 characters gives the first 30 plus "...",
     * so a 45-character summary becomes 33 characters. Anything 30 characters or shorter is
     * returned unchanged.
     */
    public String getMessageSummaryToShow() {
        if (TextUtils.isEmpty(messageSummary)) {
            return "【暂无预览】";
        }
        if (messageSummary.length() > 30) {
            return messageSummary.substring(0, 30) + "...";
        }
        return messageSummary;
    }

    /**
     * Unlike getMessageSummaryToShow, this returns the stored value without placeholder or
     * truncation.
     */
    public String getMessageSummary() {
        return messageSummary;
    }

    public void setMessageSummary(String messageSummary) {
        this.messageSummary = messageSummary;
    }
}
