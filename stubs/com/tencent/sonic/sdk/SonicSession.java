// Stand-in for VasSonic's SonicSession (the app never creates one).
package com.tencent.sonic.sdk;

public class SonicSession {
    private final SonicSessionClient sessionClient;

    public SonicSession(SonicSessionClient sessionClient) {
        this.sessionClient = sessionClient;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    /**
     * Empty here, whereas VasSonic's destroy releases the session.
     */
    public void destroy() {
    }
}
