/*
 * Groups the departments and staff shown under one parent path, each entry being a selectable
 * wrapper from this package.
 */
package com.torsaro.weibao.module_task.bean;

import java.util.ArrayList;

public class AGSSDepartmentInfoBean {
    private ArrayList<AGSSDepartmentAB> departments;
    private ArrayList<AGSSStaffAB> staffs;
    private String parentPath;

    /**
     * The lists are stored as given, not copied, so later changes the caller makes to them show
     * through the getters; null lists are kept as null.
     */
    public AGSSDepartmentInfoBean(ArrayList<AGSSDepartmentAB> departments, ArrayList<AGSSStaffAB> staffs, String parentPath) {
        this.departments = departments;
        this.staffs = staffs;
        this.parentPath = parentPath;
    }

    public ArrayList<AGSSDepartmentAB> getDepartments() {
        return departments;
    }

    public void setDepartments(ArrayList<AGSSDepartmentAB> departments) {
        this.departments = departments;
    }

    public ArrayList<AGSSStaffAB> getStaffs() {
        return staffs;
    }

    public void setStaffs(ArrayList<AGSSStaffAB> staffs) {
        this.staffs = staffs;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }
}
