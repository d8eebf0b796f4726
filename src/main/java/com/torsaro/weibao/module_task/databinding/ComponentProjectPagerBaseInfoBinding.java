/*
 * Wraps the inflated component_project_pager_base_info layout, whose root is a LinearLayout, in an
 * object whose final fields hold its seven required child views. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing view tree to bind. Both paths end in
 * bind, which looks up each child by id in a fixed order and builds the instance only when every
 * lookup succeeds. The first missing id stops construction with a NullPointerException naming that
 * id, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ComponentProjectPagerBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseInfoTitle;

  @NonNull
  public final ImageView ivBaseInfoTitle;

  @NonNull
  public final TextView tvBaseInfoTitle;

  @NonNull
  public final TextView tvLiftCloudCount;

  @NonNull
  public final TextView tvLiftCloutTitle;

  @NonNull
  public final TextView tvLiftMaintenanceCount;

  @NonNull
  public final TextView tvLiftMaintenanceTitle;

  /**
   * Private so that bind is the only way in. It stores the views without checking them because
   * bind has already rejected nulls.
   */
  private ComponentProjectPagerBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBaseInfoTitle, @NonNull ImageView ivBaseInfoTitle,
      @NonNull TextView tvBaseInfoTitle, @NonNull TextView tvLiftCloudCount,
      @NonNull TextView tvLiftCloutTitle, @NonNull TextView tvLiftMaintenanceCount,
      @NonNull TextView tvLiftMaintenanceTitle) {
    this.rootView = rootView;
    this.clBaseInfoTitle = clBaseInfoTitle;
    this.ivBaseInfoTitle = ivBaseInfoTitle;
    this.tvBaseInfoTitle = tvBaseInfoTitle;
    this.tvLiftCloudCount = tvLiftCloudCount;
    this.tvLiftCloutTitle = tvLiftCloutTitle;
    this.tvLiftMaintenanceCount = tvLiftMaintenanceCount;
    this.tvLiftMaintenanceTitle = tvLiftMaintenanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProjectPagerBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is then called on
   * it. With attachToParent false the parent may be null.
   */
  @NonNull
  public static ComponentProjectPagerBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only to build layout params, and leaves the
    // attach step to the explicit addView below.
    View root = inflater.inflate(R.layout.component_project_pager_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProjectPagerBaseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_base_info_title;
      ConstraintLayout clBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.iv_base_info_title;
      ImageView ivBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_base_info_title;
      TextView tvBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_lift_cloud_count;
      TextView tvLiftCloudCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftCloudCount == null) {
        break missingId;
      }

      id = R.id.tv_lift_clout_title;
      TextView tvLiftCloutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftCloutTitle == null) {
        break missingId;
      }

      id = R.id.tv_lift_maintenance_count;
      TextView tvLiftMaintenanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftMaintenanceCount == null) {
        break missingId;
      }

      id = R.id.tv_lift_maintenance_title;
      TextView tvLiftMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftMaintenanceTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rootView must itself be the LinearLayout; any other
      // view type throws ClassCastException here.
      return new ComponentProjectPagerBaseInfoBinding((LinearLayout) rootView, clBaseInfoTitle,
          ivBaseInfoTitle, tvBaseInfoTitle, tvLiftCloudCount, tvLiftCloutTitle,
          tvLiftMaintenanceCount, tvLiftMaintenanceTitle);
    }
    // Example: if tv_base_info_title is absent, the first two lookups succeed and id still holds
    // R.id.tv_base_info_title when the block is left. The message then ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
