/*
 * Mutable holder for one department's auto-join setting, with a no-argument constructor for
 * filling it in field by field and a full constructor for building it in one go.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 考勤组的部门设置：新员工是否自动加入（enable 1 是，0 否）
 */
public class DepartmentSetItemBean {
    private String name;
    private int departmentId;
    /**
     * Kept as an int rather than a boolean; the setter does not check it, so a value other than 0
     * or 1 is stored as given.
     */
    private int enable;

    public DepartmentSetItemBean() {
    }

    public DepartmentSetItemBean(String name, int departmentId, int enable) {
        this.name = name;
        this.departmentId = departmentId;
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
