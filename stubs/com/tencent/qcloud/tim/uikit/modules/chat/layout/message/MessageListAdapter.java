// Stand-in for TUIKit's MessageListAdapter: one row a message; custom messages are drawn by the app's listener, text as text.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageHolder> {
    private final MessageLayout messageLayout;
    private final List<MessageInfo> items = new ArrayList<>();

    MessageListAdapter(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
    }

    void setItems(List<MessageInfo> messages) {
        items.clear();
        items.addAll(messages);
        notifyDataSetChanged();
    }

    void addItem(MessageInfo message) {
        items.add(message);
        notifyItemInserted(items.size() - 1);
    }

    static class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final ImageView avatar;
        final FrameLayout content;

        MessageHolder(LinearLayout row, ImageView avatar, FrameLayout content) {
            super(row);
            this.avatar = avatar;
            this.content = content;
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view);
        }
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView avatar = new ImageView(parent.getContext());
        FrameLayout content = new FrameLayout(parent.getContext());
        row.addView(avatar);
        row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new MessageHolder(row, avatar, content);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        MessageInfo info = items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        row.setLayoutDirection(info.isSelf() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        int[] size = messageLayout.getAvatarSize();
        holder.avatar.setLayoutParams(new LinearLayout.LayoutParams(size[0], size[1]));
        if (messageLayout.getAvatar() != 0) {
            holder.avatar.setImageResource(messageLayout.getAvatar());
        }
        holder.content.removeAllViews();
        TIMElem elem = info.getElement();
        if (elem instanceof TIMCustomElem && messageLayout.getOnCustomMessageDrawListener() != null) {
            messageLayout.getOnCustomMessageDrawListener().onDraw(holder, info);
        } else {
            TextView text = new TextView(row.getContext());
            text.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            // Any element that is neither custom nor text, such as an image or a sound, shows here
            // as empty text, while TUIKit draws each kind in its own bubble.
            text.setText(elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "");
            holder.content.addView(text);
        }
        row.setOnLongClickListener(v -> {
            if (messageLayout.getOnItemClickListener() != null) {
                messageLayout.getOnItemClickListener().onMessageLongClick(v, holder.getAdapterPosition(), info);
            }
            return true;
        });
        holder.avatar.setOnClickListener(v -> {
            if (messageLayout.getOnItemClickListener() != null) {
                messageLayout.getOnItemClickListener().onUserIconClick(v, holder.getAdapterPosition(), info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
