// Stand-in for TUIKit's ChatManagerKit: ties a chat to its in-memory TIM conversation.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Returns the latest 20 local messages directly from loadLatestMessages, whereas TUIKit's
 * ChatManagerKit hands loaded messages to a callback.
 */
public class ChatManagerKit {
    private static final int PAGE_SIZE = 20;

    private TIMConversation conversation;

    void setChatInfo(ChatInfo chatInfo) {
        conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    TIMConversation getConversation() {
        return conversation;
    }

    /** The latest messages, oldest first; the conversation is read then. */
    List<TIMMessage> loadLatestMessages() {
        List<TIMMessage> result = new ArrayList<>();
        if (conversation != null) {
            conversation.getLocalMessage(PAGE_SIZE, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    result.addAll(messages);
                }
            });
            conversation.setReadMessage(null, null);
        }
        Collections.reverse(result);
        return result;
    }

    public void destroyChat() {
        conversation = null;
    }
}
