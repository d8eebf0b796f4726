/*
 * Binds the component_attendance_punch_info layout, exposing its LinearLayout root and sixteen
 * children as final, non-null fields. The children are a ConstraintLayout, a FrameLayout, an
 * ImageView, two LinearLayouts, ten TextViews and a WaveViewV2 from this module's widget package.
 * Callers can inflate a fresh view or wrap an existing one; both routes reach bind. bind resolves
 * the children by ID in declaration order and builds the binding only after all sixteen are found.
 * Because of that check, code holding a binding can use any field without a null test.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.widget.WaveViewV2;

public final class ComponentAttendancePunchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final FrameLayout flPunchBtn;

  @NonNull
  public final ImageView ivPunchAddress;

  @NonNull
  public final LinearLayout llPunchAddress;

  @NonNull
  public final LinearLayout llPunchTime;

  @NonNull
  public final TextView tvPunchAddress;

  @NonNull
  public final TextView tvPunchBtnTime;

  @NonNull
  public final TextView tvPunchBtnTimeHint;

  @NonNull
  public final TextView tvPunchBtnTip;

  @NonNull
  public final TextView tvPunchRemark;

  @NonNull
  public final TextView tvPunchState;

  @NonNull
  public final TextView tvPunchTime;

  @NonNull
  public final TextView tvPunchTimeDefault;

  @NonNull
  public final TextView tvPunchType;

  @NonNull
  public final TextView tvPunchUpdate;

  /**
   * The field is typed as WaveViewV2, so the view at wv_punch_btn must be that class or a
   * subclass. Otherwise the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final WaveViewV2 wvPunchBtn;

  /**
   * This is private and reached only from bind, which passes the root and all sixteen children
   * after checking each one.
   */
  private ComponentAttendancePunchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull FrameLayout flPunchBtn,
      @NonNull ImageView ivPunchAddress, @NonNull LinearLayout llPunchAddress,
      @NonNull LinearLayout llPunchTime, @NonNull TextView tvPunchAddress,
      @NonNull TextView tvPunchBtnTime, @NonNull TextView tvPunchBtnTimeHint,
      @NonNull TextView tvPunchBtnTip, @NonNull TextView tvPunchRemark,
      @NonNull TextView tvPunchState, @NonNull TextView tvPunchTime,
      @NonNull TextView tvPunchTimeDefault, @NonNull TextView tvPunchType,
      @NonNull TextView tvPunchUpdate, @NonNull WaveViewV2 wvPunchBtn) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.flPunchBtn = flPunchBtn;
    this.ivPunchAddress = ivPunchAddress;
    this.llPunchAddress = llPunchAddress;
    this.llPunchTime = llPunchTime;
    this.tvPunchAddress = tvPunchAddress;
    this.tvPunchBtnTime = tvPunchBtnTime;
    this.tvPunchBtnTimeHint = tvPunchBtnTimeHint;
    this.tvPunchBtnTip = tvPunchBtnTip;
    this.tvPunchRemark = tvPunchRemark;
    this.tvPunchState = tvPunchState;
    this.tvPunchTime = tvPunchTime;
    this.tvPunchTimeDefault = tvPunchTimeDefault;
    this.tvPunchType = tvPunchType;
    this.tvPunchUpdate = tvPunchUpdate;
    this.wvPunchBtn = wvPunchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAttendancePunchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the root has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAttendancePunchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params matching that parent's
    // type. The conditional add below dereferences parent, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_attendance_punch_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAttendancePunchInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break carries the ID that failed. Lookups stop
    // at the first null, so when several views are absent only the earliest in this sequence is
    // reported.
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.fl_punch_btn;
      FrameLayout flPunchBtn = ViewBindings.findChildViewById(rootView, id);
      if (flPunchBtn == null) {
        break missingId;
      }

      id = R.id.iv_punch_address;
      ImageView ivPunchAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchAddress == null) {
        break missingId;
      }

      id = R.id.ll_punch_address;
      LinearLayout llPunchAddress = ViewBindings.findChildViewById(rootView, id);
      if (llPunchAddress == null) {
        break missingId;
      }

      id = R.id.ll_punch_time;
      LinearLayout llPunchTime = ViewBindings.findChildViewById(rootView, id);
      if (llPunchTime == null) {
        break missingId;
      }

      id = R.id.tv_punch_address;
      TextView tvPunchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchAddress == null) {
        break missingId;
      }

      id = R.id.tv_punch_btn_time;
      TextView tvPunchBtnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchBtnTime == null) {
        break missingId;
      }

      id = R.id.tv_punch_btn_time_hint;
      TextView tvPunchBtnTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchBtnTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_punch_btn_tip;
      TextView tvPunchBtnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchBtnTip == null) {
        break missingId;
      }

      id = R.id.tv_punch_remark;
      TextView tvPunchRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchRemark == null) {
        break missingId;
      }

      id = R.id.tv_punch_state;
      TextView tvPunchState = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchState == null) {
        break missingId;
      }

      id = R.id.tv_punch_time;
      TextView tvPunchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchTime == null) {
        break missingId;
      }

      id = R.id.tv_punch_time_default;
      TextView tvPunchTimeDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchTimeDefault == null) {
        break missingId;
      }

      id = R.id.tv_punch_type;
      TextView tvPunchType = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchType == null) {
        break missingId;
      }

      id = R.id.tv_punch_update;
      TextView tvPunchUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchUpdate == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every constructor argument is known non-null,
      // which is what the fields' NonNull annotations rely on.
      id = R.id.wv_punch_btn;
      WaveViewV2 wvPunchBtn = ViewBindings.findChildViewById(rootView, id);
      if (wvPunchBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException instead of returning a binding.
      return new ComponentAttendancePunchInfoBinding((LinearLayout) rootView, clAddress,
          flPunchBtn, ivPunchAddress, llPunchAddress, llPunchTime, tvPunchAddress, tvPunchBtnTime,
          tvPunchBtnTimeHint, tvPunchBtnTip, tvPunchRemark, tvPunchState, tvPunchTime,
          tvPunchTimeDefault, tvPunchType, tvPunchUpdate, wvPunchBtn);
    }
    // Example: if cl_address through tv_punch_state are all found but tv_punch_time is absent, id
    // equals R.id.tv_punch_time here. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
