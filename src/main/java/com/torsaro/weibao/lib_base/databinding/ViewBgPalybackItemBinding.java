/*
 * Wraps the view_bg_palyback_item layout, whose root has no child views bound, so the binding
 * holds only the root View.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.lib_base.R;

public final class ViewBgPalybackItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewBgPalybackItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBgPalybackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBgPalybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attachment happens only through addView
    // below.
    View root = inflater.inflate(R.layout.view_bg_palyback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBgPalybackItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs, and any
    // View type is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBgPalybackItemBinding(rootView);
  }
}
