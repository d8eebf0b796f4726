/*
 * Wraps a layout whose root is itself a single TextView, so the binding exposes only that view
 * through getRoot, and bind does no child lookups.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_task.R;

public final class TaskItem6CircleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TaskItem6CircleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItem6CircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItem6CircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_item_6_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItem6CircleBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one checks rootView for null explicitly and throws a
    // NullPointerException named after the parameter. The cast to TextView below throws
    // ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TaskItem6CircleBinding((TextView) rootView);
  }
}
