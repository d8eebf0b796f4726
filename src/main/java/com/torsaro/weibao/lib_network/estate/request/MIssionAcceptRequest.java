/*
 * Request body filled once through the constructor; both values are stored as given and there are
 * no getters.
 */
package com.torsaro.weibao.lib_network.estate.request;

/**
 * Accepts an estate mission. The only caller passes null for the remark.
 */
public class MIssionAcceptRequest {
    private Integer missionId;
    private String remark;

    public MIssionAcceptRequest(Integer missionId, String remark) {
        this.missionId = missionId;
        this.remark = remark;
    }
}
