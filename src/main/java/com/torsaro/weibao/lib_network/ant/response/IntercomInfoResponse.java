/*
 * Envelope whose only content is intercomInfo, which is null when the reply omits it.
 */
package com.torsaro.weibao.lib_network.ant.response;

public class IntercomInfoResponse {
    private IntercomInfo intercomInfo;

    public IntercomInfo getIntercomInfo() {
        return intercomInfo;
    }
}
