/*
 * Lists pending orders, showing type name, plot and lift names, registration code and happen time
 * for every row. It then branches on getOrderType: 3 goes to bindMaintenance, which shows the
 * start button and the tags that the order's data calls for, and any other value goes to
 * bindOther, which hides every type-specific view. Rows are recycled, so each branch sets the
 * visibility of each view it touches on every bind, whichever way the data points. Row taps and
 * start-button taps go to the two Callback methods with the position read at bind time.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ItemWaitMaintLiftBinding;

import java.util.List;
import java.util.Locale;

/**
 * 描述：待保电梯列表适配器
 */
public class WaitMaintenanceLiftAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemWaitMaintLiftBinding>> {

    private List<CommonOrder> beans;
    private Callback callback;

    public WaitMaintenanceLiftAdapter(List<CommonOrder> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemWaitMaintLiftBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWaitMaintLiftBinding binding = ItemWaitMaintLiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemWaitMaintLiftBinding> holder, int position) {
        // Read once per bind; both click lambdas below report this value rather than looking the
        // position up when the click happens.
        final int adapterPosition = holder.getAdapterPosition();
        final CommonOrder bean = beans.get(adapterPosition);
        final int orderType = bean.getOrderType();
        holder.binding.tvOrderType.setText(bean.getEventTypeName());
        final String plotName = bean.getPlotName();
        final String liftName = bean.getLiftName();
        // Both names go through StringUtil.emptyOrValue before formatting and are joined by two
        // spaces, for example plot P and lift L give "P  L".
        holder.binding.tvPlotLift.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));
        // A fixed prefix string is followed directly by the registration code, which also goes
        // through emptyOrValue.
        holder.binding.tvRegisterCode.setText(String.format("\u6ce8\u518c\u4ee3\u7801\uff1a%s", StringUtil.emptyOrValue(bean.getRegistCode())));
        //点击工单
        holder.itemView.setOnClickListener(v -> callback.onClickItem(v, adapterPosition));
        //点击开始
        holder.binding.tvStart.setOnClickListener(v -> callback.onClickItemStart(holder.binding.tvStart, adapterPosition));
        final String timeLabel = bean.getTimeLabel();
        // A null or empty timeLabel falls back to the fixed default prefix; otherwise the label is
        // used as given, and the happen time follows it with no separator.
        holder.binding.tvHappenTime.setText(String.format("%s%s", TextUtils.isEmpty(timeLabel) ? "\u53d1\u751f\u65f6\u95f4\uff1a" : timeLabel, StringUtil.emptyOrValue(bean.getHappenTime())));
        //隐藏自有工单编号
        holder.binding.tvOwnNumber.setVisibility(View.GONE);

        // Only the value 3 takes the maintenance layout; any other order type, including values
        // not listed anywhere, gets the fully hidden layout.
        if (orderType == 3) {
            //保养工单
            bindMaintenance(holder, bean);

        } else {
            //其他工单
            bindOther(holder, bean);
        }

    }

    /**
     * 其他工单
     */
    private void bindOther(ViewBindingViewHolder<ItemWaitMaintLiftBinding> holder, CommonOrder bean) {
        // The order type icon, rescue type name and stop-repair views are hidden here and then
        // left alone by onBindViewHolder, so a row that last showed a maintenance order loses
        // them.
        holder.binding.ivOrderType.setVisibility(View.GONE);
        holder.binding.tvRescueTypeName.setVisibility(View.GONE);
        holder.binding.tvStopRepair.setVisibility(View.GONE);
        // bindOther hides tvStart while bindMaintenance shows it, so a recycled row never keeps
        // an earlier bind's visibility.
        holder.binding.tvTagTime.setVisibility(View.GONE);
        holder.binding.tvTagType.setVisibility(View.GONE);
        holder.binding.tvTagOverdue.setVisibility(View.GONE);
        holder.binding.tvTagException.setVisibility(View.GONE);
        holder.binding.tvTagTemp.setVisibility(View.GONE);
        holder.binding.tvStart.setVisibility(View.GONE);
        holder.binding.tvTagReturn.setVisibility(View.GONE);

    }

    /**
     * 保养工单
     */
    private void bindMaintenance(ViewBindingViewHolder<ItemWaitMaintLiftBinding> holder, CommonOrder bean) {
        holder.binding.ivOrderType.setVisibility(View.VISIBLE);
        // The maintenance drawable is set on every bind because bindOther only hides this view and
        // never changes its image.
        holder.binding.ivOrderType.setImageResource(R.drawable.task_keep_img);
        holder.binding.tvRescueTypeName.setVisibility(View.GONE);
        holder.binding.tvStopRepair.setVisibility(View.GONE);
        holder.binding.tvStart.setVisibility(View.VISIBLE);
        //超期天数大于0才显示
        final int overdue = bean.getOverdue();
        if (overdue > 0) {
            // The text caps large counts: 5 overdue days shows 5, and 45 shows 30+; zero or a
            // negative value takes the else branch and hides the tag.
            holder.binding.tvTagOverdue.setText(String.format("\u8d85\u671f%s\u5929", overdue > 30 ? "30+" : String.valueOf(overdue)));
            holder.binding.tvTagOverdue.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvTagOverdue.setVisibility(View.GONE);
        }
        //异常项数大于0才显示
        if (bean.getErrorCount() > 0) {
            // The %d count is formatted with Locale.CHINA rather than the device locale; for
            // example, 2 errors puts 2 into the text.
            holder.binding.tvTagException.setText(String.format(Locale.CHINA, "\u5f02\u5e38%d\u9879", bean.getErrorCount()));
            holder.binding.tvTagException.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvTagException.setVisibility(View.GONE);
        }
        // The time tag stays hidden for maintenance orders as well, just as in bindOther.
        holder.binding.tvTagTime.setVisibility(View.GONE);
        boolean temp = bean.isTemp();
        // Visibility is set both ways, so a recycled row that showed the temp tag cannot keep it
        // for a non-temp order.
        holder.binding.tvTagTemp.setVisibility(temp ? View.VISIBLE : View.GONE);
        // Visibility depends on getMaintTypeName, but the displayed text comes from
        // getShowMaintTypeName, a different getter.
        if (TextUtils.isEmpty(bean.getMaintTypeName())) {
            holder.binding.tvTagType.setVisibility(View.GONE);
        } else {
            holder.binding.tvTagType.setVisibility(View.VISIBLE);
            holder.binding.tvTagType.setText(bean.getShowMaintTypeName());
        }
        //工单状态是保养中，并且结束时间不为空，则显示返回标签
        if (MaintOrderState.convertFromInt(bean.getStatus()) == MaintOrderState.Maint_TYPE_DOING) {
            String endTime = bean.getEndTime();
            holder.binding.tvTagReturn.setVisibility(TextUtils.isEmpty(endTime) ? View.GONE : View.VISIBLE);
        } else {
            holder.binding.tvTagReturn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Implemented by the hosting screen; both methods receive the position read in
     * onBindViewHolder, and the start callback also gets the start button view.
     */
    public interface Callback {
        void onClickItem(View view, int position);

        /**
         * 点击开始
         */
        void onClickItemStart(View startView, int position);
    }
}
