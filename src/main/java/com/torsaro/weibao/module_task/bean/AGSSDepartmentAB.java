/*
 * Pairs a DepartmentDTO with a selected flag, so a list can track which departments are checked
 * without changing the DTO itself; selected starts as false.
 */
package com.torsaro.weibao.module_task.bean;

import com.torsaro.weibao.lib_network.user.response.DepartmentDTO;

/**
 * 可选中的部门条目
 */
public class AGSSDepartmentAB {
    private DepartmentDTO bean;
    private boolean selected;

    public DepartmentDTO getBean() {
        return bean;
    }

    public void setBean(DepartmentDTO bean) {
        this.bean = bean;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
