/*
 * Renders maintenance checklist items as rows with title, value and remark text, a coloured state
 * badge, up to three photo thumbnails and one video thumbnail, all loaded with Glide.
 * onBindViewHolder reads one MaintenanceItem and hands it to bindItemStateView, bindItemImages and
 * bindItemVideo, and each of those draws pictures through loadImage. Taps on the row, each
 * thumbnail and the video view go to the Callback with the bound position and, for media, a slot
 * index. The bind helpers set visibility in both branches because rows are recycled and would
 * otherwise keep a previous item's layout.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ItemMaintenanceItemListViewBinding;

import java.util.List;

public class MaintenanceItemListViewAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemMaintenanceItemListViewBinding>> {

    private List<MaintenanceItem> beans;
    private Callback callback;

    public MaintenanceItemListViewAdapter(List<MaintenanceItem> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemMaintenanceItemListViewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMaintenanceItemListViewBinding binding = ItemMaintenanceItemListViewBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemMaintenanceItemListViewBinding> holder, int position) {
        // The holder's adapter position picks the bean and is captured by every click listener
        // below, so taps report the position at last bind.
        final int pos = holder.getAdapterPosition();

        MaintenanceItem bean = beans.get(pos);
        String itemName = bean.getItemName();
        String itemValue = bean.getItemValue();
        String itemComment = bean.getDescription();
        List<MaintenanceItemPic> maintItemPic = bean.getMaintItemPic();
        List<MaintenanceItemPic> maintItemVideo = bean.getMaintItemVideo();
        int stateValue = bean.getState();

        holder.binding.tvTitle.setText(itemName);

        // Value and description are each given the text 无 as the default for
        // StringUtil.valueWithDefault.
        holder.binding.tvValue.setText(String.format("值: %s", StringUtil.valueWithDefault(itemValue, "无")));
        holder.binding.tvRemark.setText(String.format("备注: %s", StringUtil.valueWithDefault(itemComment, "无")));

        bindItemStateView(holder, stateValue);
        bindItemImages(holder, maintItemPic);
        bindItemVideo(holder, maintItemVideo);

        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, pos));
        // Image slots report fixed indexes 0 to 2, matching the list index each slot was loaded
        // from in bindItemImages; the video view always reports index 0 because only the first
        // video entry is shown.
        holder.binding.ivImage0.setOnClickListener(v -> callback.onClickItemImage(holder.binding.ivImage0, pos, 0));
        holder.binding.ivImage1.setOnClickListener(v -> callback.onClickItemImage(holder.binding.ivImage1, pos, 1));
        holder.binding.ivImage2.setOnClickListener(v -> callback.onClickItemImage(holder.binding.ivImage2, pos, 2));
        holder.binding.ivVideo.setOnClickListener(v -> callback.onClickItemVideo(holder.binding.ivVideo, pos, 0));
    }

    /**
     * Shows the video block only when the list has a first entry whose video string is non-empty.
     * The thumbnail comes from that entry's path, not its video field, via loadImage. Later
     * entries in the list are ignored.
     */
    private void bindItemVideo(@NonNull ViewBindingViewHolder<ItemMaintenanceItemListViewBinding> holder, List<MaintenanceItemPic> maintItemVideo) {
        if (maintItemVideo!=null && maintItemVideo.size()>0 && !TextUtils.isEmpty(maintItemVideo.get(0).getVideo())) {
            holder.binding.llVideo.setVisibility(View.VISIBLE);
            loadImage(holder.itemView.getContext(), maintItemVideo.get(0), holder.binding.ivVideo);
        }else {
            holder.binding.llVideo.setVisibility(View.GONE);
        }
    }

    private void bindItemImages(@NonNull ViewBindingViewHolder<ItemMaintenanceItemListViewBinding> holder, List<MaintenanceItemPic> maintItemPic) {
        // Shows up to three pictures, slot n taking list element n. With two pictures, for
        // example, slots 0 and 1 are loaded and slot 2 is hidden; a fourth or later picture is
        // never shown. A null or empty list hides the whole image strip.
        if (maintItemPic != null && maintItemPic.size()>0) {
            holder.binding.llImages.setVisibility(View.VISIBLE);
            Context context = holder.itemView.getContext();
            holder.binding.ivImage0.setVisibility(View.VISIBLE);
            loadImage(context, maintItemPic.get(0), holder.binding.ivImage0);
            if (maintItemPic.size()>1) {
                holder.binding.ivImage1.setVisibility(View.VISIBLE);
                loadImage(context, maintItemPic.get(1), holder.binding.ivImage1);
            }else {
                holder.binding.ivImage1.setVisibility(View.GONE);
            }

            if (maintItemPic.size()>2) {
                holder.binding.ivImage2.setVisibility(View.VISIBLE);
                loadImage(context, maintItemPic.get(2), holder.binding.ivImage2);
            }else {
                holder.binding.ivImage2.setVisibility(View.GONE);
            }
        }else {
            holder.binding.llImages.setVisibility(View.GONE);
        }
    }

    private void bindItemStateView(@NonNull ViewBindingViewHolder<ItemMaintenanceItemListViewBinding> holder, int stateValue) {
        // The raw int is mapped through MaintItemState.convertFromInt. OK and MAINT (shown as 修复)
        // share the ok colour and background, EXCEPTION uses its own pair, and NONE uses the
        // time-tag colour with the none background.
        MaintItemState itemState = MaintItemState.convertFromInt(stateValue);
        switch (itemState) {
            case Maint_ITEM_STATE_OK:
                holder.binding.tvStatus.setVisibility(View.VISIBLE);
                holder.binding.tvStatus.setText("正常");
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.maintenance_item_state_ok));
                holder.binding.tvStatus.setBackgroundResource(R.drawable.task_shape_maintenance_item_state_bg_ok);
                break;
            case Maint_ITEM_STATE_EXCEPTION:
                holder.binding.tvStatus.setVisibility(View.VISIBLE);
                holder.binding.tvStatus.setText("异常");
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.maintenance_item_state_exception));
                holder.binding.tvStatus.setBackgroundResource(R.drawable.task_shape_maintenance_item_state_bg_exception);
                break;
            case Maint_ITEM_STATE_MAINT:
                holder.binding.tvStatus.setVisibility(View.VISIBLE);
                holder.binding.tvStatus.setText("修复");
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.maintenance_item_state_ok));
                holder.binding.tvStatus.setBackgroundResource(R.drawable.task_shape_maintenance_item_state_bg_ok);
                break;
            case Maint_ITEM_STATE_NONE:
                holder.binding.tvStatus.setVisibility(View.VISIBLE);
                holder.binding.tvStatus.setText("无");
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.font_time_tag));
                holder.binding.tvStatus.setBackgroundResource(R.drawable.task_shape_maintenance_item_state_bg_none);
                break;
            // Any other constant hides the badge, which also clears a visible badge left on a
            // recycled row.
            default:
                holder.binding.tvStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the picture at the entry's path, centred inside the view, with a solid colour taken
     * from grayText as both placeholder and error image. An empty or null path issues no request,
     * so the view keeps whatever it already shows.
     */
    private void loadImage(Context context, MaintenanceItemPic url, ImageView iv) {
        String path = url.getPath();
        if (!TextUtils.isEmpty(path)) {
            int color = ContextCompat.getColor(context, R.color.grayText);
            ColorDrawable colorDrawable = new ColorDrawable(color);
            RequestOptions options = RequestOptions.centerInsideTransform()
                    .placeholder(colorDrawable)
                    .error(colorDrawable);
            Glide.with(context).load(path).apply(options).into(iv);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Positions passed to these methods are the ones captured at bind time; index is the thumbnail
     * slot (0 to 2) or 0 for video.
     */
    public interface Callback {

        void onClickItem(View v, int position);

        void onClickItemImage(View v, int position, int index);

        void onClickItemVideo(View v, int position, int index);
    }
}
