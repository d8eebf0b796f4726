/*
 * One notification option of a user with its state and mode, each with a label for display. Only
 * optionLab and noticeState have setters, so a screen can relabel an option or flip its state
 * locally; the other fields stay as mapped from the reply.
 */
package com.torsaro.weibao.lib_network.ant.response;

public class UserNoticeDTO {
    private Integer userId;
    private String option;
    private String optionLab;
    private String noticeState;
    private String noticeMode;
    private String noticeModeLab;

    public Integer getUserId() {
        return userId;
    }

    public String getOption() {
        return option;
    }

    public String getOptionLab() {
        return optionLab;
    }

    public void setOptionLab(String optionLab) {
        this.optionLab = optionLab;
    }

    public String getNoticeState() {
        return noticeState;
    }

    /**
     * Changes only the local copy; this class sends nothing to the server.
     */
    public void setNoticeState(String noticeState) {
        this.noticeState = noticeState;
    }

    public String getNoticeMode() {
        return noticeMode;
    }

    public String getNoticeModeLab() {
        return noticeModeLab;
    }
}
