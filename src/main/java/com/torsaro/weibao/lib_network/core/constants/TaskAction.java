package com.torsaro.weibao.lib_network.core.constants;

/**
 * 工单操作类型
 */

public interface TaskAction {
    /* 救援工单 */
    // 接受工单
    int RESCUE_ACCEPT       = 10020;
    // 拒绝接受，不生成工单
    int RESCUE_REFUSE       = 10030;
    // 放弃方案生成工单
    int RESCUE_ABANDON      = 10040;
    // 填写无法救援原因
    int RESCUE_REPORT       = 10050;

    // 派单工单，处理工单
    int RESCUE_DISPATCH     = 10010;

    /* 维保工单 */
    // 复位电梯
    int WEIBAO_RESTART    = 20040;
    // 作废电梯
    int WEIBAO_OBSOLETE   = 20020;
    // 撤回电梯
    int WEIBAO_WITHDRAW   = 20030;
    // 删除电梯
    int WEIBAO_DELETE   = 20010;
    // 保养工单 从今日保养中删除电梯
    int WEIBAO_DELETE_FROM_TODAY    = 20060;
    // 保养工单 从今日保养中线下保养电梯
    int WEIBAO_DELETE_OFFLINE = 20050;
    // 作废之前的维保工单->生成当月补保工单
    int WEIBAO_MAKE_UP                    = 20070;


    /* 维修工单 */
    // 接受维修 跳转到维修工单处理页
    int REPAIR_ACCEPT     = 30010;
    // 待处理 点击跳转到维修工单详情，并弹出结束对话框
    int REPAIR_HANDLE     = 30020;
}
