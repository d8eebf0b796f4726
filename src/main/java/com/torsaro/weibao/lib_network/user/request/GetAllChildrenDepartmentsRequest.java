/*
 * Wraps the list of department ids to query; the list is stored as passed, not copied.
 */
package com.torsaro.weibao.lib_network.user.request;

import java.util.List;

public class GetAllChildrenDepartmentsRequest {
    private List<Integer> departmentIds;

    public GetAllChildrenDepartmentsRequest(List<Integer> departmentIds) {
        this.departmentIds = departmentIds;
    }
}
