/*
 * Binds the more-menu popup of the task tab: a FrameLayout root holding eight ConstraintLayout
 * entries, each found by its own id. bind requires all eight, looks them up in alphabetical order
 * and names the first missing id in its exception. The fields are final, so a binding stays tied
 * to the one popup tree it was built from.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

public final class TaskPopupTaskTabMenuMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each entry is exposed only as its ConstraintLayout container; none of the views inside an
   * entry are bound.
   */
  @NonNull
  public final ConstraintLayout clAnnualInspection;

  @NonNull
  public final ConstraintLayout clAssessment;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clPatrolInspection;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ConstraintLayout clSelfRepair;

  @NonNull
  public final ConstraintLayout clUrgentRepair;

  @NonNull
  public final ConstraintLayout clWbOffline;

  /**
   * The parameter order must match the argument order in bind. All eight entries share one type,
   * so a swap would still compile and wire the wrong entry.
   */
  private TaskPopupTaskTabMenuMoreBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clAnnualInspection, @NonNull ConstraintLayout clAssessment, @NonNull ConstraintLayout clCollect, @NonNull ConstraintLayout clPatrolInspection, @NonNull ConstraintLayout clScan, @NonNull ConstraintLayout clSelfRepair, @NonNull ConstraintLayout clUrgentRepair, @NonNull ConstraintLayout clWbOffline) {
    this.rootView = rootView;
    this.clAnnualInspection = clAnnualInspection;
    this.clAssessment = clAssessment;
    this.clCollect = clCollect;
    this.clPatrolInspection = clPatrolInspection;
    this.clScan = clScan;
    this.clSelfRepair = clSelfRepair;
    this.clUrgentRepair = clUrgentRepair;
    this.clWbOffline = clWbOffline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static TaskPopupTaskTabMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPopupTaskTabMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params, so a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.task_popup_task_tab_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPopupTaskTabMenuMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor. id keeps the last id tried,
    // which after a break is the missing one.
    missingId: {
      id = R.id.cl_annual_inspection;
      // Lookups search below rootView, so each entry must be a descendant of the popup root.
      ConstraintLayout clAnnualInspection = ViewBindings.findChildViewById(rootView, id);
      if (clAnnualInspection == null) {
        break missingId;
      }

      id = R.id.cl_assessment;
      ConstraintLayout clAssessment = ViewBindings.findChildViewById(rootView, id);
      if (clAssessment == null) {
        break missingId;
      }

      id = R.id.cl_collect;
      ConstraintLayout clCollect = ViewBindings.findChildViewById(rootView, id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.cl_patrol_inspection;
      ConstraintLayout clPatrolInspection = ViewBindings.findChildViewById(rootView, id);
      if (clPatrolInspection == null) {
        break missingId;
      }

      id = R.id.cl_scan;
      ConstraintLayout clScan = ViewBindings.findChildViewById(rootView, id);
      if (clScan == null) {
        break missingId;
      }

      id = R.id.cl_self_repair;
      ConstraintLayout clSelfRepair = ViewBindings.findChildViewById(rootView, id);
      if (clSelfRepair == null) {
        break missingId;
      }

      id = R.id.cl_urgent_repair;
      ConstraintLayout clUrgentRepair = ViewBindings.findChildViewById(rootView, id);
      if (clUrgentRepair == null) {
        break missingId;
      }

      // The last lookup; passing it means all eight entries exist.
      id = R.id.cl_wb_offline;
      ConstraintLayout clWbOffline = ViewBindings.findChildViewById(rootView, id);
      if (clWbOffline == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; a root of another type fails with
      // ClassCastException.
      return new TaskPopupTaskTabMenuMoreBinding((FrameLayout) rootView, clAnnualInspection, clAssessment, clCollect, clPatrolInspection, clScan, clSelfRepair, clUrgentRepair, clWbOffline);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
