/*
 * Shows a grid of image URLs in a RecyclerView, either read-only or with add and delete controls.
 * In add mode the row count comes from the list size, the maximum count and the placeholder mode,
 * and any position past the last image binds as an add slot. The holder routes taps to optional
 * listeners, or falls back to PictureHelper to pick an image through the supplied launcher or to
 * preview the list. addItem, removeItem and replaceListData edit the list and choose between
 * insert/remove and range-change notifications depending on whether the row count changes.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 带单图片删除功能的图片选择器
 */
public class ImagePickerPreviewAdapter extends RecyclerView.Adapter<ImagePickerPreviewAdapter.PickPreviewViewHolder> {

    private final String TAG = "ImagePickerPreviewAdapter";
    private BaseEmptyActivity activity;
    private int mMaxImgCount;
    /**
     * The caller's list is held directly rather than copied, so edits made through this adapter
     * and by the caller both change what is shown.
     */
    private ArrayList<String> mDataList;
    private LayoutInflater mInflater;
    /**
     * Launcher handed to PictureHelper.getImage when an add slot is tapped and no click listener
     * is set.
     */
    private ActivityResultLauncher<String> launcher;
    private ItemDeleteListener itemDeleteListener;
    private AdapterItemClickListener itemClickListener;

    public enum AddPlaceHolderMode{
        /**只有有一个空位*/
        ONE,
        /**只要未到上限都有空位*/
        MULTI
    }

    public enum DisplayMode {
        /**
         * 添加/删除模式，可以增删图片
         */
        TYPE_ADD,
        /**
         * 预览模式，不可以增删图片
         */
        TYPE_PREVIEW
    }

    /**
     * 展示模式，默认为预览模式
     */
    private DisplayMode displayMode = DisplayMode.TYPE_PREVIEW;

    /**
     * Matters only in add mode below the maximum: MULTI fills every remaining slot with add
     * buttons, ONE shows a single add button.
     */
    private AddPlaceHolderMode addPlaceHolderMode = AddPlaceHolderMode.MULTI;

    public ImagePickerPreviewAdapter(BaseEmptyActivity activity, ArrayList<String> dataList, ActivityResultLauncher<String> start,
                                     DisplayMode displayMode, int mMaxImgCount, AddPlaceHolderMode addholderMode){
        this.activity = activity;
        this.mDataList = dataList;
        this.launcher = start;
        this.mMaxImgCount = mMaxImgCount;
        this.displayMode = displayMode;
        this.addPlaceHolderMode = addholderMode;
    }

