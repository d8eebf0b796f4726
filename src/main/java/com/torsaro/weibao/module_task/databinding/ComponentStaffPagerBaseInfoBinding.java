/*
 * Turns an inflated component_staff_pager_base_info layout into an object that holds typed
 * references to its 17 required child views, so callers can fill in the staff name, detail, avatar
 * and four count rows. Both inflate overloads inflate the layout and then call bind. bind looks up
 * each id in a fixed order and calls the private constructor only when every lookup returns a
 * view. If a lookup fails, it stops there and throws with the resource name of that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ComponentStaffPagerBaseInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so only layouts whose top
   * element is a LinearLayout can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only container field typed ConstraintLayout; the lookup for it is typed the same
   * way, so the view with this id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clBaseInfoContent;

  @NonNull
  public final ImageView ivBaseInfoTitle;

  @NonNull
  public final ImageView ivStaffActionCall;

  @NonNull
  public final ImageView ivStaffActionMessage;

  @NonNull
  public final ImageView ivStaffAvatar;

  @NonNull
  public final LinearLayout llBaseInfoTitle;

  @NonNull
  public final LinearLayout llCountAttendance;

  @NonNull
  public final LinearLayout llCountInspection;

  @NonNull
  public final LinearLayout llCountMaintenance;

  @NonNull
  public final LinearLayout llCountRescue;

  @NonNull
  public final TextView tvBaseInfoTitle;

  @NonNull
  public final TextView tvCountAttendance;

  @NonNull
  public final TextView tvCountInspection;

  @NonNull
  public final TextView tvCountMaintenance;

  @NonNull
  public final TextView tvCountRescue;

  @NonNull
  public final TextView tvStaffDetail;

  @NonNull
  public final TextView tvStaffName;

  /**
   * Private, so bind is the only way to get an instance, and it passes all 17 views only after
   * checking each one for null.
   */
  private ComponentStaffPagerBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBaseInfoContent, @NonNull ImageView ivBaseInfoTitle,
      @NonNull ImageView ivStaffActionCall, @NonNull ImageView ivStaffActionMessage,
      @NonNull ImageView ivStaffAvatar, @NonNull LinearLayout llBaseInfoTitle,
      @NonNull LinearLayout llCountAttendance, @NonNull LinearLayout llCountInspection,
      @NonNull LinearLayout llCountMaintenance, @NonNull LinearLayout llCountRescue,
      @NonNull TextView tvBaseInfoTitle, @NonNull TextView tvCountAttendance,
      @NonNull TextView tvCountInspection, @NonNull TextView tvCountMaintenance,
      @NonNull TextView tvCountRescue, @NonNull TextView tvStaffDetail,
      @NonNull TextView tvStaffName) {
    this.rootView = rootView;
    this.clBaseInfoContent = clBaseInfoContent;
    this.ivBaseInfoTitle = ivBaseInfoTitle;
    this.ivStaffActionCall = ivStaffActionCall;
    this.ivStaffActionMessage = ivStaffActionMessage;
    this.ivStaffAvatar = ivStaffAvatar;
    this.llBaseInfoTitle = llBaseInfoTitle;
    this.llCountAttendance = llCountAttendance;
    this.llCountInspection = llCountInspection;
    this.llCountMaintenance = llCountMaintenance;
    this.llCountRescue = llCountRescue;
    this.tvBaseInfoTitle = tvBaseInfoTitle;
    this.tvCountAttendance = tvCountAttendance;
    this.tvCountInspection = tvCountInspection;
    this.tvCountMaintenance = tvCountMaintenance;
    this.tvCountRescue = tvCountRescue;
    this.tvStaffDetail = tvStaffDetail;
    this.tvStaffName = tvStaffName;
  }

  /**
   * Gives back the view bind received, which after inflate is the layout's own top view rather
   * than any parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach; the returned root has
   * no parent.
   */
  @NonNull
  public static ComponentStaffPagerBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStaffPagerBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return this layout's root. When
    // parent is given, it still shapes the layout params, and the manual addView below attaches
    // the root only on request.
    View root = inflater.inflate(R.layout.component_staff_pager_base_info, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, whether inflated here or elsewhere, provided its subtree holds all 17 ids
   * and the view itself is a LinearLayout.
   */
  @NonNull
  public static ComponentStaffPagerBaseInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding the first missing view's id.
    int id;
    // The id is written before each lookup, so a break carries the failing id out of the block.
    // With iv_staff_avatar missing, four lookups succeed, the fifth breaks with id set to
    // R.id.iv_staff_avatar, and the 12 later lookups are skipped.
    missingId: {
      id = R.id.cl_base_info_content;
      ConstraintLayout clBaseInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfoContent == null) {
        break missingId;
      }

      id = R.id.iv_base_info_title;
      ImageView ivBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.iv_staff_action_call;
      ImageView ivStaffActionCall = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffActionCall == null) {
        break missingId;
      }

      id = R.id.iv_staff_action_message;
      ImageView ivStaffActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffActionMessage == null) {
        break missingId;
      }

      id = R.id.iv_staff_avatar;
      ImageView ivStaffAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffAvatar == null) {
        break missingId;
      }

      id = R.id.ll_base_info_title;
      LinearLayout llBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_count_attendance;
      LinearLayout llCountAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llCountAttendance == null) {
        break missingId;
      }

      id = R.id.ll_count_inspection;
      LinearLayout llCountInspection = ViewBindings.findChildViewById(rootView, id);
      if (llCountInspection == null) {
        break missingId;
      }

      id = R.id.ll_count_maintenance;
      LinearLayout llCountMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (llCountMaintenance == null) {
        break missingId;
      }

      id = R.id.ll_count_rescue;
      LinearLayout llCountRescue = ViewBindings.findChildViewById(rootView, id);
      if (llCountRescue == null) {
        break missingId;
      }

      id = R.id.tv_base_info_title;
      TextView tvBaseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_attendance;
      TextView tvCountAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAttendance == null) {
        break missingId;
      }

      id = R.id.tv_count_inspection;
      TextView tvCountInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInspection == null) {
        break missingId;
      }

      id = R.id.tv_count_maintenance;
      TextView tvCountMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_count_rescue;
      TextView tvCountRescue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRescue == null) {
        break missingId;
      }

      id = R.id.tv_staff_detail;
      TextView tvStaffDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffDetail == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      // Runs only after all 17 checks pass; if rootView is not a LinearLayout, the cast fails here
      // with ClassCastException rather than a missing-view error.
      return new ComponentStaffPagerBaseInfoBinding((LinearLayout) rootView, clBaseInfoContent,
          ivBaseInfoTitle, ivStaffActionCall, ivStaffActionMessage, ivStaffAvatar,
          llBaseInfoTitle, llCountAttendance, llCountInspection, llCountMaintenance, llCountRescue,
          tvBaseInfoTitle, tvCountAttendance, tvCountInspection, tvCountMaintenance, tvCountRescue,
          tvStaffDetail, tvStaffName);
    }
    // Resolves the id from the failed step to its package:type/entry name so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception instead of a null return, so no caller can hold a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
