/*
 * Binds the activity_alarm_detail_with_capture layout: a ConstraintLayout root holding eleven
 * views found by ID, among them a video container and placeholder, an image list, a scroll view, a
 * slide header and three text views. Callers get an instance from inflate, which passes the new
 * root to bind, or by calling bind on a root that already exists; the private constructor only
 * stores the references. bind resolves each ID in a fixed order and stops at the first one it
 * cannot find, so the error names only that first absent view.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.widget.NestedScrollParent_SlideHeader;
import com.torsaro.weibao.module_module_alarm.R;

public final class ActivityAlarmDetailWithCaptureBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final FrameLayout flTop;

@NonNull
public final FrameLayout flVideoContainer;

@NonNull
public final ImageView ivBack;

/**
 * Declared as plain View, so a view of any class with this ID satisfies the lookup without a type
 * check.
 */
@NonNull
public final View layoutVideoPlaceholder;

@NonNull
public final LinearLayout llImages;

@NonNull
public final NestedScrollView nsvContent;

@NonNull
public final RecyclerView rvImages;

/**
 * Typed as the header widget from lib_base; the assignment in bind checks the class, so another
 * widget under this ID fails with ClassCastException rather than NullPointerException.
 */
@NonNull
public final NestedScrollParent_SlideHeader slideHeader;

@NonNull
public final TextView tvEventTypeName;

@NonNull
public final TextView tvHappenTime;

@NonNull
public final TextView tvLiftName;

private ActivityAlarmDetailWithCaptureBinding(@NonNull ConstraintLayout rootView,
    @NonNull FrameLayout flTop, @NonNull FrameLayout flVideoContainer,
    @NonNull ImageView ivBack, @NonNull View layoutVideoPlaceholder,
    @NonNull LinearLayout llImages, @NonNull NestedScrollView nsvContent,
    @NonNull RecyclerView rvImages, @NonNull NestedScrollParent_SlideHeader slideHeader,
    @NonNull TextView tvEventTypeName, @NonNull TextView tvHappenTime,
    @NonNull TextView tvLiftName) {
  this.rootView = rootView;
  this.flTop = flTop;
  this.flVideoContainer = flVideoContainer;
  this.ivBack = ivBack;
  this.layoutVideoPlaceholder = layoutVideoPlaceholder;
  this.llImages = llImages;
  this.nsvContent = nsvContent;
  this.rvImages = rvImages;
  this.slideHeader = slideHeader;
  this.tvEventTypeName = tvEventTypeName;
  this.tvHappenTime = tvHappenTime;
  this.tvLiftName = tvLiftName;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityAlarmDetailWithCaptureBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityAlarmDetailWithCaptureBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only for layout params; the root is added by addView before bind runs, so
  // if bind throws, an attached root stays in the parent.
  View root = inflater.inflate(R.layout.activity_alarm_detail_with_capture, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityAlarmDetailWithCaptureBinding bind(@NonNull View rootView) {
  int id;
  // Each failed lookup breaks out of this labeled block with id still holding the ID that was not
  // found, so the code after the block can report it; reaching the return means all eleven views
  // were found. ViewBindings.findChildViewById searches the views below the root, not the root
  // itself.
  missingId: {
    id = R.id.fl_top;
    FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
    if (flTop == null) {
      break missingId;
    }

    id = R.id.fl_video_container;
    FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
    if (flVideoContainer == null) {
      break missingId;
    }

    id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      break missingId;
    }

    id = R.id.layout_video_placeholder;
    View layoutVideoPlaceholder = ViewBindings.findChildViewById(rootView, id);
    if (layoutVideoPlaceholder == null) {
      break missingId;
    }

    id = R.id.ll_images;
    LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
    if (llImages == null) {
      break missingId;
    }

    id = R.id.nsv_content;
    NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
    if (nsvContent == null) {
      break missingId;
    }

    id = R.id.rv_images;
    RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
    if (rvImages == null) {
      break missingId;
    }

    id = R.id.slideHeader;
    NestedScrollParent_SlideHeader slideHeader = ViewBindings.findChildViewById(rootView, id);
    if (slideHeader == null) {
      break missingId;
    }

    id = R.id.tv_event_type_name;
    TextView tvEventTypeName = ViewBindings.findChildViewById(rootView, id);
    if (tvEventTypeName == null) {
      break missingId;
    }

    id = R.id.tv_happen_time;
    TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
    if (tvHappenTime == null) {
      break missingId;
    }

    id = R.id.tv_lift_name;
    TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
    if (tvLiftName == null) {
      break missingId;
    }

    // Only the child lookups are null-checked; the root's own type is checked only by this cast to
    // ConstraintLayout.
    return new ActivityAlarmDetailWithCaptureBinding((ConstraintLayout) rootView, flTop,
        flVideoContainer, ivBack, layoutVideoPlaceholder, llImages, nsvContent, rvImages,
        slideHeader, tvEventTypeName, tvHappenTime, tvLiftName);
  }
  // getResourceName turns the int ID into its package:type/entry form, so an absent iv_back gives
  // a message ending in id/iv_back.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
