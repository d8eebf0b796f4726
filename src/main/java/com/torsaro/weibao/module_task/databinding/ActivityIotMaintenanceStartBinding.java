/*
 * Binds the eighteen required children of the activity_iot_maintenance_start layout to typed
 * public fields, under a CoordinatorLayout root. Callers get an instance either from inflate,
 * which loads the layout and forwards its root to bind, or from bind on an existing root. bind
 * checks every id in a fixed order and calls the private constructor only once all are found.
 * After that, every field is non-null and final for the life of the binding. A layout change that
 * drops or renames any of these ids makes bind throw on the first absent one.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.widget.WaveViewV2;

public final class ActivityIotMaintenanceStartBinding implements ViewBinding {
  /**
   * This is what getRoot returns. It is the same view passed to bind, cast to CoordinatorLayout,
   * so a different root type throws ClassCastException in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held like any other child, so the layout must declare a view with this id even though it only
   * positions other views.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The lookup's result is assigned to WaveViewV2. A view with this id but of another class
   * therefore fails in bind with ClassCastException rather than later at use.
   */
  @NonNull
  public final WaveViewV2 btnStart;

  @NonNull
  public final ConstraintLayout clLiftInfo;

  /**
   * Typed only as View, so callers get just the base View methods unless they cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivEnter;

  /**
   * Only the FrameLayout container is bound here. Anything placed inside it is not reachable
   * through this binding.
   */
  @NonNull
  public final FrameLayout layoutWbStatistics;

  @NonNull
  public final LinearLayout llMaintenanceType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfoErrorHint;

  @NonNull
  public final TextView tvLiftEquipmentNo;

  @NonNull
  public final TextView tvLiftLastMaintenanceTime;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftRegisterCode;

  @NonNull
  public final TextView tvMaintenancePlanTime;

  @NonNull
  public final TextView tvMaintenanceType;

  @NonNull
  public final TextView tvNextMaintenanceTime;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvStartHint;

  /**
   * The constructor is private, so bind is the only way in, and every argument has already passed
   * its null check there.
   */
  private ActivityIotMaintenanceStartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier, @NonNull WaveViewV2 btnStart,
      @NonNull ConstraintLayout clLiftInfo, @NonNull View divider1, @NonNull ImageView ivEnter,
      @NonNull FrameLayout layoutWbStatistics, @NonNull LinearLayout llMaintenanceType,
      @NonNull Toolbar toolbar, @NonNull TextView tvInfoErrorHint,
      @NonNull TextView tvLiftEquipmentNo, @NonNull TextView tvLiftLastMaintenanceTime,
      @NonNull TextView tvLiftName, @NonNull TextView tvLiftRegisterCode,
      @NonNull TextView tvMaintenancePlanTime, @NonNull TextView tvMaintenanceType,
      @NonNull TextView tvNextMaintenanceTime, @NonNull TextView tvOffline,
      @NonNull TextView tvStartHint) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnStart = btnStart;
    this.clLiftInfo = clLiftInfo;
    this.divider1 = divider1;
    this.ivEnter = ivEnter;
    this.layoutWbStatistics = layoutWbStatistics;
    this.llMaintenanceType = llMaintenanceType;
    this.toolbar = toolbar;
    this.tvInfoErrorHint = tvInfoErrorHint;
    this.tvLiftEquipmentNo = tvLiftEquipmentNo;
    this.tvLiftLastMaintenanceTime = tvLiftLastMaintenanceTime;
    this.tvLiftName = tvLiftName;
    this.tvLiftRegisterCode = tvLiftRegisterCode;
    this.tvMaintenancePlanTime = tvMaintenancePlanTime;
    this.tvMaintenanceType = tvMaintenanceType;
    this.tvNextMaintenanceTime = tvNextMaintenanceTime;
    this.tvOffline = tvOffline;
    this.tvStartHint = tvStartHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotMaintenanceStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotMaintenanceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout root itself; with attach true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_iot_maintenance_start, parent, false);
    if (attachToParent) {
      // This only runs when attachToParent is true, and a null parent then throws. Adding the root
      // after inflation still lets the parent supply layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIotMaintenanceStartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order. If both tv_offline and tv_start_hint are absent, only
      // tv_offline is reported, because the break happens at the first miss.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_start;
      WaveViewV2 btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cl_lift_info;
      ConstraintLayout clLiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLiftInfo == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.layout_wb_statistics;
      FrameLayout layoutWbStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutWbStatistics == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_type;
      LinearLayout llMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info_error_hint;
      TextView tvInfoErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_lift_equipment_no;
      TextView tvLiftEquipmentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftEquipmentNo == null) {
        break missingId;
      }

      id = R.id.tv_lift_last_maintenance_time;
      TextView tvLiftLastMaintenanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftLastMaintenanceTime == null) {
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

      id = R.id.tv_maintenance_plan_time;
      TextView tvMaintenancePlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenancePlanTime == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type;
      TextView tvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.tv_next_maintenance_time;
      TextView tvNextMaintenanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMaintenanceTime == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_start_hint;
      TextView tvStartHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartHint == null) {
        break missingId;
      }

      // This is reached only after all eighteen lookups have returned non-null views. The
      // constructor argument order must match its parameter list exactly.
      return new ActivityIotMaintenanceStartBinding((CoordinatorLayout) rootView, barrier, btnStart,
          clLiftInfo, divider1, ivEnter, layoutWbStatistics, llMaintenanceType, toolbar,
          tvInfoErrorHint, tvLiftEquipmentNo, tvLiftLastMaintenanceTime, tvLiftName,
          tvLiftRegisterCode, tvMaintenancePlanTime, tvMaintenanceType, tvNextMaintenanceTime,
          tvOffline, tvStartHint);
    }
    // The id still holds the failed lookup's value. getResourceName turns it into package:id/entry
    // text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
