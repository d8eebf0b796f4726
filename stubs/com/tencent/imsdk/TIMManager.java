// Stand-in for Tencent IM SDK v4's TIMManager: an in-memory IM; login/logout set the state, conversations live in memory;
// receive() plays the IM server handing the logged-in user a message (a chat message, or a push as a custom message);
// relay() plays its REST API sending a message from one account to another (the backend's forwards), on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final int STATUS_LOGINED = 1;
    private static final int STATUS_LOGOUT = 3;
    private static final TIMManager INSTANCE = new TIMManager();

    private boolean inited;
    private int loginStatus = STATUS_LOGOUT;
    private String loginUser;
    private TIMUserConfig userConfig;
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context and config are ignored here; only the flag is set, whereas the SDK sets itself
     * up for the configured app id.
     */
    public void init(Context context, TIMSdkConfig config) {
        inited = true;
    }

    public boolean isInited() {
        return inited;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * The signature is only checked for being non-empty; the SDK sends it to the server, which
     * validates it.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (userSig == null || userSig.isEmpty()) {
            callBack.onError(70001, "empty user signature");
            return;
        }
        autoLogin(identifier, callBack);
    }

    public void autoLogin(String identifier, TIMCallBack callBack) {
        if (!inited) {
            callBack.onError(6013, "sdk not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty()) {
            callBack.onError(6017, "empty identifier");
            return;
        }
        if (!identifier.equals(loginUser)) {
            conversations.clear();
        }
        loginUser = identifier;
        loginStatus = STATUS_LOGINED;
        callBack.onSuccess();
    }

    /** The storage is this object's memory: nothing to open. */
    public void initStorage(String identifier, TIMCallBack callBack) {
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        loginStatus = STATUS_LOGOUT;
        conversations.clear();
        callBack.onSuccess();
    }

    /**
     * The config is only stored: its status listener is never called and read receipts have no
     * effect here.
     */
    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** A message from sender arrives: it joins the C2C conversation with sender and goes to the message listeners. */
    public void receive(String sender, TIMElem element) {
        deliver(sender, sender, element);
    }

    /**
     * A message sent by the server from one account to another: the logged-in user gets it when it is one of them, in the
     * conversation with the other (msgType TIMTextElem: text is the text, else the custom element's data).
     */
    public void relay(String fromAccount, String toAccount, String msgType, String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TIMElem element;
            if ("TIMTextElem".equals(msgType)) {
                element = new TIMTextElem();
                ((TIMTextElem) element).setText(text);
            } else {
                element = new TIMCustomElem();
                ((TIMCustomElem) element).setData(text.getBytes());
            }
            if (toAccount.equals(loginUser)) {
                deliver(fromAccount, fromAccount, element);
            } else if (fromAccount.equals(loginUser)) {
                deliver(loginUser, toAccount, element);
            }
        });
    }

    private void deliver(String sender, String peer, TIMElem element) {
        TIMMessage message = new TIMMessage();
        message.addElement(element);
        TIMConversation conversation = getConversation(TIMConversationType.C2C, peer);
        message.markSent(sender, conversation);
        conversation.received(message);
        for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
            if (listener.onNewMessages(Collections.singletonList(message))) {
                break;
            }
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type.value() + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type.value() + "/" + peer) != null;
    }

    /**
     * Both calls only report success here; the SDK also tells the server that the app changed
     * state.
     */
    public void doForeground(TIMCallBack callBack) {
        callBack.onSuccess();
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        callBack.onSuccess();
    }
}
