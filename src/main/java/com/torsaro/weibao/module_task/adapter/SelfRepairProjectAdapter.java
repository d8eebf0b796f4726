/*
 * Binds a list of expandable project rows. Each row shows the project name and, when expanded, a
 * nested vertical list of that project's lifts drawn by SelfRepairLiftAdapter. The expanded state
 * is stored on each SelfRepairProjectAB, so binding restores the icon rotation and list visibility
 * from it, and a title click toggles it. Lift clicks from the nested list are forwarded through
 * Callback with both the project row index and the lift index.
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
import com.torsaro.weibao.module_task.bean.SelfRepairProjectAB;
import com.torsaro.weibao.module_task.databinding.ItemSelfRepairProjectBinding;

import java.util.List;

//自修
public class SelfRepairProjectAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemSelfRepairProjectBinding>> {

    /**
     * Backing list kept as the caller's own reference, not a copy. It is read by index in
     * onBindViewHolder and sized in getItemCount, so changes to it only appear after a notify
     * call.
     */
    private List<SelfRepairProjectAB> beans;
    private Callback callback;

    public SelfRepairProjectAdapter(List<SelfRepairProjectAB> beans, Callback callback){
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemSelfRepairProjectBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelfRepairProjectBinding binding = ItemSelfRepairProjectBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemSelfRepairProjectBinding> holder, int position) {


        // Row index as of this bind. The lift click lambda captures it, so callbacks report the
        // position the row had when it was last bound.
        int position2 = holder.getAdapterPosition();
        SelfRepairProjectAB bean = beans.get(position2);
        Context context = holder.itemView.getContext();

        {  //text
            String title = bean.getProjectName();
            holder.binding.tvTitle.setText(title);
        }

        // Restores the look from the bean without animation. When expanded, the icon is rotated
        // 180 degrees and the split line and nested list are shown; when collapsed, the rotation
        // is 0 and both are hidden.
        if (bean.isExpand()){
            holder.binding.ivExpand.setRotation(180);
            holder.binding.vListSplit.setVisibility(View.VISIBLE);
            holder.binding.rvList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivExpand.setRotation(0);
            holder.binding.vListSplit.setVisibility(View.GONE);
            holder.binding.rvList.setVisibility(View.GONE);
        }
        // Counted at bind time. A project with no lifts ignores title clicks, so the user can
        // never expand it.
        int itemNumber = bean.getLiftList().size();
        holder.binding.clTitle.setOnClickListener(v->{
            if(itemNumber<=0){
                return;
            }
            // Visibility switches at once, but the bean's expand flag flips only in the end action
            // after the 200 ms rotation. Until then isExpand() still reports the previous state,
            // and ivExpand stays disabled while the animation runs.
            if (bean.isExpand()){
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
        // A new layout manager and a fresh SelfRepairLiftAdapter are set on every bind, so a
        // recycled holder always shows the current bean's lifts.
        holder.binding.rvList.setLayoutManager(lm);

        DividerItemDecorationWithoutLast dividerItemDecoration =
                new DividerItemDecorationWithoutLast(context,
                        DividerItemDecoration.VERTICAL);
        // If the drawable cannot be resolved, setDrawable is skipped and the decoration's own
        // drawable is left untouched.
        Drawable drawable = ContextCompat.getDrawable(context,R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }

        // recycled holders already carry the divider
        if(holder.binding.rvList.getItemDecorationCount()<1){
            holder.binding.rvList.addItemDecoration(dividerItemDecoration);
        }


        //电梯列表
        SelfRepairLiftAdapter adapter = new SelfRepairLiftAdapter(bean.getLiftList(), (v,d) -> {
            callback.onClickLift(v,position2,d);
        });
        holder.binding.rvList.setAdapter(adapter);

    }


    @Override
    public int getItemCount() {
        // Counts project rows only; nested lift rows are counted by each inner adapter.
        return beans.size();
    }

    public interface Callback{
        void onClickLift(View view, int position, int detailPosition);
    }
}
