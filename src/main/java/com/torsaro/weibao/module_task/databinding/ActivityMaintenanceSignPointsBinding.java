/*
 * Binds the activity_maintenance_sign_points layout, exposing its CoordinatorLayout root and one
 * required toolbar. inflate builds the tree and calls bind. bind throws a NullPointerException
 * naming the toolbar id when that child is absent, and otherwise wraps both views.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ActivityMaintenanceSignPointsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances come only from bind, after the toolbar has been found.
   */
  private ActivityMaintenanceSignPointsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceSignPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; placing getRoot in a window or view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceSignPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root bind expects; parent still
    // supplies layout params, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maintenance_sign_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceSignPointsBinding bind(@NonNull View rootView) {
    // Only one lookup, so its failure is reported inline with the toolbar's resource name.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
    return new ActivityMaintenanceSignPointsBinding((CoordinatorLayout) rootView, toolbar);
  }
}
