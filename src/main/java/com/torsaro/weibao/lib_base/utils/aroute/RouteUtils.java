/*
 * Holds the ARouter path strings that the app's activities, fragments and providers are registered
 * under and navigated to by. Each constant is a slash-separated path whose first segment is the
 * group, such as global, task, alarm, mine, message or collect. A caller looks up a target by
 * passing one of these strings, or the provider interface as JsInterface does, to ARouter. Because
 * lookup is by exact string, a constant and the path in the matching @Route annotation must stay
 * identical. Changing a value breaks every navigation that uses it unless the annotation changes
 * with it.
 */
package com.torsaro.weibao.lib_base.utils.aroute;

/**
 * Only static String constants, so no instance is ever needed; ARouter itself, not this class,
 * resolves the paths.
 */
public class RouteUtils {



    // 启动页
    public static final String Global_Splash = "/global/splash";



    // 新版本
    public static final String Global_Upgrade = "/global/upgrade";
    // 服务协议+隐私
    public static final String Global_User_And_Privacy = "/global/user_and_privacy";
    // 隐私提示
    public static final String Global_Privacy = "/global/privacy";


    // 登录模块
    public static final String Global_Login = "/global/login";
    public static final String Global_Forget_Password_Step_2 = "/global/ForgetPasswordStep2Activity";



    // 报警弹窗
    public static final String Global_Alert = "/global/alert";
    /**
     * This rescue alert and the one on the next line share the global group with Global_Alert, so
     * all three are loaded with that group.
     */
    public static final String RescueCloseAlert = "/global/RescueCloseAlert";
    public static final String RescueAddressChangedAlert = "/global/RescueAddressChangedAlert";

    // 现场报警弹窗
    public static final String CommonAlert = "/global/CommonAlert";

    // 更新App状态工具类
    public static final String Global_Service_AppNewVersionHelper = "/global/service_new_version_helper";


    //app 包内公用
    public static final String Main_Home = "/main/home";



    /**
     * Sits in the task group even though it is listed among the app-wide entries above.
     */
    public static final String Task_Signature = "/task/signature";

    // 主页 Fragment
    public static final String Alarm_Fragment_Main = "/alarm/main";
    /**
     * Each main fragment lives in its own group (mine, task, message, service, examine, work), so
     * each group's routes are loaded separately from the others.
     */
    public static final String Mine_Fragment_Main = "/mine/main";
    public static final String Task_Fragment_Main = "/task/main";
    public static final String Message_Fragment_Main = "/message/main";
    public static final String Service_Fragment_Main = "/service/main";
    public static final String Examine_Fragment_Main = "/examine/main";
    public static final String Work_Fragment_Main = "/work/main";

    /**
     * Same task group as Task_Fragment_Main; only the second segment tells them apart.
     */
    public static final String TASK_POSITION_TRACK = "/task/PositionTrack";

    /**
     * Mine pages nest deeper segments under the mine group; the group is still only the first
     * segment.
     */
    public static final String MINE_SETTING = "/mine/setting";
    public static final String MINE_PERSON_INFO = "/mine/person_info";
    /**
     * Three levels deep under person_info; it is a separate route, not a child that
     * MINE_PERSON_INFO resolves.
     */
    public static final String MINE_PI_FIC = "/mine/person_info/fic";
    public static final String MINE_CERT_UNIT_VIEW = "/mine/cert/unit/view";
    public static final String MINE_CERT_UNIT_EDIT = "/mine/cert/unit/edit";
    public static final String MINE_CERT_USER_VIEW = "/mine/cert/user/view";
    public static final String MINE_CERT_USER_EDIT = "/mine/cert/user/edit";
    public static final String MINE_FEEDBACK = "/mine/feedback";


