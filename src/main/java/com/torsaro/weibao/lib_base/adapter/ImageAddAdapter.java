/*
 * Backs a RecyclerView grid of picked images which, when editable and below the size limit, ends
 * with one extra "add" tile. The item count and each view type are worked out from the bean list,
 * the editable flag and sizeLimit, so the add tile always sits at index beans.size().
 * onCreateViewHolder picks the layout by that type, and binding fills either the add tile or an
 * image row. Every tap goes to the Callback with the holder and the position read at click time.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.utils.Utils;

import java.util.List;

/**
 * 图片添加适配器
 *
 */
public class ImageAddAdapter extends RecyclerView.Adapter<ImageAddAdapter.ViewHolder> {
    public static final int TYPE_ADD = 0;//添加图片
    public static final int TYPE_IMAGE = 1;//展示图片
    /**
     * Held by reference; the adapter only reads it for count, type and binding and never changes
     * it itself.
     */
    private List<CollectTempImageBean> beans;
    private boolean editable;
    /**
     * Maximum number of images; once beans reaches it, the add tile is no longer counted.
     */
    private int sizeLimit;
    private Callback callback;

    public ImageAddAdapter(List<CollectTempImageBean> beans, boolean editable, int sizeLimit, Callback callback) {
        this.beans = beans;
        this.editable = editable;
        this.sizeLimit = sizeLimit;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            return new AddViewHolder(inflate.inflate(R.layout.item_image_pick_add, parent, false));
        } else {
            return new ImageViewHolder(inflate.inflate(R.layout.item_image_pick_image, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        if (holder.getItemViewType() == TYPE_ADD) {
            bindAddViewHolder((AddViewHolder) holder);
        } else {
            // Image rows occupy indices 0 to beans.size()-1, because the add tile is only ever
            // last, so the position indexes beans directly.
            bindImageViewHolder(beans.get(adapterPosition), (ImageViewHolder) holder);
        }
    }

    private void bindAddViewHolder(final AddViewHolder holder) {
        holder.iv_image.setImageResource(R.drawable.add_pic);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when tapped, not when bound.
            callback.onClickItemImageAdd(holder, holder.getAdapterPosition());
        });
    }

    private void bindImageViewHolder(CollectTempImageBean bean, final ImageViewHolder holder) {
        Context context = holder.itemView.getContext();
        // Glide's override makes each thumbnail decode at this square pixel size rather than at
        // the source size.
        int px = Utils.dip2px(80);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default)
                .override(px);

        // Type 0 loads from the local path; any other type loads the url.
        if (bean.getType() == 0) { //本地图片
            Glide.with(context)
                    .load(bean.getLocalPath())
                    .apply(requestOptions)
                    .into(holder.iv_image);
        } else {
            Glide.with(context)
                    .load(bean.getUrl())
                    .apply(requestOptions)
                    .into(holder.iv_image);
        }

        // Position is read at click time, so preview and clear report the current index even if
        // rows shift without a rebind.
        // Drops any click listener left on a recycled holder, since only the image and clear icons
        // should respond.
        holder.itemView.setOnClickListener(null);
        holder.iv_image.setOnClickListener(v -> callback.onClickItemImagePreview(holder, holder.getAdapterPosition()));
        holder.iv_clear.setOnClickListener(v -> callback.onClickItemImageClear(holder, holder.getAdapterPosition()));

        // The clear icon only shows in editable mode, though its listener is set either way.
        holder.iv_clear.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Example: editable, sizeLimit 9 and 3 beans give 4 rows, with the add tile at index 3;
        // with 9 beans the count is 9 and there is no add tile.
        if (editable) {
            //需要多添加一个
            if (hasAddItem()) return beans.size() + 1;
            else {
                return beans.size();
            }
        } else {
            //数据条数
            return beans.size();
        }


    }

    private boolean hasAddItem() {
        // Strictly less than, so a list at the limit has no add tile and a sizeLimit of 0 never
        // shows one.
        return beans.size() < sizeLimit;
    }

    @Override
    public int getItemViewType(final int position) {
        if (editable && hasAddItem()) {
            //判断是否展示为"添加图片"
            return position < beans.size() ? TYPE_IMAGE : TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }

    /**
     * Implemented by the owner; the adapter never edits beans, so the owner must change the list
     * and notify for an add or clear to show.
     */
    public interface Callback {
        void onClickItemImageAdd(AddViewHolder holder, int position);

        void onClickItemImagePreview(ImageViewHolder holder, int position);
        void onClickItemImageClear(ImageViewHolder holder, int position);
    }


    /**
     * A shared base lets one adapter type cover both holder kinds; binding casts to the concrete
     * holder by view type.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class AddViewHolder extends ViewHolder {
        private final ImageView iv_image;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }

    public static class ImageViewHolder extends ViewHolder {
        private final ImageView iv_image;
        private final ImageView iv_clear;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_clear = itemView.findViewById(R.id.iv_clear);
        }
    }


}
