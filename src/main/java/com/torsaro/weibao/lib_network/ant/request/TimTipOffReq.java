/*
 * Bundles a phone number, a description and a url, fixed at construction since no setters exist.
 */
package com.torsaro.weibao.lib_network.ant.request;

public class TimTipOffReq {

    String phone;
    String description;
    String url;

    public TimTipOffReq(String phone, String description, String url) {
        this.phone = phone;
        this.description = description;
        this.url = url;
    }
}
