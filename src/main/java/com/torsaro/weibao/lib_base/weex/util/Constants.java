/*
 * Holds shared constant values for the Weex layer: default bundle addresses and the query keys
 * used with them, an intent action string, message codes for hot refresh states, and the numeric
 * page identifiers grouped in the nested PageId interface. Nothing here is computed; every value
 * is a compile-time constant, so code that reads these gets the values fixed at build time.
 */
package com.torsaro.weibao.lib_base.weex.util;

public class Constants {
  
    public static final String BUNDLE_URL = "http://t.cn?_wx_tpl=http://g.tbcdn.cn/weex/weex-tc/0.1.0/build/TC__Home.js";
    /**
     * Key name under which a bundle address is passed, for example as an extra or parameter.
     */
    public static final String PARAM_BUNDLE_URL = "bundleUrl";
    /**
     * Query parameter key that, in BUNDLE_URL, carries the address of the template to load.
     */
    public static final String WEEX_TPL_KEY = "_wx_tpl";
    public static final String WEEX_SAMPLES_KEY = "?weex-samples";
    /**
     * Action string for an intent that asks to open an address.
     */
    public static final String ACTION_OPEN_URL = "com.alibaba.weex.protocol.openurl";

    /**
     * Holds the same string as BUNDLE_URL, so switching between the two changes nothing unless one
     * is edited.
     */
    public static final String TEST_BUNDLE_URL = "http://t.cn?_wx_tpl=http://g.tbcdn.cn/weex/weex-tc/0.1.0/build/TC__Home.js";

    /**
     * The four hot refresh codes are consecutive and distinct, so a handler can tell them apart
     * with a switch.
     */
    public static final int HOT_REFRESH_CONNECT = 0x111;
    public static final int HOT_REFRESH_DISCONNECT = 0x112;
    public static final int HOT_REFRESH_REFRESH = 0x113;
    public static final int HOT_REFRESH_CONNECT_ERROR = 0x114;

    /**
     * Fields of an interface are implicitly public static final. Values in one block share leading
     * digits, for example 101001 to 101003, but declaration order does not follow numeric order:
     * TODAY_MAINTENANCE_FROM_SERVICE is 601005 while MAINTENANCE_CALENDAR_FROM_SERVICE above it is
     * 601006, and the 9000xx ids sit in different blocks. Look ids up by value, not by position.
     */
    public interface PageId {
        public static final int PAGE_HTML5 = 900001;

        public static final int PAGE_POINT_CENTER_TASK = 101001;
        public static final int PAGE_POINT_CENTER_WITHDRAW = 101002;
        public static final int PAGE_POINT_CENTER_MARKET = 101003;

        public static final int PAGE_STATISTICS_RESCUE_ALARM = 401001;
        public static final int PAGE_STATISTICS_OTHERS_ALARM = 401002;
        public static final int PAGE_STATISTICS_MAINTENANCE = 401003;
        public static final int PAGE_STATISTICS_REPAIR = 401004;
        public static final int LIFT_RANK_DETAIL = 900003;

        public static final int ASSESSMENT_ADD = 501001;
        public static final int ASSESSMENT_MEDIA_SELECT = 501002;
        public static final int ASSESSMENT_SIGNATURE = 501003;

        public static final int PAGE_MESSAGE_ITEM = 201001;

        public static final int PAGE_PLOT_SELECT = 301001;

        public static final int TODO_TASK_FROM_SERVICE = 601001;
        public static final int ATTENTION_TASK_FROM_SERVICE = 601002;
        public static final int OVERDUE_REMIND_TASK_FROM_SERVICE = 601003;
        public static final int ASSESSMENT_TASK_FROM_SERVICE = 601004;
        public static final int MAINTENANCE_CALENDAR_FROM_SERVICE = 601006;
        public static final int TODAY_MAINTENANCE_FROM_SERVICE = 601005;
        public static final int ATTENDANCE_FROM_SERVICE = 601007;

        public static final int TASK_ITEM_FROM_SERVICE = 602001;
        public static final int COMPLETE_MAINTENANCE_ITEM_FROM_SERVICE = 602002;
        public static final int COMPLETE_RESCUE_ITEM_FROM_SERVICE = 602003;

        public static final int ANNUAL_INSPECTION_ADD = 603002;
        public static final int MAINTENANCE_ADD = 603001;
        public static final int REPAIR_SHARE_ORDER = 603004;
        public static final int URGENT_REPAIR_ADD = 603003;
        public static final int URGENT_REPAIR_SHARE_ORDER = 603005;
        public static final int URGENT_REPAIR_PROCESS_LOG = 603006;

        public static final int MAINTENANCE_START = 604001;
        public static final int MAINTENANCE_VIEW = 604002;

        public static final int ALARM_LIST = 605001;

        public static final int CLOUD_LIFT_MONITOR = 606001;
        public static final int CLOUD_LIFT_AUTH_APPLY = 606002;

        public static final int LIFT_REAL_MONITOR = 606003;

        public static final int LIFT_PLAY_BACK_VIDEO = 606004;

        public static final int POSITION_TRACK = 607001;

        public static final int COLLECT_LIFT_LIST = 701001;
        public static final int COLLECT_LIFT_DETAIL = 701002;

        public static final int PAGE_FEEDBACK = 900002;
        public static final int FEEDBACK_ALARM = 901001;

        public static final int ANNUAL_INSPECTION_DEPARTMENT_MULTI_SELECT = 1001001;

        public static final int URGENT_REPAIR_FINISH_SIGN = 1101001;

        public static final int PATROL_INSPECT_ADD = 1201001;
        public static final int PATROL_INSPECT_ORDER = 1201002;
        public static final int PATROL_INSPECT_ORDER_SUMMARY = 1201003;

        public static final int CONTACT_CHAT_C2C = 1301001;
        public static final int CONTACT_CONVERSATION_SEARCH = 1302001;

        public static final int LIFT_INFO_LOCATION = 1401001;

        public static final int MINE_SHARE_APP = 1501001;
        public static final int MAIN_CONTACTS = 1501002;
        public static final int MAIN_MESSAGES = 1501003;
        public static final int MAIN_SERVICES = 1501004;

        public static final int SELF_REPAIR_START = 1601001;
        public static final int SELF_REPAIR_SUMMARY = 1601002;
        public static final int SELF_REPAIR_DETAIL = 1601003;

        public static final int MAIN_CONTACTS_EDITOR_UNIT = 1701001;

    }
}
