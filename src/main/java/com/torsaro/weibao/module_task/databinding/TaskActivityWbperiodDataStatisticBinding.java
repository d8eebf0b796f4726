/*
 * Holds typed references to the views of the task_activity_wbperiod_data_statistic layout, so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind. Bind looks
 * up twenty-three required child views by resource id in a fixed order and passes them, with the
 * root, to the private constructor, which only stores them. If a lookup fails, bind stops at the
 * first missing id and throws a NullPointerException naming it. A layout edit that drops or
 * renames an id therefore fails at bind time, not when the view is first used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskActivityWbperiodDataStatisticBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is private and reachable only through getRoot. Bind casts
   * it to LinearLayout, so the layout's root element must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor. None is null after a successful
   * bind, because bind refuses to build the object when any lookup returns null.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInfoAlarm;

  @NonNull
  public final LinearLayout layoutInfoFix;

  @NonNull
  public final LinearLayout layoutInfoRunData;

  @NonNull
  public final LinearLayout layoutRepairAlarm;

  @NonNull
  public final LinearLayout layoutRepairProcessing;

  @NonNull
  public final LinearLayout layoutRepairSelf;

  @NonNull
  public final LinearLayout layoutRepairUnprocess;

  @NonNull
  public final LinearLayout layoutRepairWy;

  /**
   * The three RecyclerView fields are only located here. This class sets no adapter or layout
   * manager, so the caller must attach those before the lists show anything.
   */
  @NonNull
  public final RecyclerView recyLiftAlarm;

  @NonNull
  public final RecyclerView recyRunData;

  @NonNull
  public final RecyclerView recyStatisticFix;

  /**
   * The TextView fields get no text from this class; callers fill them after bind returns.
   */
  @NonNull
  public final TextView tvLiftEquipmentNo;

  @NonNull
  public final TextView tvLiftLocation;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftRegisterCode;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvProblemHandleState;

  @NonNull
  public final TextView tvProblemUnhandleCount;

  @NonNull
  public final TextView tvRepairLiftMaintCount;

  @NonNull
  public final TextView tvRepairSelfReportCount;

  @NonNull
  public final TextView tvRepairWyReportCount;

  /**
   * Despite its prefix this field is an ImageView, matching the type looked up for tv_yunti_flag,
   * so callers must treat it as an image, not as text.
   */
  @NonNull
  public final ImageView tvYuntiFlag;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found under the
   * same root.
   */
  private TaskActivityWbperiodDataStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutInfoAlarm,
      @NonNull LinearLayout layoutInfoFix, @NonNull LinearLayout layoutInfoRunData,
      @NonNull LinearLayout layoutRepairAlarm, @NonNull LinearLayout layoutRepairProcessing,
      @NonNull LinearLayout layoutRepairSelf, @NonNull LinearLayout layoutRepairUnprocess,
      @NonNull LinearLayout layoutRepairWy, @NonNull RecyclerView recyLiftAlarm,
      @NonNull RecyclerView recyRunData, @NonNull RecyclerView recyStatisticFix,
      @NonNull TextView tvLiftEquipmentNo, @NonNull TextView tvLiftLocation,
      @NonNull TextView tvLiftName, @NonNull TextView tvLiftRegisterCode, @NonNull TextView tvPeriod,
      @NonNull TextView tvProblemHandleState, @NonNull TextView tvProblemUnhandleCount,
      @NonNull TextView tvRepairLiftMaintCount, @NonNull TextView tvRepairSelfReportCount,
      @NonNull TextView tvRepairWyReportCount, @NonNull ImageView tvYuntiFlag) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutInfoAlarm = layoutInfoAlarm;
    this.layoutInfoFix = layoutInfoFix;
    this.layoutInfoRunData = layoutInfoRunData;
    this.layoutRepairAlarm = layoutRepairAlarm;
    this.layoutRepairProcessing = layoutRepairProcessing;
    this.layoutRepairSelf = layoutRepairSelf;
    this.layoutRepairUnprocess = layoutRepairUnprocess;
    this.layoutRepairWy = layoutRepairWy;
    this.recyLiftAlarm = recyLiftAlarm;
    this.recyRunData = recyRunData;
    this.recyStatisticFix = recyStatisticFix;
    this.tvLiftEquipmentNo = tvLiftEquipmentNo;
    this.tvLiftLocation = tvLiftLocation;
    this.tvLiftName = tvLiftName;
    this.tvLiftRegisterCode = tvLiftRegisterCode;
    this.tvPeriod = tvPeriod;
    this.tvProblemHandleState = tvProblemHandleState;
    this.tvProblemUnhandleCount = tvProblemUnhandleCount;
    this.tvRepairLiftMaintCount = tvRepairLiftMaintCount;
    this.tvRepairSelfReportCount = tvRepairSelfReportCount;
    this.tvRepairWyReportCount = tvRepairWyReportCount;
    this.tvYuntiFlag = tvYuntiFlag;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout, which narrows the
   * ViewBinding return type. This is the view to hand to setContentView or to a parent to display
   * the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the root receives no
   * layout params from a parent.
   */
  @NonNull
  public static TaskActivityWbperiodDataStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static TaskActivityWbperiodDataStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here. With
    // attachment on, inflate would return the parent instead of the layout root, and bind needs
    // the layout root. Attachment, when wanted, is done explicitly below.
    View root = inflater.inflate(R.layout.task_activity_wbperiod_data_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a root that is already inflated, for example a view created elsewhere
   * from the same layout.
   */
  @NonNull
  public static TaskActivityWbperiodDataStatisticBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is assigned before each lookup, so after a break
    // it names exactly the view that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with one
    // break, instead of nesting twenty-three ifs.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both tv_period and
      // tv_yunti_flag were missing, only tv_period would be reported.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_info_alarm;
      LinearLayout layoutInfoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAlarm == null) {
        break missingId;
      }

      id = R.id.layout_info_fix;
      LinearLayout layoutInfoFix = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoFix == null) {
        break missingId;
      }

      id = R.id.layout_info_run_data;
      LinearLayout layoutInfoRunData = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoRunData == null) {
        break missingId;
      }

      id = R.id.layout_repair_alarm;
      LinearLayout layoutRepairAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairAlarm == null) {
        break missingId;
      }

      id = R.id.layout_repair_processing;
      LinearLayout layoutRepairProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairProcessing == null) {
        break missingId;
      }

      id = R.id.layout_repair_self;
      LinearLayout layoutRepairSelf = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairSelf == null) {
        break missingId;
      }

      id = R.id.layout_repair_unprocess;
      LinearLayout layoutRepairUnprocess = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairUnprocess == null) {
        break missingId;
      }

      id = R.id.layout_repair_wy;
      LinearLayout layoutRepairWy = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepairWy == null) {
        break missingId;
      }

      // findChildViewById infers the expected type from the assignment. A view with this id but an
      // incompatible class fails with ClassCastException here rather than reaching the null check.
      id = R.id.recy_lift_alarm;
      RecyclerView recyLiftAlarm = ViewBindings.findChildViewById(rootView, id);
      if (recyLiftAlarm == null) {
        break missingId;
      }

      id = R.id.recy_run_data;
      RecyclerView recyRunData = ViewBindings.findChildViewById(rootView, id);
      if (recyRunData == null) {
        break missingId;
      }

      id = R.id.recy_statistic_fix;
      RecyclerView recyStatisticFix = ViewBindings.findChildViewById(rootView, id);
      if (recyStatisticFix == null) {
        break missingId;
      }

      id = R.id.tv_lift_equipment_no;
      TextView tvLiftEquipmentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftEquipmentNo == null) {
        break missingId;
      }

      id = R.id.tv_lift_location;
      TextView tvLiftLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftLocation == null) {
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

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_problem_handle_state;
      TextView tvProblemHandleState = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemHandleState == null) {
        break missingId;
      }

      id = R.id.tv_problem_unhandle_count;
      TextView tvProblemUnhandleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemUnhandleCount == null) {
        break missingId;
      }

      id = R.id.tv_repair_lift_maint_count;
      TextView tvRepairLiftMaintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairLiftMaintCount == null) {
        break missingId;
      }

      id = R.id.tv_repair_self_report_count;
      TextView tvRepairSelfReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairSelfReportCount == null) {
        break missingId;
      }

      id = R.id.tv_repair_wy_report_count;
      TextView tvRepairWyReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairWyReportCount == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every id resolved.
      id = R.id.tv_yunti_flag;
      ImageView tvYuntiFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvYuntiFlag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout throws
      // ClassCastException if the supplied root is some other type.
      return new TaskActivityWbperiodDataStatisticBinding((LinearLayout) rootView, layoutContent,
          layoutInfoAlarm, layoutInfoFix, layoutInfoRunData, layoutRepairAlarm,
          layoutRepairProcessing, layoutRepairSelf, layoutRepairUnprocess, layoutRepairWy,
          recyLiftAlarm, recyRunData, recyStatisticFix, tvLiftEquipmentNo, tvLiftLocation,
          tvLiftName, tvLiftRegisterCode, tvPeriod, tvProblemHandleState, tvProblemUnhandleCount,
          tvRepairLiftMaintCount, tvRepairSelfReportCount, tvRepairWyReportCount, tvYuntiFlag);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, so the
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
