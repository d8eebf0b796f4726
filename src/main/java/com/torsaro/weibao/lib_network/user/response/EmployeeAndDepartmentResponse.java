/*
 * Returns departments and employees as two separate lists; either is null when the payload omits
 * it.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

public class EmployeeAndDepartmentResponse {
    private List<DepartmentDTO> departments;
    private List<EmployeeDTO> employees;

    public List<DepartmentDTO> getDepartments() {
        return departments;
    }

    public List<EmployeeDTO> getEmployees() {
        return employees;
    }
}