    /**
     * Withdraw and auth share the point_center prefix but are two independent route strings.
     */
    public static final String MINE_SIGN = "/mine/sign";
    public static final String MINE_POINT_CENTER_WITHDRAW = "/mine/point_center/withdraw";
    public static final String MINE_POINT_CENTER_AUTH = "/mine/point_center/auth";

    /**
     * Last segments here are activity-style names in lower case, unlike the CamelCase ones used
     * elsewhere in the task group.
     */
    public static final String Message_Chat_C2C = "/message/chat_activity";
    public static final String Message_Conversation_Select = "/message/conversation_select_activity";
    public static final String Message_Conversation_Search = "/message/conversation_search_activity";

    // 告警筛选
    public static final String Alarm_Search_Result = "/alarm/search_result";
    // 报警列表
    public static final String Alarm_List = "/alarm/alarm_list";
    // 报警详情
    public static final String ALARM_DETAIL_WITH_CAPTURE = "/alarm/alarm_detail_with_capture";

    // 视频回放
    public static final String ALARM_VIDEO_PLAYBACK_COMMON = "/alarm/video_playback_common";
    // 视频回放（事件）
    public static final String ALARM_VIDEO_PLAYBACK_EVENT = "/alarm/video_playback_event";
    // 视频回放（高频急停事件）
    public static final String ALARM_VIDEO_EVENT_HIGH_FREQUENCY_RUNNING = "/alarm/video_playback_event_high_frequency";

    // 现场报警弹窗
    public static final String ALARM_SHAKE = "/alarm/shake";
    /**
     * Written without a separator ("liftshake"), unlike ALARM_SHAKE above; it has to be used
     * exactly as spelled.
     */
    public static final String ALARM_LIFT_SHAKE = "/alarm/liftshake";
    // 高频急停
    public static final String ALARM_HIGH_FREQUENCY = "/alarm/alarm_high_frequency";
    // 多楼盘选择
    public static final String ALARM_SELECT_PLOT = "/alarm/select_plot";


    // 电梯相关页面
    public static final String Task_Lift_Event_Video_Playback = "/task/lift_event_video_playback";
    /**
     * Lift event and monitor pages are grouped with task routes, not alarm routes, even though
     * they deal with lift events.
     */
    public static final String Task_Lift_Event_Door_LongOpen = "/task/lift_event_door_longopen";
    public static final String Task_Lift_Monitor_Detail = "/task/lift_monitor_detail";
    public static final String Task_Lift_Video_Router = "/task/lift_video_router";

    // 二维码添加号码
    public static final String TASK_ADD_NUMBER_BY_QR = "/register/add_number_qr";

    // task 填报
    public static final String Task_Wb_Period_Data_Statistics = "/task/wb/period_data_statistics";

    // 云梯
    public static final String TASK_CLOUD_LIFT_AUTH_APPLY = "/task/CloudLiftAuthApply";
    /**
     * Uses CamelCase in the path segment, the same style as TASK_CLOUD_LIFT_AUTH_APPLY.
     */
    public static final String TASK_CLOUD_LIFT_MONITOR = "/task/CloudLiftMonitor";

    // 巡检订单模块
    public static final String TASK_PATROL_INSPECT_ORDER = "/task/patrol_inspect_order";
    /**
     * Start and summary pages for patrol inspection orders are separate routes beside
     * TASK_PATROL_INSPECT_ORDER.
     */
    public static final String TASK_PATROL_INSPECT_ORDER_START = "/task/patrol_inspect_order_start";
    /**
     * The only declaration here written without spaces around "="; the value behaves the same.
     */
    public static final String TASK_PATROL_INSPECT_ORDER_SUMMARY="/task/patrol_inspect_order_summary";

