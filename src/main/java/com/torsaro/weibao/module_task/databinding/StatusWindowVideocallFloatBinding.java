/*
 * Wraps the inflated status_window_videocall_float layout and exposes only its root LinearLayout.
 * Both inflate overloads end in bind, and callers can also pass an existing view to bind directly.
 * bind casts that view, so the layout's root must really be a LinearLayout.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_task.R;

public final class StatusWindowVideocallFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StatusWindowVideocallFloatBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusWindowVideocallFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusWindowVideocallFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies its
    // layout params. Attaching is done separately below, so a true attachToParent with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.status_window_videocall_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusWindowVideocallFloatBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException naming rootView,
    // rather than a failure at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StatusWindowVideocallFloatBinding((LinearLayout) rootView);
  }
}
