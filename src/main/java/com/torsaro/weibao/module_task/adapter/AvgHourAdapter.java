/*
 * Lists each person's average working hours in a RecyclerView. Every AvgHourDTO is bound to name,
 * department, average hours, punch days and a round avatar loaded with Glide, and row taps go to
 * the host through Callback.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.user.response.AvgHourDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ItemAvgHourBinding;

import java.util.List;
import java.util.Locale;

public class AvgHourAdapter extends ViewBindingAdapter<ItemAvgHourBinding> {

    private List<AvgHourDTO> beans;
    private Callback callback;

    public AvgHourAdapter(List<AvgHourDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemAvgHourBinding> onCreateViewHolder(ItemAvgHourBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemAvgHourBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemAvgHourBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemAvgHourBinding> holder, int position) {
        final int adapterPosition =  holder.getAdapterPosition();

        AvgHourDTO dto = beans.get(adapterPosition);
        holder.binding.tvName.setText(dto.getUserName());
        holder.binding.tvDepartment.setText(dto.getDepartmentName());
        // Hours keep two decimals and days are whole numbers, so 7.5 hours over 22 days shows
        // "7.50小时" and "打卡22天".
        holder.binding.tvHour.setText(String.format(Locale.CHINA, "%.2f小时", dto.getAvgHours()));
        holder.binding.tvDay.setText(String.format(Locale.CHINA, "打卡%d天", dto.getDays()));
        String imageUrl = dto.getImageUrl();
        // With a URL, the image is circle-cropped and loaded at low priority, and the default head
        // drawable appears while loading and on failure.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.mine_head_click)
                .error(R.drawable.mine_head_click)
                .priority(Priority.LOW);
            Glide.with(holder.itemView.getContext())
                .load(imageUrl)
                .apply(options)
                .into(holder.binding.ivAvatar);
        } else {
            // Without a URL, any pending Glide load on this recycled view is cleared first, so an
            // image from a previous row cannot arrive later and replace the default head.
            Glide.with(holder.itemView.getContext()).clear(holder.binding.ivAvatar);
            holder.binding.ivAvatar.setImageResource(R.drawable.mine_head_click);
        }

        // The callback gets the row view and the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {

        void onClickItem(View view, int position);

    }

}
