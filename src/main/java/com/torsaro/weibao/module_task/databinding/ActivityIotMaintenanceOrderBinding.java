/*
 * Binds the views of the activity_iot_maintenance_order layout to typed fields. inflate loads the
 * layout and hands its root to bind. bind looks up each of the six required children by id and
 * passes them to the private constructor. A layout that lacks any of them fails inside bind, so no
 * field is ever left null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.torsaro.weibao.module_task.R;

public final class ActivityIotMaintenanceOrderBinding implements ViewBinding {
  /**
   * Holds the layout's root. bind casts the given view to CoordinatorLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * This is the Tencent SDK WebView, not android.webkit.WebView.
   */
  @NonNull
  public final WebView wvOrder;

  private ActivityIotMaintenanceOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty,
      @NonNull WebView wvOrder) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.wvOrder = wvOrder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotMaintenanceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotMaintenanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach set it would return the parent, not the
    // layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_iot_maintenance_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIotMaintenanceOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in field order. If only wv_order is absent, the first five lookups succeed and
      // id is left as R.id.wv_order.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.wv_order;
      WebView wvOrder = ViewBindings.findChildViewById(rootView, id);
      if (wvOrder == null) {
        break missingId;
      }

      return new ActivityIotMaintenanceOrderBinding((CoordinatorLayout) rootView, clContent,
          ivEmpty, llEmpty, toolbar, tvEmpty, wvOrder);
    }
    // getResourceName returns the full package:type/entry form, such as ending in id/wv_order, so
    // the message names the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
