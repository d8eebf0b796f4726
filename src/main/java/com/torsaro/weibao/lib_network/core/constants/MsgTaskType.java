/*
 * Holds the message and task type codes as String constants, which fields of an interface make
 * public, static and final without saying so. Some codes are not numeric, such as "bd25001" and
 * "R1001", so every code must be compared as a string and never parsed as a number.
 */
package com.torsaro.weibao.lib_network.core.constants;

/**
 * 消息类型
 */

public interface MsgTaskType {
    // 报修相关
    String REPEAT_OPEN_DOOR             = "1000018";           // 反复开关门
    String REMNANT_IN_LIFT_ALARM        = "1000095";           // 轿内遗留物报警
    String SPORT                        = "1000019";           // 游乐
    /**
     * PET_IN_LIFT below has the same value, "1000096". Code that receives that value cannot tell
     * the two apart, and a switch that lists both constants as case labels will not compile.
     */
    String PET_IN_LIFT_ALARM            = "1000096";           // 宠物报警
    String FAULT_KEY_INVALID            = "9000012";           // 故障钥匙失效
    String DOOR_FAILURE                 = "9000003";           // 开关门故障
    String DOOR_LONG_TIME_OPEN          = "9000005";           // 开门运行

    String LIFT_EMERENCY_STOP           = "1000040";           // 轿厢急停
    String NON_LEVEL_PARKING            = "9000004";           // 非平层停梯
    String LIFT_STOP_ALARM              = "9000011";           // 停梯报警
    String PET_IN_LIFT                  = "1000096";           // 轿厢宠物
    String ELECTRONIC_BIKE_IN_LIFT      = "1000050";           // 轿厢电动车报警
    String CHILD_ALONE_IN_LIFT          = "5000017";           // 轿厢儿童单独乘梯

    String LIFT_VIBRATION_ABNORMAL      = "bd25001";           // 电梯消防异常持续
    String LIFT_GROUP_ORIENTED_LEASING  = "bd26010";           // 电梯群控调度异常持续
    String FLOOR_FREQUENT_VIBRATION     = "bd20103";           // 楼层频繁振动
    String VIOLENT_VIBRATION            = "9000006";           // 剧烈振动
    String BLOCK_DOOR                   = "1000010";           // 夹人
    String ONE_KEY_FOR_HELP             = "1000012";           // 一键呼救
    String FAULT_WARNING                = "1000126";           // 故障报警
    String HIGH_TEMPERATURE             = "3000044";           // 有线监控温度过高
    String HIGH_RISK_LIFT               = "9000101";           // 高风险电梯
    String LIFT_RUNNING_WIHTOUT_HUMAN   = "9000007";           // 电梯无人运行
    String DOOR_LONG_OPEN               = "1000065";           // 长时间开关门
    String ELECTRONIC_BIKE_CONTROL      = "1000150";           // 电动车布控
    String HANDLE_PROBLEM_TASK          = "9100000";           // 问题处理
    String REPORT_GENERATE              = "R1001";             // 生成报告
    String RESUCE                       = "1000007";           // 救援
    String RETROGRADE_ALARM             = "5000018";           //逆行报警
    // 保养相关
    String MAINTAINCE                   = "9000002";           // 保养
    /**
     * An alias of MAINTAINCE, so both resolve to "9000002". A check against either one also
     * matches the other, and only one of them can be a case label in a single switch.
     */
    String RESET_ALARM                  = MAINTAINCE;          // 复位电梯
}
