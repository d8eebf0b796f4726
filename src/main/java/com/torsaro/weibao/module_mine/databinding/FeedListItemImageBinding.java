/*
 * Gives typed access to the feed_list_item_image layout, a FrameLayout root holding two
 * ImageViews. inflate builds the tree and passes the root to bind. bind finds both images by ID
 * and stores them through the private constructor, or throws naming the first ID it could not
 * find.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_mine.R;

public final class FeedListItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgDelete;

  private FeedListItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgDelete) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgDelete = ivImgDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, layout params come from it even if attachToParent is false, so a
   * container that attaches the view later can use them.
   */
  @NonNull
  public static FeedListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_img is checked first, so if both views are missing, only iv_img is named in the exception.
   * The root must also be a FrameLayout for the final cast.
   */
  @NonNull
  public static FeedListItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_delete;
      ImageView ivImgDelete = (ImageView) rootView.findViewById(id);
      if (ivImgDelete == null) {
        break missingId;
      }

      return new FeedListItemImageBinding((FrameLayout) rootView, ivImg, ivImgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
