// Stand-in for VasSonic's SonicSessionClient: with no cache, nothing is served from it.
package com.tencent.sonic.sdk;

public class SonicSessionClient {

    public void pageFinish(String url) {
    }

    public Object requestResource(String url) {
        // Always null here; VasSonic's asks its bound session for the cached resource.
        return null;
    }
}
