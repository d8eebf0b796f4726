/*
 * Bundles the attendance group id with the department and employee ids to check. clockSetId is an
 * Integer and may be null, and both lists are stored as passed, not copied.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

/**
 * Asks which of the given departments and employees already belong to another attendance group.
 */
public class CheckUsersRequest {
    private Integer clockSetId;
    private List<Integer> departmentIds;
    private List<Integer> employeeIds;

    public CheckUsersRequest(Integer clockSetId, List<Integer> departmentIds, List<Integer> employeeIds) {
        this.clockSetId = clockSetId;
        this.departmentIds = departmentIds;
        this.employeeIds = employeeIds;
    }
}
