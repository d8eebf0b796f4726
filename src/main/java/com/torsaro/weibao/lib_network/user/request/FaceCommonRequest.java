/*
 * Wraps a single face URL string, set at construction and replaceable through its setter, with no
 * format checks.
 */
package com.torsaro.weibao.lib_network.user.request;

/**
 * @desc: 采集人脸 - 人脸比对
 */
public class FaceCommonRequest {
    private String faceUrl;

    public FaceCommonRequest(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
