/*
 * Read-only message record from a response: every field has a getter and none has a setter, and
 * the type and the subtype each come as a code and a name.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * The alarm message behind a rescue task. status is a LiftRescueState code; errorNoList lists the
 * alarms merged into the task; durationTime is in seconds.
 */
public class MsgInfo {
    private String taskid;
    private String tasktype;
    private String taskTypeName;
    /**
     * Kept as text even though it is a code, so compare it using equals.
     */
    private String status;
    private String subErrorType;
    private String subErrorTypeName;
    /**
     * An int, so a missing community id reads as 0, while community holds the name.
     */
    private int communityId;
    private String community;
    private String liftdesc;
    private String registercode;
    private String createTime;
    /**
     * Seconds as text, so a caller must parse it; for example "125" is two minutes five seconds.
     */
    private String durationTime;
    private boolean yt;
    /**
     * The stored list itself is returned; null when the response has no list.
     */
    private List<String> errorNoList;

    public String getTaskid() {
        return taskid;
    }

    public String getTasktype() {
        return tasktype;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public String getStatus() {
        return status;
    }

    public String getSubErrorType() {
        return subErrorType;
    }

    public String getSubErrorTypeName() {
        return subErrorTypeName;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunity() {
        return community;
    }

    public String getLiftdesc() {
        return liftdesc;
    }

    public String getRegistercode() {
        return registercode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    /** Whether the lift has a cloud video terminal. */
    public boolean isYt() {
        return yt;
    }

    public List<String> getErrorNoList() {
        return errorNoList;
    }
}
