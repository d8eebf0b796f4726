/*
 * Server-filled mission detail whose only exposed value is the boxed missionId, which may be null.
 */
package com.torsaro.weibao.lib_network.estate.response;

public class MissionDetailResponse {
    private Integer missionId;

    public Integer getMissionId() {
        return missionId;
    }
}
