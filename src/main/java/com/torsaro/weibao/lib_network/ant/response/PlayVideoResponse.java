/*
 * Carries one video address string; it is null when the reply omits it.
 */
package com.torsaro.weibao.lib_network.ant.response;

public class PlayVideoResponse {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
