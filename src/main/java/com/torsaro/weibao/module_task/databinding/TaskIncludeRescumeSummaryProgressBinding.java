/*
 * Holds direct references to the eighteen views of a rescue summary block, so callers can set
 * texts and progress without repeated lookups. inflate always inflates without attaching and then
 * calls bind. bind looks up every required id below the root, in alphabetical order of field name,
 * and fails on the first one absent. The constructor only stores what bind found, so every public
 * field is non-null once a binding exists.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/**
 * Binds the views of R.layout.task_include_rescume_summary_progress: the rescue's steps (notice,
 * accept, depart, arrive, rescue, repair) with their times, and the remaining-time progress bar.
 */
public final class TaskIncludeRescumeSummaryProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * progressLeft is a plain ProgressBar; the binding sets no range or value, so both come from the
   * layout or the caller.
   */
  @NonNull
  public final ProgressBar progressLeft;

  /**
   * tvAccept and tvAcceptTime are a label and its time. Notice, depart, arrive, rescue and repair
   * follow the same label-and-time field pattern.
   */
  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final TextView tvAlarmLiftName;

  @NonNull
  public final TextView tvAlarmRescueTime;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvRescue;

  /**
   * tvRescueDate, tvRescueStep and tvRescueTime are separate views from tvRescue, each with its
   * own id lookup in bind.
   */
  @NonNull
  public final TextView tvRescueDate;

  @NonNull
  public final TextView tvRescueStep;

  @NonNull
  public final TextView tvRescueTime;

  /**
   * The parameter order must match the argument order in bind. Every view after progressLeft is a
   * TextView, so a swap would still compile and put text in the wrong view.
   */
  private TaskIncludeRescumeSummaryProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLeft,
      @NonNull TextView tvAccept,
      @NonNull TextView tvAcceptTime,
      @NonNull TextView tvAlarmLiftName,
      @NonNull TextView tvAlarmRescueTime,
      @NonNull TextView tvAlarmType,
      @NonNull TextView tvArrive,
      @NonNull TextView tvArriveTime,
      @NonNull TextView tvDepart,
      @NonNull TextView tvDepartTime,
      @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeTime,
      @NonNull TextView tvRepair,
      @NonNull TextView tvRepairTime,
      @NonNull TextView tvRescue,
      @NonNull TextView tvRescueDate,
      @NonNull TextView tvRescueStep,
      @NonNull TextView tvRescueTime) {
    this.rootView = rootView;
    this.progressLeft = progressLeft;
    this.tvAccept = tvAccept;
    this.tvAcceptTime = tvAcceptTime;
    this.tvAlarmLiftName = tvAlarmLiftName;
    this.tvAlarmRescueTime = tvAlarmRescueTime;
    this.tvAlarmType = tvAlarmType;
    this.tvArrive = tvArrive;
    this.tvArriveTime = tvArriveTime;
    this.tvDepart = tvDepart;
    this.tvDepartTime = tvDepartTime;
    this.tvNotice = tvNotice;
    this.tvNoticeTime = tvNoticeTime;
    this.tvRepair = tvRepair;
    this.tvRepairTime = tvRepairTime;
    this.tvRescue = tvRescue;
    this.tvRescueDate = tvRescueDate;
    this.tvRescueStep = tvRescueStep;
    this.tvRescueTime = tvRescueTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static TaskIncludeRescumeSummaryProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskIncludeRescumeSummaryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params, so a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.task_include_rescume_summary_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskIncludeRescumeSummaryProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor. id always holds the id of
    // the lookup that just ran, so after a break it names the missing view.
    missingId: {
      id = R.id.progress_left;
      // findChildViewById searches below rootView; a null result means that id is not under this
      // root.
      ProgressBar progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }
      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }
      id = R.id.tv_accept_time;
      TextView tvAcceptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTime == null) {
        break missingId;
      }
      id = R.id.tv_alarm_lift_name;
      TextView tvAlarmLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLiftName == null) {
        break missingId;
      }
      id = R.id.tv_alarm_rescue_time;
      TextView tvAlarmRescueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRescueTime == null) {
        break missingId;
      }
      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }
      id = R.id.tv_arrive;
      TextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }
      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }
      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }
      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }
      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }
      id = R.id.tv_repair;
      TextView tvRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }
      id = R.id.tv_repair_time;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }
      id = R.id.tv_rescue;
      TextView tvRescue = ViewBindings.findChildViewById(rootView, id);
      if (tvRescue == null) {
        break missingId;
      }
      id = R.id.tv_rescue_date;
      TextView tvRescueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueDate == null) {
        break missingId;
      }
      id = R.id.tv_rescue_step;
      TextView tvRescueStep = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueStep == null) {
        break missingId;
      }
      // The last lookup; reaching the return below means all eighteen views were found.
      id = R.id.tv_rescue_time;
      TextView tvRescueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueTime == null) {
        break missingId;
      }
      // The root is cast to LinearLayout without a check; a root of another type fails with
      // ClassCastException rather than the missing-id error.
      return new TaskIncludeRescumeSummaryProgressBinding((LinearLayout) rootView, progressLeft, tvAccept, tvAcceptTime, tvAlarmLiftName, tvAlarmRescueTime, tvAlarmType, tvArrive, tvArriveTime, tvDepart, tvDepartTime, tvNotice, tvNoticeTime, tvRepair, tvRepairTime, tvRescue, tvRescueDate, tvRescueStep, tvRescueTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
