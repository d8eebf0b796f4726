/*
 * Holds direct references to the views of the task_activity_brake_detail layout. These are a
 * NestedScrollView root, a LinearLayout and a RecyclerView for media, and fourteen TextViews for
 * lift, plan, submission and verification fields. Both inflate overloads funnel into bind, which
 * looks up each child by ID in a fixed order. It calls the private constructor only after every
 * lookup has succeeded. If the layout lacks any expected ID, or its root is not a
 * NestedScrollView, bind throws instead of returning a partly filled binding.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskActivityBrakeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor. Because bind rejects null lookups,
   * every field is non-null for the whole life of the binding.
   */
  @NonNull
  public final LinearLayout layoutPic;

  @NonNull
  public final RecyclerView recyMedia;

  @NonNull
  public final TextView tvEquipNo;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvLiftType;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvRegCode;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvSubmiter;

  @NonNull
  public final TextView tvVerifyNextTime;

  @NonNull
  public final TextView tvVerifyPerson;

  @NonNull
  public final TextView tvVerifyPhone;

  @NonNull
  public final TextView tvVerifyResult;

  @NonNull
  public final TextView tvVerifyTime;

  @NonNull
  public final TextView tvVerifyUnit;

  /**
   * Private, so instances only come from bind, which has already checked every view argument for
   * null.
   */
  private TaskActivityBrakeDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutPic, @NonNull RecyclerView recyMedia,
      @NonNull TextView tvEquipNo, @NonNull TextView tvLift, @NonNull TextView tvLiftType,
      @NonNull TextView tvPlanTime, @NonNull TextView tvRegCode, @NonNull TextView tvState,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvSubmiter,
      @NonNull TextView tvVerifyNextTime, @NonNull TextView tvVerifyPerson,
      @NonNull TextView tvVerifyPhone, @NonNull TextView tvVerifyResult,
      @NonNull TextView tvVerifyTime, @NonNull TextView tvVerifyUnit) {
    this.rootView = rootView;
    this.layoutPic = layoutPic;
    this.recyMedia = recyMedia;
    this.tvEquipNo = tvEquipNo;
    this.tvLift = tvLift;
    this.tvLiftType = tvLiftType;
    this.tvPlanTime = tvPlanTime;
    this.tvRegCode = tvRegCode;
    this.tvState = tvState;
    this.tvSubmitTime = tvSubmitTime;
    this.tvSubmiter = tvSubmiter;
    this.tvVerifyNextTime = tvVerifyNextTime;
    this.tvVerifyPerson = tvVerifyPerson;
    this.tvVerifyPhone = tvVerifyPhone;
    this.tvVerifyResult = tvVerifyResult;
    this.tvVerifyTime = tvVerifyTime;
    this.tvVerifyUnit = tvVerifyUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityBrakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityBrakeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root rather than the
    // parent. When attachToParent is true the root is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.task_activity_brake_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityBrakeDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error path,
    // with id still holding the ID that failed. For example, if tv_equip_no is found but tv_lift
    // is not, id stays R.id.tv_lift and the later lookups never run.
    missingId: {
      id = R.id.layout_pic;
      // findChildViewById searches the views beneath rootView, so the root itself never counts as
      // a match for these IDs.
      LinearLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.recy_media;
      RecyclerView recyMedia = ViewBindings.findChildViewById(rootView, id);
      if (recyMedia == null) {
        break missingId;
      }

      id = R.id.tv_equip_no;
      TextView tvEquipNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipNo == null) {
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

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_reg_code;
      TextView tvRegCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegCode == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_submiter;
      TextView tvSubmiter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmiter == null) {
        break missingId;
      }

      id = R.id.tv_verify_next_time;
      TextView tvVerifyNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyNextTime == null) {
        break missingId;
      }

      id = R.id.tv_verify_person;
      TextView tvVerifyPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPerson == null) {
        break missingId;
      }

      id = R.id.tv_verify_phone;
      TextView tvVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhone == null) {
        break missingId;
      }

      id = R.id.tv_verify_result;
      TextView tvVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyResult == null) {
        break missingId;
      }

      id = R.id.tv_verify_time;
      TextView tvVerifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTime == null) {
        break missingId;
      }

      id = R.id.tv_verify_unit;
      TextView tvVerifyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyUnit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the layout's root is some other view type.
      return new TaskActivityBrakeDetailBinding((NestedScrollView) rootView, layoutPic,
          recyMedia, tvEquipNo, tvLift, tvLiftType, tvPlanTime, tvRegCode, tvState, tvSubmitTime,
          tvSubmiter, tvVerifyNextTime, tvVerifyPerson, tvVerifyPhone, tvVerifyResult, tvVerifyTime,
          tvVerifyUnit);
    }
    // Converts the numeric ID into its resource name, in the form package:id/entry, so the message
    // names the absent view. For the tv_lift case above it ends in id/tv_lift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
