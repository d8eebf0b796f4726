/*
 * Shared keys for the task home screen: tab indices 0 to 4 in a fixed order, argument keys, and
 * action strings whose values match their own names.
 */
package com.torsaro.weibao.lib_network.core.constants;

/**
 * 工单首页 tab 相关协议
 */

public interface TaskTab {
    int VALUE_TAB_INDEX_TODO = 0;
    int VALUE_TAB_INDEX_ATTENTION = 1;
    int VALUE_TAB_INDEX_TODAY_MAINTENANCE = 2;
    int VALUE_TAB_INDEX_ASSESSMENT = 3;
    int VALUE_TAB_INDEX_OA = 4;

    String ARG_COME_FROM = "come_from";
    /**
     * The value of this key is "register_mode", and that string, not the constant's name, is what
     * sender and receiver match on.
     */
    String ARG_REGISTER_CODE = "register_mode";

    String ACTION_ATTENTION_COUNT = "ACTION_ATTENTION_COUNT";
    String ACTION_TODO_COUNT = "ACTION_TODO_COUNT";
    String ACTION_TODAY_MAINTENANCE_COUNT = "ACTION_TODAY_MAINTENANCE_COUNT";

    String ACTION_CHANGE_TAB = "ACTION_CHANGE_TAB";
    String KEY_ACTION_COUNT = "KEY_ACTION_COUNT";

    String KEY_ACTION_FINISH_OTHER_ACTIVITY = "KEY_ACTION_FINISH_OTHER_ACTIVITY"; //注册成功后需要关闭其他页面
}
