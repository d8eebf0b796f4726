// Stand-in for the Qiyu/NIM SDK's NotificationExtraTypeEnum.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE
}
