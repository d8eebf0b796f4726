/*
 * Hands each incoming IM message not sent by this user to the push provider that ARouter resolves,
 * choosing the handler by the type of the message's first element.
 */
package com.mivanor.lib_im;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.utils.yunba.MessagePushEntity;

import java.util.List;

/**
 * 新消息监听：自定义消息是服务端推送（JSON，交给 IPushProvider.handlePushMessage），文本消息是聊天消息（通知）。
 * 自己发出的消息不处理。
 */
public class WxbTIMMessageListener implements TIMMessageListener {
    private static final String TAG = "WxbTIMMessageListener";

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        // Resolved once per batch and shared by every message in it.
        IPushProvider pushProvider = ARouter.getInstance().navigation(IPushProvider.class);
        for (TIMMessage message : messages) {
            if (message.isSelf()) {
                continue;
            }
            // Only element 0 decides the kind; further elements, and element types other than
            // custom or text, are not handled.
            TIMElem element = message.getElement(0);
            if (element instanceof TIMCustomElem) {
                // The custom payload bytes are decoded with the platform default charset, which on
                // Android is UTF-8.
                String data = new String(((TIMCustomElem) element).getData());
                Log.d(TAG, "tim 推送消息: " + data);
                pushProvider.handlePushMessage(data);
            } else if (element instanceof TIMTextElem) {
                MessagePushEntity entity = new MessagePushEntity();
                entity.setSenderID(message.getSender());
                entity.setContent(((TIMTextElem) element).getText());
                pushProvider.handleChatMessage(entity);
            }
        }
        // 其他监听（会话列表）照常收到
        return false;
    }
}
