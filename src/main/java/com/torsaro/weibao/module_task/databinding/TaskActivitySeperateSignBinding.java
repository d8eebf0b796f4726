/*
 * Binds one inflated screen layout to typed view references, so callers reach each view through a
 * field instead of repeated id lookups. Both inflate overloads inflate
 * R.layout.task_activity_seperate_sign and pass the resulting root to bind. bind resolves every
 * listed id under that root, stops at the first one not found, and otherwise hands all the views
 * to the private constructor. The object holds nothing beyond these final references, so it is
 * built once per inflated view and read freely afterwards. getRoot returns the top LinearLayout
 * that the caller attaches.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * Implements ViewBinding, so code written against that interface reaches this object only through
 * getRoot; all other access goes through the public fields. Instances come only from inflate or
 * bind, because the constructor is private.
 */
public final class TaskActivitySeperateSignBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and returned through getRoot. Its type is LinearLayout
   * because bind casts the view it is given to that class; a root of any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the id whose name is the field name in snake
   * case, for example btnSeparateInviteSign2 from R.id.btn_separate_invite_sign2. None is ever
   * null, because bind throws before building an instance if any lookup fails.
   */
  @NonNull
  public final TextView btnSeparateInviteSign2;

  @NonNull
  public final TextView btnSeparateSign1;

  @NonNull
  public final TextView btnSeparateSign2;

  @NonNull
  public final TextView btnSeparateWbUnit;

  @NonNull
  public final TextView btnSeperateSubmit;

  /**
   * Declared as ConstraintLayout, so the view under R.id.cl_maintenance_item_list_view must be
   * that class or a subclass. A different view class with the same id fails the typed assignment
   * in bind with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout clMaintenanceItemListView;

  /**
   * The EditText fields hold the live input widgets, not a copy of their text, so reading them at
   * any time gives what is currently entered.
   */
  @NonNull
  public final EditText etDebugFeeContent;

  @NonNull
  public final EditText etEvaluationDetail;

  @NonNull
  public final EditText etHumanFeeContent;

  @NonNull
  public final EditText etPartsFeeContent;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgPartsFoldMark;

  @NonNull
  public final ImageView imgSign1;

  @NonNull
  public final ImageView imgSign2;

  @NonNull
  public final ImageView imgWb1LocationFlag;

  @NonNull
  public final ImageView imgWb2LocationFlag;

  @NonNull
  public final ImageView imgWbUnitLocationFlag;

  @NonNull
  public final ImageView imgWbUnitSign;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivMaintenanceItemListViewEnter;

  @NonNull
  public final ConstraintLayout layoutLiftInfo;

  @NonNull
  public final LinearLayout layoutMaintItem;

  @NonNull
  public final LinearLayout layoutPartsFold;

  @NonNull
  public final LinearLayout layoutPositionVerify;

  @NonNull
  public final LinearLayout layoutReplacePartHead;

  @NonNull
  public final LinearLayout layoutSelectWb2;

  @NonNull
  public final LinearLayout layoutSeparateSignAction;

  @NonNull
  public final LinearLayout layoutSign1;

  @NonNull
  public final LinearLayout layoutSign2;

  @NonNull
  public final LinearLayout layoutTimeEnd;

  @NonNull
  public final LinearLayout layoutTimePlan;

  @NonNull
  public final LinearLayout layoutTimeStart;

  @NonNull
  public final LinearLayout layoutWbUnit;

  @NonNull
  public final LinearLayout layoutWbUnitEvaluation;

  /**
   * Reading or setting the rating goes straight to the widget, because this class keeps no copy of
   * any view state.
   */
  @NonNull
  public final RatingBar ratingbarWbEvaluation;

  /**
   * This class sets no adapter or layout manager on the RecyclerView. Whatever it displays is
   * configured outside this class or by attributes in the layout.
   */
  @NonNull
  public final RecyclerView rvReplaceParts;

  /**
   * Typed as android.widget.Switch, the framework class, so the layout view under
   * R.id.switch_replace_parts has to be that class or a subclass of it.
   */
  @NonNull
  public final Switch switchReplaceParts;

  @NonNull
  public final TextView tvEvaluationTitle;

  @NonNull
  public final TextView tvEvaluationTitleHint;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftRegisterCode;

  @NonNull
  public final TextView tvMaintFaultCount;

  @NonNull
  public final TextView tvMaintNoneCount;

  @NonNull
  public final TextView tvMaintNormalCount;

  @NonNull
  public final TextView tvMaintRepairCount;

  @NonNull
  public final TextView tvMaintType;

  @NonNull
  public final TextView tvMaintenanceItemListViewTitle;

  @NonNull
  public final TextView tvMaintenanceSignPointsStatus;

  @NonNull
  public final TextView tvOrderEndDate;

  @NonNull
  public final TextView tvOrderPlanStartDate;

  @NonNull
  public final TextView tvOrderStartDate;

  @NonNull
  public final TextView tvOverDue;

  @NonNull
  public final TextView tvPartsFoldTip;

  @NonNull
  public final TextView tvPositionVerifyStatus;

  @NonNull
  public final TextView tvRatingResult;

  @NonNull
  public final TextView tvSelectWb2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvWb1Resign;

  @NonNull
  public final TextView tvWb2Resign;

  /**
   * Last field in declaration order. The constructor parameters, the constructor assignments and
   * the lookups in bind all follow this same order, so adding a view means adding it in each of
   * those places.
   */
  @NonNull
  public final TextView tvWbUnitResign;

  /**
   * Takes the root plus one argument per field, in field order, and only stores them. It performs
   * no checks and relies on bind to have rejected any missing view first.
   */
  private TaskActivitySeperateSignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSeparateInviteSign2, @NonNull TextView btnSeparateSign1,
      @NonNull TextView btnSeparateSign2, @NonNull TextView btnSeparateWbUnit,
      @NonNull TextView btnSeperateSubmit, @NonNull ConstraintLayout clMaintenanceItemListView,
      @NonNull EditText etDebugFeeContent, @NonNull EditText etEvaluationDetail,
      @NonNull EditText etHumanFeeContent, @NonNull EditText etPartsFeeContent,
      @NonNull EditText etRemark, @NonNull ImageView imgPartsFoldMark, @NonNull ImageView imgSign1,
      @NonNull ImageView imgSign2, @NonNull ImageView imgWb1LocationFlag,
      @NonNull ImageView imgWb2LocationFlag, @NonNull ImageView imgWbUnitLocationFlag,
      @NonNull ImageView imgWbUnitSign, @NonNull ImageView ivEnter,
      @NonNull ImageView ivMaintenanceItemListViewEnter,
      @NonNull ConstraintLayout layoutLiftInfo, @NonNull LinearLayout layoutMaintItem,
      @NonNull LinearLayout layoutPartsFold, @NonNull LinearLayout layoutPositionVerify,
      @NonNull LinearLayout layoutReplacePartHead, @NonNull LinearLayout layoutSelectWb2,
      @NonNull LinearLayout layoutSeparateSignAction, @NonNull LinearLayout layoutSign1,
      @NonNull LinearLayout layoutSign2, @NonNull LinearLayout layoutTimeEnd,
      @NonNull LinearLayout layoutTimePlan, @NonNull LinearLayout layoutTimeStart,
      @NonNull LinearLayout layoutWbUnit, @NonNull LinearLayout layoutWbUnitEvaluation,
      @NonNull RatingBar ratingbarWbEvaluation, @NonNull RecyclerView rvReplaceParts,
      @NonNull Switch switchReplaceParts, @NonNull TextView tvEvaluationTitle,
      @NonNull TextView tvEvaluationTitleHint, @NonNull TextView tvLiftName,
      @NonNull TextView tvLiftRegisterCode, @NonNull TextView tvMaintFaultCount,
      @NonNull TextView tvMaintNoneCount, @NonNull TextView tvMaintNormalCount,
      @NonNull TextView tvMaintRepairCount, @NonNull TextView tvMaintType,
      @NonNull TextView tvMaintenanceItemListViewTitle,
      @NonNull TextView tvMaintenanceSignPointsStatus, @NonNull TextView tvOrderEndDate,
      @NonNull TextView tvOrderPlanStartDate, @NonNull TextView tvOrderStartDate,
      @NonNull TextView tvOverDue, @NonNull TextView tvPartsFoldTip,
      @NonNull TextView tvPositionVerifyStatus, @NonNull TextView tvRatingResult,
      @NonNull TextView tvSelectWb2, @NonNull TextView tvStatus, @NonNull TextView tvStatusHint,
      @NonNull TextView tvWb1Resign, @NonNull TextView tvWb2Resign,
      @NonNull TextView tvWbUnitResign) {
    // Plain assignments of references. The views stay reachable for as long as this object is, and
    // holding the binding keeps the whole view tree under rootView reachable too.
    this.rootView = rootView;
    this.btnSeparateInviteSign2 = btnSeparateInviteSign2;
    this.btnSeparateSign1 = btnSeparateSign1;
    this.btnSeparateSign2 = btnSeparateSign2;
    this.btnSeparateWbUnit = btnSeparateWbUnit;
    this.btnSeperateSubmit = btnSeperateSubmit;
    this.clMaintenanceItemListView = clMaintenanceItemListView;
    this.etDebugFeeContent = etDebugFeeContent;
    this.etEvaluationDetail = etEvaluationDetail;
    this.etHumanFeeContent = etHumanFeeContent;
    this.etPartsFeeContent = etPartsFeeContent;
    this.etRemark = etRemark;
    this.imgPartsFoldMark = imgPartsFoldMark;
    this.imgSign1 = imgSign1;
    this.imgSign2 = imgSign2;
    this.imgWb1LocationFlag = imgWb1LocationFlag;
    this.imgWb2LocationFlag = imgWb2LocationFlag;
    this.imgWbUnitLocationFlag = imgWbUnitLocationFlag;
    this.imgWbUnitSign = imgWbUnitSign;
    this.ivEnter = ivEnter;
    this.ivMaintenanceItemListViewEnter = ivMaintenanceItemListViewEnter;
    this.layoutLiftInfo = layoutLiftInfo;
    this.layoutMaintItem = layoutMaintItem;
    this.layoutPartsFold = layoutPartsFold;
    this.layoutPositionVerify = layoutPositionVerify;
    this.layoutReplacePartHead = layoutReplacePartHead;
    this.layoutSelectWb2 = layoutSelectWb2;
    this.layoutSeparateSignAction = layoutSeparateSignAction;
    this.layoutSign1 = layoutSign1;
    this.layoutSign2 = layoutSign2;
    this.layoutTimeEnd = layoutTimeEnd;
    this.layoutTimePlan = layoutTimePlan;
    this.layoutTimeStart = layoutTimeStart;
    this.layoutWbUnit = layoutWbUnit;
    this.layoutWbUnitEvaluation = layoutWbUnitEvaluation;
    this.ratingbarWbEvaluation = ratingbarWbEvaluation;
    this.rvReplaceParts = rvReplaceParts;
    this.switchReplaceParts = switchReplaceParts;
    this.tvEvaluationTitle = tvEvaluationTitle;
    this.tvEvaluationTitleHint = tvEvaluationTitleHint;
    this.tvLiftName = tvLiftName;
    this.tvLiftRegisterCode = tvLiftRegisterCode;
    this.tvMaintFaultCount = tvMaintFaultCount;
    this.tvMaintNoneCount = tvMaintNoneCount;
    this.tvMaintNormalCount = tvMaintNormalCount;
    this.tvMaintRepairCount = tvMaintRepairCount;
    this.tvMaintType = tvMaintType;
    this.tvMaintenanceItemListViewTitle = tvMaintenanceItemListViewTitle;
    this.tvMaintenanceSignPointsStatus = tvMaintenanceSignPointsStatus;
    this.tvOrderEndDate = tvOrderEndDate;
    this.tvOrderPlanStartDate = tvOrderPlanStartDate;
    this.tvOrderStartDate = tvOrderStartDate;
    this.tvOverDue = tvOverDue;
    this.tvPartsFoldTip = tvPartsFoldTip;
    this.tvPositionVerifyStatus = tvPositionVerifyStatus;
    this.tvRatingResult = tvRatingResult;
    this.tvSelectWb2 = tvSelectWb2;
    this.tvStatus = tvStatus;
    this.tvStatusHint = tvStatusHint;
    this.tvWb1Resign = tvWb1Resign;
    this.tvWb2Resign = tvWb2Resign;
    this.tvWbUnitResign = tvWbUnitResign;
  }

  /**
   * Returns the same LinearLayout that bind received. After inflate(inflater), which attaches
   * nothing, the caller is the one who places this view on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a view with no parent: it delegates with a null parent and attachToParent false.
   * With no parent, the LayoutInflater builds no layout params for the root from its layout_width
   * and layout_height attributes, and the root is attached nowhere.
   */
  @NonNull
  public static TaskActivitySeperateSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the root is added to parent. Passing true with a null parent
   * fails with NullPointerException at parent.addView, so true requires a non-null parent.
   */
  @NonNull
  public static TaskActivitySeperateSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. The
    // LayoutInflater then returns the layout's own root rather than the parent, which bind needs
    // because it casts that root to LinearLayout. A non-null parent is still passed, so the
    // inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.task_activity_seperate_sign, parent, false);
    // Attaching happens here, after inflation, and addView uses the layout params already set on
    // root. The outcome matches inflating with attachToRoot true, while the returned view stays
    // the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when it throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, provided it is a LinearLayout whose descendants carry every
   * id looked up below. It returns a new instance on each call and caches nothing between calls.
   */
  @NonNull
  public static TaskActivitySeperateSignBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump to the code after it with break, while full
    // success leaves through the return at its end. The code after the block therefore runs only
    // on a failure, with id holding the failing lookup's id.
    missingId: {
      // id is assigned before each lookup, not after it, so that when the null check breaks out,
      // id still names the view that was just missing.
      id = R.id.btn_separate_invite_sign2;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches. The result is assigned to a TextView variable, so a match of an unrelated
      // view class throws ClassCastException here instead of reaching the null check.
      TextView btnSeparateInviteSign2 = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the whole block, and later views are not looked up. For example, with
      // et_remark and tv_status both absent, only et_remark is reported, because its lookup runs
      // earlier.
      if (btnSeparateInviteSign2 == null) {
        break missingId;
      }

      id = R.id.btn_separate_sign1;
      TextView btnSeparateSign1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeparateSign1 == null) {
        break missingId;
      }

      id = R.id.btn_separate_sign2;
      TextView btnSeparateSign2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeparateSign2 == null) {
        break missingId;
      }

      id = R.id.btn_separate_wb_unit;
      TextView btnSeparateWbUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnSeparateWbUnit == null) {
        break missingId;
      }

      id = R.id.btn_seperate_submit;
      TextView btnSeperateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSeperateSubmit == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_item_list_view;
      ConstraintLayout clMaintenanceItemListView = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceItemListView == null) {
        break missingId;
      }

      id = R.id.et_debug_fee_content;
      EditText etDebugFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (etDebugFeeContent == null) {
        break missingId;
      }

      id = R.id.et_evaluation_detail;
      EditText etEvaluationDetail = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluationDetail == null) {
        break missingId;
      }

      id = R.id.et_human_fee_content;
      EditText etHumanFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (etHumanFeeContent == null) {
        break missingId;
      }

      id = R.id.et_parts_fee_content;
      EditText etPartsFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (etPartsFeeContent == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img_parts_fold_mark;
      ImageView imgPartsFoldMark = ViewBindings.findChildViewById(rootView, id);
      if (imgPartsFoldMark == null) {
        break missingId;
      }

      id = R.id.img_sign1;
      ImageView imgSign1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSign1 == null) {
        break missingId;
      }

      id = R.id.img_sign2;
      ImageView imgSign2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSign2 == null) {
        break missingId;
      }

      id = R.id.img_wb1_location_flag;
      ImageView imgWb1LocationFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgWb1LocationFlag == null) {
        break missingId;
      }

      id = R.id.img_wb2_location_flag;
      ImageView imgWb2LocationFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgWb2LocationFlag == null) {
        break missingId;
      }

      id = R.id.img_wb_unit_location_flag;
      ImageView imgWbUnitLocationFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgWbUnitLocationFlag == null) {
        break missingId;
      }

      id = R.id.img_wb_unit_sign;
      ImageView imgWbUnitSign = ViewBindings.findChildViewById(rootView, id);
      if (imgWbUnitSign == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_maintenance_item_list_view_enter;
      ImageView ivMaintenanceItemListViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceItemListViewEnter == null) {
        break missingId;
      }

      // A second ConstraintLayout lookup. As at every step, the variable's declared type fixes
      // which view class the layout may use for this id.
      id = R.id.layout_lift_info;
      ConstraintLayout layoutLiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiftInfo == null) {
        break missingId;
      }

      id = R.id.layout_maint_item;
      LinearLayout layoutMaintItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaintItem == null) {
        break missingId;
      }

      id = R.id.layout_parts_fold;
      LinearLayout layoutPartsFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartsFold == null) {
        break missingId;
      }

      id = R.id.layout_position_verify;
      LinearLayout layoutPositionVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositionVerify == null) {
        break missingId;
      }

      id = R.id.layout_replace_part_head;
      LinearLayout layoutReplacePartHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacePartHead == null) {
        break missingId;
      }

      id = R.id.layout_select_wb2;
      LinearLayout layoutSelectWb2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectWb2 == null) {
        break missingId;
      }

      id = R.id.layout_separate_sign_action;
      LinearLayout layoutSeparateSignAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeparateSignAction == null) {
        break missingId;
      }

      id = R.id.layout_sign1;
      LinearLayout layoutSign1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign1 == null) {
        break missingId;
      }

      id = R.id.layout_sign2;
      LinearLayout layoutSign2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign2 == null) {
        break missingId;
      }

      id = R.id.layout_time_end;
      LinearLayout layoutTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeEnd == null) {
        break missingId;
      }

      id = R.id.layout_time_plan;
      LinearLayout layoutTimePlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimePlan == null) {
        break missingId;
      }

      id = R.id.layout_time_start;
      LinearLayout layoutTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeStart == null) {
        break missingId;
      }

      id = R.id.layout_wb_unit;
      LinearLayout layoutWbUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutWbUnit == null) {
        break missingId;
      }

      id = R.id.layout_wb_unit_evaluation;
      LinearLayout layoutWbUnitEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (layoutWbUnitEvaluation == null) {
        break missingId;
      }

      id = R.id.ratingbar_wb_evaluation;
      RatingBar ratingbarWbEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarWbEvaluation == null) {
        break missingId;
      }

      id = R.id.rv_replace_parts;
      RecyclerView rvReplaceParts = ViewBindings.findChildViewById(rootView, id);
      if (rvReplaceParts == null) {
        break missingId;
      }

      id = R.id.switch_replace_parts;
      Switch switchReplaceParts = ViewBindings.findChildViewById(rootView, id);
      if (switchReplaceParts == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_title;
      TextView tvEvaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationTitle == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_title_hint;
      TextView tvEvaluationTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationTitleHint == null) {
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

      id = R.id.tv_maint_fault_count;
      TextView tvMaintFaultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintFaultCount == null) {
        break missingId;
      }

      id = R.id.tv_maint_none_count;
      TextView tvMaintNoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintNoneCount == null) {
        break missingId;
      }

      id = R.id.tv_maint_normal_count;
      TextView tvMaintNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_maint_repair_count;
      TextView tvMaintRepairCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintRepairCount == null) {
        break missingId;
      }

      id = R.id.tv_maint_type;
      TextView tvMaintType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintType == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_item_list_view_title;
      TextView tvMaintenanceItemListViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceItemListViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_sign_points_status;
      TextView tvMaintenanceSignPointsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceSignPointsStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_end_date;
      TextView tvOrderEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEndDate == null) {
        break missingId;
      }

      id = R.id.tv_order_plan_start_date;
      TextView tvOrderPlanStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlanStartDate == null) {
        break missingId;
      }

      id = R.id.tv_order_start_date;
      TextView tvOrderStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStartDate == null) {
        break missingId;
      }

      id = R.id.tv_over_due;
      TextView tvOverDue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDue == null) {
        break missingId;
      }

      id = R.id.tv_parts_fold_tip;
      TextView tvPartsFoldTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsFoldTip == null) {
        break missingId;
      }

      id = R.id.tv_position_verify_status;
      TextView tvPositionVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionVerifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_rating_result;
      TextView tvRatingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingResult == null) {
        break missingId;
      }

      id = R.id.tv_select_wb2;
      TextView tvSelectWb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWb2 == null) {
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

      id = R.id.tv_wb1_resign;
      TextView tvWb1Resign = ViewBindings.findChildViewById(rootView, id);
      if (tvWb1Resign == null) {
        break missingId;
      }

      id = R.id.tv_wb2_resign;
      TextView tvWb2Resign = ViewBindings.findChildViewById(rootView, id);
      if (tvWb2Resign == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every id above resolved to a view of the
      // declared type.
      id = R.id.tv_wb_unit_resign;
      TextView tvWbUnitResign = ViewBindings.findChildViewById(rootView, id);
      if (tvWbUnitResign == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each was checked above. The rootView cast is
      // the only check left, so a view tree whose top is not a LinearLayout fails here, after all
      // lookups have succeeded.
      return new TaskActivitySeperateSignBinding((LinearLayout) rootView, btnSeparateInviteSign2,
          btnSeparateSign1, btnSeparateSign2, btnSeparateWbUnit, btnSeperateSubmit,
          clMaintenanceItemListView, etDebugFeeContent, etEvaluationDetail, etHumanFeeContent,
          etPartsFeeContent, etRemark, imgPartsFoldMark, imgSign1, imgSign2, imgWb1LocationFlag,
          imgWb2LocationFlag, imgWbUnitLocationFlag, imgWbUnitSign, ivEnter,
          ivMaintenanceItemListViewEnter, layoutLiftInfo, layoutMaintItem, layoutPartsFold,
          layoutPositionVerify, layoutReplacePartHead, layoutSelectWb2, layoutSeparateSignAction,
          layoutSign1, layoutSign2, layoutTimeEnd, layoutTimePlan, layoutTimeStart, layoutWbUnit,
          layoutWbUnitEvaluation, ratingbarWbEvaluation, rvReplaceParts, switchReplaceParts,
          tvEvaluationTitle, tvEvaluationTitleHint, tvLiftName, tvLiftRegisterCode,
          tvMaintFaultCount, tvMaintNoneCount, tvMaintNormalCount, tvMaintRepairCount, tvMaintType,
          tvMaintenanceItemListViewTitle, tvMaintenanceSignPointsStatus, tvOrderEndDate,
          tvOrderPlanStartDate, tvOrderStartDate, tvOverDue, tvPartsFoldTip,
          tvPositionVerifyStatus, tvRatingResult, tvSelectWb2, tvStatus, tvStatusHint, tvWb1Resign,
          tvWb2Resign, tvWbUnitResign);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, ending in id/et_remark for example, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended by concat. Callers see which
    // id was missing, and a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
