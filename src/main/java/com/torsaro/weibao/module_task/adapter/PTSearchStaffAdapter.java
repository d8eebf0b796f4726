/*
 * Lists staff as "name(phone)" rows in a RecyclerView and narrows them by a keyword matched
 * against either the name or the phone. The given list is kept whole, while showBeans holds the
 * displayed subset. updateKeyword rebuilds showBeans, redraws and passes the result to the
 * Callback. Binding highlights the first match of the keyword inside the combined label, so a hit
 * in the phone part is colored too.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.response.PTUPLTrackDto;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ItemPTSearchBinding;

import java.util.ArrayList;
import java.util.List;

public class PTSearchStaffAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemPTSearchBinding>> {

    private String keyword;
    private List<PTUPLTrackDto> beans;
    /**
     * The displayed subset of beans, in the original order; item counts and click positions refer
     * to this list.
     */
    private List<PTUPLTrackDto> showBeans;
    private Callback callback;

    public PTSearchStaffAdapter(List<PTUPLTrackDto> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
        // A separate copy, so updateKeyword can clear it without touching the caller's list.
        this.showBeans = new ArrayList<>(beans.size());
        this.showBeans.addAll(beans);
    }

    public void updateKeyword(String keyword) {
        this.keyword = keyword;
        this.showBeans.clear();
        // A null or empty keyword shows everyone again.
        if (TextUtils.isEmpty(keyword)) {
            this.showBeans.addAll(this.beans);
        } else {
            for (PTUPLTrackDto bean : this.beans) {
                String userName = bean.getUserName();
                if (!TextUtils.isEmpty(userName) && userName.contains(keyword)) {
                    this.showBeans.add(bean);
                    // Skips the phone check once the name matches, so a staff member whose name
                    // and phone both contain the keyword is added once, not twice.
                    continue;
                }
                String userPhone = bean.getUserPhone();
                if (!TextUtils.isEmpty(userPhone) && userPhone.contains(keyword)) {
                    this.showBeans.add(bean);
                }
            }
        }

        this.notifyDataSetChanged();
        this.callback.afterUpdateKeyword(showBeans);
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemPTSearchBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPTSearchBinding binding = ItemPTSearchBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemPTSearchBinding> holder, int position) {
        final int realPosition = holder.getAdapterPosition();
        PTUPLTrackDto bean = showBeans.get(realPosition);
        String userName = bean.getUserName();
        String userPhone = bean.getUserPhone();
        // Each part passes through StringUtil.emptyOrValue, and the label is the name followed by
        // the phone in parentheses.
        String name = String.format("%s(%s)", StringUtil.emptyOrValue(userName), StringUtil.emptyOrValue(userPhone));
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(keyword)) {
            // The search runs on the combined label. userName "Li", phone "13800" and keyword
            // "380" give the label "Li(13800)"; indexOf returns 4, and characters 4 to 7 are
            // colored.
            int startIndex = name.indexOf(keyword);
            if (startIndex >= 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(name);
                int colorHighlight = ContextCompat.getColor(holder.itemView.getContext(), R.color.default_blue_color);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorHighlight);
                builder.setSpan(foregroundColorSpan, startIndex, startIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.binding.tvName.setText(builder);
            } else {
                holder.binding.tvName.setText(name);
            }
        } else {
            holder.binding.tvName.setText(name);
        }
        // The position indexes showBeans, the filtered list.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, realPosition));
    }

    @Override
    public int getItemCount() {
        return showBeans.size();
    }

    public interface Callback {
        void onClickItem(View parent, int position);
        void afterUpdateKeyword(List<PTUPLTrackDto> showBeans);
    }
}
