/*
 * Pairs an EmployeeDTO with a selected flag so staff rows can be checked in a list; the flag stays
 * false until setSelected is called.
 */
package com.torsaro.weibao.module_task.bean;

import com.torsaro.weibao.lib_network.user.response.EmployeeDTO;

/**
 * 可选中的员工条目
 */
public class AGSSStaffAB {
    private EmployeeDTO bean;
    private boolean selected;

    public EmployeeDTO getBean() {
        return bean;
    }

    public void setBean(EmployeeDTO bean) {
        this.bean = bean;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
