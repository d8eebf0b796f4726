/*
 * Holds typed references to the views of the item_fault_repair_pick_image layout: the
 * ConstraintLayout root, the ImageView ivClear, the ShapeableImageView ivImage and the
 * LinearLayout layUploadTip. Both inflate overloads inflate the layout and pass its root to bind,
 * which looks up the three children in a fixed order and builds the holder only once all are
 * found.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torsaro.weibao.lib_base.R;

public final class ItemFaultRepairPickImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout layUploadTip;

  private ItemFaultRepairPickImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClear, @NonNull ShapeableImageView ivImage,
      @NonNull LinearLayout layUploadTip) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivImage = ivImage;
    this.layUploadTip = layUploadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultRepairPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultRepairPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fault_repair_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultRepairPickImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run as iv_clear, iv_image, lay_upload_tip, and id is overwritten before each one, so
    // when two views are missing the error names the first in that order, for example iv_clear.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lay_upload_tip;
      LinearLayout layUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (layUploadTip == null) {
        break missingId;
      }

      return new ItemFaultRepairPickImageBinding((ConstraintLayout) rootView, ivClear, ivImage,
          layUploadTip);
    }
    // Reached only through a break, so id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
