package com.torsaro.weibao.module_task.bean;

/**
 * Values for CollectTempItemBean.fieldType; 0 marks a type that is not recognised, and 1 to 9
 * match the list in that field's comment.
 */
public interface CollectTemplateFieldType {
    /** 未知 */
    int TYPE_UNKNOWN = 0;
    /** 文本 */
    int TYPE_TEXT = 1;
    /** 电话 */
    int TYPE_PHONE = 2;
    /** 枚举 */
    int TYPE_ENUM = 3;
    /** 坐标 */
    int TYPE_COORDINATE = 4;
    /** 图片 */
    int TYPE_IMAGE = 5;
    /** 电梯注册码 */
    int TYPE_LIFT_REGISTER_CODE = 6;
    /** 日期 */
    int TYPE_DATE = 7;
    /** 日期时间 */
    int TYPE_DATETIME = 8;
    /** 视频 */
    int TYPE_VIDEO = 9;
}
