/*
 * Binds one cell of the image list through FeedListItemImageBinding, which is bound to the cell's
 * own view. The adapter calls bindAddedItem for the add cell or bindImg for a picked image. Both
 * methods set the click listener on ivImg and the visibility of the delete mark, so a recycled
 * cell never keeps the other kind's behaviour. Each listener call reports the position captured at
 * bind time.
 */
package com.torsaro.weibao.module_mine.feedback;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.databinding.FeedListItemImageBinding;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

/**
 * One cell of FeedImagePickerAdapter: either the add button (its click goes to the listener) or a
 * picked image (a click previews the images, the delete mark removes it when editable).
 */
public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
    private final FeedListItemImageBinding binding;

    public SelectedPicViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = FeedListItemImageBinding.bind(itemView);
    }

    public void bindAddedItem(Activity activity, ArrayList<String> data, int requestCode, int maxImgCount, int position,
                              FeedImagePickerAdapter.OnRecyclerViewItemClickListener listener) {
        binding.ivImg.setImageResource(R.drawable.add_pic);
        // Hidden here because a recycled image cell may have left it visible.
        binding.ivImgDelete.setVisibility(View.GONE);
        binding.ivImg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
    }

    public void bindImg(Activity activity, ArrayList<String> data, int position, boolean editable,
                        FeedImagePickerAdapter.OnRecyclerViewItemClickListener listener) {
        Glide.with(activity).load(data.get(position)).into(binding.ivImg);
        // When editable is false the mark is hidden, so no delete can be requested from this cell.
        binding.ivImgDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.ivImgDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(position);
            }
        });
        // The preview receives the whole list, opens at this position, and shows its own delete
        // button only when editable.
        binding.ivImg.setOnClickListener(v -> PhotoPreview.builder()
                .setPhotos(data)
                .setCurrentItem(position)
                .setShowDeleteButton(editable)
                .start(activity));
    }
}
