/*
 * Renders monitored lift rows. Each row shows a title built from the plot and lift names, a
 * registration-code line, and an authorization tag whose text color and background follow the
 * numeric auth status. A row tap goes to the Callback with the row's position. The adapter keeps
 * no state beyond the list and callback it is given.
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
import com.torsaro.weibao.module_task.bean.CloudLiftMonitorLiftAB;
import com.torsaro.weibao.module_task.databinding.ItemCloudLiftMonitorLiftBinding;

import java.util.List;

/**
 * 管理电梯适配器
 */
public class CloudLiftMonitorLiftAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemCloudLiftMonitorLiftBinding>> {
    private List<CloudLiftMonitorLiftAB> beans;
    private Callback callback;

    public CloudLiftMonitorLiftAdapter(List<CloudLiftMonitorLiftAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemCloudLiftMonitorLiftBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCloudLiftMonitorLiftBinding bind = ItemCloudLiftMonitorLiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemCloudLiftMonitorLiftBinding> holder, int position) {
        // The click listener captures this bind-time position and reports it until the row is
        // bound again.
        int pos = holder.getAdapterPosition();
        CloudLiftMonitorLiftAB bean = beans.get(pos);
        Context context = holder.itemView.getContext();

        String plotName = bean.getPlotName();
        String liftName = bean.getName();
        holder.binding.tvTitle.setText(StringUtil.getLiftDescription(plotName, liftName));

        holder.binding.tvRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(bean.getRegisterCode())));

        int colorRes;
        int statusDrawableRes;
        int authStatus = bean.getAuthStatus();
        // The tag's text comes from the bean's own status name; only its color and background are
        // chosen here from the numeric status.
        holder.binding.tvCloudLiftAuthMark.setText(bean.getAuthStatusName());
        // Status 200 uses the tag_auth_apply color and drawable, and 300 uses tag_auth_ok. Any
        // other value falls to tag_auth_none, so a status of 100 is drawn the same as an unknown
        // one.
        switch (authStatus) {
            case 200:
                colorRes = R.color.tag_auth_apply;
                statusDrawableRes = R.drawable.status_shape_cloud_lift_auth_apply;
                break;
            case 300:
                colorRes = R.color.tag_auth_ok;
                statusDrawableRes = R.drawable.status_shape_cloud_lift_auth_ok;
                break;
            default:
                colorRes = R.color.tag_auth_none;
                statusDrawableRes = R.drawable.status_shape_cloud_lift_auth_none;
                break;
        }
        // The color resource id is resolved to a color value here, because setTextColor expects a
        // color, not a resource id.
        int color = ContextCompat.getColor(context, colorRes);
        holder.binding.tvCloudLiftAuthMark.setTextColor(color);
        holder.binding.tvCloudLiftAuthMark.setBackgroundResource(statusDrawableRes);

        //点击
        holder.itemView.setOnClickListener(v -> {
            // The listener receives the whole item view rather than a child view.
            callback.onClickItem(holder.itemView, pos);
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
