/*
 * Holds the custom event IDs that UMengModule.reportEvent sends, grouped by workbench section in
 * the comments. Each value equals its constant's name, and that string is the ID
 * MobclickAgent.onEvent records. Renaming a constant changes nothing that is recorded, but editing
 * a value makes the event count under a new ID.
 */
package com.torsaro.weibao.lib_base.umeng

/**
 * Only compile-time string constants live here, so Kotlin inlines them at each use site and Java
 * callers read them as static final fields.
 */
object UMConst {
    // 工作台-故障电梯
    const val e_faulty_lift = "e_faulty_lift" /* 点击进入故障电梯 */
    /**
     * The fault-lift group shares the e_faulty_lift prefix except for e_commit_wb,
     * e_worker_rescue_navigation, e_rescue_progress_query and e_rescue_call, which belong here
     * only by the section comment.
     */
    const val e_faulty_lift_query = "e_faulty_lift_query" // 故障电梯查询
    const val e_faulty_lift_detail = "e_faulty_lift_detail" // 点击查看故障电梯详情
    const val e_commit_wb = "e_commit_wb" // 提交维保信息按钮
    const val e_faulty_lift_details_monitoring = "e_faulty_lift_details_monitoring" // 进入监控
    const val e_faulty_lift_details_playback = "e_faulty_lift_details_playback" // 进入回放
    const val e_faulty_lift_details_wx = "e_faulty_lift_details_wx" // 进入电梯维修历史
    const val e_faulty_lift_wx = "e_faulty_lift_wx" // 点击开始维修按钮
    const val e_faulty_lift_realtime_monitoring = "e_faulty_lift_realtime_monitoring" // 进入实时监控
    const val e_worker_rescue_navigation = "e_worker_rescue_navigation" // 点击导航按钮
    const val e_rescue_progress_query = "e_rescue_progress_query" // 救援进度查询
    const val e_rescue_call = "e_rescue_call" // 点击一键救援

    // 工作台
    //报警信息
    const val e_alarm = "e_alarm" /* 点击进入报警信息 */
    const val e_alarm_search = "e_alarm_search" // 报警信息查询
    const val e_alarm_switch_nbhd = "e_alarm_switch_nbhd" // 点击关注小区
    const val e_alarm_filter_category = "e_alarm_filter_category" // 点击筛选某种报警
    //工作台-通讯录
    const val e_address_book_organizational_structure =
        "e_address_book_organizational_structure" /* 点击通讯录进入组织架构 */
    const val e_address_book_external_contacts =
        "e_address_book_external_contacts" /* 点击通讯录进入对外联系人 */
    //工作台-聊天
    const val e_message = "e_message" /* 点击进入聊天 */
    //工作台-维保任务
    const val e_wx_order = "e_wx_order" /* 点击维保任务进入维保任务列表 */

    /**
     * e_add_wb_task has no e_wx_order prefix but sits in the task-list group.
     */
    const val e_add_wb_task = "e_add_wb_task" /* 点击手动添加维保任务按钮 */
    const val e_wx_order_start_wb = "e_wx_order_start_wb" /* 维保任务点击开始维保按钮 */
    const val e_wx_order_photos = "e_wx_order_photos" /* 维保任务点击开始照片按钮 */
    const val e_wx_order_history = "e_wx_order_history" /* 维保任务点击维保历史按钮 */
    const val e_wx_order_history_detail = "e_wx_order_history_detail" /* 维保任务进入维保历史详情 */
    const val e_wx_order_history_detail_faulty_desc =
        "e_wx_order_history_detail_faulty_desc" /* 维保历史详情进入故障电梯描述 */
    //工作台-我
    const val e_service = "e_service" /* 点击进入我 */
    const val e_service_personal_work_workbench =
        "e_service_personal_work_workbench" /* 点击个人工作台按钮 */
    const val e_service_personal_work_wait_approved =
        "e_service_personal_work_wait_approved" /* 点击个人工作台待审批 */
    const val e_service_personal_work_manage_lift =
        "e_service_personal_work_manage_lift" /* 点击个人工作台管理电梯按钮 */
    const val e_service_personal_work_manage_lift_lift_detail =
        "e_service_personal_work_manage_lift_lift_detail" /* 点击个人工作台电梯详情 */
    const val e_service_personal_work_manage_lift_lift_detail_level_detail =
        "e_service_personal_work_manage_lift_lift_detail_level_detail" /* 点击电梯详情的安全评级 */
    /**
     * Two different screens report this same ID, so its count cannot tell the lift-detail tap from
     * the maintenance-unit tap.
     */
    const val e_contact_property =
        "e_contact_property" /* 点击个人工作台电梯详情 - 联系物业 or 点击维保单位详情 - 联系物业 */
    /**
     * Like e_contact_property, this ID is shared by two screens.
     */
    const val e_contact_96333 =
        "e_contact_96333" /* 点击个人工作台电梯详情 - 拨打96333 or 点击维保单位详情 - 拨打96333 */
    /**
     * The personal and company expiring-soon taps use separate IDs; see
     * e_service_company_profile_expiring_soon below.
     */
    const val e_service_personal_work_expiring_soon = "e_service_personal_work_expiring_soon"
    const val e_service_personal_work_no_wb_due = "e_service_personal_work_no_wb_due" /* 点击个人工作台无维保记录 */

    const val e_service_personal_work_trapped = "e_service_personal_work_trapped" /* 个人工作台被困 */

    const val e_service_personal_work_in_wx = "e_service_personal_work_in_wx" /* 个人工作台维修中 */

    const val e_service_personal_work_manage_lift_search =
        "e_service_personal_work_manage_lift_search" /* 个人工作台管理电梯搜索 */
    const val e_service_company_profile_enterprise_workbench =
        "e_service_company_profile_enterprise_workbench" /* 点击单位主页企业工作台 */
    const val e_service_company_profile_wait_approved =
        "e_service_company_profile_wait_approved" /* 点击单位主页待审批 */
    const val e_service_company_profile_lift_number =
        "e_service_company_profile_lift_number" /* 点击单位主页电梯数 */
    const val e_service_company_profile_lift_number_search =
        "e_service_company_profile_lift_number_search" /* 点击单位主页电梯数搜索 */
    /**
     * Company-profile counterpart of e_service_personal_work_manage_lift_lift_detail, kept as its
     * own ID so the two entry points count separately.
     */
    const val e_service_company_profile_lift_number_lift_detail =
        "e_service_company_profile_lift_number_lift_detail"
    const val e_service_company_profile_expiring_soon =
        "e_service_company_profile_expiring_soon" /* 点击单位主页 - as the same as personal */
    const val e_service_company_profile_no_wb_due =
        "e_service_company_profile_no_wb_due" /* 点击单位主页无维保记录 */

    //开屏广告/工作台广告
    const val e_splash_baidu_ad = "e_splash_baidu_ad" /* 点击开屏广告 */
    /**
     * The splash ad tap and the workbench ad tap are separate IDs, so each ad slot is counted on
     * its own.
     */
    const val e_workbench_baidu_ad = "e_workbench_baidu_ad" /* 点击工作台右下角广告 */
}
