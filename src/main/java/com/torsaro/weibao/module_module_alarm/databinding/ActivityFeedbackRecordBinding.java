/*
 * Binds the activity_feedback_record layout: a ConstraintLayout root with a SmartRefreshLayout, a
 * RecyclerView list and an empty-state group made of a LinearLayout, an ImageView and a TextView.
 * inflate creates the view tree and hands it to bind, which looks up the five child IDs in order.
 * bind either builds the binding or throws NullPointerException naming the first ID not found. All
 * fields are final and set once in the private constructor.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_module_alarm.R;

public final class ActivityFeedbackRecordBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * ivEmpty and tvEmpty are bound as separate fields; bind only checks that each exists somewhere
 * below the root, not that they sit inside llEmpty.
 */
@NonNull
public final ImageView ivEmpty;

@NonNull
public final LinearLayout llEmpty;

@NonNull
public final RecyclerView rvList;

/**
 * Type comes from the SmartRefreshLayout library; bind requires the view under srl_refresh to be
 * of that class.
 */
@NonNull
public final SmartRefreshLayout srlRefresh;

@NonNull
public final TextView tvEmpty;

private ActivityFeedbackRecordBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
    @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvEmpty) {
  this.rootView = rootView;
  this.ivEmpty = ivEmpty;
  this.llEmpty = llEmpty;
  this.rvList = rvList;
  this.srlRefresh = srlRefresh;
  this.tvEmpty = tvEmpty;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_feedback_record, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityFeedbackRecordBinding bind(@NonNull View rootView) {
  int id;
  // id is reassigned before every lookup, so after a break it names the failing view; for example,
  // if rv_list is absent, iv_empty and ll_empty have already been found and the message reports
  // rv_list.
  missingId: {
    id = R.id.iv_empty;
    ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
    if (ivEmpty == null) {
      break missingId;
    }

    id = R.id.ll_empty;
    LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
    if (llEmpty == null) {
      break missingId;
    }

    id = R.id.rv_list;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      break missingId;
    }

    id = R.id.srl_refresh;
    SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
    if (srlRefresh == null) {
      break missingId;
    }

    id = R.id.tv_empty;
    TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
    if (tvEmpty == null) {
      break missingId;
    }

    return new ActivityFeedbackRecordBinding((ConstraintLayout) rootView, ivEmpty, llEmpty, rvList,
        srlRefresh, tvEmpty);
  }
  // The resource name is read from the root's Resources, so the message shows the readable ID
  // rather than its int value.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
