// Stand-in for TUIKit's ConversationListAdapter: rows from the app's conversation_adapter layout (found by name), filled from the provider.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ConversationInfo> dataSource = new ArrayList<>();
    private ConversationListLayout.OnItemClickListener onItemClickListener;
    private ConversationListLayout.OnItemLongClickListener onItemLongClickListener;

    public void setDataProvider(IConversationProvider provider) {
        dataSource = provider.getDataSource();
        provider.attachAdapter(this);
        notifyDataSetChanged();
    }

    public ConversationInfo getItem(int position) {
        return position >= 0 && position < dataSource.size() ? dataSource.get(position) : null;
    }

    void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    void setOnItemLongClickListener(ConversationListLayout.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView lastMessage;
        final TextView time;
        final TextView unread;

        RowHolder(View row, TextView title, TextView lastMessage, TextView time, TextView unread) {
            super(row);
            this.title = title;
            this.lastMessage = lastMessage;
            this.time = time;
            this.unread = unread;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // getIdentifier gives 0 when the app has no conversation_adapter layout, so a bare row
        // with only title and last message is built, leaving time and unread null.
        int layout = context.getResources().getIdentifier("conversation_adapter", "layout", context.getPackageName());
        if (layout != 0) {
            View row = LayoutInflater.from(context).inflate(layout, parent, false);
            // No avatar view is looked up or filled here, unlike TUIKit's row holder.
            return new RowHolder(row, textView(row, "conversation_title"), textView(row, "conversation_last_msg"),
                    textView(row, "conversation_time"), textView(row, "conversation_unread"));
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        TextView lastMessage = new TextView(context);
        row.addView(title);
        row.addView(lastMessage);
        return new RowHolder(row, title, lastMessage, null, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = dataSource.get(position);
        RowHolder row = (RowHolder) holder;
        TIMElem last = info.getLastMessage() != null ? info.getLastMessage().getElement() : null;
        setText(row.title, info.getTitle());
        setText(row.lastMessage, last instanceof TIMTextElem ? ((TIMTextElem) last).getText() : "");
        // Every date uses the fixed MM-dd HH:mm pattern, while TUIKit varies the time text with
        // the message's age.
        setText(row.time, info.getLastMessage() != null
                ? DateFormat.format("MM-dd HH:mm", info.getLastMessage().timestamp() * 1000).toString() : "");
        setText(row.unread, info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        if (row.unread != null) {
            row.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
            }
            return true;
        });
    }

    /** The row's TextView with the kit's id name, looked up in the app's merged resources. */
    private static TextView textView(View row, String idName) {
        Context context = row.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id != 0 ? row.findViewById(id) : null;
        return view instanceof TextView ? (TextView) view : null;
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
