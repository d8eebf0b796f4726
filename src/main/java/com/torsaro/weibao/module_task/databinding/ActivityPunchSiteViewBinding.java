/*
 * Binds the punch-site view layout, a CoordinatorLayout root holding a map view and a toolbar.
 * inflate builds the tree and can attach it to a parent, then bind checks both ids in order and
 * throws a NullPointerException naming the first one missing.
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

import com.amap.api.maps.MapView;
import com.torsaro.weibao.module_task.R;

public final class ActivityPunchSiteViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView mvMapArea;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is reached only from bind, once both children have been found.
   */
  private ActivityPunchSiteViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView mvMapArea, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mvMapArea = mvMapArea;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunchSiteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityPunchSiteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_punch_site_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPunchSiteViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // mv_map_area is checked before toolbar, so if both are missing only mv_map_area is reported.
    missingId: {
      id = R.id.mv_map_area;
      MapView mvMapArea = ViewBindings.findChildViewById(rootView, id);
      if (mvMapArea == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityPunchSiteViewBinding((CoordinatorLayout) rootView, mvMapArea, toolbar);
    }
    // The missing id is turned into its resource name, for example ending in id/toolbar, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
