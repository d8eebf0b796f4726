/*
 * Plain Serializable bean with a getter and a setter per field, except online; every field starts
 * null, or false for online, until it is set or filled from JSON.
 */
package com.torsaro.weibao.lib_base.utils.yunba;

import com.torsaro.weibao.lib_network.pigeon.inner.Notice;

import java.io.Serializable;

/**
 * A pushed or forwarded message about an order or alarm: its type (msgType, a NoticeConstants code), title,
 * overview and the order's details (notice); sent and read as JSON. online: true when it came over the online
 * channel (not a vendor's offline push).
 */
public class YunBaNotice implements Serializable {
    private String msgType;
    private String title;
    private String overview;
    /**
     * Kept as the raw string it arrives as; nothing here parses it.
     */
    private String createTime;
    private Notice notice;
    /**
     * No setter exists, so online changes only when a JSON reader writes the field directly; a
     * notice built by hand through the setters always reports false.
     */
    private boolean online;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public boolean isOnline() {
        return online;
    }
}
