/*
 * Wraps the inflated activity_alarm layout, whose root must be a CoordinatorLayout, and exposes
 * only that root; no child views are bound, so bind does no lookups and cannot fail on an absent
 * ID.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_module_alarm.R;

public final class ActivityAlarmBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

private ActivityAlarmBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; attaching is done afterwards by addView only when asked, then bind wraps the root.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // A null root is rejected here before the cast below; a non-null root of any other class than
    // CoordinatorLayout fails at that cast with ClassCastException.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    return new ActivityAlarmBinding((CoordinatorLayout) rootView);
}
}
