/*
 * Binds each faulty lift to a row showing its location and lift name, its alarm type names as
 * wrapping chips, and two actions. The real-time monitor action opens the video route for the
 * lift's register code. The repair action copies the lift's fields into a FaultLiftInfoBean and
 * starts FaultRepairSubmitActivity through the supplied launcher. Both actions report an analytics
 * event first; taps on the chip list or anywhere else on the row go to Callback.onClickItem.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.aroute.service.LiftVideoRouterImpl;
import com.torsaro.weibao.lib_network.bull.response.FaultLiftBean;
import com.torsaro.weibao.module_task.databinding.ItemFaultLiftBinding;
import com.torsaro.weibao.module_task.modules.rescue.FaultRepairSubmitActivity;
import com.torsaro.weibao.module_task.modules.rescue.bean.FaultLiftInfoBean;

import java.util.List;

/**
 * 描述 故障电梯列表适配器
 */
public class FaultLiftAdapter extends ViewBindingAdapter<ItemFaultLiftBinding> {

    private final List<FaultLiftBean> beans;
    private final Callback callback;
    /**
     * Held only to pass to FaultRepairSubmitActivity.Companion.start when the repair action is
     * tapped.
     */
    private final ActivityResultLauncher resultLauncher;

    public FaultLiftAdapter(List<FaultLiftBean> beans, ActivityResultLauncher resultLauncher, Callback callback) {
        this.beans = beans;
        this.resultLauncher = resultLauncher;
        this.callback = callback;
    }

    @NonNull
    @Override
    protected ViewBindingViewHolder<ItemFaultLiftBinding> onCreateViewHolder(@NonNull ItemFaultLiftBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemFaultLiftBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemFaultLiftBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemFaultLiftBinding> holder, int position) {
        // Reads the holder's adapter position instead of the passed index; both the bean and the
        // position sent to onClickItem come from this value.
        int adapterPosition = holder.getAdapterPosition();
        FaultLiftBean bean = beans.get(adapterPosition);
        String locationName = bean.getLocationName();
        String liftName = bean.getLiftName();
        Context context = holder.binding.getRoot().getContext();
        // Each name goes through StringUtil.emptyOrValue before formatting, and the two are joined
        // with two spaces, e.g. "Block A  Lift 2".
        holder.binding.tvLift.setText(String.format("%s  %s", StringUtil.emptyOrValue(locationName), StringUtil.emptyOrValue(liftName)));
        holder.binding.rvList.setAdapter(new FaultTypeAdapter(context, bean.getAlarmTypeNames()));
        // A row-direction Flexbox manager packs the alarm type chips from the start and wraps them
        // onto new lines; a new chip adapter and manager are created on each bind.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        holder.binding.rvList.setLayoutManager(flexboxLayoutManager);

        holder.binding.tvRealMonitor.setOnClickListener(v -> {
            UMengModule.INSTANCE.reportEvent(context, "e_faulty_lift_realtime_monitoring");
            LiftVideoRouterImpl liftVideoRouter = new LiftVideoRouterImpl();
            // The second argument is passed as null, so the register code is what identifies the
            // lift to the monitor screen.
            liftVideoRouter.gotoRealMonitor(v.getContext(), null, bean.getRegisterCode());
        });

        holder.binding.tvWx.setOnClickListener(v -> {
            UMengModule.INSTANCE.reportEvent(context, "e_faulty_lift_wx");
            // Only these seven fields are copied into the bean handed to the repair screen.
            FaultLiftInfoBean item = new FaultLiftInfoBean();
            item.setRegisterCode(bean.getRegisterCode());
            item.setLocationName(bean.getLocationName());
            item.setLiftName(bean.getLiftName());
            item.setAlarmStartTime(bean.getAlarmStartTime());
            item.setLiftTypeName(bean.getLiftTypeName());
            item.setIssueSourceName(bean.getIssueSourceName());
            item.setAlarmTypeNames(bean.getAlarmTypeNames());

            FaultRepairSubmitActivity.Companion.start(v.getContext(), resultLauncher, item);
        });

        // The chip list and the row share one handler, so both report the same captured position
        // and bean.
        holder.binding.rvListPre.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, adapterPosition, bean);
        });
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, adapterPosition, bean);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View v, int position, FaultLiftBean bean);
    }
}
