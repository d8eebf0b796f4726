/*
 * Extends the UIKit conversation list adapter to hide some conversations and to replace the
 * last-message text of custom messages. After the parent binds a row, the conversation ID is
 * checked with ConversationUtil.isVisibleConversation. Rows that fail are collapsed in place
 * rather than removed from the data. Rows that pass are restored and may have their preview text
 * rewritten. Items that getItem returns as null are just shown.
 */
package com.torsaro.weibao.message.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.util.ConversationUtil;

public class ConversationListWithFilterAdapter extends ConversationListAdapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The parent must bind first, because the code below overrides the visibility, height and
        // last-message text it set.
        super.onBindViewHolder(holder, position);
        ConversationInfo conversationInfo = getItem(position);
        if (conversationInfo != null) {
            String conversationId = conversationInfo.getId();
            if (!ConversationUtil.isVisibleConversation(conversationId)) {
                hideItem(holder);
            } else {
                showItem(holder);
                showCustomMessage(holder, conversationInfo);
            }
        } else {
            showItem(holder);
        }
    }

    /**
     * Holders are recycled, so a row hidden for one conversation must get VISIBLE and WRAP_CONTENT
     * back before it is reused for a visible one.
     */
    private void showItem(@NonNull RecyclerView.ViewHolder holder) {
        holder.itemView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams);
    }

    // Custom messages carry a YunBaNotice as JSON; its overview is shown as the last message text
    private void showCustomMessage(@NonNull RecyclerView.ViewHolder holder, ConversationInfo conversationInfo) {
        TIMMessage lastMessage = conversationInfo.getLastMessage();
        if (lastMessage == null) {
            return;
        }
        TIMElem element = lastMessage.getElement();
        if (element instanceof TIMCustomElem) {
            TIMCustomElem customElem = (TIMCustomElem) element;
            byte[] data = customElem.getData();
            // The bytes are decoded with the platform default charset.
            String dataString = new String(data);
            // If parsing or reading throws, the exception is printed and the text set by the
            // parent's binding stays in place.
            try {
                YunBaNotice yunBaNotice = JsonUtil.fromJson(dataString, YunBaNotice.class);
                String overview = yunBaNotice.getOverview();
                View viewById = holder.itemView.findViewById(R.id.conversation_last_msg);
                if (viewById instanceof TextView) {
                    ((TextView) viewById).setText(overview);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void hideItem(@NonNull RecyclerView.ViewHolder holder) {
        holder.itemView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Setting height 0 as well as GONE keeps the collapsed row from taking any space in the
        // list.
        layoutParams.height = 0;
        holder.itemView.setLayoutParams(layoutParams);
    }
}
