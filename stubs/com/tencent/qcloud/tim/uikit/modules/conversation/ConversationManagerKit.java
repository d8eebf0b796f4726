// Stand-in for TUIKit's ConversationManagerKit: builds the conversation list from the in-memory TIM conversations.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private ConversationProvider mProvider;
    /**
     * Pinned ids live only in this in-memory set and are lost when the process ends, whereas
     * TUIKit keeps them in SharedPreferences.
     */
    private final Set<String> topIds = new HashSet<>();
    private final Map<String, String> titles = new HashMap<>();

    private ConversationManagerKit() {
        // As TUIKit does: a new message refreshes the loaded conversation list.
        TIMManager.getInstance().addMessageListener(messages -> {
            refreshConversations();
            return false;
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void loadConversation(IUIKitCallBack callBack) {
        if (mProvider == null) {
            mProvider = new ConversationProvider();
        }
        List<ConversationInfo> list = mProvider.getDataSource();
        list.clear();
        list.addAll(buildConversations());
        mProvider.updateAdapter();
        callBack.onSuccess(mProvider);
    }

    /** Rebuilds the loaded list after a message was sent. */
    public void refreshConversations() {
        if (mProvider != null) {
            List<ConversationInfo> list = mProvider.getDataSource();
            list.clear();
            list.addAll(buildConversations());
            mProvider.updateAdapter();
        }
    }

    public void rememberTitle(String id, String title) {
        if (title != null) {
            titles.put(id, title);
        }
    }

    void setConversationTop(ConversationInfo info) {
        if (info.isTop()) {
            topIds.remove(info.getId());
        } else {
            topIds.add(info.getId());
        }
        refreshConversations();
    }

    void deleteConversation(ConversationInfo info) {
        TIMManager.getInstance().deleteConversation(info.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C, info.getId());
        topIds.remove(info.getId());
        refreshConversations();
    }

    /** The peer's nickname in the IM, else its id. */
    private static String nickName(String peer) {
        String[] nick = {null};
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(peer), false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                nick[0] = profiles.get(0).getNickName();
            }
        });
        return nick[0] == null || nick[0].isEmpty() ? peer : nick[0];
    }

    /** Conversations that hold messages: pinned ones first, then the latest message first. */
    private List<ConversationInfo> buildConversations() {
        List<ConversationInfo> result = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getLastMsg() == null) {
                continue;
            }
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            String title = titles.get(conversation.getPeer());
            info.setTitle(title != null ? title : nickName(conversation.getPeer()));
            info.setGroup(conversation.getType() == TIMConversationType.Group);
            info.setTop(topIds.contains(conversation.getPeer()));
            info.setLastMessage(conversation.getLastMsg());
            info.setUnRead((int) conversation.getUnreadMessageNum());
            result.add(info);
        }
        result.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getLastMessage().timestamp(), a.getLastMessage().timestamp()));
        return result;
    }
}
