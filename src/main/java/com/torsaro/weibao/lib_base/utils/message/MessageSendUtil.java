/*
 * Holds one shared instance that carries a message type, a send type and a notice, so one step can
 * set them and a later step can read them. getInstance creates the instance on first use. clear
 * drops it, so the next getInstance returns a fresh instance with null fields and sendType 0.
 */
package com.torsaro.weibao.lib_base.utils.message;

import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.core.constants.NoticeConstants;

public class MessageSendUtil {

    private static MessageSendUtil instance;

    /**
     * Codes for sendType. The setter accepts any int, not only these two.
     */
    public interface SendType {
        int DIRECT = 100;
        int FORWARD = 200;
    }

    public NoticeConstants getMessageType() {
        return messageType;
    }

    public void setMessageType(NoticeConstants messageType) {
        this.messageType = messageType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public YunBaNotice getYunBaNotice() {
        return yunBaNotice;
    }

    public void setYunBaNotice(YunBaNotice yunBaNotice) {
        this.yunBaNotice = yunBaNotice;
    }

    private NoticeConstants messageType;
    private int sendType;
    private YunBaNotice yunBaNotice;


    public static MessageSendUtil getInstance() {
        if (instance != null) return instance;

        instance = new MessageSendUtil();
        return instance;
    }

    public static void setInstance(MessageSendUtil instance) {
        MessageSendUtil.instance = instance;
    }

    public static void clear() {
        setInstance(null);
    }
}
