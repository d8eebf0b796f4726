/*
 * Collects the four required child views of the activity_wxbsign layout into final fields: three
 * ImageViews and a WXBSignSurfaceView, under a CoordinatorLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each id in turn and returns a
 * binding only when all four are found; otherwise it throws an exception naming the first missing
 * id.
 */
package com.torsaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.common.R;
import com.torsaro.common.ui.sign.widget.WXBSignSurfaceView;

public final class ActivityWxbsignBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final WXBSignSurfaceView signView;

  private ActivityWxbsignBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSave,
      @NonNull WXBSignSurfaceView signView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSave = ivSave;
    this.signView = signView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxbsignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout attributes on the root that need a parent to resolve are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxbsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which is what bind
    // expects. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wxbsign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxbsignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break carries the first missing id out of the
    // block. For example, if iv_delete is absent, iv_save and sign_view are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.sign_view;
      // The lookup is typed to WXBSignSurfaceView, so the view at sign_view must be of that class
      // or one of its subclasses.
      WXBSignSurfaceView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityWxbsignBinding((CoordinatorLayout) rootView, ivBack, ivDelete, ivSave,
          signView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
