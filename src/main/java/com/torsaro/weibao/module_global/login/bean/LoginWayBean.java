/*
 * Holds an immutable pair of a view type and a display name, fixed in the constructor and read
 * through the two getters.
 */
package com.torsaro.weibao.module_global.login.bean;

/**
 * One page of the login pager: its view type (LoginWayAdapter.VIEW_TYPE_CODE or
 * VIEW_TYPE_PASSWORD) and its name.
 */
public class LoginWayBean {
    private final int viewType;
    private final String name;

    public LoginWayBean(int viewType, String name) {
        this.viewType = viewType;
        this.name = name;
    }

    public int getViewType() {
        return viewType;
    }

    public String getName() {
        return name;
    }
}
