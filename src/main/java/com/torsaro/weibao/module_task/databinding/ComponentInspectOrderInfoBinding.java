/*
 * Binds the component_inspect_order_info layout, giving typed access to its LinearLayout root and
 * twelve children: a ConstraintLayout, an ImageView, two LinearLayouts and eight TextViews. Both
 * inflate overloads delegate to bind. bind checks each child ID in a fixed sequence and constructs
 * the binding only when every lookup succeeds. A missing child ends binding with a
 * NullPointerException that names its resource ID, so an outdated layout fails at bind time rather
 * than at first use.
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

public final class ComponentInspectOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clStatusBar;

  @NonNull
  public final ImageView ivStatusSwitch;

  @NonNull
  public final LinearLayout llMaintenanceInfo;

  @NonNull
  public final LinearLayout llStatusSwitch;

  @NonNull
  public final TextView tvInfoErrorHint;

  @NonNull
  public final TextView tvLastMaintenanceDate;

  @NonNull
  public final TextView tvLiftEquipmentNo;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftRegisterCode;

  @NonNull
  public final TextView tvNextCheckDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusSwitch;

  /**
   * The constructor is private, so it can only be called by bind with arguments that have each
   * passed a null check.
   */
  private ComponentInspectOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clStatusBar, @NonNull ImageView ivStatusSwitch,
      @NonNull LinearLayout llMaintenanceInfo, @NonNull LinearLayout llStatusSwitch,
      @NonNull TextView tvInfoErrorHint, @NonNull TextView tvLastMaintenanceDate,
      @NonNull TextView tvLiftEquipmentNo, @NonNull TextView tvLiftName,
      @NonNull TextView tvLiftRegisterCode, @NonNull TextView tvNextCheckDate,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusSwitch) {
    this.rootView = rootView;
    this.clStatusBar = clStatusBar;
    this.ivStatusSwitch = ivStatusSwitch;
    this.llMaintenanceInfo = llMaintenanceInfo;
    this.llStatusSwitch = llStatusSwitch;
    this.tvInfoErrorHint = tvInfoErrorHint;
    this.tvLastMaintenanceDate = tvLastMaintenanceDate;
    this.tvLiftEquipmentNo = tvLiftEquipmentNo;
    this.tvLiftName = tvLiftName;
    this.tvLiftRegisterCode = tvLiftRegisterCode;
    this.tvNextCheckDate = tvNextCheckDate;
    this.tvStatus = tvStatus;
    this.tvStatusSwitch = tvStatusSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInspectOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the returned root still needs to be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInspectOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create layout params for it, while the actual add is
    // left to the check below. That add dereferences parent, so attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_inspect_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInspectOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The order of the lookups decides which ID appears in the error when more than one view is
    // missing: the first failure exits the block and skips the rest.
    missingId: {
      id = R.id.cl_status_bar;
      ConstraintLayout clStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (clStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_status_switch;
      ImageView ivStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusSwitch == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_info;
      LinearLayout llMaintenanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceInfo == null) {
        break missingId;
      }

      id = R.id.ll_status_switch;
      LinearLayout llStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llStatusSwitch == null) {
        break missingId;
      }

      id = R.id.tv_info_error_hint;
      TextView tvInfoErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_last_maintenance_date;
      TextView tvLastMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tv_lift_equipment_no;
      TextView tvLiftEquipmentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftEquipmentNo == null) {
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

      id = R.id.tv_next_check_date;
      TextView tvNextCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is the last check before construction. Reaching the return means all twelve children
      // resolved.
      id = R.id.tv_status_switch;
      TextView tvStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSwitch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ComponentInspectOrderInfoBinding((LinearLayout) rootView, clStatusBar,
          ivStatusSwitch, llMaintenanceInfo, llStatusSwitch, tvInfoErrorHint,
          tvLastMaintenanceDate, tvLiftEquipmentNo, tvLiftName, tvLiftRegisterCode,
          tvNextCheckDate, tvStatus, tvStatusSwitch);
    }
    // Example: if cl_status_bar and iv_status_switch resolve but ll_maintenance_info does not, id
    // is R.id.ll_maintenance_info here. The remaining nine lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
