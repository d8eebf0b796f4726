/*
 * Holds the views of one media-picker item, whose root is a RatioFrameView, built from the
 * common_item_media_picker_display layout. Both inflate paths inflate without attaching,
 * optionally add the root to the parent, and then hand it to bind. bind finds the five children by
 * id in order and throws NullPointerException naming the first id it cannot find.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.widget.RatioFrameView;

public final class CommonItemMediaPickerDisplayBinding implements ViewBinding {
  @NonNull
  private final RatioFrameView rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvAdd;

  /**
   * Typed only as View, unlike the image and text children, so only base View methods are
   * available on it.
   */
  @NonNull
  public final View videoCover;

  private CommonItemMediaPickerDisplayBinding(@NonNull RatioFrameView rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivImgDelete, @NonNull ImageView ivPlay,
      @NonNull TextView tvAdd, @NonNull View videoCover) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgDelete = ivImgDelete;
    this.ivPlay = ivPlay;
    this.tvAdd = tvAdd;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public RatioFrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemMediaPickerDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemMediaPickerDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the layout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.common_item_media_picker_display, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemMediaPickerDisplayBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means the lookup for the current id returned null; id is left
    // pointing at that view.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_delete;
      ImageView ivImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.video_cover;
      View videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // The root must be a RatioFrameView or this cast throws ClassCastException.
      return new CommonItemMediaPickerDisplayBinding((RatioFrameView) rootView, ivImg, ivImgDelete,
          ivPlay, tvAdd, videoCover);
    }
    // For example, a layout without iv_play stops at the third lookup, and the message carries the
    // resource name of R.id.iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
