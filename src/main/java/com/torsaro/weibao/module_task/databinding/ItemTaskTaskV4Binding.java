/*
 * Binds the item_task_task_v4 layout, a LinearLayout root, to twenty typed child views: one
 * ConstraintLayout, two ImageViews, fifteen TextViews and two plain Views. The inflate overloads
 * create the tree, optionally add it to a parent, and always hand the root to bind. bind resolves
 * the twenty ids in a fixed order and returns a binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id. The instance keeps only these final
 * references, so it describes exactly one inflated tree.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * Every public field is final and non-null once an instance exists, because the private
 * constructor is reached only from bind after all twenty lookups succeed.
 */
public final class ItemTaskTaskV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivActionButton;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOwnNumber;

  @NonNull
  public final TextView tvPlotLift;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvRescueTypeName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStopRepair;

  @NonNull
  public final TextView tvTagException;

  @NonNull
  public final TextView tvTagOverdue;

  @NonNull
  public final TextView tvTagReturn;

  @NonNull
  public final TextView tvTagSelfRepair;

  @NonNull
  public final TextView tvTagTemp;

  @NonNull
  public final TextView tvTagTime;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final View vSplitLineBottom;

  @NonNull
  public final View vSplitLineTop;

  /**
   * The private constructor leaves the static factories as the only way to create an instance, so
   * no binding can carry null views.
   */
  private ItemTaskTaskV4Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivActionButton,
      @NonNull ImageView ivOrderType, @NonNull TextView tvHappenTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvOwnNumber, @NonNull TextView tvPlotLift,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvRescueTypeName,
      @NonNull TextView tvStatus, @NonNull TextView tvStopRepair, @NonNull TextView tvTagException,
      @NonNull TextView tvTagOverdue, @NonNull TextView tvTagReturn,
      @NonNull TextView tvTagSelfRepair, @NonNull TextView tvTagTemp, @NonNull TextView tvTagTime,
      @NonNull TextView tvTagType, @NonNull View vSplitLineBottom, @NonNull View vSplitLineTop) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivActionButton = ivActionButton;
    this.ivOrderType = ivOrderType;
    this.tvHappenTime = tvHappenTime;
    this.tvOrderType = tvOrderType;
    this.tvOwnNumber = tvOwnNumber;
    this.tvPlotLift = tvPlotLift;
    this.tvRegisterCode = tvRegisterCode;
    this.tvRescueTypeName = tvRescueTypeName;
    this.tvStatus = tvStatus;
    this.tvStopRepair = tvStopRepair;
    this.tvTagException = tvTagException;
    this.tvTagOverdue = tvTagOverdue;
    this.tvTagReturn = tvTagReturn;
    this.tvTagSelfRepair = tvTagSelfRepair;
    this.tvTagTemp = tvTagTemp;
    this.tvTagTime = tvTagTime;
    this.tvTagType = tvTagType;
    this.vSplitLineBottom = vSplitLineBottom;
    this.vSplitLineTop = vSplitLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTaskV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params; attachToParent is false, so the
    // null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTaskV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind needs; with
    // true it would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_task_task_v4, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTaskV4Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the thrown exception.
    int id;
    // The twenty checks run in declaration order and stop at the first miss. If tv_tag_time is
    // absent, the lookups for tv_tag_type and both split lines are skipped, and the message names
    // tv_tag_time.
    missingId: {
      // Each lookup searches within rootView for the id, and the next line compares the result
      // against null.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_action_button;
      ImageView ivActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButton == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.tv_happen_time;
      TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_own_number;
      TextView tvOwnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnNumber == null) {
        break missingId;
      }

      id = R.id.tv_plot_lift;
      TextView tvPlotLift = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotLift == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_rescue_type_name;
      TextView tvRescueTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueTypeName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stop_repair;
      TextView tvStopRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvStopRepair == null) {
        break missingId;
      }

      id = R.id.tv_tag_exception;
      TextView tvTagException = ViewBindings.findChildViewById(rootView, id);
      if (tvTagException == null) {
        break missingId;
      }

      id = R.id.tv_tag_overdue;
      TextView tvTagOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOverdue == null) {
        break missingId;
      }

      id = R.id.tv_tag_return;
      TextView tvTagReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvTagReturn == null) {
        break missingId;
      }

      id = R.id.tv_tag_self_repair;
      TextView tvTagSelfRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSelfRepair == null) {
        break missingId;
      }

      id = R.id.tv_tag_temp;
      TextView tvTagTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTemp == null) {
        break missingId;
      }

      id = R.id.tv_tag_time;
      TextView tvTagTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_type;
      TextView tvTagType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.v_split_line_bottom;
      View vSplitLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLineBottom == null) {
        break missingId;
      }

      id = R.id.v_split_line_top;
      View vSplitLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLineTop == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many parameters
      // share the TextView type, so a swap here still compiles but wires views to the wrong
      // fields.
      return new ItemTaskTaskV4Binding((LinearLayout) rootView, clBottom, ivActionButton,
          ivOrderType, tvHappenTime, tvOrderType, tvOwnNumber, tvPlotLift, tvRegisterCode,
          tvRescueTypeName, tvStatus, tvStopRepair, tvTagException, tvTagOverdue, tvTagReturn,
          tvTagSelfRepair, tvTagTemp, tvTagTime, tvTagType, vSplitLineBottom, vSplitLineTop);
    }
    // The id still holds the value that failed, because it is assigned just before each lookup;
    // getResourceName turns it into the "package:id/entry" text.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException rather than a resource exception, so a layout missing any of
    // the twenty ids fails when inflate or bind is called, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
