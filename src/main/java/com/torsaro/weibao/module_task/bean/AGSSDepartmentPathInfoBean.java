/*
 * Pairs a department id with its name for one level of a department path; both are set by the
 * constructor and can be changed later.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 选人页部门路径上一层的部门 id 与名称
 */
public class AGSSDepartmentPathInfoBean {
    private int id;
    private String name;

    public AGSSDepartmentPathInfoBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
