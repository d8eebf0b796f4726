/*
 * Binds layout_yyzz_img_select: a ConstraintLayout root with two ImageViews, iv_clear and
 * iv_image. inflate builds the tree and passes it to bind, which finds both children by ID. If the
 * first lookup fails, the exception carries that view's resource name; otherwise the instance is
 * returned with every field set.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_global.R;

public final class LayoutYyzzImgSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivImage;

  private LayoutYyzzImgSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClear, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYyzzImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYyzzImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, which needs parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.layout_yyzz_img_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYyzzImgSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared throw. id keeps the ID
    // of the view that failed; for example, a missing iv_image gives R.id.iv_image.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A successful return requires the root to be a ConstraintLayout; another type throws a
      // ClassCastException here.
      return new LayoutYyzzImgSelectBinding((ConstraintLayout) rootView, ivClear, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
