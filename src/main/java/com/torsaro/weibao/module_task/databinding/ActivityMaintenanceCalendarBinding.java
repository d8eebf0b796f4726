/*
 * Binds the activity_maintenance_calendar layout, whose root CoordinatorLayout is exposed both
 * through getRoot and as clRoot. Only the toolbar is looked up; it is the one child whose absence
 * makes bind throw.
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

public final class ActivityMaintenanceCalendarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root directly instead of through a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMaintenanceCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceCalendarBinding bind(@NonNull View rootView) {
    // A root that is not a CoordinatorLayout throws ClassCastException here, before any lookup.
    CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

    // There is a single lookup, so the throw sits beside its check and no labeled block is needed.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast again for the private field, so rootView and clRoot end up holding the same
    // view.
    return new ActivityMaintenanceCalendarBinding((CoordinatorLayout) rootView, clRoot, toolbar);
  }
}
