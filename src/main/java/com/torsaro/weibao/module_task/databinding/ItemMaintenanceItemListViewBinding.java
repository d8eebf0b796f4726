/*
 * Gives typed access to the views of the item_maintenance_item_list_view layout, rooted in a
 * LinearLayout. It holds three numbered ImageViews and a video ImageView, the two LinearLayouts
 * ll_images and ll_video, and four TextViews. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves all ten IDs in a fixed order and only then calls the private
 * constructor, so every public field is non-null once an instance exists. The first ID it cannot
 * find is reported in a NullPointerException instead.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemMaintenanceItemListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivImage0 to ivImage2 map to iv_image_0 to iv_image_2; no array is kept, so each one is reached
   * through its own field.
   */
  @NonNull
  public final ImageView ivImage0;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemMaintenanceItemListViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage0, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llImages, @NonNull LinearLayout llVideo,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivImage0 = ivImage0;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivVideo = ivVideo;
    this.llImages = llImages;
    this.llVideo = llVideo;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of parent; parent, if
    // present, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_maintenance_item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceItemListViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; if ll_video is absent, the four ImageViews and ll_images
    // already found are dropped and the exception names ll_video.
    missingId: {
      id = R.id.iv_image_0;
      ImageView ivImage0 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage0 == null) {
        break missingId;
      }

      id = R.id.iv_image_1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image_2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after ten non-null lookups; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemMaintenanceItemListViewBinding((LinearLayout) rootView, ivImage0, ivImage1,
          ivImage2, ivVideo, llImages, llVideo, tvRemark, tvStatus, tvTitle, tvValue);
    }
    // getResourceName turns the integer in id into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
