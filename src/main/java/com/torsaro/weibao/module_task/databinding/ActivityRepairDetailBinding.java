/*
 * Holds typed references to the views of the activity_repair_detail layout, so callers can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind on a view tree they already hold. bind
 * looks up each required id under the root in a fixed order, wraps the appbar view in its own
 * AppbarLineLightBinding, and builds the object only once every lookup has succeeded. The first id
 * that is not found aborts the whole bind with a NullPointerException naming that id, so an
 * instance never holds a null view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

/**
 * An immutable holder: the private constructor stores every view in a final field, and bind is the
 * only place that calls that constructor.
 */
public final class ActivityRepairDetailBinding implements ViewBinding {
  /**
   * The top of the layout, returned by getRoot; it is private, so callers reach it through the
   * ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The binding for the included app bar rather than a raw view; its own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final LinearLayout closedLay;

  @NonNull
  public final LinearLayout finishLay;

  @NonNull
  public final ImageView imgLeftSign;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layBzRepair;

  @NonNull
  public final ConstraintLayout layGzDesc;

  @NonNull
  public final LinearLayout layGzResult;

  @NonNull
  public final LinearLayout layGztype;

  @NonNull
  public final ConstraintLayout layLiftInfo;

  @NonNull
  public final LinearLayout layLiftName;

  @NonNull
  public final LinearLayout layRepairInfo;

  @NonNull
  public final LinearLayout layRepairPic;

  @NonNull
  public final LinearLayout layResultRepair;

  @NonNull
  public final LinearLayout laySign;

  @NonNull
  public final ConstraintLayout layStatus;

  /**
   * The list on the detail screen; this binding only locates it and attaches no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAlarmFrom;

  @NonNull
  public final TextView tvBzResult;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvGzDetail;

  @NonNull
  public final TextView tvGzsm;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvNeedRepair;

  @NonNull
  public final TextView tvRepairOrderid;

  @NonNull
  public final TextView tvRepairPic;

  @NonNull
  public final TextView tvRepairReportTime;

  @NonNull
  public final TextView tvRepairResult;

  @NonNull
  public final TextView tvRepairType;

  @NonNull
  public final TextView tvRepairWhoDes;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvWhoRepair;

  /**
   * Plain assignment with no checks; the fields are non-null because bind returns before
   * construction whenever a lookup yields null.
   */
  private ActivityRepairDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull LinearLayout closedLay,
      @NonNull LinearLayout finishLay, @NonNull ImageView imgLeftSign, @NonNull ImageView imgRight,
      @NonNull LinearLayout layBzRepair, @NonNull ConstraintLayout layGzDesc,
      @NonNull LinearLayout layGzResult, @NonNull LinearLayout layGztype,
      @NonNull ConstraintLayout layLiftInfo, @NonNull LinearLayout layLiftName,
      @NonNull LinearLayout layRepairInfo, @NonNull LinearLayout layRepairPic,
      @NonNull LinearLayout layResultRepair, @NonNull LinearLayout laySign,
      @NonNull ConstraintLayout layStatus, @NonNull RecyclerView rvList, @NonNull TextView tvAlarmFrom,
      @NonNull TextView tvBzResult, @NonNull TextView tvFinishTime, @NonNull TextView tvGzDetail,
      @NonNull TextView tvGzsm, @NonNull TextView tvLift, @NonNull TextView tvNeedRepair,
      @NonNull TextView tvRepairOrderid, @NonNull TextView tvRepairPic,
      @NonNull TextView tvRepairReportTime, @NonNull TextView tvRepairResult,
      @NonNull TextView tvRepairType, @NonNull TextView tvRepairWhoDes, @NonNull TextView tvStatus1,
      @NonNull TextView tvStatus2, @NonNull TextView tvWhoRepair) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closedLay = closedLay;
    this.finishLay = finishLay;
    this.imgLeftSign = imgLeftSign;
    this.imgRight = imgRight;
    this.layBzRepair = layBzRepair;
    this.layGzDesc = layGzDesc;
    this.layGzResult = layGzResult;
    this.layGztype = layGztype;
    this.layLiftInfo = layLiftInfo;
    this.layLiftName = layLiftName;
    this.layRepairInfo = layRepairInfo;
    this.layRepairPic = layRepairPic;
    this.layResultRepair = layResultRepair;
    this.laySign = laySign;
    this.layStatus = layStatus;
    this.rvList = rvList;
    this.tvAlarmFrom = tvAlarmFrom;
    this.tvBzResult = tvBzResult;
    this.tvFinishTime = tvFinishTime;
    this.tvGzDetail = tvGzDetail;
    this.tvGzsm = tvGzsm;
    this.tvLift = tvLift;
    this.tvNeedRepair = tvNeedRepair;
    this.tvRepairOrderid = tvRepairOrderid;
    this.tvRepairPic = tvRepairPic;
    this.tvRepairReportTime = tvRepairReportTime;
    this.tvRepairResult = tvRepairResult;
    this.tvRepairType = tvRepairType;
    this.tvRepairWhoDes = tvRepairWhoDes;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvWhoRepair = tvWhoRepair;
  }

  /**
   * Returns the exact view that bind received, typed as CoordinatorLayout because bind casts it
   * when constructing.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Covers the case with no parent, so the view is inflated without parent layout params and is
   * left unattached.
   */
  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws a NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match the parent's type, while
    // false stops the inflater from attaching; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_repair_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, such as one inflated elsewhere; rootView
   * itself must be a CoordinatorLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityRepairDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A labelled block used as a jump target: any break skips the return and lands on the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView for the id; a null result means the layout lacks
      // that view.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is checked for presence first, then wrapped in its own binding so its children
      // are reachable as typed fields.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.closed_lay;
      LinearLayout closedLay = ViewBindings.findChildViewById(rootView, id);
      if (closedLay == null) {
        break missingId;
      }

      id = R.id.finish_lay;
      LinearLayout finishLay = ViewBindings.findChildViewById(rootView, id);
      if (finishLay == null) {
        break missingId;
      }

      id = R.id.img_left_sign;
      ImageView imgLeftSign = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftSign == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.lay_bz_repair;
      LinearLayout layBzRepair = ViewBindings.findChildViewById(rootView, id);
      if (layBzRepair == null) {
        break missingId;
      }

      id = R.id.lay_gz_desc;
      ConstraintLayout layGzDesc = ViewBindings.findChildViewById(rootView, id);
      if (layGzDesc == null) {
        break missingId;
      }

      id = R.id.lay_gz_result;
      LinearLayout layGzResult = ViewBindings.findChildViewById(rootView, id);
      if (layGzResult == null) {
        break missingId;
      }

      id = R.id.lay_gztype;
      LinearLayout layGztype = ViewBindings.findChildViewById(rootView, id);
      if (layGztype == null) {
        break missingId;
      }

      id = R.id.lay_lift_info;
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

      id = R.id.lay_result_repair;
      LinearLayout layResultRepair = ViewBindings.findChildViewById(rootView, id);
      if (layResultRepair == null) {
        break missingId;
      }

      id = R.id.lay_sign;
      LinearLayout laySign = ViewBindings.findChildViewById(rootView, id);
      if (laySign == null) {
        break missingId;
      }

      id = R.id.lay_status;
      ConstraintLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_alarm_from;
      TextView tvAlarmFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmFrom == null) {
        break missingId;
      }

      id = R.id.tv_bz_result;
      TextView tvBzResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBzResult == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_gz_detail;
      TextView tvGzDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGzDetail == null) {
        break missingId;
      }

      id = R.id.tv_gzsm;
      TextView tvGzsm = ViewBindings.findChildViewById(rootView, id);
      if (tvGzsm == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_need_repair;
      TextView tvNeedRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRepair == null) {
        break missingId;
      }

      id = R.id.tv_repair_orderid;
      TextView tvRepairOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairOrderid == null) {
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

      id = R.id.tv_repair_result;
      TextView tvRepairResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairResult == null) {
        break missingId;
      }

      id = R.id.tv_repair_type;
      TextView tvRepairType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairType == null) {
        break missingId;
      }

      id = R.id.tv_repair_who_des;
      TextView tvRepairWhoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairWhoDes == null) {
        break missingId;
      }

      id = R.id.tv_status_1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status_2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported; for example, if both tv_lift and tv_who_repair are absent, the exception
      // names tv_lift.
      id = R.id.tv_who_repair;
      TextView tvWhoRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoRepair == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast assumes the root of the
      // layout is a CoordinatorLayout.
      return new ActivityRepairDetailBinding((CoordinatorLayout) rootView, binding_appbar,
          closedLay, finishLay, imgLeftSign, imgRight, layBzRepair, layGzDesc, layGzResult,
          layGztype, layLiftInfo, layLiftName, layRepairInfo, layRepairPic, layResultRepair,
          laySign, layStatus, rvList, tvAlarmFrom, tvBzResult, tvFinishTime, tvGzDetail, tvGzsm,
          tvLift, tvNeedRepair, tvRepairOrderid, tvRepairPic, tvRepairReportTime, tvRepairResult,
          tvRepairType, tvRepairWhoDes, tvStatus1, tvStatus2, tvWhoRepair);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/tv_lift, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception reaches whichever inflate or bind call the caller
    // made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
