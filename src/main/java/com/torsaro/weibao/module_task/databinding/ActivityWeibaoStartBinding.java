/*
 * Collects typed references to the many views of the activity_weibao_start layout, under a
 * ConstraintLayout root: action buttons, a WaveView start control, several ConstraintLayout and
 * LinearLayout sections, icons, a statistics container and a set of text fields. inflate creates
 * the tree and passes it to bind. bind resolves every id, one after another, and only then calls
 * the private constructor, so a returned instance has every field set. If any single id is absent,
 * no instance is built, and bind throws a NullPointerException naming that id. The public final
 * fields are fixed at construction and stay tied to this one view tree.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.widget.WaveView;

public final class ActivityWeibaoStartBinding implements ViewBinding {
  /**
   * This is kept private and exposed only through getRoot, which returns the same ConstraintLayout
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLiftWrongLocation;

  @NonNull
  public final Button btnRelocation;

  /**
   * Despite its button-style name, this field has the custom WaveView type, so the view under
   * btn_start must be a WaveView or a subclass of it; otherwise the typed lookup in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final WaveView btnStart;

  @NonNull
  public final ConstraintLayout clLiftInfo;

  @NonNull
  public final ConstraintLayout clMaintAlarm;

  @NonNull
  public final ConstraintLayout clOverdue;

  @NonNull
  public final ConstraintLayout clStart;

  /**
   * This field is typed as plain View, so any widget class under divider1 is accepted without a
   * cast failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivMaintenanceMakeUp;

  @NonNull
  public final ImageView ivMaintenanceTypeChange;

  /**
   * The statistics area is only a FrameLayout container here. Whatever it holds is not reached
   * through this binding.
   */
  @NonNull
  public final FrameLayout layoutWbStatistics;

  @NonNull
  public final LinearLayout llMaintenanceMakeUp;

  @NonNull
  public final LinearLayout llMaintenanceType;

  @NonNull
  public final LinearLayout llMaintenanceTypeChange;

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
  public final TextView tvMaintAlarm;

  @NonNull
  public final TextView tvMaintenanceMakeUp;

  @NonNull
  public final TextView tvMaintenancePlanTime;

  @NonNull
  public final TextView tvMaintenanceType;

  @NonNull
  public final TextView tvMaintenanceTypeChange;

  @NonNull
  public final TextView tvNextMaintenanceTime;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOverdue;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the
   * references exactly as bind resolved them, with no further checks.
   */
  private ActivityWeibaoStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLiftWrongLocation, @NonNull Button btnRelocation,
      @NonNull WaveView btnStart, @NonNull ConstraintLayout clLiftInfo,
      @NonNull ConstraintLayout clMaintAlarm, @NonNull ConstraintLayout clOverdue,
      @NonNull ConstraintLayout clStart, @NonNull View divider1, @NonNull ImageView ivEnter,
      @NonNull ImageView ivMaintenanceMakeUp, @NonNull ImageView ivMaintenanceTypeChange,
      @NonNull FrameLayout layoutWbStatistics, @NonNull LinearLayout llMaintenanceMakeUp,
      @NonNull LinearLayout llMaintenanceType, @NonNull LinearLayout llMaintenanceTypeChange,
      @NonNull TextView tvInfoErrorHint, @NonNull TextView tvLiftEquipmentNo,
      @NonNull TextView tvLiftLastMaintenanceTime, @NonNull TextView tvLiftName,
      @NonNull TextView tvLiftRegisterCode, @NonNull TextView tvMaintAlarm,
      @NonNull TextView tvMaintenanceMakeUp, @NonNull TextView tvMaintenancePlanTime,
      @NonNull TextView tvMaintenanceType, @NonNull TextView tvMaintenanceTypeChange,
      @NonNull TextView tvNextMaintenanceTime, @NonNull TextView tvOffline,
      @NonNull TextView tvOverdue) {
    this.rootView = rootView;
    this.btnLiftWrongLocation = btnLiftWrongLocation;
    this.btnRelocation = btnRelocation;
    this.btnStart = btnStart;
    this.clLiftInfo = clLiftInfo;
    this.clMaintAlarm = clMaintAlarm;
    this.clOverdue = clOverdue;
    this.clStart = clStart;
    this.divider1 = divider1;
    this.ivEnter = ivEnter;
    this.ivMaintenanceMakeUp = ivMaintenanceMakeUp;
    this.ivMaintenanceTypeChange = ivMaintenanceTypeChange;
    this.layoutWbStatistics = layoutWbStatistics;
    this.llMaintenanceMakeUp = llMaintenanceMakeUp;
    this.llMaintenanceType = llMaintenanceType;
    this.llMaintenanceTypeChange = llMaintenanceTypeChange;
    this.tvInfoErrorHint = tvInfoErrorHint;
    this.tvLiftEquipmentNo = tvLiftEquipmentNo;
    this.tvLiftLastMaintenanceTime = tvLiftLastMaintenanceTime;
    this.tvLiftName = tvLiftName;
    this.tvLiftRegisterCode = tvLiftRegisterCode;
    this.tvMaintAlarm = tvMaintAlarm;
    this.tvMaintenanceMakeUp = tvMaintenanceMakeUp;
    this.tvMaintenancePlanTime = tvMaintenancePlanTime;
    this.tvMaintenanceType = tvMaintenanceType;
    this.tvMaintenanceTypeChange = tvMaintenanceTypeChange;
    this.tvNextMaintenanceTime = tvNextMaintenanceTime;
    this.tvOffline = tvOffline;
    this.tvOverdue = tvOverdue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeibaoStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeibaoStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is added with addView only when
    // attachToParent is true, which makes a non-null parent a precondition in that case.
    View root = inflater.inflate(R.layout.activity_weibao_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout containing all 28 ids
   * below. The ids are searched among the root's descendants through
   * ViewBindings.findChildViewById, not on the root itself.
   */
  @NonNull
  public static ActivityWeibaoStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing. For
      // example, if both btn_relocation and tv_offline are absent, only btn_relocation appears in
      // the message.
      id = R.id.btn_lift_wrong_location;
      Button btnLiftWrongLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLiftWrongLocation == null) {
        break missingId;
      }

      id = R.id.btn_relocation;
      Button btnRelocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRelocation == null) {
        break missingId;
      }

      id = R.id.btn_start;
      // Because findChildViewById is generic, each result is cast to the declared type at
      // assignment. A view of the wrong class under an expected id throws ClassCastException
      // rather than taking the missing-id path.
      WaveView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The four ConstraintLayout sections from cl_lift_info to cl_start are plain references;
      // unlike a nested binding, their children are looked up directly from rootView further down.
      id = R.id.cl_lift_info;
      ConstraintLayout clLiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLiftInfo == null) {
        break missingId;
      }

      id = R.id.cl_maint_alarm;
      ConstraintLayout clMaintAlarm = ViewBindings.findChildViewById(rootView, id);
      if (clMaintAlarm == null) {
        break missingId;
      }

      id = R.id.cl_overdue;
      ConstraintLayout clOverdue = ViewBindings.findChildViewById(rootView, id);
      if (clOverdue == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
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

      id = R.id.iv_maintenance_make_up;
      ImageView ivMaintenanceMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceMakeUp == null) {
        break missingId;
      }

      id = R.id.iv_maintenance_type_change;
      ImageView ivMaintenanceTypeChange = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceTypeChange == null) {
        break missingId;
      }

      id = R.id.layout_wb_statistics;
      FrameLayout layoutWbStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutWbStatistics == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_make_up;
      LinearLayout llMaintenanceMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceMakeUp == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_type;
      LinearLayout llMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceType == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_type_change;
      LinearLayout llMaintenanceTypeChange = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceTypeChange == null) {
        break missingId;
      }

      // The text fields are resolved last. A failure here still discards all the views found so
      // far, because nothing is stored until the constructor runs.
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

      id = R.id.tv_maint_alarm;
      TextView tvMaintAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintAlarm == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_make_up;
      TextView tvMaintenanceMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceMakeUp == null) {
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

      id = R.id.tv_maintenance_type_change;
      TextView tvMaintenanceTypeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTypeChange == null) {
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

      // tv_overdue is the final check, so reaching the constructor means every one of the 28
      // lookups has succeeded.
      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore raises ClassCastException here, rather than the missing-id exception.
      return new ActivityWeibaoStartBinding((ConstraintLayout) rootView, btnLiftWrongLocation,
          btnRelocation, btnStart, clLiftInfo, clMaintAlarm, clOverdue, clStart, divider1, ivEnter,
          ivMaintenanceMakeUp, ivMaintenanceTypeChange, layoutWbStatistics, llMaintenanceMakeUp,
          llMaintenanceType, llMaintenanceTypeChange, tvInfoErrorHint, tvLiftEquipmentNo,
          tvLiftLastMaintenanceTime, tvLiftName, tvLiftRegisterCode, tvMaintAlarm,
          tvMaintenanceMakeUp, tvMaintenancePlanTime, tvMaintenanceType, tvMaintenanceTypeChange,
          tvNextMaintenanceTime, tvOffline, tvOverdue);
    }
    // The id still holds the last value assigned before the break, which is the first missing
    // view. getResourceName turns it into a package:id/name string, for example one ending in
    // id/tv_offline, and that string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
