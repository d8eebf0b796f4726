/*
 * Binds the blank dialog-fragment layout, whose root LinearLayout doubles as the container that
 * dialog content is placed in. The inflate methods attach the root by hand when asked and then
 * call bind, which only null-checks and casts the root, because both fields refer to that one
 * view.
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

public final class CommonLayoutDialogfragmentBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so adding children here changes the root directly.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  private CommonLayoutDialogfragmentBlankBinding(@NonNull LinearLayout rootView,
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
  public static CommonLayoutDialogfragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutDialogfragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_dialogfragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutDialogfragmentBlankBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup would otherwise catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself rather than a looked-up child, so bind has no missing-id
    // path; it fails only on a null root or a non-LinearLayout root.
    LinearLayout layoutContainer = (LinearLayout) rootView;

    return new CommonLayoutDialogfragmentBlankBinding((LinearLayout) rootView, layoutContainer);
  }
}
