/*
 * Binds expandable statistics rows. Each row shows a title, a summary figure and, when expanded, a
 * nested list of date entries drawn by StatisticsMineDateAdapter. The summary is an average in
 * hours for type 1 rows and the number of date entries for all other types. The expanded state is
 * kept on each StatisticsMineAB so it is restored on rebind, a title click toggles it with a short
 * rotation, and date clicks are forwarded through Callback with both the row index and the entry
 * index.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.module_task.bean.StatisticsMineAB;
import com.torsaro.weibao.module_task.databinding.ItemStatisticsMineBinding;

import java.util.List;
import java.util.Locale;

public class StatisticsMineAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemStatisticsMineBinding>> {

    private List<StatisticsMineAB> beans;
    private Callback callback;

    public StatisticsMineAdapter(List<StatisticsMineAB> beans, Callback callback){
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemStatisticsMineBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStatisticsMineBinding binding = ItemStatisticsMineBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemStatisticsMineBinding> holder, int position) {


        // Captured by the date click lambda, so callbacks report the row index from the last bind.
        int position2 = holder.getAdapterPosition();
        StatisticsMineAB bean = beans.get(position2);
        int type = bean.getType();
        Context context = holder.itemView.getContext();

        {  //text
            String title = bean.getTitle();
            holder.binding.tvTitle.setText(title);
        }

        int itemNumber = bean.getDateABList().size();
        {
            // The items header is reset to hidden on every bind, even for a row restored as
            // expanded. Only the expand click shows it, and only for type 1.
            holder.binding.llItemsTitle.setVisibility(View.GONE);
            if(type==1){
                // Locale.CHINA gives a dot as the decimal separator. For example, avgHours 7.26
                // shows as 7.3 followed by the measure word. For other types, 3 date entries show
                // as 3 followed by the measure word.
                holder.binding.tvNumberOfDate.setText(String.format(Locale.CHINA,"%.1f%s", bean.getAvgHours(),bean.getMeasureWord()));
            } else {
                holder.binding.tvNumberOfDate.setText(String.format(Locale.CHINA,"%d%s",itemNumber,bean.getMeasureWord()));
            }
        }

        if (bean.isExpand()){
            holder.binding.ivExpand.setRotation(180);
            holder.binding.vListSplit.setVisibility(View.VISIBLE);
            holder.binding.rvList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivExpand.setRotation(0);
            holder.binding.vListSplit.setVisibility(View.GONE);
            holder.binding.rvList.setVisibility(View.GONE);
        }

        // itemNumber was fixed at bind time, so a row with no date entries ignores the click and
        // stays collapsed.
        holder.binding.clTitle.setOnClickListener(v->{
            if(itemNumber<=0){
                return;
            }
            // Views change at once, but the bean's flag flips only when the 200 ms rotation ends,
            // so isExpand() returns the previous state until then. ivExpand is disabled for the
            // length of the animation.
            if (bean.isExpand()){
                holder.binding.llItemsTitle.setVisibility(View.GONE);
                holder.binding.vListSplit.setVisibility(View.GONE);
                holder.binding.rvList.setVisibility(View.GONE);
                holder.binding.ivExpand.animate().rotation(0)
                        .setDuration(200)
                        .withStartAction(()->{
                            holder.binding.ivExpand.setEnabled(false);
                        })
                        .withEndAction(()->{
                            holder.binding.ivExpand.setEnabled(true);
                            bean.setExpand(!bean.isExpand());
                        }).start();
            } else {
                holder.binding.llItemsTitle.setVisibility(type==1?View.VISIBLE:View.GONE);
                holder.binding.vListSplit.setVisibility(View.VISIBLE);
                holder.binding.rvList.setVisibility(View.VISIBLE);
                holder.binding.ivExpand.animate().rotation(180)
                        .setDuration(200)
                        .withStartAction(()->{
                            holder.binding.ivExpand.setEnabled(false);
                        })
                        .withEndAction(()->{
                            holder.binding.ivExpand.setEnabled(true);
                            bean.setExpand(!bean.isExpand());
                        }).start();
            }

        });


        //列表
        LinearLayoutManager lm = new LinearLayoutManager(context);
        // The layout manager and inner adapter are replaced on every bind, so a recycled holder
        // shows this bean's dates.
        holder.binding.rvList.setLayoutManager(lm);

        DividerItemDecorationWithoutLast dividerItemDecoration =
                new DividerItemDecorationWithoutLast(context,
                        DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }

        // Checking the count keeps a single divider on a reused list. When one is already present,
        // the newly built decoration is simply dropped.
        if(holder.binding.rvList.getItemDecorationCount()<1){
            holder.binding.rvList.addItemDecoration(dividerItemDecoration);
        }


        // d is the date index inside this row. Combined with position2, it locates
        // beans.get(position).getDateABList().get(d).
        StatisticsMineDateAdapter adapter = new StatisticsMineDateAdapter(bean.getDateABList(), (v,d) -> {
            callback.onClickDate(v,position2,d);
        });
        holder.binding.rvList.setAdapter(adapter);

    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback{
        void onClickDate(View view, int position, int detailPosition);
    }
}
