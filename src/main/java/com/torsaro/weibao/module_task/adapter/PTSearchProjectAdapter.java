/*
 * Shows project names in a RecyclerView and narrows them by a search keyword. The full list stays
 * as given, while showBeans holds the rows on screen. updateKeyword rebuilds showBeans, redraws
 * and hands the filtered list back through the Callback. While binding, the first match of the
 * keyword in each name is colored with a highlight span.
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
import com.torsaro.weibao.lib_network.bull.response.PTUPLProjectDto;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ItemPTSearchBinding;

import java.util.ArrayList;
import java.util.List;

public class PTSearchProjectAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemPTSearchBinding>> {

    private String keyword;
    private List<PTUPLProjectDto> beans;
    /**
     * The rows actually displayed: a subset of beans in the same order, and the list that
     * getItemCount and click positions refer to.
     */
    private List<PTUPLProjectDto> showBeans;
    private Callback callback;

    public PTSearchProjectAdapter(List<PTUPLProjectDto> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
        // Starts as a copy, so clearing it in updateKeyword never empties the caller's list.
        this.showBeans = new ArrayList<>(beans.size());
        this.showBeans.addAll(beans);
    }

    public void updateKeyword(String keyword) {
        this.keyword = keyword;
        this.showBeans.clear();
        // A null or empty keyword restores every project. Otherwise String.contains keeps only
        // names that hold the keyword as an exact, case-sensitive substring, and projects with no
        // name are dropped.
        if (TextUtils.isEmpty(keyword)) {
            this.showBeans.addAll(this.beans);
        } else {
            for (PTUPLProjectDto bean : this.beans) {
                String projectName = bean.getProjectName();
                if (!TextUtils.isEmpty(projectName) && projectName.contains(keyword)) {
                    this.showBeans.add(bean);
                }
            }
        }

        this.notifyDataSetChanged();
        // The callback gets the live showBeans list, which the next updateKeyword call clears and
        // refills.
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
        String name = showBeans.get(realPosition).getProjectName();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(keyword)) {
            // Only the first occurrence is highlighted. For name "Park Plaza" and keyword "Pla",
            // indexOf gives 5 and the span covers characters 5 to 8.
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
        // The reported position indexes showBeans, not the full beans list, so callers must look
        // items up in the filtered list.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, realPosition));
    }

    @Override
    public int getItemCount() {
        return showBeans.size();
    }

    public interface Callback {
        void onClickItem(View parent, int position);
        void afterUpdateKeyword(List<PTUPLProjectDto> showBeans);
    }
}
