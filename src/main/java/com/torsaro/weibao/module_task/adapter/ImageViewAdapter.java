/*
 * Fills a grid of image thumbnails from CollectTempImageBean items, loading each one through Glide
 * from either a local file path or a URL. Tapping a thumbnail reports its position through
 * Callback.onClickItemImage. CollectReportViewItemAdapter nests this adapter inside its image rows
 * and forwards those taps with the row position added.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.R;

import java.util.List;

/**
 * 描述 图片列表适配器
 */
public class ImageViewAdapter extends RecyclerView.Adapter<ImageViewAdapter.ViewHolder> {

    private List<CollectTempImageBean> beans;
    private Callback callback;

    public ImageViewAdapter(List<CollectTempImageBean> list, Callback callback) {
        this.beans = list;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_image_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        int adapterPosition = viewHolder.getAdapterPosition();
        bindImageViewHolder(beans.get(adapterPosition), viewHolder);
    }

    private void bindImageViewHolder(CollectTempImageBean bean, ViewHolder viewHolder) {
        Context context = viewHolder.itemView.getContext();
        // Thumbnails are decoded at 80 dp converted to pixels; override with a single value sets
        // both width and height, and the placeholder shows until loading completes.
        int heightImage = Utils.dip2px(80f);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default)
                .override(heightImage);

        // 类型 0 为本地文件
        if(bean.getType() == 0) {
            Glide.with(context).load(bean.getLocalPath()).apply(requestOptions).into(viewHolder.iv_image);
        } else {
            // Every type other than 0 loads from getUrl.
            Glide.with(context).load(bean.getUrl()).apply(requestOptions).into(viewHolder.iv_image);
        }

        // The position is captured at bind time and is the value the listener reports.
        int adapterPosition = viewHolder.getAdapterPosition();
        // The row's own listener is cleared so that only the image view responds to taps.
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.iv_image.setOnClickListener(v -> {
            callback.onClickItemImage(viewHolder.iv_image, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItemImage(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
