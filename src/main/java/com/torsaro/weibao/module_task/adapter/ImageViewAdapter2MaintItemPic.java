/*
 * Binds a list of maintenance-item pictures into image tiles for a RecyclerView. Each tile loads
 * its picture path with Glide and shows a play icon when the entry also has a video. Taps on the
 * picture go to the Callback given to the constructor. The adapter reads the caller's list
 * directly, so the caller must notify the adapter after changing that list.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.module_task.R;

import java.util.List;

public class ImageViewAdapter2MaintItemPic extends RecyclerView.Adapter<ImageViewAdapter2MaintItemPic.ViewHolder> {
    /**
     * Backing list, read by position on every bind and by getItemCount.
     */
    private List<MaintenanceItemPic> beans;
    private Callback callback;

    public ImageViewAdapter2MaintItemPic(List<MaintenanceItemPic> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_maint_item_pic_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's adapter position is used for the lookup instead of the position argument.
        int adapterPosition = holder.getAdapterPosition();
        MaintenanceItemPic bean = beans.get(adapterPosition);
        bindImageViewHolder(bean, holder);
    }

    private void bindImageViewHolder(MaintenanceItemPic bean, ViewHolder holder) {
        Context c = holder.itemView.getContext();
        int adapterPosition = holder.getAdapterPosition();
        // Any click listener on the row is removed, so only the image inside the row takes taps.
        holder.itemView.setOnClickListener(null);
        // The lambda captures the bean from this bind, so a recycled holder reports the entry it
        // currently shows.
        holder.iv_image.setOnClickListener(v -> callback.onClickItemImage(holder.iv_image, bean));
        if (!TextUtils.isEmpty(bean.getPath())) {
            // One gray ColorDrawable serves both as the placeholder while the picture loads and as
            // the fallback when loading fails.
            @ColorInt int colorHolder = ContextCompat.getColor(c, R.color.grayText);
            Drawable errHolder = new ColorDrawable(colorHolder);
            RequestOptions options = RequestOptions.centerInsideTransform().placeholder(errHolder).error(errHolder);
            // Glide is tied to the item view's context and scales the picture with centerInside,
            // so the whole picture fits without cropping.
            Glide.with(c).load(bean.getPath()).apply(options).into(holder.iv_image);
            // The play icon is shown only for entries that carry a video, and an entry with an
            // empty path shows neither image nor icon.
            if (!TextUtils.isEmpty(bean.getVideo())) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Holds the picture view and the play-icon view, each looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_image;
        private final ImageView iv_play;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_img);
            iv_play = itemView.findViewById(R.id.iv_play);
        }
    }

    /**
     * Implemented by the screen that owns the list, which receives the tapped image view and its
     * entry.
     */
    public interface Callback {
        void onClickItemImage(View v, MaintenanceItemPic bean);
    }
}
