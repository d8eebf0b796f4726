/*
 * Renders process log entries, each with a status, a time and text, plus a three-column image grid
 * when the entry has pictures. For such entries, every bind builds a new GridLayoutManager and
 * ImageAddAdapter on the nested RecyclerView and feeds it one CollectTempImageBean per picture
 * URL. The same URLs are copied into a separate list for previews, so grid position p previews URL
 * p. Tapping an image opens PictureHelper's preview at that index if the row's context is an
 * Activity. Tapping anywhere else on the row reports its position through Callback.
 */
package com.torsaro.weibao.module_task.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.UrgentRepairProcessLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：救援工单处理日志适配器
 */
public class UrgentRepairProcessLogAdapter extends RecyclerView.Adapter<UrgentRepairProcessLogAdapter.ViewHolder> {
    private List<UrgentRepairProcessLog> beans;
    private Callback callback;

    public UrgentRepairProcessLogAdapter(List<UrgentRepairProcessLog> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_urgent_repair_process_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read once per bind; the row click lambda reports this value, not a position looked up at
        // click time.
        final int adapterPosition = holder.getAdapterPosition();
        final UrgentRepairProcessLog bean = beans.get(adapterPosition);
        final Context context = holder.itemView.getContext();
        // Both marker images are set selected on every bind, so how they look never depends on the
        // entry's data.
        holder.iv_mark_log_out.setSelected(true);
        holder.iv_mark_log_in.setSelected(true);
        holder.tv_status.setText(bean.getStatusName());
        holder.tv_time.setText(bean.getTime());
        holder.tv_log_content.setText(bean.getLog());

        final List<String> logPics = bean.getLogPics();

        // A null list and an empty list both hide the grid; GONE is set explicitly because a
        // recycled row may still be VISIBLE from an entry that had pictures.
        if (logPics == null || logPics.size() == 0) {
            holder.rv_log_images.setVisibility(View.GONE);
        } else {
            holder.rv_log_images.setVisibility(View.VISIBLE);
            // A new layout manager and a new adapter replace whatever the recycled row held
            // before, so the grid never shows an earlier entry's images.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
            holder.rv_log_images.setLayoutManager(gridLayoutManager);
            //预览数据源
            List<CollectTempImageBean> previewBeans = new ArrayList<>();
            //大图预览的图片地址
            final ArrayList<String> imageBeans = new ArrayList<>(3);
            imageBeans.addAll(logPics);
            //添加到预览数据源
            for (String logPic : logPics) {
                // Each URL becomes one bean, with null and 1 as the other constructor arguments,
                // in the same order as imageBeans, so the two lists share indexes.
                previewBeans.add(new CollectTempImageBean(null, logPic, 1));
            }
            //添加到图片适配器
            ImageAddAdapter imageAddAdapter = new ImageAddAdapter(previewBeans, false, 3, new ImageAddAdapter.Callback() {
                @Override
                public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {

                }

                @Override
                public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                    //点击预览
                    if (context instanceof Activity) {
                        PictureHelper.previewPicture((Activity) context, imageBeans, position, false);
                    }
                }

                @Override
                public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {

                }
            });
            holder.rv_log_images.setAdapter(imageAddAdapter);

        }

        //点击
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, adapterPosition));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Static holder that looks up the six child views once per inflated row and reuses them on
     * every later bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_mark_log_out;
        private final ImageView iv_mark_log_in;
        private final TextView tv_status;
        private final TextView tv_time;
        private final TextView tv_log_content;
        private final RecyclerView rv_log_images;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_mark_log_out = itemView.findViewById(R.id.iv_mark_log_out);
            iv_mark_log_in = itemView.findViewById(R.id.iv_mark_log_in);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_log_content = itemView.findViewById(R.id.tv_log_content);
            rv_log_images = itemView.findViewById(R.id.rv_log_images);
        }
    }

    public interface Callback {
        void onClickItem(View view, int position);
    }
}
