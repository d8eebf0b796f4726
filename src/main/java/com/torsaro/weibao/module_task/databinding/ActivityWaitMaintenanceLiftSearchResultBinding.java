/*
 * Wraps the activity_wait_maintenance_lift_search_result layout, whose only required child is a
 * toolbar under a CoordinatorLayout root. Instances come only from bind, called either directly on
 * an existing tree or through inflate after the layout is built. If the toolbar id is absent, bind
 * throws instead of returning.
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

public final class ActivityWaitMaintenanceLiftSearchResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWaitMaintenanceLiftSearchResultBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityWaitMaintenanceLiftSearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root that has no parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitMaintenanceLiftSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view; when attachToParent is true, addView does so
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_wait_maintenance_lift_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitMaintenanceLiftSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; a root of any other type
      // raises ClassCastException here.
      return new ActivityWaitMaintenanceLiftSearchResultBinding((CoordinatorLayout) rootView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
