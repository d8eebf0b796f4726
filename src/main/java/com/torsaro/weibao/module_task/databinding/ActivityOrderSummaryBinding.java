/*
 * Gathers the views of the activity_order_summary layout into one object, so callers reach them as
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds ten required descendants by id in a fixed order. It then passes
 * them, with the root cast to CoordinatorLayout, to the private constructor. The instance holds no
 * other state, and a layout lacking any of the ids makes bind throw before any instance exists.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * Fields never change after construction, and each public field is non-null because bind calls the
 * constructor only after every lookup has succeeded.
 */
public final class ActivityOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clLiftInfo;

  @NonNull
  public final ConstraintLayout clStatusBar;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftRegisterCode;

  @NonNull
  public final TextView tvOrderTaskType;

  @NonNull
  public final TextView tvOverDue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHint;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ActivityOrderSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clLiftInfo, @NonNull ConstraintLayout clStatusBar,
      @NonNull ImageView ivEnter, @NonNull Toolbar toolbar, @NonNull TextView tvLiftName,
      @NonNull TextView tvLiftRegisterCode, @NonNull TextView tvOrderTaskType,
      @NonNull TextView tvOverDue, @NonNull TextView tvStatus, @NonNull TextView tvStatusHint) {
    this.rootView = rootView;
    this.clLiftInfo = clLiftInfo;
    this.clStatusBar = clStatusBar;
    this.ivEnter = ivEnter;
    this.toolbar = toolbar;
    this.tvLiftName = tvLiftName;
    this.tvLiftRegisterCode = tvLiftRegisterCode;
    this.tvOrderTaskType = tvOrderTaskType;
    this.tvOverDue = tvOverDue;
    this.tvStatus = tvStatus;
    this.tvStatusHint = tvStatusHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching, when asked for, happens next by hand, and bind then works on that
    // root.
    View root = inflater.inflate(R.layout.activity_order_summary, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding all ten ids; the cast at construction throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static ActivityOrderSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cl_lift_info;
      // findChildViewById searches the children of rootView and their subtrees, so a view with
      // this id elsewhere in the window is not seen.
      ConstraintLayout clLiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLiftInfo == null) {
        break missingId;
      }

      id = R.id.cl_status_bar;
      ConstraintLayout clStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (clStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_lift_register_code;
      TextView tvLiftRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_order_task_type;
      TextView tvOrderTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTaskType == null) {
        break missingId;
      }

      id = R.id.tv_over_due;
      TextView tvOverDue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_hint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityOrderSummaryBinding((CoordinatorLayout) rootView, clLiftInfo, clStatusBar,
          ivEnter, toolbar, tvLiftName, tvLiftRegisterCode, tvOrderTaskType, tvOverDue, tvStatus,
          tvStatusHint);
    }
    // For example, if tv_over_due is absent, id still holds R.id.tv_over_due here, and the message
    // ends with that id's full resource name. tv_status and tv_status_hint are never looked up in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
