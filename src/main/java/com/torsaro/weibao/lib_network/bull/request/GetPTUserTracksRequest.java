/*
 * Filled through setters only; each field starts null, so an unset date, department list or user
 * stays null.
 */
package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Asks for a user's tracks on one date. A null departmentIdList means all departments.
 */
public class GetPTUserTracksRequest {
    private String date;
    private List<Integer> departmentIdList;
    /**
     * Boxed, so leaving it unset gives null and not 0.
     */
    private Integer userId;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepartmentIdList(List<Integer> departmentIdList) {
        this.departmentIdList = departmentIdList;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
