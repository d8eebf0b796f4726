/*
 * Shows a list of image thumbnails, local or remote, loaded with Glide. When editable and under
 * the size limit, it also shows one trailing add tile. getItemCount and getItemViewType both use
 * the editable flag and hasAddItem to decide whether that extra tile exists. All clicks on add,
 * preview and clear are passed to the Callback with the holder's current adapter position, and the
 * adapter itself never changes the list.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.utils.Utils;

import java.util.List;

public class FaultRepairImageAdapter extends RecyclerView.Adapter<FaultRepairImageAdapter.ViewHolder> {

    private List<CollectTempImageBean> beans;
    private Callback callback;
    private boolean editable;
    /**
     * Maximum number of images; the add tile is shown only while there are fewer beans than this.
     */
    private int sizeLimit;

    public static final int TYPE_ADD = 0;
    public static final int TYPE_IMAGE = 1;

    /**
     * The bean list is kept by reference, so a caller that changes it must call the notify methods
     * itself.
     */
    public FaultRepairImageAdapter(List<CollectTempImageBean> beans, boolean editable, int sizeLimit, Callback callback) {
        this.beans = beans;
        this.editable = editable;
        this.sizeLimit = sizeLimit;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            View view = inflater.inflate(R.layout.item_fault_repair_pick_add, parent, false);
            return new AddViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_fault_repair_pick_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Uses the holder's adapter position instead of the parameter i.
        int position = viewHolder.getAdapterPosition();
        if (viewHolder.getItemViewType() == TYPE_ADD) {
            bindAddViewHolder((AddViewHolder) viewHolder);
        } else {
            // Image rows always come before the add tile, so their positions index directly into
            // beans.
            bindImageViewHolder(beans.get(position), (ImageViewHolder) viewHolder);
        }
    }

    private void bindAddViewHolder(final AddViewHolder viewHolder) {
        viewHolder.iv_image.setImageResource(R.drawable.add_pic);
        // The position is read when the click happens, so it matches the tile's position at that
        // moment.
        viewHolder.itemView.setOnClickListener(view -> callback.onClickItemImageAdd(viewHolder, viewHolder.getAdapterPosition()));
    }

    private void bindImageViewHolder(CollectTempImageBean bean, final ImageViewHolder viewHolder) {
        Context context = viewHolder.itemView.getContext();
        int width = Utils.dip2px(80);   // 宽
        // Glide's override(int) uses the single value for both width and height.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default)
                .override(width);
        // 类型 0：本地图片，否则为网络图片
        if (bean.getType() == 0) {
            Glide.with(context)
                    .load(bean.getLocalPath())
                    .apply(requestOptions)
                    .into(viewHolder.iv_image);
        } else {
            Glide.with(context)
                    .load(bean.getUrl())
                    .apply(requestOptions)
                    .into(viewHolder.iv_image);
        }
        // Position is read when clicked, so the click callbacks get the current position.
        // Clears any listener left on the view from an earlier bind.
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.iv_image.setOnClickListener((view) -> callback.onClickItemImagePreview(viewHolder, viewHolder.getAdapterPosition()));
        viewHolder.iv_clear.setOnClickListener((view) -> callback.onClickItemImageClear(viewHolder, viewHolder.getAdapterPosition()));
        // The clear icon is shown only in editable mode; preview clicks work in both modes.
        viewHolder.iv_clear.setVisibility(editable? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // For example, editable with a limit of 9: 3 beans give 4 rows, and 9 beans give 9 rows
        // with no add tile.
        if (editable) {
            if (hasAddItem()) {
                return beans.size() + 1;
            }
            return beans.size();
        }
        return beans.size();
    }

    private boolean hasAddItem() {
        return beans.size() < sizeLimit;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 beans and an add tile, positions 0 to 2 are images and position 3 is the add
        // tile.
        if (editable && hasAddItem()) {
            if (position < beans.size()) {
                return TYPE_IMAGE;
            }
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }

    /**
     * Common parent so that a single adapter can hold both holder kinds.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ImageViewHolder extends ViewHolder {

        private final ShapeableImageView iv_image;
        private final ImageView iv_clear;
        private final LinearLayout lay_upload_tip;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_clear = itemView.findViewById(R.id.iv_clear);
            lay_upload_tip = itemView.findViewById(R.id.lay_upload_tip);
        }
    }

    public static class AddViewHolder extends ViewHolder {

        private final ImageView iv_image;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Each method receives the clicked holder and its position at the moment of the click.
     */
    public interface Callback {

        void onClickItemImageAdd(AddViewHolder viewHolder, int position);

        void onClickItemImagePreview(ImageViewHolder viewHolder, int position);

        void onClickItemImageClear(ImageViewHolder viewHolder, int position);
    }
}
