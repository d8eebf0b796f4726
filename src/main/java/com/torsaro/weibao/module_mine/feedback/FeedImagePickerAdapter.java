/*
 * Shows a grid of selected image paths in a RecyclerView and hands each cell's binding to
 * SelectedPicViewHolder, along with the shared click listener. In add mode a trailing "add
 * picture" cell is appended until the list reaches maxImgCount; in preview mode only the images
 * appear. setImages copies the caller's list into mData, so later changes to that list do nothing
 * until setImages is called again.
 */
package com.torsaro.weibao.module_mine.feedback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class FeedImagePickerAdapter extends RecyclerView.Adapter<SelectedPicViewHolder> {
    private final Activity activity;

    private int requestCode;

    private LayoutInflater mInflater;

    private ArrayList<String> mData;
    public OnRecyclerViewItemClickListener listener;
    public static final int TYPE_ADD = 0;
    public static final int TYPE_PREVIEW = 1;
    private int type = TYPE_ADD;
    private int maxImgCount;


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public FeedImagePickerAdapter(Activity activity, List<String> images, int requestCode, int type, int maxImgCount) {
        this.activity = activity;
        this.maxImgCount = maxImgCount;
        this.requestCode = requestCode;
        this.type = type;
        setImages(images);
    }

    public void setImages(List<String> images) {
        if (mData == null) {
            mData = new ArrayList<>();
        }

        mData.clear();
        if (images != null) {
            mData.addAll(images);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }

        final View view = mInflater.inflate(R.layout.feed_list_item_image, parent, false);
        return new SelectedPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {

        // Holders are kept out of the recycle pool, so each bind works on a holder that no other
        // position has used.
        holder.setIsRecyclable(false);

        if (type == TYPE_ADD) {
            // The add cell is the last position, but only while the list is below the limit. With
            // maxImgCount 3 and two images, getItemCount is 3 and position 2 binds as the add
            // cell. With three images the count stays 3 and every position binds as an image.
            if ((position == getItemCount() - 1) && mData.size() != maxImgCount) {
                // 最后一个item为添加图片
                holder.bindAddedItem(activity, mData, requestCode, maxImgCount, position, listener);
            } else {
                // Guards a position with no image behind it, so mData.get is never called past the
                // end.
                if (mData.size() <= position) {
                    return;
                }
                holder.bindImg(activity, mData, position, true, listener);
            }
        } else {
            if (mData.size() <= position) {
                return;
            }
            holder.bindImg(activity, mData, position, false, listener);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the cell count. With five images and maxImgCount 3, only the first three are shown
        // and there is no add cell.
        if (mData.size() >= maxImgCount) {
            return maxImgCount;
        }

        if (type == TYPE_PREVIEW) {
            return mData.size();
        }
        return mData.size() + 1;
    }


    /**
     * Changes only the mode flag. getItemCount and onBindViewHolder read the new mode when the
     * list next refreshes, so a caller needs a notify to redraw at once.
     */
    public void setEditable(boolean editable) {
        this.type = editable ? TYPE_ADD : TYPE_PREVIEW;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(int position);
    }
}
