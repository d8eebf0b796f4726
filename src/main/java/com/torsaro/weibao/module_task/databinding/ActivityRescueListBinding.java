/*
 * Binds the rescue-list layout, which has no required child views, so the binding holds only its
 * CoordinatorLayout root. inflate builds the view tree and passes the root to bind, which only
 * null-checks and casts it.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_task.R;

public final class ActivityRescueListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityRescueListBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rescue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescueListBinding bind(@NonNull View rootView) {
    // With no lookups to fail, the only checks are this null test, which throws with the message
    // rootView, and the cast below, which throws ClassCastException for any root other than a
    // CoordinatorLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRescueListBinding((CoordinatorLayout) rootView);
  }
}
