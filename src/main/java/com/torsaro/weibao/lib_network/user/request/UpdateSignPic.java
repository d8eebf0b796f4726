/*
 * Holds one URL string set at construction; it exposes no getter.
 */
package com.torsaro.weibao.lib_network.user.request;

/**
 * The uploaded signature picture's URL.
 */
public class UpdateSignPic {
    private String signPic;

    public UpdateSignPic(String signPic) {
        this.signPic = signPic;
    }
}
