// Stand-in for the Qiyu/NIM SDK's StatusBarNotificationConfig.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public NotificationExtraTypeEnum notificationExtraType;
}
