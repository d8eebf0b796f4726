/*
 * Binds the activity_maintenance_item_list_view layout, a tab strip, a toolbar and a ViewPager2
 * under a CoordinatorLayout root. inflate builds the tree and passes it to bind. bind resolves the
 * three children in order and constructs the holder only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityMaintenanceItemListViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Tab strip found under tl_tab; this class does not link it to vpContainer, so any pairing is
   * left to the caller.
   */
  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * ViewPager2 found under vp_container.
   */
  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Private; callers obtain instances through inflate or bind.
   */
  private ActivityMaintenanceItemListViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tlTab, @NonNull Toolbar toolbar, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.tlTab = tlTab;
    this.toolbar = toolbar;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers that will place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not the parent, which bind needs for its cast;
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_maintenance_item_list_view, parent, false);
    // Attaching by hand needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceItemListViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the view not found.
    missingId: {
      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // All three views were found; the root must be a CoordinatorLayout or this cast throws.
      return new ActivityMaintenanceItemListViewBinding((CoordinatorLayout) rootView, tlTab,
          toolbar, vpContainer);
    }
    // Only reached through break; for example, a missing toolbar ends the search before
    // vp_container and the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
