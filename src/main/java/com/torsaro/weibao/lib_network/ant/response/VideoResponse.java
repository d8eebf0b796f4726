/*
 * Wraps a list of VideoUrl entries; the list is null when the reply omits it.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

public class VideoResponse {
    private List<VideoUrl> videoUrl;

    public List<VideoUrl> getVideoUrl() {
        return videoUrl;
    }
}
