/*
 * Holds typed references to the views of the activity_wait_maintenance_lift layout: a
 * CoordinatorLayout root, a toolbar, and a content section wrapped in its own
 * ContentWaitMaintenanceLiftBinding. An instance comes either from inflate, which builds the
 * layout and then binds it, or from bind on a view tree that already exists. Both paths end in the
 * same lookup, which throws if a required id is absent.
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

public final class ActivityWaitMaintenanceLiftBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a nested binding rather than a View: bind wraps the view found under cl_content with
   * ContentWaitMaintenanceLiftBinding.bind, and that section's children are reached through it.
   */
  @NonNull
  public final ContentWaitMaintenanceLiftBinding clContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWaitMaintenanceLiftBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentWaitMaintenanceLiftBinding clContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitMaintenanceLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitMaintenanceLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout parameters.
    // Attachment happens through addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_wait_maintenance_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitMaintenanceLiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.cl_content;
      View clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      ContentWaitMaintenanceLiftBinding binding_clContent = ContentWaitMaintenanceLiftBinding.bind(clContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWaitMaintenanceLiftBinding((CoordinatorLayout) rootView, binding_clContent,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
