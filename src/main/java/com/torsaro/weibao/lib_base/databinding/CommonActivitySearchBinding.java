/*
 * Wraps the common_activity_search layout, whose root is a LinearLayout, and exposes no child
 * views. inflate always inflates without attaching and adds the root to the parent itself only
 * when asked; bind does no lookups and only checks and casts the root.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.lib_base.R;

/**
 * View binding for common_activity_search; its views are looked up by id by CommonActivitySearch.
 */
public final class CommonActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonActivitySearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root the parent's layout params, and
    // the separate addView keeps it from being added twice.
    View root = inflater.inflate(R.layout.common_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivitySearchBinding bind(@NonNull View rootView) {
    // The cast below would accept null and yield a binding with a null root, so null is rejected
    // here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new CommonActivitySearchBinding((LinearLayout) rootView);
  }
}
