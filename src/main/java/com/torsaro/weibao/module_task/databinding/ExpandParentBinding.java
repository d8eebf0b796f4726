/*
 * Binds the expand_parent layout: a FrameLayout root holding two TextViews, expander_parent_state
 * and expander_parent_tv. inflate builds the tree and passes its root to bind, which finds both
 * text views or throws naming the first that is missing.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ExpandParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView expanderParentState;

  @NonNull
  public final TextView expanderParentTv;

  /**
   * Private, so every instance has passed the lookups in bind and holds non-null views.
   */
  private ExpandParentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView expanderParentState, @NonNull TextView expanderParentTv) {
    this.rootView = rootView;
    this.expanderParentState = expanderParentState;
    this.expanderParentTv = expanderParentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get parent-specific layout params;
    // the addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.expand_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandParentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.expander_parent_state;
      // Looked up first, so if both text views are missing the exception names
      // expander_parent_state.
      TextView expanderParentState = ViewBindings.findChildViewById(rootView, id);
      if (expanderParentState == null) {
        break missingId;
      }

      id = R.id.expander_parent_tv;
      TextView expanderParentTv = ViewBindings.findChildViewById(rootView, id);
      if (expanderParentTv == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new ExpandParentBinding((FrameLayout) rootView, expanderParentState, expanderParentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
