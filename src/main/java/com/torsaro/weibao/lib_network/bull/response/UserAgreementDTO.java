/*
 * Holds an int videoAgreement and a String videoAgreementText, each set and read through plain
 * accessors with no checks.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * @ClassName UserAgreementDTO
 * @Description 用户请求远程维保协议接口返回dto
 **/
public class UserAgreementDTO {

    /**
     * videoAgreement reads 0 when unset; this class gives its values no meaning.
     */
    private int videoAgreement;
    private String videoAgreementText;

    public int getVideoAgreement() {
        return videoAgreement;
    }

    public void setVideoAgreement(int videoAgreement) {
        this.videoAgreement = videoAgreement;
    }

    public String getVideoAgreementText() {
        return videoAgreementText;
    }

    public void setVideoAgreementText(String videoAgreementText) {
        this.videoAgreementText = videoAgreementText;
    }
}