    // task 接单
    public static final String Lift_Coordinate_View = "/task/lift_coordinate_view";
    /**
     * The comment above covers only Lift_Coordinate_View; the following task routes are a mixed
     * set under the same group.
     */
    public static final String TASK_BUSINESS_OA = "/task/business_oa";
    public static final String TASK_OA_LIST = "/task/oa_list";
    public static final String TASK_OVERDUE_REMIND = "/task/overdue_remind";
    public static final String TASK_LIFT_RANK_DETAIL = "/task/lift_rank";
    public static final String TASK_LIFT_WARNING_PAGE = "/task/lift_warning_page";
    public static final String TASK_LIFT_WARNING_DETAIL = "/task/lift_warning_detail";
    public static final String TASK_BRAKE_VERIFY = "/task/brake_verify";
    /**
     * Detail and overdue extend the brake_verify path with a third segment but remain distinct
     * registrations.
     */
    public static final String TASK_BRAKE_VERIFY_DETAIL = "/task/brake_verify/detail";
    public static final String TASK_BRAKE_VERIFY_OVERDUE = "/task/brake_verify/overdue";
    public static final String TASK_LIFT_FAULT_CODE_SEARCH = "/task/lift_fault_code_search";
    public static final String TASK_LIFT_BRAND_KNOWLEDGE = "/task/lift_brand_knowledge";
    public static final String TASK_REPAIRING_LIST = "/task/repairing_list";
    public static final String TASK_ANNUAL_INSPECTION_DEPARTMENT_MULTI_SELECT = "/task/annual_inspection_department_multi_select";

    //考勤打卡
    public static final String Task_Attendance = "/task/Attendance";

    //故障抓拍
    public static final String Task_Capture = "/task/capture";

    //提交处理中的订单
    public static final String Task_Submit_Order = "/task/submit_order";


    //开始维保订单
    public static final String Task_Start_Order = "/task/start_order";

    // 保养维修账单
    public static final String Task_MainitBill_List = "/task/maintbill_list";

    //应急处置
    public static final String Task_Self_Repair_Start = "/task/SelfRepairStart";
    /**
     * Start, summary and detail of the self-repair flow each need their own registered target.
     */
    public static final String Task_Self_Repair_Summary = "/task/SelfRepairSummary";

    /**
     * Third route in the self-repair flow.
     */
    public static final String Task_Self_Repair_Detail = "/task/SelfRepairDetail";


    //工单明细
    public static final String Task_Order_Summary = "/task/order_summary";

    // 提交IOT处理中的订单
    public static final String Task_Iot_Submit_Order = "/task/iot_submit_order";

    //通用接单入口
    public static final String Task_Service_CommonOrderClickHelp = "/task/common_order_click_help";
    //通用报警接单入口
    public static final String Task_Service_RescueAlarmJumpHandler = "/task/service_rescue_item_jump_handler";

    // 推送逻辑处理
    public static final String Main_Service_PushLogicCenter = "/main/service_push_logic_center";
    // app 内消息处理
    public static final String Main_Service_AppMessageHandler = "/main/service_message_handler";

    //急修任务接收
    public static final String Task_Urgent_Repair_Dispatch = "/task/urgent_repair_dispatch";
    //急修任务过程记录
    public static final String Task_Urgent_Repair_Process_Log = "/task/urgent_repair_process_log";
    //急修任务，任务查看
    public static final String Task_Urgent_Repair_View = "/task/urgent_repair_view";
    //救援汇总进度
    public static final String Task_Rescue_Summary_Progress = "/task/rescue_summary_progress";

    /**
     * The collect group holds list, detail and dictionary pages; COLLECT_DETAIL_DICTIONARY drops
     * the detail segment from its path.
     */
    public static final String COLLECT_LIST = "/collect/list";
    public static final String COLLECT_DETAIL = "/collect/detail";
    public static final String COLLECT_DETAIL_DICTIONARY = "/collect/dictionary";
    /**
     * Belongs to the contact group, the only route here under that first segment.
     */
    public static final String ALTER_UNIT_INFO = "/contact/alter_unit_info";

    //保养维保日历
    public static final String Task_Maintenance_Calendar = "/task/MaintenanceCalendarActivity";


}
