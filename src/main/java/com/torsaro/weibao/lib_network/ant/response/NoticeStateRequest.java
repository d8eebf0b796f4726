/*
 * Immutable body of two strings set once in the constructor, with no getters or setters.
 */
package com.torsaro.weibao.lib_network.ant.response;

/**
 * Turns one notice option "open" or "close".
 */
public class NoticeStateRequest {
    private String option;
    private String noticeState;

    public NoticeStateRequest(String option, String noticeState) {
        this.option = option;
        this.noticeState = noticeState;
    }
}
