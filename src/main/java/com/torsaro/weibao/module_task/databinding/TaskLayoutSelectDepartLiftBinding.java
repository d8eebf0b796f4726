/*
 * Wraps the task_layout_select_depart_lift layout, a LinearLayout root with one required
 * LinearLayout child, layout_container. Both inflate overloads end in bind, which checks that
 * single child and throws when it is absent.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskLayoutSelectDepartLiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  private TaskLayoutSelectDepartLiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutSelectDepartLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutSelectDepartLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.task_layout_select_depart_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutSelectDepartLiftBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws directly instead of using a labelled block; the
    // message carries the resolved resource name.
    int id = R.id.layout_container;
    LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
    if (layoutContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
    return new TaskLayoutSelectDepartLiftBinding((LinearLayout) rootView, layoutContainer);
  }
}
