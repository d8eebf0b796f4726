/*
 * Plain holder for one breadcrumb step, built through the four-argument constructor and then read
 * or changed through getters and setters; it is not Parcelable, so it cannot be put into an Intent
 * as is.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * 选人页顶部的部门路径条目：前缀、部门名称、在上一层中的位置（-1 为起点）、后缀
 */
public class DepartmentPathItemBean {
    private String prefix;
    private String name;
    /**
     * Index of this department in the list one level up; the class comment gives -1 for the
     * starting step, and nothing here checks the range.
     */
    private int position;
    private String suffix;

    public DepartmentPathItemBean(String prefix, String name, int position, String suffix) {
        this.prefix = prefix;
        this.name = name;
        this.position = position;
        this.suffix = suffix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
