/*
 * Returns two independent lists: departments as id and name pairs, and bare employee ids. Either
 * list can be null when absent.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

public class AllChildrenDepartmentsResponse {
    private List<ChildrenDepartmentDTO> departments;
    private List<Integer> employeeIds;

    public List<ChildrenDepartmentDTO> getDepartments() {
        return departments;
    }

    public List<Integer> getEmployeeIds() {
        return employeeIds;
    }
}
