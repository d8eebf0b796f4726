// Stand-in for TUIKit's MessageLayout: a plain RecyclerView of the chat's messages, with the settings the app makes.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final MessageListAdapter adapter = new MessageListAdapter(this);
    private final List<PopMenuAction> popActions = new ArrayList<>();
    private int avatar;
    private int avatarRadius;
    private int[] avatarSize = {48, 48};
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    @Override
    public MessageListAdapter getAdapter() {
        return adapter;
    }

    public void setAvatar(int resId) {
        avatar = resId;
    }

    int getAvatar() {
        return avatar;
    }

    /**
     * Only stores the radius, so avatars here stay square, whereas TUIKit rounds their corners by
     * it.
     */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    int[] getAvatarSize() {
        return avatarSize;
    }

    public void addPopAction(PopMenuAction action) {
        popActions.add(action);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        adapter.notifyDataSetChanged();
    }

    IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return onCustomMessageDrawListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Shows the added actions in a menu at the view; a choice runs the action on the message. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        if (popActions.isEmpty()) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        for (int i = 0; i < popActions.size(); i++) {
            menu.getMenu().add(Menu.NONE, i, i, popActions.get(i).getActionName());
        }
        menu.setOnMenuItemClickListener(item -> {
            PopMenuAction action = popActions.get(item.getItemId());
            if (action.getActionClickListener() != null) {
                action.getActionClickListener().onActionClick(index, messageInfo);
            }
            return true;
        });
        menu.show();
    }

    public void setMessages(List<MessageInfo> messages) {
        adapter.setItems(messages);
    }

    public void addMessage(MessageInfo message) {
        adapter.addItem(message);
    }

    public void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