    @NonNull
    @Override
    public PickPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created from the first parent and reused for every later holder.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        return new PickPreviewViewHolder(activity, this, mInflater.inflate(R.layout.item_image_pick_and_preview, parent, false));
    }

    /**
     * 设置图片删除监听器
     *
     * @param itemDeleteListener listener
     */
    public void setItemDeleteListener(ItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    public void setItemClickListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PickPreviewViewHolder holder, int position) {

        switch (displayMode) {
            case TYPE_ADD:
                // Positions past the last image are add slots, e.g. with 3 images, positions 3 and
                // up bind as add buttons.
                boolean isAddBtn = (position > mDataList.size() - 1);
                holder.refreshState(isAddBtn, displayMode, isAddBtn ? null : mDataList.get(position));
                break;
            case TYPE_PREVIEW:
                holder.refreshState(false, displayMode, mDataList.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        switch (displayMode) {
            case TYPE_ADD:
                // 添加一个添加按钮占位
                count = mDataList.size() + 1;
                // Example with a maximum of 9: 3 images give 9 rows in MULTI mode (6 add slots)
                // and 4 rows in ONE mode; 9 or more images give 9 rows with no add slot, so images
                // past the maximum are not shown.
                if (count >= mMaxImgCount) {
                    // 已达上限不显示添加按钮
                    count = mMaxImgCount;
                }else if(addPlaceHolderMode == AddPlaceHolderMode.MULTI){
                    count = mMaxImgCount;
                }
                break;
            case TYPE_PREVIEW:
                // Preview mode shows exactly the images, with no cap and no add slot.
                count = mDataList.size();
                break;
            default:
                break;
        }

        return count;
    }

    public void addItem(int position, String item) {
        // The row count is taken before the insert and decides which notification is sent below.
        int itemCount = getItemCount();
        int index = position;
        // A position below zero or beyond the row count appends the item to the end of the image
        // list.
        if (position < 0 || position > itemCount) {
            index = mDataList.size();
        }
        mDataList.add(index, item);
        boolean reachMaxLimitedCount = itemCount >= mMaxImgCount;
        // When the row count grows an insert is reported; when it is already at the maximum the
        // count stays the same, so rows from the insert point are reported changed instead, e.g.
        // MULTI mode with 3 of 9 images already shows 9 rows.
        if (displayMode == DisplayMode.TYPE_PREVIEW || !reachMaxLimitedCount) {
            notifyItemInserted(index);
        } else {
            notifyItemRangeChanged(index, itemCount - position + 1);
        }
    }

    public void removeItem(int position) {
        // A position outside the current row range throws before anything is changed.
        if (position < 0 || position >= getItemCount()) {
            throw new IndexOutOfBoundsException(position + " is out of boundary");
        }
        int itemCount = getItemCount();
        mDataList.remove(position);
        // If the row count drops, e.g. ONE mode going from 4 rows to 3, a removal is reported; in
        // MULTI mode or at the maximum the count stays the same, so the rows from position to the
        // end are reported changed.
        if (getItemCount() < itemCount) {
            notifyItemRemoved(position);
        } else {
            notifyItemRangeChanged(position, itemCount - position);
        }
    }

    /**
     * 替换全部图片数据
     */
    public void replaceListData(List<String> newListData) {
        // A null list leaves the current data untouched.
        if (newListData == null) {
            return;
        }
        int itemCount = getItemCount();
        // Old rows are removed first, then new ones inserted, so RecyclerView sees consistent
        // counts. The inserted range covers all rows, add slots included.
        if (itemCount != 0) {
            mDataList.clear();
            notifyItemRangeRemoved(0, itemCount);
        }
        mDataList.addAll(newListData);
        notifyItemRangeInserted(0, getItemCount());
    }

    /**
     * 图片删除监听
     */
    public interface ItemDeleteListener {
        /**
         * 回调当前要删除的index
         *
         * @param dataList 当前全局数据
         * @param index    要删除图片的index
         */
        void onItemDelete(ArrayList<String> dataList, int index);
    }

    /**
     * 列表item点击监听回调（添加、预览）
     */
    public interface AdapterItemClickListener {
        void onAddItemClick();

        void onPictureItemClick(ArrayList<String> dataList, int index);
    }

    /**
     * 图片选择+删除的ViewHolder
     */
    public static class PickPreviewViewHolder extends RecyclerView.ViewHolder {

        private BaseEmptyActivity activity;
        private ImageView ivImg, ivDelete;
        private ImagePickerPreviewAdapter adapter;
        private boolean isAddButton;

        PickPreviewViewHolder(BaseEmptyActivity activity, ImagePickerPreviewAdapter adapter, View itemView) {
            super(itemView);

            this.activity = activity;
            this.adapter = adapter;
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDelete = itemView.findViewById(R.id.img_delete);
            // Delete visibility and its click handler are fixed by the display mode when the
            // holder is created; refreshState then hides the button on add slots.
            if (adapter.displayMode == DisplayMode.TYPE_PREVIEW) {
                ivDelete.setVisibility(View.INVISIBLE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
                ivDelete.setOnClickListener(view -> {
                    // 删除当前item
                    if (adapter.itemDeleteListener != null) {
                        adapter.itemDeleteListener.onItemDelete(adapter.mDataList, getLayoutPosition());
                    }
                });
            }

            // 设置图片点击监听
            ivImg.setOnClickListener(view -> {
                if (isAddButton) {
                    // 如果位置加多一个之后超过规定个数后则不添加了
                    if ((adapter.mMaxImgCount - adapter.mDataList.size()) <= 0) {
                        return;
                    }
                    if(adapter.itemClickListener != null){
                        adapter.itemClickListener.onAddItemClick();
                    }else {
                        // Without a listener, the image picker is opened through the launcher
                        // supplied to the adapter.
                        PictureHelper.getImage(activity, adapter.launcher);
                    }
                } else {
                    // 图片点击事件
                    if(adapter.itemClickListener != null){
                        adapter.itemClickListener.onPictureItemClick(adapter.mDataList, getLayoutPosition());
                    }else {
                        // Without a listener, falls back to PictureHelper's preview of the whole
                        // list, starting at the tapped position.
                        PictureHelper.previewPicture(activity, adapter.mDataList, getLayoutPosition(), false);
                    }
                }
            });
        }

        /**
         * 刷新item状态
         *
         * @param isAddButton 当前是否是添加按钮
         * @param displayMode 拍照工具的工作模式
         * @param url         当前模式为，预览模式时，需要的img url
         */
        public void refreshState(boolean isAddButton, DisplayMode displayMode, String url) {
            // Stored so the click handler knows, when tapped later, whether this row is an add
            // slot.
            this.isAddButton = isAddButton;

            if (isAddButton) {
                ivImg.setImageResource(R.drawable.add_pic);
                ivDelete.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(activity)
                        .load(url)
                        .into(ivImg);

                // Holders are reused across positions, so the delete button's visibility is set
                // again on every bind.
                if (displayMode == DisplayMode.TYPE_ADD) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

}
