/*
 * Wraps the component_service_personal_info layout, whose root is a LinearLayout, in an object
 * exposing thirty-nine required child views as final fields: one ImageView, thirteen LinearLayouts
 * and twenty-five TextViews. The TextViews come in twelve count and title pairs plus a lone
 * tvTitle, alongside twelve ll containers with matching names. Both inflate overloads funnel into
 * bind, which looks every child up by id in one fixed sequence and only then calls the private
 * constructor. The first id that cannot be found aborts the whole bind with a NullPointerException
 * naming it, so no partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * Immutable once built: every reference is final and set once in the constructor. Pointing at a
 * different view tree needs a fresh bind or inflate.
 */
public final class ComponentServicePersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Unlike the children, it is not looked up but taken as
   * the argument to bind itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id name img_arrow also appears in the service business binding. Lookups here start from
   * this binding's own root, so a view with that id elsewhere in the window is not picked up
   * unless it lies under rootView.
   */
  @NonNull
  public final ImageView imgArrow;

  /**
   * Looked up from lay_persion_models. It is the only LinearLayout field outside the ll prefix and
   * has no count or title TextViews named after it.
   */
  @NonNull
  public final LinearLayout layPersionModels;

  /**
   * The twelve ll fields share suffixes with the twelve count and title pairs below, for example
   * llRepairUrgent with tvRepairUrgentCount and tvRepairUrgentTitle. How they nest is decided by
   * the layout file, not by this class.
   */
  @NonNull
  public final LinearLayout llApprovalMaintenanceUnit;

  @NonNull
  public final LinearLayout llApprovalUseUnit;

  @NonNull
  public final LinearLayout llInspectionOverdue;

  @NonNull
  public final LinearLayout llLiftTotal;

  @NonNull
  public final LinearLayout llMaintenanceOverdue;

  @NonNull
  public final LinearLayout llMaintenanceOverdueAbout;

  @NonNull
  public final LinearLayout llMyWorkbench;

  @NonNull
  public final LinearLayout llRepairNormal;

  @NonNull
  public final LinearLayout llRepairUrgent;

  @NonNull
  public final LinearLayout llRescueBlock;

  @NonNull
  public final LinearLayout llRescueBroken;

  @NonNull
  public final LinearLayout llRescueHurt;

  /**
   * Each Count and Title field is an independent required TextView. This class sets no text, so
   * filling in a Count view is left to callers.
   */
  @NonNull
  public final TextView tvApprovalMaintenanceUnitCount;

  @NonNull
  public final TextView tvApprovalMaintenanceUnitTitle;

  @NonNull
  public final TextView tvApprovalUseUnitCount;

  @NonNull
  public final TextView tvApprovalUseUnitTitle;

  @NonNull
  public final TextView tvInspectionOverdueCount;

  @NonNull
  public final TextView tvInspectionOverdueTitle;

  @NonNull
  public final TextView tvLiftTotalCount;

  @NonNull
  public final TextView tvLiftTotalTitle;

  @NonNull
  public final TextView tvMaintenanceOverdueAboutCount;

  @NonNull
  public final TextView tvMaintenanceOverdueAboutTitle;

  @NonNull
  public final TextView tvMaintenanceOverdueCount;

  @NonNull
  public final TextView tvMaintenanceOverdueTitle;

  @NonNull
  public final TextView tvRepairNormalCount;

  @NonNull
  public final TextView tvRepairNormalTitle;

  @NonNull
  public final TextView tvRepairUrgentCount;

  @NonNull
  public final TextView tvRepairUrgentTitle;

  @NonNull
  public final TextView tvRescueBlockCount;

  @NonNull
  public final TextView tvRescueBlockTitle;

  @NonNull
  public final TextView tvRescueBrokenCount;

  @NonNull
  public final TextView tvRescueBrokenTitle;

  @NonNull
  public final TextView tvRescueHurtCount;

  @NonNull
  public final TextView tvRescueHurtTitle;

  /**
   * Resolved from the tv_title id, the same id name the service business binding uses for its own
   * title field.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkbenchCount;

  @NonNull
  public final TextView tvWorkbenchTitle;

  /**
   * Private: the only caller is bind, which passes arguments by position in the same order as this
   * parameter list. Since many parameters share a type, reordering either side without the other
   * would silently swap views of the same type, such as two TextViews.
   */
  private ComponentServicePersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrow, @NonNull LinearLayout layPersionModels,
      @NonNull LinearLayout llApprovalMaintenanceUnit, @NonNull LinearLayout llApprovalUseUnit,
      @NonNull LinearLayout llInspectionOverdue, @NonNull LinearLayout llLiftTotal,
      @NonNull LinearLayout llMaintenanceOverdue, @NonNull LinearLayout llMaintenanceOverdueAbout,
      @NonNull LinearLayout llMyWorkbench, @NonNull LinearLayout llRepairNormal,
      @NonNull LinearLayout llRepairUrgent, @NonNull LinearLayout llRescueBlock,
      @NonNull LinearLayout llRescueBroken, @NonNull LinearLayout llRescueHurt,
      @NonNull TextView tvApprovalMaintenanceUnitCount,
      @NonNull TextView tvApprovalMaintenanceUnitTitle, @NonNull TextView tvApprovalUseUnitCount,
      @NonNull TextView tvApprovalUseUnitTitle, @NonNull TextView tvInspectionOverdueCount,
      @NonNull TextView tvInspectionOverdueTitle, @NonNull TextView tvLiftTotalCount,
      @NonNull TextView tvLiftTotalTitle, @NonNull TextView tvMaintenanceOverdueAboutCount,
      @NonNull TextView tvMaintenanceOverdueAboutTitle,
      @NonNull TextView tvMaintenanceOverdueCount, @NonNull TextView tvMaintenanceOverdueTitle,
      @NonNull TextView tvRepairNormalCount, @NonNull TextView tvRepairNormalTitle,
      @NonNull TextView tvRepairUrgentCount, @NonNull TextView tvRepairUrgentTitle,
      @NonNull TextView tvRescueBlockCount, @NonNull TextView tvRescueBlockTitle,
      @NonNull TextView tvRescueBrokenCount, @NonNull TextView tvRescueBrokenTitle,
      @NonNull TextView tvRescueHurtCount, @NonNull TextView tvRescueHurtTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWorkbenchCount,
      @NonNull TextView tvWorkbenchTitle) {
    // No null checks are done here, because bind guarantees each argument is non-null before
    // reaching this call.
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.layPersionModels = layPersionModels;
    this.llApprovalMaintenanceUnit = llApprovalMaintenanceUnit;
    this.llApprovalUseUnit = llApprovalUseUnit;
    this.llInspectionOverdue = llInspectionOverdue;
    this.llLiftTotal = llLiftTotal;
    this.llMaintenanceOverdue = llMaintenanceOverdue;
    this.llMaintenanceOverdueAbout = llMaintenanceOverdueAbout;
    this.llMyWorkbench = llMyWorkbench;
    this.llRepairNormal = llRepairNormal;
    this.llRepairUrgent = llRepairUrgent;
    this.llRescueBlock = llRescueBlock;
    this.llRescueBroken = llRescueBroken;
    this.llRescueHurt = llRescueHurt;
    this.tvApprovalMaintenanceUnitCount = tvApprovalMaintenanceUnitCount;
    this.tvApprovalMaintenanceUnitTitle = tvApprovalMaintenanceUnitTitle;
    this.tvApprovalUseUnitCount = tvApprovalUseUnitCount;
    this.tvApprovalUseUnitTitle = tvApprovalUseUnitTitle;
    this.tvInspectionOverdueCount = tvInspectionOverdueCount;
    this.tvInspectionOverdueTitle = tvInspectionOverdueTitle;
    this.tvLiftTotalCount = tvLiftTotalCount;
    this.tvLiftTotalTitle = tvLiftTotalTitle;
    this.tvMaintenanceOverdueAboutCount = tvMaintenanceOverdueAboutCount;
    this.tvMaintenanceOverdueAboutTitle = tvMaintenanceOverdueAboutTitle;
    this.tvMaintenanceOverdueCount = tvMaintenanceOverdueCount;
    this.tvMaintenanceOverdueTitle = tvMaintenanceOverdueTitle;
    this.tvRepairNormalCount = tvRepairNormalCount;
    this.tvRepairNormalTitle = tvRepairNormalTitle;
    this.tvRepairUrgentCount = tvRepairUrgentCount;
    this.tvRepairUrgentTitle = tvRepairUrgentTitle;
    this.tvRescueBlockCount = tvRescueBlockCount;
    this.tvRescueBlockTitle = tvRescueBlockTitle;
    this.tvRescueBrokenCount = tvRescueBrokenCount;
    this.tvRescueBrokenTitle = tvRescueBrokenTitle;
    this.tvRescueHurtCount = tvRescueHurtCount;
    this.tvRescueHurtTitle = tvRescueHurtTitle;
    this.tvTitle = tvTitle;
    this.tvWorkbenchCount = tvWorkbenchCount;
    this.tvWorkbenchTitle = tvWorkbenchTitle;
  }

  /**
   * Returns the same LinearLayout instance that was passed to bind, which is what the ViewBinding
   * contract expects of getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ComponentServicePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ComponentServicePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent, which bind needs as its LinearLayout argument.
    View root = inflater.inflate(R.layout.component_service_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached roots both go through the same bind, so the missing-view check
    // runs either way.
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, such as one inflated elsewhere. rootView must be the
   * LinearLayout root of this layout, and each of the thirty-nine ids must resolve under it.
   */
  @NonNull
  public static ComponentServicePersonalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return and falls through to the throw. The block
    // cannot complete normally, because it ends in a return.
    missingId: {
      id = R.id.img_arrow;
      // findChildViewById infers its return type from the variable, so a view with the right id
      // but an incompatible class fails with ClassCastException rather than being treated as
      // missing.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.lay_persion_models;
      LinearLayout layPersionModels = ViewBindings.findChildViewById(rootView, id);
      if (layPersionModels == null) {
        break missingId;
      }

      // Lookup order fixes which id is reported when several are missing. If both
      // ll_approval_use_unit and tv_title are absent, ll_approval_use_unit is checked first and is
      // the one named.
      id = R.id.ll_approval_maintenance_unit;
      LinearLayout llApprovalMaintenanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalMaintenanceUnit == null) {
        break missingId;
      }

      id = R.id.ll_approval_use_unit;
      LinearLayout llApprovalUseUnit = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalUseUnit == null) {
        break missingId;
      }

      id = R.id.ll_inspection_overdue;
      LinearLayout llInspectionOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llInspectionOverdue == null) {
        break missingId;
      }

      id = R.id.ll_lift_total;
      LinearLayout llLiftTotal = ViewBindings.findChildViewById(rootView, id);
      if (llLiftTotal == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_overdue;
      LinearLayout llMaintenanceOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceOverdue == null) {
        break missingId;
      }

      id = R.id.ll_maintenance_overdue_about;
      LinearLayout llMaintenanceOverdueAbout = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceOverdueAbout == null) {
        break missingId;
      }

      id = R.id.ll_my_workbench;
      LinearLayout llMyWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (llMyWorkbench == null) {
        break missingId;
      }

      id = R.id.ll_repair_normal;
      LinearLayout llRepairNormal = ViewBindings.findChildViewById(rootView, id);
      if (llRepairNormal == null) {
        break missingId;
      }

      id = R.id.ll_repair_urgent;
      LinearLayout llRepairUrgent = ViewBindings.findChildViewById(rootView, id);
      if (llRepairUrgent == null) {
        break missingId;
      }

      id = R.id.ll_rescue_block;
      LinearLayout llRescueBlock = ViewBindings.findChildViewById(rootView, id);
      if (llRescueBlock == null) {
        break missingId;
      }

      id = R.id.ll_rescue_broken;
      LinearLayout llRescueBroken = ViewBindings.findChildViewById(rootView, id);
      if (llRescueBroken == null) {
        break missingId;
      }

      id = R.id.ll_rescue_hurt;
      LinearLayout llRescueHurt = ViewBindings.findChildViewById(rootView, id);
      if (llRescueHurt == null) {
        break missingId;
      }

      // TextView lookups start only after all thirteen LinearLayouts have been found, so a missing
      // container is always reported ahead of a missing TextView.
      id = R.id.tv_approval_maintenance_unit_count;
      TextView tvApprovalMaintenanceUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalMaintenanceUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_approval_maintenance_unit_title;
      TextView tvApprovalMaintenanceUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalMaintenanceUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_approval_use_unit_count;
      TextView tvApprovalUseUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalUseUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_approval_use_unit_title;
      TextView tvApprovalUseUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalUseUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_inspection_overdue_count;
      TextView tvInspectionOverdueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionOverdueCount == null) {
        break missingId;
      }

      id = R.id.tv_inspection_overdue_title;
      TextView tvInspectionOverdueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionOverdueTitle == null) {
        break missingId;
      }

      id = R.id.tv_lift_total_count;
      TextView tvLiftTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_lift_total_title;
      TextView tvLiftTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftTotalTitle == null) {
        break missingId;
      }

      // Here the about pair is checked before tv_maintenance_overdue_count, whereas among the
      // containers ll_maintenance_overdue came before ll_maintenance_overdue_about.
      id = R.id.tv_maintenance_overdue_about_count;
      TextView tvMaintenanceOverdueAboutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceOverdueAboutCount == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_overdue_about_title;
      TextView tvMaintenanceOverdueAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceOverdueAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_overdue_count;
      TextView tvMaintenanceOverdueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceOverdueCount == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_overdue_title;
      TextView tvMaintenanceOverdueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceOverdueTitle == null) {
        break missingId;
      }

      id = R.id.tv_repair_normal_count;
      TextView tvRepairNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_repair_normal_title;
      TextView tvRepairNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_repair_urgent_count;
      TextView tvRepairUrgentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairUrgentCount == null) {
        break missingId;
      }

      id = R.id.tv_repair_urgent_title;
      TextView tvRepairUrgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairUrgentTitle == null) {
        break missingId;
      }

      id = R.id.tv_rescue_block_count;
      TextView tvRescueBlockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueBlockCount == null) {
        break missingId;
      }

      id = R.id.tv_rescue_block_title;
      TextView tvRescueBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueBlockTitle == null) {
        break missingId;
      }

      id = R.id.tv_rescue_broken_count;
      TextView tvRescueBrokenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueBrokenCount == null) {
        break missingId;
      }

      id = R.id.tv_rescue_broken_title;
      TextView tvRescueBrokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueBrokenTitle == null) {
        break missingId;
      }

      id = R.id.tv_rescue_hurt_count;
      TextView tvRescueHurtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueHurtCount == null) {
        break missingId;
      }

      id = R.id.tv_rescue_hurt_title;
      TextView tvRescueHurtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueHurtTitle == null) {
        break missingId;
      }

      // The sole title without a count partner is checked between the rescue hurt pair and the
      // workbench pair, as the thirty-seventh lookup.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_workbench_count;
      TextView tvWorkbenchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbenchCount == null) {
        break missingId;
      }

      // tv_workbench_title is the thirty-ninth and last lookup. Reaching the next line means every
      // field is non-null.
      id = R.id.tv_workbench_title;
      TextView tvWorkbenchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbenchTitle == null) {
        break missingId;
      }

      // The cast is the only check on the root itself. A rootView that is not a LinearLayout gets
      // through the child lookups if they all succeed, and then throws ClassCastException here.
      return new ComponentServicePersonalInfoBinding((LinearLayout) rootView, imgArrow,
          layPersionModels, llApprovalMaintenanceUnit, llApprovalUseUnit, llInspectionOverdue,
          llLiftTotal, llMaintenanceOverdue, llMaintenanceOverdueAbout, llMyWorkbench,
          llRepairNormal, llRepairUrgent, llRescueBlock, llRescueBroken, llRescueHurt,
          tvApprovalMaintenanceUnitCount, tvApprovalMaintenanceUnitTitle, tvApprovalUseUnitCount,
          tvApprovalUseUnitTitle, tvInspectionOverdueCount, tvInspectionOverdueTitle,
          tvLiftTotalCount, tvLiftTotalTitle, tvMaintenanceOverdueAboutCount,
          tvMaintenanceOverdueAboutTitle, tvMaintenanceOverdueCount, tvMaintenanceOverdueTitle,
          tvRepairNormalCount, tvRepairNormalTitle, tvRepairUrgentCount, tvRepairUrgentTitle,
          tvRescueBlockCount, tvRescueBlockTitle, tvRescueBrokenCount, tvRescueBrokenTitle,
          tvRescueHurtCount, tvRescueHurtTitle, tvTitle, tvWorkbenchCount, tvWorkbenchTitle);
    }
    // Example: if only tv_rescue_block_count is missing, the first thirty lookups succeed and the
    // thirty-first breaks out with id still holding R.id.tv_rescue_block_count. The exception
    // message is the fixed prefix followed by that entry's full resource name as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
