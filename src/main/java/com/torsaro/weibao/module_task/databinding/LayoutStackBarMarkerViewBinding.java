/*
 * Binds the stacked-bar marker layout and gives typed access to its four text views: tvTotal,
 * tvExcellent, tvMid and tvPass. inflate always ends in bind, which checks each child ID in turn
 * and throws on the first one absent. The root is exposed twice, as getRoot() and as
 * stackedBarMarkerView.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class LayoutStackBarMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stackedBarMarkerView;

  @NonNull
  public final TextView tvExcellent;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvTotal;

  private LayoutStackBarMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stackedBarMarkerView, @NonNull TextView tvExcellent,
      @NonNull TextView tvMid, @NonNull TextView tvPass, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.stackedBarMarkerView = stackedBarMarkerView;
    this.tvExcellent = tvExcellent;
    this.tvMid = tvMid;
    this.tvPass = tvPass;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStackBarMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates without a parent, so the root gets no layout params from
    // a container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStackBarMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stack_bar_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStackBarMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // stackedBarMarkerView needs no lookup because it is the root. It is taken before any ID is
      // assigned, so a wrong root type fails here with ClassCastException, not with the missing-ID
      // exception below.
      final ConstraintLayout stackedBarMarkerView = (ConstraintLayout) rootView;

      // Lookups run in the order tv_excellent, tv_mid, tv_pass, tv_total. If both tv_mid and
      // tv_total are absent, the exception names tv_mid, the first one reached.
      id = R.id.tv_excellent;
      TextView tvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new LayoutStackBarMarkerViewBinding((ConstraintLayout) rootView,
          stackedBarMarkerView, tvExcellent, tvMid, tvPass, tvTotal);
    }
    // Only a break reaches this line, so id is the first missing child, and the thrown
    // NullPointerException carries its resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
