/*
 * Read-only alarm state from a response: taskState decides whether the live realUrl list or the
 * single playBackUrl applies, and the two ignore fields describe a timed window.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * A lift alarm (door held open) with its video. taskState 1 and 2 are live, with realUrl; 3 is
 * over, with playBackUrl. ignoreTimer is the ignore window in seconds from ignoreStartTime; 0 means
 * none.
 */
public class LiftAlarmInfoResponse {
    private int taskState;
    /**
     * In seconds; with ignoreTimer 300 and ignoreStartTime at 10:00:00 the window runs to
     * 10:05:00.
     */
    private int ignoreTimer;
    private String ignoreStartTime;
    /**
     * Each entry is one stream, so more than one live stream can be held; null when the response
     * has none.
     */
    private List<RealUrl> realUrl;
    private String playBackUrl;

    public int getTaskState() {
        return taskState;
    }

    public int getIgnoreTimer() {
        return ignoreTimer;
    }

    public String getIgnoreStartTime() {
        return ignoreStartTime;
    }

    public List<RealUrl> getRealUrl() {
        return realUrl;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    /**
     * One live stream in three protocols; any of them may be null.
     */
    public static class RealUrl {
        private String httpsUrl;
        private String httpUrl;
        private String rtspUrl;

        public String getHttpsUrl() {
            return httpsUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public String getRtspUrl() {
            return rtspUrl;
        }
    }
}
