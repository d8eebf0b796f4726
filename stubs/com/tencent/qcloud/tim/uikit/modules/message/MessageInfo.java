// Stand-in for TUIKit's MessageInfo: a TIM message as the chat list shows it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private final TIMMessage timMessage;

    public MessageInfo(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public TIMElem getElement() {
        return timMessage.getElement(0);
    }

    /** A message not sent yet is the user's own. */
    public boolean isSelf() {
        return timMessage.getSender() == null || timMessage.isSelf();
    }

    public String getFromUser() {
        return timMessage.getSender();
    }
}
