/*
 * Shows process steps as a timeline, each with name, time, detail and an optional read-only
 * three-column photo grid. Tapping a photo opens a preview of that step's image list at the tapped
 * index, but only when the row's context is an Activity.
 */
package com.torsaro.weibao.module_task.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.module_task.bean.SelfRepairProcessAB;
import com.torsaro.weibao.module_task.databinding.ItemSelfRepairProcessBinding;

import java.util.ArrayList;
import java.util.List;

public class SelfRepairProcessAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemSelfRepairProcessBinding>> {
    private List<SelfRepairProcessAB> beans;

    public SelfRepairProcessAdapter(List<SelfRepairProcessAB> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemSelfRepairProcessBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelfRepairProcessBinding binding = ItemSelfRepairProcessBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemSelfRepairProcessBinding> holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        SelfRepairProcessAB ab = beans.get(adapterPosition);
        Context context = holder.itemView.getContext();
        holder.binding.tvNodeName.setText(ab.getNodeName());
        holder.binding.tvNodeTime.setText(ab.getNodeTime());
        holder.binding.tvNodeDetail.setText(ab.getNodeDetail());
        List<String> nodeImages = ab.getNodeImages();
        // Steps without images hide the grid and return early, which skips the grid setup below.
        if (nodeImages == null || nodeImages.size() == 0) {
            holder.binding.rvLogImages.setVisibility(View.GONE);
            return;
        }
        holder.binding.rvLogImages.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        holder.binding.rvLogImages.setLayoutManager(layoutManager);
        // Two parallel lists in the same order: one wraps each path for the grid adapter, the
        // other keeps plain paths for preview. Because the order matches, the tapped grid index
        // points to the same image in the preview list.
        List<CollectTempImageBean> images = new ArrayList<>();
        ArrayList<String> imageBeans = new ArrayList<>(3);
        imageBeans.addAll(nodeImages);
        for (String image : nodeImages) {
            images.add(new CollectTempImageBean(null, image, 1));
        }
        // Built read-only, so the add and clear callbacks are left empty.
        ImageAddAdapter adapter = new ImageAddAdapter(images, false, 3, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {

            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                // When the context is not an Activity, tapping a photo does nothing.
                if (context instanceof Activity) {
                    PictureHelper.previewPicture((Activity) context, imageBeans, position, false);
                }
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {

            }
        });
        holder.binding.rvLogImages.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}
