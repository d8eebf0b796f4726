/*
 * Gives callers typed, non-null references to the views of the component_wb_order_info layout,
 * whose root must be a LinearLayout. Both inflate overloads funnel into bind. bind looks up every
 * required child by id and calls the private constructor only after all of them are found, so an
 * instance never exists with a missing view. bind can also be called directly on a view inflated
 * elsewhere, and instances hold nothing but these final references.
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

public final class ComponentWbOrderInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed LinearLayout because bind casts the view it
   * receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMaintenanceStatusBar;

  @NonNull
  public final ImageView ivMaintenanceStatusSwitch;

  @NonNull
  public final LinearLayout llMaintenanceInfo;

  @NonNull
  public final LinearLayout llMaintenanceStatusSwitch;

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
  public final TextView tvMaintenancePlanDate;

  @NonNull
  public final TextView tvMaintenanceStartTime;

  @NonNull
  public final TextView tvMaintenanceStatus;

  @NonNull
  public final TextView tvMaintenanceStatusSwitch;

  @NonNull
  public final TextView tvNextCheckDate;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it just
   * stores what it is given.
   */
  private ComponentWbOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMaintenanceStatusBar,
      @NonNull ImageView ivMaintenanceStatusSwitch, @NonNull LinearLayout llMaintenanceInfo,
      @NonNull LinearLayout llMaintenanceStatusSwitch, @NonNull TextView tvInfoErrorHint,
      @NonNull TextView tvLastMaintenanceDate, @NonNull TextView tvLiftEquipmentNo,
      @NonNull TextView tvLiftName, @NonNull TextView tvLiftRegisterCode,
      @NonNull TextView tvMaintenancePlanDate, @NonNull TextView tvMaintenanceStartTime,
      @NonNull TextView tvMaintenanceStatus, @NonNull TextView tvMaintenanceStatusSwitch,
      @NonNull TextView tvNextCheckDate) {
    this.rootView = rootView;
    this.clMaintenanceStatusBar = clMaintenanceStatusBar;
    this.ivMaintenanceStatusSwitch = ivMaintenanceStatusSwitch;
    this.llMaintenanceInfo = llMaintenanceInfo;
    this.llMaintenanceStatusSwitch = llMaintenanceStatusSwitch;
    this.tvInfoErrorHint = tvInfoErrorHint;
    this.tvLastMaintenanceDate = tvLastMaintenanceDate;
    this.tvLiftEquipmentNo = tvLiftEquipmentNo;
    this.tvLiftName = tvLiftName;
    this.tvLiftRegisterCode = tvLiftRegisterCode;
    this.tvMaintenancePlanDate = tvMaintenancePlanDate;
    this.tvMaintenanceStartTime = tvMaintenanceStartTime;
    this.tvMaintenanceStatus = tvMaintenanceStatus;
    this.tvMaintenanceStatusSwitch = tvMaintenanceStatusSwitch;
    this.tvNextCheckDate = tvNextCheckDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater has no container
   * to build layout parameters from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ComponentWbOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the inflated root
   * through addView.
   */
  @NonNull
  public static ComponentWbOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent still supplies layout parameters, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.component_wb_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found under rootView; a rootView
   * that is not a LinearLayout fails the cast at the end with ClassCastException.
   */
  @NonNull
  public static ComponentWbOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so control falls to
    // the throw with id still set; checks run in the written order, so with two views absent the
    // earlier one in this sequence is reported.
    missingId: {
      id = R.id.cl_maintenance_status_bar;
      // findChildViewById is generic in its return type, so a view found under this id but of
      // another class fails at this assignment with ClassCastException rather than yielding null.
      ConstraintLayout clMaintenanceStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_maintenance_status_switch;
      ImageView ivMaintenanceStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceStatusSwitch == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_info;
      LinearLayout llMaintenanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceInfo == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_status_switch;
      LinearLayout llMaintenanceStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceStatusSwitch == null) {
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

      id = R.id.tv_maintenance_plan_date;
      TextView tvMaintenancePlanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenancePlanDate == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_start_time;
      TextView tvMaintenanceStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceStartTime == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_status;
      TextView tvMaintenanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceStatus == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_status_switch;
      TextView tvMaintenanceStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceStatusSwitch == null) {
        break missingId;
      }

      id = R.id.tv_next_check_date;
      TextView tvNextCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCheckDate == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what the NonNull annotations on
      // the fields rely on.
      return new ComponentWbOrderInfoBinding((LinearLayout) rootView, clMaintenanceStatusBar,
          ivMaintenanceStatusSwitch, llMaintenanceInfo, llMaintenanceStatusSwitch,
          tvInfoErrorHint, tvLastMaintenanceDate, tvLiftEquipmentNo, tvLiftName,
          tvLiftRegisterCode, tvMaintenancePlanDate, tvMaintenanceStartTime, tvMaintenanceStatus,
          tvMaintenanceStatusSwitch, tvNextCheckDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
