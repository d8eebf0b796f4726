/*
 * One read-only record of image, address, remark and time, all kept as strings; time is not parsed
 * here.
 */
package com.torsaro.weibao.lib_network.user.response;

public class OutSideDTO {
    private String image;
    private String address;
    private String remark;
    private String time;

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
}
