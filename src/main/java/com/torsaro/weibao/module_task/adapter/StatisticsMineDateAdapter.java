/*
 * Binds one date entry per row and adds a detail that depends on the entry type: hours for type 1,
 * an out-site address for type 8, and nothing extra for any other type. Taps are reported through
 * Callback with the row view and index.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.bean.StatisticsMineDateAB;
import com.torsaro.weibao.module_task.databinding.ItemStatisticsMineDateBinding;

import java.util.List;
import java.util.Locale;

public class StatisticsMineDateAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemStatisticsMineDateBinding>> {

    /**
     * Entries held by reference. StatisticsMineAdapter passes the bean's own date list here.
     */
    private List<StatisticsMineDateAB> beans;
    private Callback callback;

    public StatisticsMineDateAdapter(List<StatisticsMineDateAB> beans, Callback callback){
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemStatisticsMineDateBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStatisticsMineDateBinding binding = ItemStatisticsMineDateBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemStatisticsMineDateBinding> holder, int position) {


        int position2 = holder.getAdapterPosition();
        StatisticsMineDateAB bean = beans.get(position2);

        String outSiteImageUrl = bean.getOutSiteImageUrl();
        String outSiteRemark = bean.getOutSiteRemark();

        //text
        holder.binding.tvDate.setText(bean.getDate());

        // Every branch sets the visibility of all four views (tvHours, tvAddress, ivEnter and
        // tvRemarkHint), so a recycled row never keeps visibility left over from its previous
        // entry.
        int type = bean.getType();
        switch (type){
            case 1:{
                holder.binding.ivEnter.setVisibility(View.GONE);
                holder.binding.tvRemarkHint.setVisibility(View.GONE);

                holder.binding.tvAddress.setVisibility(View.GONE);
                holder.binding.tvHours.setVisibility(View.VISIBLE);
                // One decimal with a dot separator, so 7.26 hours shows as 7.3 followed by 小时.
                holder.binding.tvHours.setText(String.format(Locale.CHINA,"%.1f小时", bean.getHours()));

            }
            break;
            case 8:{
                holder.binding.tvHours.setVisibility(View.GONE);
                holder.binding.tvAddress.setVisibility(View.VISIBLE);
                holder.binding.tvAddress.setText(bean.getOutSiteAddress());

                // The enter icon and remark hint appear only when there is an image URL or a
                // remark. For example, an empty URL with a remark present shows both, while both
                // being empty or null hides both.
                if(TextUtils.isEmpty(outSiteImageUrl) && TextUtils.isEmpty(outSiteRemark)){
                    holder.binding.ivEnter.setVisibility(View.GONE);
                    holder.binding.tvRemarkHint.setVisibility(View.GONE);
                } else {
                    holder.binding.ivEnter.setVisibility(View.VISIBLE);
                    holder.binding.tvRemarkHint.setVisibility(View.VISIBLE);
                }
            }
            break;
            default:{
                holder.binding.tvHours.setVisibility(View.GONE);
                holder.binding.ivEnter.setVisibility(View.GONE);
                holder.binding.tvRemarkHint.setVisibility(View.GONE);

                holder.binding.tvAddress.setVisibility(View.GONE);
            }
        }


        holder.itemView.setOnClickListener(v->{
            // Sends holder.itemView and the position captured at bind. StatisticsMineAdapter adds
            // its own row index before passing the click on.
            callback.onClickItem(holder.itemView,position2);
        });
    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback{
        void onClickItem(View view, int position);
    }
}
