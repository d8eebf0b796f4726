/*
 * View binding for task_component_task_quick_filter. It exposes only the root ConstraintLayout and
 * no child views, so bind needs no id lookups.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsaro.weibao.module_task.R;

public final class TaskComponentTaskQuickFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TaskComponentTaskQuickFilterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskComponentTaskQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskComponentTaskQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params, and attaching is
    // done with addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.task_component_task_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskComponentTaskQuickFilterBinding bind(@NonNull View rootView) {
    // bind checks only for null and then casts, so a root that is not a ConstraintLayout fails
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TaskComponentTaskQuickFilterBinding((ConstraintLayout) rootView);
  }
}
