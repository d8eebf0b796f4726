/*
 * Wraps a single int videoAgreement value for saving the cloud lift monitor agreement; the value
 * is set at construction and can be changed through its setter.
 */
package com.torsaro.weibao.lib_network.bull.request;

public class SaveCloudLiftMonitorAgreementRequest {
    private int videoAgreement;

    public SaveCloudLiftMonitorAgreementRequest(int videoAgreement) {
        this.videoAgreement = videoAgreement;
    }

    public int getVideoAgreement() {
        return videoAgreement;
    }

    public void setVideoAgreement(int videoAgreement) {
        this.videoAgreement = videoAgreement;
    }
}
