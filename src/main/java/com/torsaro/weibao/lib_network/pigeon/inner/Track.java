package com.torsaro.weibao.lib_network.pigeon.inner;

import java.util.List;

/**
 * Read-only track of one user, filled from the server: id, name, state and geo, a list of strings
 * returned as stored with no parsing.
 */
public class Track {
    private Integer userId;
    private String userName;
    private String state;
    private List<String> geo;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getState() {
        return state;
    }

    public List<String> getGeo() {
        return geo;
    }
}
