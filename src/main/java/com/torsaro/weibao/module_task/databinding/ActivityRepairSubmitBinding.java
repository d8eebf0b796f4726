/*
 * Binds the repair-submission screen layout to typed view references, so callers can reach every
 * view without doing their own id lookups. Callers either call inflate, which builds the view tree
 * and hands its root to bind, or pass an existing root straight to bind. bind looks up each
 * required id below the root in a fixed order and wraps the appbar child in its own nested
 * binding. It calls the private constructor only after all of these succeed, so a returned
 * instance always holds every view. Any missing id stops the lookups and throws, so no half-filled
 * binding is ever returned.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

/**
 * Instances hold no state beyond final view references set once by the constructor, so a binding
 * stays usable for as long as the caller keeps the inflated hierarchy.
 */
public final class ActivityRepairSubmitBinding implements ViewBinding {
  /**
   * The root is kept private and typed as CoordinatorLayout. bind casts the given root to this
   * type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is not a raw view but the nested binding for the app bar child, so that child's own
   * views are reached through this object's fields.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etRepairResult;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout layGzResult;

  @NonNull
  public final ConstraintLayout layLiftInfo;

  @NonNull
  public final LinearLayout layLiftName;

  @NonNull
  public final LinearLayout layRepairInfo;

  @NonNull
  public final LinearLayout layRepairPic;

  @NonNull
  public final LinearLayout laySign;

  @NonNull
  public final LinearLayout layTvFault;

  @NonNull
  public final LinearLayout llFaultType;

  @NonNull
  public final TextView picStart;

  @NonNull
  public final TextView picSum;

  @NonNull
  public final TextView picSumEnd;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvAlarmFrom;

  @NonNull
  public final TextView tvAlarmInfo;

  @NonNull
  public final TextView tvFault;

  @NonNull
  public final TextView tvFaultType;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvLiftType;

  @NonNull
  public final TextView tvNeedRepair;

  @NonNull
  public final TextView tvQuestionDes;

  @NonNull
  public final TextView tvRepairPic;

  @NonNull
  public final TextView tvRepairReportTime;

  @NonNull
  public final TextView tvRepairResultRate;

  @NonNull
  public final TextView tvRepairResultRateEnd;

  @NonNull
  public final TextView tvResign;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvResultTipStar;

  @NonNull
  public final TextView tvSignMask;

  @NonNull
  public final TextView tvTipFeedback;

  @NonNull
  public final TextView tvTipSign;

  @NonNull
  public final TextView tvTipSignStar;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already passed its null check. The parameter order must match the single call in bind
   * exactly, because many neighbours share the TextView type and a swapped pair would still
   * compile.
   */
  private ActivityRepairSubmitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull LinearLayout bottomLay,
      @NonNull TextView btnSubmit, @NonNull EditText etRepairResult, @NonNull ImageView ivSign,
      @NonNull LinearLayout layGzResult, @NonNull ConstraintLayout layLiftInfo,
      @NonNull LinearLayout layLiftName, @NonNull LinearLayout layRepairInfo,
      @NonNull LinearLayout layRepairPic, @NonNull LinearLayout laySign,
      @NonNull LinearLayout layTvFault, @NonNull LinearLayout llFaultType,
      @NonNull TextView picStart, @NonNull TextView picSum, @NonNull TextView picSumEnd,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvAlarmFrom, @NonNull TextView tvAlarmInfo, @NonNull TextView tvFault,
      @NonNull TextView tvFaultType, @NonNull TextView tvLift, @NonNull TextView tvLiftType,
      @NonNull TextView tvNeedRepair, @NonNull TextView tvQuestionDes, @NonNull TextView tvRepairPic,
      @NonNull TextView tvRepairReportTime, @NonNull TextView tvRepairResultRate,
      @NonNull TextView tvRepairResultRateEnd, @NonNull TextView tvResign,
      @NonNull TextView tvResultTip, @NonNull TextView tvResultTipStar,
      @NonNull TextView tvSignMask, @NonNull TextView tvTipFeedback, @NonNull TextView tvTipSign,
      @NonNull TextView tvTipSignStar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomLay = bottomLay;
    this.btnSubmit = btnSubmit;
    this.etRepairResult = etRepairResult;
    this.ivSign = ivSign;
    this.layGzResult = layGzResult;
    this.layLiftInfo = layLiftInfo;
    this.layLiftName = layLiftName;
    this.layRepairInfo = layRepairInfo;
    this.layRepairPic = layRepairPic;
    this.laySign = laySign;
    this.layTvFault = layTvFault;
    this.llFaultType = llFaultType;
    this.picStart = picStart;
    this.picSum = picSum;
    this.picSumEnd = picSumEnd;
    this.rvList = rvList;
    this.scrollContent = scrollContent;
    this.tvAlarmFrom = tvAlarmFrom;
    this.tvAlarmInfo = tvAlarmInfo;
    this.tvFault = tvFault;
    this.tvFaultType = tvFaultType;
    this.tvLift = tvLift;
    this.tvLiftType = tvLiftType;
    this.tvNeedRepair = tvNeedRepair;
    this.tvQuestionDes = tvQuestionDes;
    this.tvRepairPic = tvRepairPic;
    this.tvRepairReportTime = tvRepairReportTime;
    this.tvRepairResultRate = tvRepairResultRate;
    this.tvRepairResultRateEnd = tvRepairResultRateEnd;
    this.tvResign = tvResign;
    this.tvResultTip = tvResultTip;
    this.tvResultTipStar = tvResultTipStar;
    this.tvSignMask = tvSignMask;
    this.tvTipFeedback = tvTipFeedback;
    this.tvTipSign = tvTipSign;
    this.tvTipSignStar = tvTipSignStar;
  }

  /**
   * Overrides the ViewBinding method with the narrower CoordinatorLayout return type, so callers
   * can use layout-specific APIs on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityRepairSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false; a given parent only supplies layout params, and
   * attaching happens through addView when requested. With attachToParent true the parent must be
   * non-null, since addView is called on it directly. The new root then goes through bind, so a
   * layout lacking an id throws here.
   */
  @NonNull
  public static ActivityRepairSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repair_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated root of this layout. On a break, id still holds the value
   * assigned just before the failed lookup, and the code after the block uses it to build the
   * error.
   */
  @NonNull
  public static ActivityRepairSubmitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return inside this labelled block is the only success path; every break skips it and
    // falls through to the error code.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding. Its own bind runs its own lookups
      // and can throw its own missing-view error before any of the remaining ids here are checked.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      // Lookups stop at the first failure, so if both bottom_lay and btn_submit were absent, the
      // exception would name bottom_lay.
      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_repair_result;
      EditText etRepairResult = ViewBindings.findChildViewById(rootView, id);
      if (etRepairResult == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.lay_gz_result;
      LinearLayout layGzResult = ViewBindings.findChildViewById(rootView, id);
      if (layGzResult == null) {
        break missingId;
      }

      id = R.id.lay_lift_info;
      // The generic lookup is cast to whatever type it is assigned to. A view of another class
      // under this id therefore fails with ClassCastException, not the missing-view error.
      ConstraintLayout layLiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (layLiftInfo == null) {
        break missingId;
      }

      id = R.id.lay_lift_name;
      LinearLayout layLiftName = ViewBindings.findChildViewById(rootView, id);
      if (layLiftName == null) {
        break missingId;
      }

      id = R.id.lay_repair_info;
      LinearLayout layRepairInfo = ViewBindings.findChildViewById(rootView, id);
      if (layRepairInfo == null) {
        break missingId;
      }

      id = R.id.lay_repair_pic;
      LinearLayout layRepairPic = ViewBindings.findChildViewById(rootView, id);
      if (layRepairPic == null) {
        break missingId;
      }

      id = R.id.lay_sign;
      LinearLayout laySign = ViewBindings.findChildViewById(rootView, id);
      if (laySign == null) {
        break missingId;
      }

      id = R.id.lay_tv_fault;
      LinearLayout layTvFault = ViewBindings.findChildViewById(rootView, id);
      if (layTvFault == null) {
        break missingId;
      }

      id = R.id.ll_fault_type;
      LinearLayout llFaultType = ViewBindings.findChildViewById(rootView, id);
      if (llFaultType == null) {
        break missingId;
      }

      id = R.id.pic_start;
      TextView picStart = ViewBindings.findChildViewById(rootView, id);
      if (picStart == null) {
        break missingId;
      }

      id = R.id.pic_sum;
      TextView picSum = ViewBindings.findChildViewById(rootView, id);
      if (picSum == null) {
        break missingId;
      }

      id = R.id.pic_sum_end;
      TextView picSumEnd = ViewBindings.findChildViewById(rootView, id);
      if (picSumEnd == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_alarm_from;
      TextView tvAlarmFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmFrom == null) {
        break missingId;
      }

      id = R.id.tv_alarm_info;
      TextView tvAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInfo == null) {
        break missingId;
      }

      id = R.id.tv_fault;
      TextView tvFault = ViewBindings.findChildViewById(rootView, id);
      if (tvFault == null) {
        break missingId;
      }

      id = R.id.tv_fault_type;
      TextView tvFaultType = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultType == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_lift_type;
      TextView tvLiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftType == null) {
        break missingId;
      }

      id = R.id.tv_need_repair;
      TextView tvNeedRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRepair == null) {
        break missingId;
      }

      id = R.id.tv_question_des;
      TextView tvQuestionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDes == null) {
        break missingId;
      }

      id = R.id.tv_repair_pic;
      TextView tvRepairPic = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairPic == null) {
        break missingId;
      }

      id = R.id.tv_repair_report_time;
      TextView tvRepairReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairReportTime == null) {
        break missingId;
      }

      id = R.id.tv_repair_result_rate;
      TextView tvRepairResultRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairResultRate == null) {
        break missingId;
      }

      id = R.id.tv_repair_result_rate_end;
      TextView tvRepairResultRateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairResultRateEnd == null) {
        break missingId;
      }

      id = R.id.tv_resign;
      TextView tvResign = ViewBindings.findChildViewById(rootView, id);
      if (tvResign == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tv_result_tip_star;
      TextView tvResultTipStar = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTipStar == null) {
        break missingId;
      }

      id = R.id.tv_sign_mask;
      TextView tvSignMask = ViewBindings.findChildViewById(rootView, id);
      if (tvSignMask == null) {
        break missingId;
      }

      id = R.id.tv_tip_feedback;
      TextView tvTipFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFeedback == null) {
        break missingId;
      }

      id = R.id.tv_tip_sign;
      TextView tvTipSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSign == null) {
        break missingId;
      }

      // This is the last lookup. A new required view needs its own step in this chain, plus a
      // matching field, constructor parameter and constructor argument.
      id = R.id.tv_tip_sign_star;
      TextView tvTipSignStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSignStar == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityRepairSubmitBinding((CoordinatorLayout) rootView, binding_appbar,
          bottomLay, btnSubmit, etRepairResult, ivSign, layGzResult, layLiftInfo, layLiftName,
          layRepairInfo, layRepairPic, laySign, layTvFault, llFaultType, picStart, picSum, picSumEnd,
          rvList, scrollContent, tvAlarmFrom, tvAlarmInfo, tvFault, tvFaultType, tvLift, tvLiftType,
          tvNeedRepair, tvQuestionDes, tvRepairPic, tvRepairReportTime, tvRepairResultRate,
          tvRepairResultRateEnd, tvResign, tvResultTip, tvResultTipStar, tvSignMask, tvTipFeedback,
          tvTipSign, tvTipSignStar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so for a missing tv_fault the message names that resource rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers that handle binding failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
