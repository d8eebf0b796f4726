/*
 * Setter-only bean nested in the media answers; its six strings start null and each is set on its
 * own, so nothing ties type to the presence of the thumbnail fields.
 */
package com.torsaro.weibao.lib_base.weex.response.bean;

/**
 * One uploaded file as the page reads it: where it is stored ("huawei" cloud), its key and URL,
 * its kind ("image" or "video") and, for a video, its thumbnail.
 */
public class AssessmentMediaRespDataBean {
    private String objectKey;
    private String url;
    private String type;
    private String cloudServer;
    /**
     * The thumbnail fields stay null unless a caller sets them, as for an image.
     */
    private String thumbObjectKey;
    private String thumbUrl;

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCloudServer(String cloudServer) {
        this.cloudServer = cloudServer;
    }

    public void setThumbObjectKey(String thumbObjectKey) {
        this.thumbObjectKey = thumbObjectKey;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
