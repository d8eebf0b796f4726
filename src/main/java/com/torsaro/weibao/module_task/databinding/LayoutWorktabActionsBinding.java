/*
 * Binds a layout whose root is a single RecyclerView with no child views to look up, so bind only
 * checks for null and casts the root.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_task.R;

public final class LayoutWorktabActionsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView layIcons;

  private LayoutWorktabActionsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView layIcons) {
    this.rootView = rootView;
    this.layIcons = layIcons;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorktabActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorktabActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The RecyclerView is inflated with parent only for layout params. addView attaches it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_worktab_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorktabActionsBinding bind(@NonNull View rootView) {
    // There is no ID lookup in this binding, so the only failure path is a null root, reported by
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layIcons is the root under another name: getRoot() and layIcons return the same
    // RecyclerView. A root of any other type fails this cast with ClassCastException.
    RecyclerView layIcons = (RecyclerView) rootView;

    return new LayoutWorktabActionsBinding((RecyclerView) rootView, layIcons);
  }
}
