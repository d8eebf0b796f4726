/*
 * Binds a list of CommonOrder work orders into task cards for a RecyclerView. onBindViewHolder
 * first fills the rows every card shares (event type, plot and lift, registration code, time line,
 * action button and click handlers), then switches on the order type (1, 3, 4, 9, anything else)
 * to a bind method that sets the type icon, the tags and the status text and colour. Every branch
 * sets the visibility of all seven tag views (time, type, overdue, exception, temp, return,
 * self-repair), so a recycled holder does not keep tags from a different order type. Clicks on the
 * card or its action button are passed to the Callback with the row position.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.core.constants.RepairState;
import com.torsaro.weibao.lib_network.core.constants.RescueSubErrorType;
import com.torsaro.weibao.lib_network.core.constants.UrgentRepairState;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.TaskActionBean;
import com.torsaro.weibao.module_task.databinding.ItemTaskTaskV4Binding;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.utils.QRCodeUtil;

import java.util.List;
import java.util.Locale;

public class TaskAdapterV4 extends RecyclerView.Adapter<ViewBindingViewHolder<ItemTaskTaskV4Binding>> {

    /**
     * Held by reference rather than copied here; getItemCount reads its size, so changes made by
     * the owner need a notify call on this adapter before they show.
     */
    private List<CommonOrder> beans;
    private Callback callback;
    /**
     * Passed to CommonOrderClickHelp.getTaskActionBeans with each order to decide which actions
     * exist, and so whether the action button is shown.
     */
    private int taskTable;


    public TaskAdapterV4(List<CommonOrder> beans, Callback callback, int taskTable) {
        this.beans = beans;
        this.callback = callback;
        this.taskTable = taskTable;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemTaskTaskV4Binding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTaskTaskV4Binding binding = ItemTaskTaskV4Binding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemTaskTaskV4Binding> holder, int position) {
        // The row is looked up by the holder's adapter position, and that same value is captured
        // by both click listeners below.
        int adapterPosition = holder.getAdapterPosition();
        CommonOrder commonOrder = beans.get(adapterPosition);
        int orderType = commonOrder.getOrderType();
        holder.binding.tvOrderType.setText(commonOrder.getEventTypeName());
        String plotName = commonOrder.getPlotName();
        String liftName = commonOrder.getLiftName();
        holder.binding.tvPlotLift.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotName), StringUtil.emptyOrValue(liftName)));

        String orderNo = commonOrder.getOrderNo();
        // Only order numbers starting with "fmoi_" try to derive the registration code from the
        // order number via QRCodeUtil; if that conversion reports failure, or the prefix is
        // absent, the order's own registCode is shown instead.
        if (!TextUtils.isEmpty(orderNo) && orderNo.startsWith("fmoi_")) {
            QRCodeUtil.ResultBean bean = QRCodeUtil.transformOfflineMaintenanceLiftCode(orderNo);
            if (bean.isSuccess()) {
                holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(bean.getResult())));
            } else {
                holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(commonOrder.getRegistCode())));
            }
        } else {
            holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(commonOrder.getRegistCode())));
        }
        List<TaskActionBean> taskActionBeans = CommonOrderClickHelp.getTaskActionBeans(beans.get(position), taskTable);
        // An empty action list from CommonOrderClickHelp hides the "more" button entirely; one or
        // more actions show it.
        holder.binding.ivActionButton.setVisibility(taskActionBeans.size() == 0 ? View.GONE : View.VISIBLE);
        // The listeners pass the position read at bind time, so the callback receives the index
        // this row had when it was last bound.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(v, adapterPosition));
        holder.binding.ivActionButton.setOnClickListener(v -> callback.onClickItemMore(v, adapterPosition));
        String timeLabel = commonOrder.getTimeLabel();
        // The order's own time label wins when non-empty; otherwise the generic "发生时间：" prefix is
        // used. Type 9 orders rewrite this line again in bindUrgentRepair with a different default
        // prefix.
        holder.binding.tvHappenTime.setText(String.format("%s%s", TextUtils.isEmpty(timeLabel) ? "发生时间：" : timeLabel, StringUtil.emptyOrValue(commonOrder.getHappenTime())));
        // Reset before the switch because a recycled holder may come from a type 9 row, the only
        // branch that shows the device number.
        holder.binding.tvOwnNumber.setVisibility(View.GONE);
        // Also reset here because bindOther hides the status, and a holder reused from such a row
        // must show it again for the other types.
        holder.binding.tvStatus.setVisibility(View.VISIBLE);
        switch (orderType) {
            case 1:
                bindRescue(holder, commonOrder);
                break;
            case 3:
                bindMaintenance(holder, commonOrder);
                break;
            case 4:
                bindRepair(holder, commonOrder);
                break;
            // Types 1, 3, 4 and 9 each have a dedicated binder; every other value falls to
            // bindOther, which hides the icon, tags and status.
            case 9:// 急修
                bindUrgentRepair(holder, commonOrder);
                break;
            default:
                bindOther(holder, commonOrder);
        }
    }

    /**
     * Urgent-repair cards hide the bottom area and all tags; they show the dispatch-time line, a
     * fixed icon, the status name (grey when finished, blue otherwise) and the device number.
     */
    private void bindUrgentRepair(ViewBindingViewHolder<ItemTaskTaskV4Binding> holder, CommonOrder bean) {
        // 标题行-icon和文字
        String timeLabel = bean.getTimeLabel();
        // Overwrites the time line already set in onBindViewHolder, so an urgent-repair order
        // without its own label shows "派工时间：" instead of "发生时间：".
        holder.binding.tvHappenTime.setText(String.format("%s%s", TextUtils.isEmpty(timeLabel) ? "派工时间：" : timeLabel, StringUtil.emptyOrValue(bean.getHappenTime())));
        holder.binding.ivOrderType.setVisibility(View.VISIBLE);
        holder.binding.ivOrderType.setImageResource(R.drawable.task_hurryfix_img);
        holder.binding.tvRescueTypeName.setVisibility(View.GONE);
        holder.binding.tvStopRepair.setVisibility(View.GONE);
        // 状态行-文字，附带tag
        holder.binding.tvTagReturn.setVisibility(View.GONE);
        // 底线
        holder.binding.clBottom.setVisibility(View.GONE);
        holder.binding.tvTagSelfRepair.setVisibility(View.GONE);
        // The status string is mapped to UrgentRepairState; only FINISH turns the status grey, and
        // any other state, including one that does not map, stays blue.
        UrgentRepairState state = UrgentRepairState.convertFrom(bean.getStatus());
        if (state == UrgentRepairState.FINISH) {
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.font_hint));
        } else {
            holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.default_blue_color));
        }
        // tag
        holder.binding.tvTagTime.setVisibility(View.GONE);
        holder.binding.tvTagType.setVisibility(View.GONE);
        holder.binding.tvTagOverdue.setVisibility(View.GONE);
        holder.binding.tvTagException.setVisibility(View.GONE);
        holder.binding.tvTagTemp.setVisibility(View.GONE);
        // 状态
        holder.binding.tvStatus.setText(bean.getStatusName());
        // 设备编号
        String ownNumber = bean.getOwnNumber();
        // Urgent repair is the only branch that makes the device number visible; onBindViewHolder
        // hides it again before every bind.
        holder.binding.tvOwnNumber.setVisibility(View.VISIBLE);
        holder.binding.tvOwnNumber.setText(String.format("设备编号：%s", StringUtil.emptyOrValue(ownNumber)));
    }

    /**
     * Repair cards show the repair icon and the bottom area; the elapsed-time tag and grey status
     * appear only for finished or closed states, and the issue-source tag is always visible.
     */
    private void bindRepair(ViewBindingViewHolder<ItemTaskTaskV4Binding> holder, CommonOrder bean) {
        holder.binding.ivOrderType.setVisibility(View.VISIBLE);
        holder.binding.ivOrderType.setImageResource(R.drawable.task_fix_img);
        holder.binding.tvRescueTypeName.setVisibility(View.GONE);
        holder.binding.tvStopRepair.setVisibility(View.GONE);
        holder.binding.tvTagReturn.setVisibility(View.GONE);
        holder.binding.clBottom.setVisibility(View.VISIBLE);
        RepairState state = RepairState.convertFrom(bean.getStatus());
        // HAS_DONE, TASK_CLOSE and TASK_OVER count as finished: they get a "用时 " (time used) tag
        // and grey status. Every other state hides the time tag and uses blue.
        switch (state) {
            case HAS_DONE:
            case TASK_CLOSE:
            case TASK_OVER:
                bindTagTime(holder, bean, R.drawable.shape_font_bg_border_red, R.color.font_red, "用时 ");
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.font_hint));
                break;
            default:
                holder.binding.tvTagTime.setVisibility(View.GONE);
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.default_blue_color));
        }
        // tag
        holder.binding.tvTagType.setVisibility(View.GONE);
        holder.binding.tvTagOverdue.setVisibility(View.GONE);
        holder.binding.tvTagException.setVisibility(View.GONE);
        holder.binding.tvTagTemp.setVisibility(View.GONE);
        // 状态
        holder.binding.tvStatus.setText(bean.getStatusName());
        // The issue-source tag text is only replaced when the order carries a non-empty source
        // name; the tag is made visible either way.
        String issueSourceName = bean.getIssueSourceName();
        if (!TextUtils.isEmpty(issueSourceName)) {
            holder.binding.tvTagSelfRepair.setText(issueSourceName);
        }
        holder.binding.tvTagSelfRepair.setVisibility(View.VISIBLE);
    }

    /**
     * Rescue cards choose an icon from the sub error type, show the stop-repair and rescue-type
     * tags when they apply, and show a duration tag whose prefix depends on whether the rescue is
     * still running or has ended.
     */
    private void bindRescue(ViewBindingViewHolder<ItemTaskTaskV4Binding> holder, CommonOrder bean) {
        holder.binding.ivOrderType.setVisibility(View.VISIBLE);
        String subErrorType = bean.getSubErrorType();
        // A null sub error type skips the enum conversion and uses the same default icon as an
        // unrecognised type. SHANGREN and GUZHANG are the only values with their own icons.
        if (subErrorType != null) {
            switch (RescueSubErrorType.convertFrom(subErrorType)) {
                case SHANGREN:
                    holder.binding.ivOrderType.setImageResource(R.drawable.task_hurt_img);
                    break;
                case GUZHANG:
                    holder.binding.ivOrderType.setImageResource(R.drawable.task_trouble_img);
                    break;
                default:
                    holder.binding.ivOrderType.setImageResource(R.drawable.task_tiring_img);
            }
        } else {
            holder.binding.ivOrderType.setImageResource(R.drawable.task_tiring_img);
        }
        // The stop-repair marker follows the order's flag directly, so it is reset on every bind
        // of a rescue row.
        holder.binding.tvStopRepair.setVisibility(bean.isStopRepair() ? View.VISIBLE : View.GONE);
        int rescueType = bean.getRescueType();
        // The rescue-type name is shown only for rescue types 1 and 2; any other value hides it.
        if (rescueType == 1 || rescueType == 2) {
            holder.binding.tvRescueTypeName.setVisibility(View.VISIBLE);
            holder.binding.tvRescueTypeName.setText(bean.getRescueTypeName());
        } else {
            holder.binding.tvRescueTypeName.setVisibility(View.GONE);
        }
        // Blue is set first as the default; only the ended states in the switch below override it
        // with grey.
        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.default_blue_color));

        LiftRescueState state = LiftRescueState.convertFrom(bean.getStatus());
        // Running states (Notify through Abandon) show a "持续 " (ongoing) duration tag, and ended
        // states (Rescued through Closed) show "用时 " with grey status. Unmapped states hide the
        // time tag and keep blue.
        switch (state) {
            case Notify:
                bindTagTime(holder, bean, R.drawable.shape_font_bg_border_red, R.color.font_red, "持续 ");
                holder.binding.tvStatus.setText(bean.getStatusName());
                break;
            case WaitingHandle: {
                bindTagTime(holder, bean, R.drawable.shape_font_bg_border_red, R.color.font_red, "持续 ");
                // When the order is waiting and its rescue person matches the user GUID held in
                // LocalCache, the card reads "待接受" (to accept) instead of the server status name.
                if (bean.getRescuePerson() == LocalCache.getUserGuid()) {
                    holder.binding.tvStatus.setText("待接受");
                } else {
                    holder.binding.tvStatus.setText(bean.getStatusName());
                }
            }
            break;
            case Handling:
            case OnTheWay:
            case Arrived:
            case Refused:
            case Abandon:
                bindTagTime(holder, bean, R.drawable.shape_font_bg_border_red, R.color.font_red, "持续 ");
                holder.binding.tvStatus.setText(bean.getStatusName());
                break;
            case Rescued:
            case NoPerson:
            case Repaired:
            case Completed:
            case Canceled:
            case Closed: // 结束
                bindTagTime(holder, bean, R.drawable.shape_font_bg_border_red, R.color.font_red, "用时 ");
                holder.binding.tvStatus.setText(bean.getStatusName());
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.font_hint));
                break;
            default:
                holder.binding.tvTagTime.setVisibility(View.GONE);
                holder.binding.tvStatus.setText(bean.getStatusName());
        }
        holder.binding.clBottom.setVisibility(View.VISIBLE);
        // tag
        holder.binding.tvTagType.setVisibility(View.GONE);
        holder.binding.tvTagOverdue.setVisibility(View.GONE);
        holder.binding.tvTagException.setVisibility(View.GONE);
        holder.binding.tvTagTemp.setVisibility(View.GONE);
        holder.binding.tvTagReturn.setVisibility(View.GONE);
        holder.binding.tvTagSelfRepair.setVisibility(View.GONE);
    }

    /**
     * Maintenance cards show overdue, exception, temporary, maintenance-type and return tags from
     * the order's fields; the time tag and self-repair tag are always hidden here.
     */
    private void bindMaintenance(ViewBindingViewHolder<ItemTaskTaskV4Binding> holder, CommonOrder bean) {
        holder.binding.clBottom.setVisibility(View.VISIBLE);
        holder.binding.ivOrderType.setVisibility(View.VISIBLE);
        holder.binding.ivOrderType.setImageResource(R.drawable.task_keep_img);

        holder.binding.tvRescueTypeName.setVisibility(View.GONE);
        holder.binding.tvStopRepair.setVisibility(View.GONE);
        int overdue = bean.getOverdue();
        // The overdue day count is capped in the text: 7 shows "超期7天", while 45 shows "超期30+天".
        // Zero or a negative value hides the tag.
        if (overdue > 0) {
            holder.binding.tvTagOverdue.setText(String.format("超期%s天", overdue > 30 ? "30+" : String.valueOf(overdue)));
            holder.binding.tvTagOverdue.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvTagOverdue.setVisibility(View.GONE);
        }
        if (bean.getErrorCount() > 0) {
            // Locale.CHINA fixes the digit formatting of %d regardless of the device locale; for
            // example, 2 errors shows "异常2项".
            holder.binding.tvTagException.setText(String.format(Locale.CHINA, "异常%d项", bean.getErrorCount()));
            holder.binding.tvTagException.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvTagException.setVisibility(View.GONE);
        }
        holder.binding.tvTagTime.setVisibility(View.GONE);
        holder.binding.tvTagSelfRepair.setVisibility(View.GONE);
        holder.binding.tvTagTemp.setVisibility(bean.isTemp() ? View.VISIBLE : View.GONE);
        // Visibility depends on getMaintTypeName, but the text comes from getShowMaintTypeName,
        // which is shown as one combined label.
        if (TextUtils.isEmpty(bean.getMaintTypeName())) {
            holder.binding.tvTagType.setVisibility(View.GONE);
        } else {
            holder.binding.tvTagType.setVisibility(View.VISIBLE);
            // 显示成一整个
            holder.binding.tvTagType.setText(bean.getShowMaintTypeName());
        }
        // 状态标签-文字
        holder.binding.tvStatus.setText(bean.getStatusName());

        // 退回显示
        if (MaintOrderState.convertFromInt(bean.getStatus()) == MaintOrderState.Maint_TYPE_DOING) {
            if (!TextUtils.isEmpty(bean.getEndTime())) {
                holder.binding.tvTagReturn.setVisibility(View.VISIBLE);
                switch (bean.getRefuseType()) {
                    case 1:
                        holder.binding.tvTagReturn.setText("使用单位退回");
                        break;
                    case 2:
                        holder.binding.tvTagReturn.setText("维保单位退回");
                        break;
                    default:
                        holder.binding.tvTagReturn.setText("退回");
                }
            } else {
                holder.binding.tvTagReturn.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvTagReturn.setVisibility(View.GONE);
        }
    }

    /**
     * Fallback for unknown order types: hides the type icon, the rescue markers, all seven tags
     * and the status, leaving only the shared rows filled in onBindViewHolder.
     */
    private void bindOther(ViewBindingViewHolder<ItemTaskTaskV4Binding> holder, CommonOrder bean) {
        holder.binding.ivOrderType.setVisibility(View.GONE);
        holder.binding.tvRescueTypeName.setVisibility(View.GONE);
        holder.binding.tvStopRepair.setVisibility(View.GONE);
        holder.binding.tvTagTime.setVisibility(View.GONE);
        holder.binding.tvTagType.setVisibility(View.GONE);
        holder.binding.tvTagOverdue.setVisibility(View.GONE);
        holder.binding.tvTagException.setVisibility(View.GONE);
        holder.binding.tvTagTemp.setVisibility(View.GONE);
        // Only this branch hides tvStatus; onBindViewHolder shows it again before every bind, so a
        // holder reused after an unknown-type row shows the status again.
        holder.binding.tvStatus.setVisibility(View.GONE);
        holder.binding.tvTagReturn.setVisibility(View.GONE);
        holder.binding.tvTagSelfRepair.setVisibility(View.GONE);
    }

    /**
     * Shared by the repair and rescue binders: it styles the time tag with the given background
     * and colour resource and sets its text to the prefix followed by the order's happen duration,
     * formatted by Utils.computeTimeToStrSecond.
     */
    private void bindTagTime(ViewBindingViewHolder<ItemTaskTaskV4Binding> holder, CommonOrder commonOrder, int res, int color, String prefix) {
        holder.binding.tvTagTime.setBackgroundResource(res);
        holder.binding.tvTagTime.setTextColor(ContextCompat.getColor(holder.binding.tvTagTime.getContext(), color));
        holder.binding.tvTagTime.setVisibility(View.VISIBLE);
        holder.binding.tvTagTime.setText(String.format("%s%s", prefix, Utils.computeTimeToStrSecond(commonOrder.getHappenDuration())));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * The position handed to both methods is the adapter index captured when the row was bound,
     * and the host uses it to look up the order in its own list.
     */
    public interface Callback {

        void onClickItem(View view, int position);

        void onClickItemMore(View view, int position);
    }
}
