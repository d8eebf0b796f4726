/*
 * Binds lift beans into RecyclerView rows. Each row shows a title built from the plot and lift
 * names, plus the register and device codes. Cloud lifts also get two marks, and the auth mark
 * takes its text from the bean and its color and background from the numeric auth status. The
 * constructor's list is held by reference. Row taps go to the Callback with an index into that
 * same list.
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
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.PTProjectLiftAB;
import com.torsaro.weibao.module_task.databinding.ItemPTProjectLiftBinding;

import java.util.List;

public class PTProjectLiftAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemPTProjectLiftBinding>> {

    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so
     * additions or removals by the caller show only after a notify call.
     */
    private List<PTProjectLiftAB> beans;
    private Callback callback;

    public PTProjectLiftAdapter(List<PTProjectLiftAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemPTProjectLiftBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPTProjectLiftBinding binding = ItemPTProjectLiftBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemPTProjectLiftBinding> holder, int position) {
        // The position comes from the holder rather than the parameter, and the click listener
        // below captures this same value. A tap therefore reports the index the row had when it
        // was last bound.
        final int realPosition = holder.getAdapterPosition();
        PTProjectLiftAB bean = beans.get(realPosition);
        Context context = holder.itemView.getContext();

        String plotName = bean.getPlotName();
        String liftName = bean.getName();
        holder.binding.tvTitle.setText(StringUtil.getLiftDescription(plotName, liftName));

        // Both codes go through StringUtil.emptyOrValue before formatting, and the label prefix is
        // written in every case.
        holder.binding.tvRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(bean.getRegisterCode())));
        holder.binding.tvDeviceCode.setText(String.format("设备编号: %s", StringUtil.emptyOrValue(bean.getDeviceCode())));

        int authStatus = bean.getAuthStatus();
        holder.binding.tvCloudLiftAuthMark.setText(bean.getAuthStatusName());
        // Both marks share one visibility rule: a non-cloud lift hides them. The auth mark still
        // gets its text and colors below.
        holder.binding.tvCloudLiftAuthMark.setVisibility(bean.isCloudLift() ? View.VISIBLE : View.GONE);
        holder.binding.tvCloudLiftMark.setVisibility(bean.isCloudLift() ? View.VISIBLE : View.GONE);
        // Only 200 and 300 have their own color and background. 0 and every other value, e.g. 150,
        // take the default branch.
        switch (authStatus) {
            case 200: {
                int textColor = ContextCompat.getColor(context, R.color.tag_auth_apply);
                holder.binding.tvCloudLiftAuthMark.setTextColor(textColor);
                holder.binding.tvCloudLiftAuthMark.setBackgroundResource(R.drawable.status_shape_cloud_lift_auth_apply);
                break;
            }
            case 300: {
                int textColor = ContextCompat.getColor(context, R.color.tag_auth_ok);
                holder.binding.tvCloudLiftAuthMark.setTextColor(textColor);
                holder.binding.tvCloudLiftAuthMark.setBackgroundResource(R.drawable.status_shape_cloud_lift_auth_ok);
                break;
            }
            case 0:
            default: {
                int textColor = ContextCompat.getColor(context, R.color.tag_auth_none);
                holder.binding.tvCloudLiftAuthMark.setTextColor(textColor);
                holder.binding.tvCloudLiftAuthMark.setBackgroundResource(R.drawable.status_shape_cloud_lift_auth_none);
                break;
            }
        }

        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, realPosition));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Receives the tapped row view and its index into the beans list.
     */
    public interface Callback {
        void onClickItem(View parent, int position);
    }
}
