/*
 * Binds the item_add_task_action layout, whose root is a LinearLayout holding an action icon and a
 * name text. inflate feeds the new root to bind, which finds the two children by id and returns
 * the holder, or throws on the first one missing.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * View binding for <code>item_add_task_action.xml</code>.
 */
public final class ItemAddTaskActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvName;

  private ItemAddTaskActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAction,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTaskActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTaskActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params at this point; attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.item_add_task_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTaskActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then name, so with both missing the error names iv_action.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type, or the cast fails.
      return new ItemAddTaskActionBinding((LinearLayout) rootView, ivAction, tvName);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
