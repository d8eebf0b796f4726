/*
 * Decides from a conversation id whether it is shown, and whether it may be chosen for chat input
 * or multi-select. Null and the two admin ids fail every check; the input and select checks also
 * reject ids that contain any of three markers.
 */
package com.torsaro.weibao.message.util;

/**
 * 会话准入
 */
public class ConversationUtil {
    private static final String ADMIN_TEST = "test_admin";
    private static final String ADMIN = "administrator";

    /**
     * 显示会话
     */
    public static boolean isVisibleConversation(String id) {
        return id != null && !id.equals(ADMIN_TEST) && !id.equals(ADMIN);
    }

    /**
     * 做为单人聊天输入对象
     */
    public static boolean isInputAbleConversation(String id) {
        // For example, an id containing "_WBUNIT_" passes isVisibleConversation but fails this
        // check. isSelectAbleConversation applies the same conditions.
        return id != null && !id.equals(ADMIN_TEST) && !id.equals(ADMIN) &&
                !id.contains("_WBUNIT_") && !id.contains("_WXBWB_SYSTEM") && !id.contains("SYS_WXBWB");
    }

    /**
     * 做为多人聊天选中对象
     */
    public static boolean isSelectAbleConversation(String id) {
        return id != null && !id.equals(ADMIN_TEST) && !id.equals(ADMIN) &&
                !id.contains("_WBUNIT_") && !id.contains("_WXBWB_SYSTEM") && !id.contains("SYS_WXBWB");
    }
}
