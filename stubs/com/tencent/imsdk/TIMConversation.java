// Stand-in for Tencent IM SDK v4's TIMConversation: keeps the messages sent and received in it, in memory, and how many
// received ones are unread.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        // The callback runs before sendMessage returns, and nothing goes to a server; the SDK
        // sends the message to the server and calls back asynchronously.
        message.markSent(user, this);
        messages.add(message);
        callBack.onSuccess(message);
    }

    void received(TIMMessage message) {
        messages.add(message);
        unread += message.isSelf() ? 0 : 1;
    }

    /** Up to count messages older than lastMsg (all messages when it is null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        if (end < 0) {
            end = messages.size();
        }
        List<TIMMessage> result = new ArrayList<>(messages.subList(Math.max(0, end - count), end));
        Collections.reverse(result);
        callBack.onSuccess(result);
    }

    /** There is no server history: the same as getLocalMessage. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        getLocalMessage(count, lastMsg, callBack);
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    /** Marks every message as read (lastRead null: up to the latest). */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        // lastRead is ignored here: the unread count drops to zero whatever message is passed,
        // whereas the SDK marks as read only the messages up to lastRead.
        unread = 0;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
