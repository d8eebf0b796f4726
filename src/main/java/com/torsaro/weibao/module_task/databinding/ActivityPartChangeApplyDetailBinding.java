/*
 * Gathers the seventeen required views of the activity_part_change_apply_detail layout into one
 * object with a typed field per view. Inflating always builds the tree unattached, optionally adds
 * it to a parent by hand, and then calls bind. bind resolves each id among the root's descendants
 * in declaration order and stops at the first absent one. It reports that one by resource name in
 * a NullPointerException. Only when every view is present does bind cast the root to
 * CoordinatorLayout and pass all seventeen to the private constructor.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * Holds no state beyond the views themselves; every field is final and set once.
 */
public final class ActivityPartChangeApplyDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLiftName;

  @NonNull
  public final ConstraintLayout clLocationName;

  @NonNull
  public final ConstraintLayout clProjectName;

  @NonNull
  public final ConstraintLayout clRegisterCode;

  @NonNull
  public final LinearLayout llCardLiftInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCardLiftInfo;

  @NonNull
  public final TextView tvLiftNameContent;

  @NonNull
  public final TextView tvLiftNameTitle;

  @NonNull
  public final TextView tvLocationNameContent;

  @NonNull
  public final TextView tvLocationNameTitle;

  @NonNull
  public final TextView tvProjectNameContent;

  @NonNull
  public final TextView tvProjectNameTitle;

  @NonNull
  public final TextView tvRegisterCodeContent;

  @NonNull
  public final TextView tvRegisterCodeTitle;

  @NonNull
  public final TextView tvState;

  /**
   * Argument order must match the call in bind. Many arguments share the type TextView or
   * ConstraintLayout, so swapping two of them would still compile and silently point fields at the
   * wrong views.
   */
  private ActivityPartChangeApplyDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clLiftName,
      @NonNull ConstraintLayout clLocationName, @NonNull ConstraintLayout clProjectName,
      @NonNull ConstraintLayout clRegisterCode, @NonNull LinearLayout llCardLiftInfo,
      @NonNull Toolbar toolbar, @NonNull TextView tvCardLiftInfo,
      @NonNull TextView tvLiftNameContent, @NonNull TextView tvLiftNameTitle,
      @NonNull TextView tvLocationNameContent, @NonNull TextView tvLocationNameTitle,
      @NonNull TextView tvProjectNameContent, @NonNull TextView tvProjectNameTitle,
      @NonNull TextView tvRegisterCodeContent, @NonNull TextView tvRegisterCodeTitle,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clLiftName = clLiftName;
    this.clLocationName = clLocationName;
    this.clProjectName = clProjectName;
    this.clRegisterCode = clRegisterCode;
    this.llCardLiftInfo = llCardLiftInfo;
    this.toolbar = toolbar;
    this.tvCardLiftInfo = tvCardLiftInfo;
    this.tvLiftNameContent = tvLiftNameContent;
    this.tvLiftNameTitle = tvLiftNameTitle;
    this.tvLocationNameContent = tvLocationNameContent;
    this.tvLocationNameTitle = tvLocationNameTitle;
    this.tvProjectNameContent = tvProjectNameContent;
    this.tvProjectNameTitle = tvProjectNameTitle;
    this.tvRegisterCodeContent = tvRegisterCodeContent;
    this.tvRegisterCodeTitle = tvRegisterCodeTitle;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartChangeApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartChangeApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false in every case, so the returned view is the
    // layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.activity_part_change_apply_detail, parent, false);
    // A true flag with a null parent reaches addView on null, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout containing all seventeen ids; a view of the wrong class
   * for its field fails with ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityPartChangeApplyDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches the children of rootView and their subtrees, returning null
      // when the id is not among them.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_lift_name;
      ConstraintLayout clLiftName = ViewBindings.findChildViewById(rootView, id);
      if (clLiftName == null) {
        break missingId;
      }

      id = R.id.cl_location_name;
      ConstraintLayout clLocationName = ViewBindings.findChildViewById(rootView, id);
      if (clLocationName == null) {
        break missingId;
      }

      id = R.id.cl_project_name;
      ConstraintLayout clProjectName = ViewBindings.findChildViewById(rootView, id);
      if (clProjectName == null) {
        break missingId;
      }

      id = R.id.cl_register_code;
      ConstraintLayout clRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (clRegisterCode == null) {
        break missingId;
      }

      id = R.id.ll_card_lift_info;
      LinearLayout llCardLiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCardLiftInfo == null) {
        break missingId;
      }

      // R.id.toolbar is the same id the other bindings here look up; lookups are scoped to this
      // rootView, so layouts sharing the id do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_lift_info;
      TextView tvCardLiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_lift_name_content;
      TextView tvLiftNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftNameContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_name_title;
      TextView tvLiftNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_name_content;
      TextView tvLocationNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNameContent == null) {
        break missingId;
      }

      id = R.id.tv_location_name_title;
      TextView tvLocationNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name_content;
      TextView tvProjectNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameContent == null) {
        break missingId;
      }

      id = R.id.tv_project_name_title;
      TextView tvProjectNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_code_content;
      TextView tvRegisterCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_register_code_title;
      TextView tvRegisterCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups have returned views.
      return new ActivityPartChangeApplyDetailBinding((CoordinatorLayout) rootView, clContent,
          clLiftName, clLocationName, clProjectName, clRegisterCode, llCardLiftInfo, toolbar,
          tvCardLiftInfo, tvLiftNameContent, tvLiftNameTitle, tvLocationNameContent,
          tvLocationNameTitle, tvProjectNameContent, tvProjectNameTitle, tvRegisterCodeContent,
          tvRegisterCodeTitle, tvState);
    }
    // For example, a layout lacking tv_project_name_title breaks out with id equal to
    // R.id.tv_project_name_title. The message then ends with that id's resource name, and the four
    // ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
