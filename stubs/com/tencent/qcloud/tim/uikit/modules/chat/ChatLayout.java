// Stand-in for TUIKit's ChatLayout: a plain vertical layout (title, message list, input) over an in-memory TIM conversation;
// a message that arrives in the open conversation is shown and read at once.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private final TextView titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final ChatManagerKit chatManager = new ChatManagerKit();
    private final TIMMessageListener arrivals = this::showArrivals;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout);
    }

    /** Sends typed text as a message until the app sets its own handler. */
    public void initDefault() {
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        chatManager.setChatInfo(chatInfo);
        TIMManager.getInstance().removeMessageListener(arrivals);
        TIMManager.getInstance().addMessageListener(arrivals);
        ConversationManagerKit.getInstance().rememberTitle(chatInfo.getId(), chatInfo.getChatName());
        titleBar.setText(chatInfo.getChatName());
    }

    public void loadMessages() {
        List<MessageInfo> infos = new ArrayList<>();
        for (TIMMessage message : chatManager.loadLatestMessages()) {
            infos.add(new MessageInfo(message));
        }
        messageLayout.setMessages(infos);
        messageLayout.scrollToEnd();
        ConversationManagerKit.getInstance().refreshConversations();
    }

    /** Messages that arrive in the open conversation are shown, and read. */
    private boolean showArrivals(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            if (message.getConversation() != null && message.getConversation() == chatManager.getConversation()) {
                messageLayout.addMessage(new MessageInfo(message));
                messageLayout.scrollToEnd();
                message.getConversation().setReadMessage(message, null);
                ConversationManagerKit.getInstance().refreshConversations();
            }
        }
        return false;
    }

    /**
     * retry is ignored, and a message joins the list only after a successful send; TUIKit shows it
     * at once and marks a failed send in the list.
     */
    public void sendMessage(MessageInfo message, boolean retry) {
        TIMConversation conversation = chatManager.getConversation();
        if (conversation == null) {
            return;
        }
        conversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage("发送失败: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                messageLayout.addMessage(message);
                messageLayout.scrollToEnd();
                ConversationManagerKit.getInstance().refreshConversations();
            }
        });
    }

    public void scrollToEnd() {
        messageLayout.scrollToEnd();
    }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(arrivals);
        chatManager.destroyChat();
    }

    public View getTitleBar() {
        return titleBar;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }
}
