/*
 * Brings four separately deserialized parts together: the message, the lift's base info, the
 * progress and the linked error info. Each getter returns its part with no null check, so a caller
 * must check each part before using it.
 */
package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.bull.inner.RescueProgress;

/**
 * Everything the rescue progress page shows: the alarm message, the lift, the progress and the
 * linked orders.
 */
public class RescueProgressResponse {
    private MsgInfo msgInfo;
    private LiftBaseInfoDTO liftBaseInfoDTO;
    private RescueProgress rescueProgress;
    private LinkErrorInfo linkErrorInfo;

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }

    public LiftBaseInfoDTO getLiftBaseInfoDTO() {
        return liftBaseInfoDTO;
    }

    public RescueProgress getRescueProgress() {
        return rescueProgress;
    }

    public LinkErrorInfo getLinkErrorInfo() {
        return linkErrorInfo;
    }
}
