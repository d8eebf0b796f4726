/*
 * Binds the task_activity_repair_list_task layout. Its root is a CoordinatorLayout containing one
 * LinearLayout with ID layout_content. The inflate overloads create the layout and pass its root
 * to bind. bind finds layout_content among the root's descendants and either builds the binding or
 * throws naming the absent ID. Callers reach the content through layoutContent and the outer
 * container through getRoot.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskActivityRepairListTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  private TaskActivityRepairListTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityRepairListTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityRepairListTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. The root is added to parent afterwards only when
    // attachToParent is true, and that fails if parent is null.
    View root = inflater.inflate(R.layout.task_activity_repair_list_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityRepairListTaskBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its ID.
    int id;
    // With a single lookup, a break always means layout_content could not be found below the root.
    // id still holds R.id.layout_content for the error message.
    missingId: {
      id = R.id.layout_content;
      // findChildViewById looks only beneath rootView, so the CoordinatorLayout root cannot itself
      // satisfy this lookup.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here.
      return new TaskActivityRepairListTaskBinding((CoordinatorLayout) rootView, layoutContent);
    }
    // Resolves the ID to its resource name, in the form package:id/layout_content, so the
    // exception identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
