/*
 * String keys identifying the app's menu entries, declared as interface fields and so implicitly
 * public static final; two of them, examine and service, carry no description.
 */
package com.torsaro.weibao.lib_base.utils;

public interface MenuConstants {

    /**
     * 报警救援
     */
    String MENU_ALARM = "alarm";

    /**
     * 通讯录
     */
    String MENU_CONTACT = "contact";

    /**
     * 工作台
     */
    String MENU_WORKSPACE = "workspace";

    /**
     * 我的任务
     */
    String MENU_MISSION = "mission";

    /**
     * 消息
     */
    String MENU_MESSAGE = "message";

    /**
     * 我的
     */
    String MENU_MINE = "mine";

    /**
     * 管理
     */
    String MENU_MGR = "manage";

    String MENU_EXAMINE = "examine";

    String MENU_SERVICE = "service";
}
