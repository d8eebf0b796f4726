/*
 * Binds monthly statistics rows, each a title plus one figure. The figure is a head count with a 人
 * suffix for every type except 6, and an average in hours for type 6. A figure of zero or below is
 * drawn in the hint color, and a positive one in the title color. Taps go to Callback with the row
 * view and index.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.StatisticsMonthlyAB;
import com.torsaro.weibao.module_task.databinding.ItemStatisticsMonthlyBinding;

import java.util.List;
import java.util.Locale;

//月度统计
public class StatisticsMonthlyAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemStatisticsMonthlyBinding>> {

    private List<StatisticsMonthlyAB> beans;
    private Callback callback;

    public StatisticsMonthlyAdapter(List<StatisticsMonthlyAB> beans, Callback callback){
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemStatisticsMonthlyBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStatisticsMonthlyBinding binding = ItemStatisticsMonthlyBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemStatisticsMonthlyBinding> holder, int position) {


        int position2 = holder.getAdapterPosition();
        StatisticsMonthlyAB bean = beans.get(position2);
        Context context = holder.itemView.getContext();

        // Read once so the branch below and its color choice work from the same values.
        int type = bean.getType();
        int num = bean.getNum();
        float averageHours = bean.getAverageHours();
        {  //text
            String title = bean.getTitle();
            holder.binding.tvTitle.setText(title);

            // Both text and color are set in every branch, so a recycled row keeps no color from
            // an earlier bean.
            if(type!=6){
                holder.binding.tvNumberOfPeople.setText(String.format(Locale.CHINA, "%d人", num));
                // For example, num 0 gives "0人" in font_hint, and num 12 gives "12人" in
                // font_title. Negative values also take the hint color.
                if(num>0){
                    holder.binding.tvNumberOfPeople.setTextColor(ContextCompat.getColor(context,R.color.font_title));
                }else {
                    holder.binding.tvNumberOfPeople.setTextColor(ContextCompat.getColor(context,R.color.font_hint));
                }
            }else {
                // For example, averageHours 7.26 shows "7.3小时", and 0.0 shows "0.0小时" in the hint
                // color.
                holder.binding.tvNumberOfPeople.setText(String.format(Locale.CHINA, "%.1f小时", averageHours));
                if(averageHours>0){
                    holder.binding.tvNumberOfPeople.setTextColor(ContextCompat.getColor(context,R.color.font_title));
                }else {
                    holder.binding.tvNumberOfPeople.setTextColor(ContextCompat.getColor(context,R.color.font_hint));
                }
            }
        }

        holder.itemView.setOnClickListener(v->{
            // Reports the row index as of the last bind, captured in the lambda.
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
