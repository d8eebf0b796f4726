package com.torsaro.weibao.module_task.utils

/**
 * Action codes 1 to 11 and task codes 100 to 104 are plain ints; each value must stay unique
 * across both ranges when used as request or action keys.
 */
val ACTION_MAINTENANCE_RECORD = 1 // 保养记录
val ACTION_SELF_REPAIR_NORMAL = 2
val ACTION_RESCUE_BLOCK = 3 // 困人救援
val ACTION_CL_MONITOR = 4 // 电梯监控
val ACTION_CL_ALARM_MANAGE = 5// 报警管理
val ACTION_TOOLS_FAULT_CODE = 6 // 故障码
val ACTION_TOOLS_KNOWLEDGE = 7 // 维保知识
val ACTION_TOOLS_OAAPPLY = 8
val ACTION_OTHER_COLLECT = 9
val ACTION_OTHER_ATTENDANCE = 10// 其他 - 考勤
val ACTION_TOOLS_LIFT_WARNING = 11// 工具 - 电梯风险
val ADD_TASK_WB = 100 // 新增任务
val ADD_TASK_OFFLINE_WB = 101 // 新增离线任务
val ADD_TASK_WX = 102 // 新增维修任务
val ADD_TASK_LIFT_COLLECT = 103
val ADD_TASK_SELF = 104
