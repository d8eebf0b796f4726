/*
 * Shows feedback types from a list of dictionary items as rows, each with a name and a check icon,
 * and lets one be chosen at a time. A row click stores the item's code and redraws every row, so
 * only rows with that code show the checked icon. It then tells the optional listener which item
 * was picked.
 */
package com.torsaro.weibao.module_mine.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.databinding.ItemSelectFeedbackBinding;

import java.util.List;

/**
 * Single choice of the feedback type; checkedPosition holds the chosen type's dictItemCode (empty
 * until one is chosen).
 */
public class SelectFeedBackTypeAdapter extends RecyclerView.Adapter<SelectFeedBackTypeAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(DictionaryItemV2 feedBackModel);
    }

    private final List<DictionaryItemV2> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Rows are compared by code, so two items sharing a code are both drawn checked. A click on an
     * item whose code is null stores null, after which no row matches.
     */
    private String checkedPosition = "";

    public SelectFeedBackTypeAdapter(List<DictionaryItemV2> list) {
        this.list = list;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public String getCheckedPosition() {
        return checkedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSelectFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DictionaryItemV2 item = list.get(position);
        holder.binding.feedbackItemContext.setText(item.getDictItemName());
        // The null test keeps items without a code from ever showing as checked.
        boolean checked = item.getDictItemCode() != null && item.getDictItemCode().equals(checkedPosition);
        holder.binding.feedbackItemRb.setImageResource(checked ? R.drawable.ic_circle_checked : R.drawable.ic_circle_check);
        holder.itemView.setOnClickListener(v -> {
            checkedPosition = item.getDictItemCode();
            // Every row is redrawn because the position of the previously checked row is not kept.
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSelectFeedbackBinding binding;

        ViewHolder(@NonNull ItemSelectFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
