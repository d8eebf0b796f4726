/*
 * Binds the alarm_item_select_project layout, a ConstraintLayout root holding an ImageView and two
 * TextViews. inflate creates the tree, and bind resolves iv_current_mark, tv_current_mark and
 * tv_name in that order, building the binding only when all three are found and otherwise throwing
 * NullPointerException with the first absent ID's name.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_module_alarm.R;

public final class AlarmItemSelectProjectBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivCurrentMark;

/**
 * ivCurrentMark and tvCurrentMark are both always bound; the lookup depends only on their presence
 * below the root, not on their visibility.
 */
@NonNull
public final TextView tvCurrentMark;

@NonNull
public final TextView tvName;

private AlarmItemSelectProjectBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView ivCurrentMark, @NonNull TextView tvCurrentMark,
    @NonNull TextView tvName) {
  this.rootView = rootView;
  this.ivCurrentMark = ivCurrentMark;
  this.tvCurrentMark = tvCurrentMark;
  this.tvName = tvName;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static AlarmItemSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static AlarmItemSelectProjectBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.alarm_item_select_project, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static AlarmItemSelectProjectBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // Each lookup sets id first, so a break leaves it on the view that was not found.
    id = R.id.iv_current_mark;
    ImageView ivCurrentMark = ViewBindings.findChildViewById(rootView, id);
    if (ivCurrentMark == null) {
      break missingId;
    }

    id = R.id.tv_current_mark;
    TextView tvCurrentMark = ViewBindings.findChildViewById(rootView, id);
    if (tvCurrentMark == null) {
      break missingId;
    }

    id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    // The root is cast to ConstraintLayout here; the private constructor just stores the four
    // references.
    return new AlarmItemSelectProjectBinding((ConstraintLayout) rootView, ivCurrentMark,
        tvCurrentMark, tvName);
  }
  // Example: if tv_name is absent, the first two lookups succeed, id is left at tv_name, and the
  // thrown message ends with its resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
