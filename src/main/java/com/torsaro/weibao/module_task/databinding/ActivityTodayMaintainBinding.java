/*
 * Wraps the activity_today_maintain layout, whose LinearLayout root is the only view it exposes,
 * so bind does no child lookups and only checks and casts the root; inflate builds the layout and
 * routes through bind.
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

public final class ActivityTodayMaintainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTodayMaintainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_today_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayMaintainBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only thing rejecting a null root
    // before the cast; a root that is not a LinearLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTodayMaintainBinding((LinearLayout) rootView);
  }
}
