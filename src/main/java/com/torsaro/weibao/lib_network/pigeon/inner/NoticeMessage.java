/*
 * Message record whose id, title, overview, state and creation time can only be set, while msgType
 * and notice can also be read. Every setter stores its argument unchanged.
 */
package com.torsaro.weibao.lib_network.pigeon.inner;

public class NoticeMessage {
    private int messageId;
    private String msgType;
    private String title;
    private String overview;
    /**
     * Held by reference: setNotice keeps the very object passed in, so later changes to it show
     * through getNotice.
     */
    private Notice notice;
    private String state;
    private String createTime;

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
