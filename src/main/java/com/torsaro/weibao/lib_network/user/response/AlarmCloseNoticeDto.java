/*
 * Read-only holder of a count and a message; the fields are package-private and have getters but
 * no setters.
 */
package com.torsaro.weibao.lib_network.user.response;

public class AlarmCloseNoticeDto {
    Integer count;
    String msg;

    public Integer getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }
}
