/*
 * Mutable record that a screen can fill through setters (id, register code, names, start time and
 * field list) before it is posted back. status and statusName have getters only, so they change
 * only when a reply is mapped into the object. Each Field is fixed once its constructor has run.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

/**
 * 电梯采集详情（查询、新增、编辑共用）：采集id、电梯的注册代码、场所和电梯名称、状态，以及每个模板字段的值
 */
public class LiftDetailResponse {
    /** 采集id，未采集的电梯为空 */
    private Integer id;
    private String registerCode;
    private String plotName;
    private String liftName;
    private String startTime;
    /**
     * Boxed, so an unset status stays null; compare it with equals, or check for null before
     * unboxing.
     */
    private Integer status;
    private String statusName;
    /**
     * setFieldList stores the caller's list itself, so later changes to that list show through
     * getFieldList.
     */
    private List<Field> fieldList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<Field> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<Field> fieldList) {
        this.fieldList = fieldList;
    }

    /** 一个模板字段的值；图片字段的值为图片地址列表 */
    public static class Field {
        /**
         * Plain int, so a missing type reads as 0.
         */
        private int fieldType;
        private String fieldProperty;
        private String fieldName;
        private String fieldValue;
        /**
         * Nullable; only the constructor sets it, and the getter returns that same list.
         */
        private List<String> imageUrls;

        /**
         * Stores all five values as given, with no null checks and no copies.
         */
        public Field(int fieldType, String fieldProperty, String fieldName, String fieldValue, List<String> imageUrls) {
            this.fieldType = fieldType;
            this.fieldProperty = fieldProperty;
            this.fieldName = fieldName;
            this.fieldValue = fieldValue;
            this.imageUrls = imageUrls;
        }

        public int getFieldType() {
            return fieldType;
        }

        public String getFieldProperty() {
            return fieldProperty;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }
    }
}
