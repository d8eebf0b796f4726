/*
 * Collects the shared constants of the network module: extra and bundle keys passed between
 * screens, broadcast actions, push message keys, page ids, a time format, a request-state enum and
 * small code groups nested as interfaces. Every field declared in an interface is implicitly
 * public static final. The string and int values are compile-time constants that get copied into
 * the code using them, so changing one needs the callers recompiled. A sender and a receiver must
 * use the same constant for a key to match.
 */
package com.torsaro.weibao.lib_network.core;

/**
 * 作用：常量类
 */
public interface ConstantsNew {
    int MAINT_ITEM_MAX_PICTURE_COUNT = 3;
    /*************************************Key**************************************/

    Object RX_PLACEHOLDER = new Object();//RX占位符的对象

    /**
     * These values are plain strings used as Bundle keys. No two keys may share a value, or one
     * extra would overwrite the other in the same Bundle.
     */
    String Bundle_Key_Stable_Title = "extra_key_stable_title";
    String Bundle_Key_Title = "extra_key_title";
    String Bundle_Key_Action_Right_Text = "extra_key_right_text";
    String Bundle_Key_Action_Right_Id = "extra_key_right_id";

    String BUNDLE_PUSH_MSG_DELIVERY = "bundle_push_msg_delivery";
    String BUNDLE_PUSH_CLICK_MSG = "bundle_push_click_msg";
    String BUNDLE_EDITABLE = "bundle_editable";
    String BUNDLE_HIDE_VIDEO = "bundle_hide_video";
    String BUNDLE_DATA_FROM_SUBMIT_PAGE = "bundle_data_from_submit_page";
    String BUNDLE_DATA_FORCE_UNEDITABLE = "bundle_data_force_uneditable";
    /**
     * Numbered keys 1 through 7, which carry no fixed meaning of their own here.
     */
    String BUNDLE_DATA_KEY1 = "bundle_data_key1";
    String BUNDLE_DATA_KEY2 = "bundle_data_key2";
    String BUNDLE_DATA_KEY3 = "bundle_data_key3";
    String BUNDLE_DATA_KEY4 = "bundle_data_key4";
    String BUNDLE_DATA_KEY5 = "bundle_data_key5";
    String BUNDLE_DATA_KEY6 = "bundle_data_key6";
    String BUNDLE_DATA_KEY7 = "bundle_data_key7";
    /**
     * 扫码中的启动页跳转schema有时携带参数,并通过如下key值传递.
     */
    String BUNDLE_SCHEMA_DATA = "bundle_schema_data";
    /**
     * 启动页跳转至首页时,通过如下key值携带启动页信息传递给主页面
     */
    String BUNDLE_MSG_INFO_SPLASH_DELIVERY = "bundle_msg_info_splash_delivery";
    /**
     * 通过如下key值携带启动页信息传递给主页面,以实现主页面处理启动页数据
     */
    String BUNDLE_MSG_INFO_MAIN_DELIVERY = "bundle_msg_info_main_delivery";

    String BUNDLE_CHANNEL = "bundle_channel";
    String VIDEO_PLAY_ACTIVITY_FROM ="video_play_activity_from";
    String ACTION_MSG_INFO_MAIN_DELIVERY = "action_msg_info_main_delivery";
    /**保养计划工单回退到保养页面时数据刷新的Action**/
    String ACTION_SEND_MESSAGE_TO_REFRESH = "ACTION_SEND_MESSAGE_TO_REFRESH";
    /*云吧公共报警信息key*/
    String YUNBA_MSG_ZDY_WY_003 = "ZDY_WY_003";//特种设备故障推送
    /*云吧公共报警信息key*/
    String YUNBA_MSG_NOTIFICATION_INSPECTION = "XJ1001";//巡检提醒
    String YUNBA_MSG_NOTIFICATION_OA_MANAGE = "OA1001";//OA管理
    String YUNBA_MSG_NOTIFICATION_WB_SIGN = "WBQZ001"; //维保签字


    /**
     * Nested interfaces scope related numbers, so callers write WebGoPage.LIFT_PLAY_BACK_VIDEO.
     * The web and Android page id groups are separate namespaces whose values need not share a
     * range.
     */
    interface WebGoPage {//应用内部，web的跳转界面id
        int LIFT_PLAY_BACK_VIDEO = 606004;//电梯的回看视频页面
    }

    interface AndroidGoPage {//应用内部，android的跳转界面id
        int LIFT_MONITOR_VIDEO = 1;//电梯的监控视频界面
    }

    /*************************************Time**************************************/
    String FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";


    /*************************************Action**************************************/
    String BROADCAST_ACTION_WEEX_SEND_IMAGE = "broadcast_action_weex_send_image";
    String BROADCAST_ACTION_WEEX_PAGE_REFRESH = "broadcast_action_weex_page_refresh";



    /*************************************Search**************************************/
    String Search_Hint_Name = "extra_hint_name";
    String Search_Cache_Name = "extra_cache_name";
    String ALARM_EXTRA_JUMP_COMMON = "extra_jump_common";   //跳转的页面
    String ALARM_EXTRA_SEARCH_START_TIME = "extra_search_start_time";//搜索的开始时间
    String ALARM_EXTRA_SEARCH_END_TIME = "extra_search_end_time";//搜索的结束时间
    String ALARM_EXTRA_EVENT_TYPE = "extra_event_type"; //故障类型
    String ALARM_EXTRA_EVENT_TYPE_INVERSE = "extra_event_type_inverse"; //倒序故障类型
    String ALARM_EXTRA_SEARCH_KEYWORD = "extra_search_keyword"; //搜索关键字
    String ALARM_EXTRA_PROJECT_ID = "extra_project_id";//项目id
    String ALARM_EXTRA_PLOT_ID = "extra_plot_id";//电梯id(天枢物联的)
    String Bundle_Search_Key = "extra_search_key";//搜索的key（搜索作为子页面使用时用的搜索key固定写死）




    /**
     * <p>
     * 网络请求状态
     */
    enum RequestLoadState {
        /**
         * Reordering these constants changes their ordinal values.
         */
        Requesting,
        Success,
        Failed,
        Cancel
    }


    interface TaskTypeQuickFilter {
        /**
         * MAINTENANCE	保养类型工单
         * RESCUE	救援类型工单
         * FIX	故障类型工单
         */
        public static final int RESCUE = 1;
        /**
         * The codes are not contiguous: rescue is 1, maintenance 3 and fix 4, and 2 is not
         * assigned in this group.
         */
        public static final int MAINTENANCE = 3;
        public static final int FIX = 4;
    }

    interface RegistStatus {
        int STATUES_SELECT = 0;
        int STATUES_HAS_UNIT = 1;
        int STATUES_CREATE_UNIT = 2;
        int STATUES_WAIT_QR = 3;
        int STATUES_SELECT_UNIT = 4;
        int STATUES_WAIT_UNIT = 5;
        int STATUES_FAIL = 5;
        int STATUES_SUCCESS = 5;
    }



    interface Browser {
        String BROWSER_URL = "browser_url";
        String BROWSER_TITLE = "browser_title";
        String BROWSER_SUPPORT_ZOOM = "browser_support_zoom";
    }


    interface ReportLocation {
        String START = "REPORT_START";//启动上报服务
        String REPORT = "REPORT_LOCATION";//定时上报位置

        String END_BY_SELF = "REPORT_END";//上传服务器，并关闭服务
        String END_BY_YUNBA = "REPORT_END_FROM_YUNBA";//云吧通知关闭服务（仅仅关闭服务，不上传位置）
    }


}
