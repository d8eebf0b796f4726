/*
 * Binds the fragment_punch_period_custom_dialog layout, rooted in a LinearLayout, to nineteen
 * child views: day-named ConstraintLayout rows, one SwitchCompat for each weekday from Monday to
 * Sunday, a title area, and an action area with cancel and confirm texts and a divider view.
 * inflate creates the tree and calls bind. bind finds every id in a fixed order and constructs the
 * object only after all nineteen are present. The first missing id stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentPunchPeriodCustomDialogBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cl_ day fields are ConstraintLayout containers found at ids cl_friday through
   * cl_wednesday; bind needs each of them to exist.
   */
  @NonNull
  public final ConstraintLayout clFriday;

  @NonNull
  public final ConstraintLayout clSaturday;

  @NonNull
  public final ConstraintLayout clSunday;

  @NonNull
  public final ConstraintLayout clThursday;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTuesday;

  @NonNull
  public final ConstraintLayout clWednesday;

  /**
   * Despite its prefix, this field is a ConstraintLayout, the type bind assigns from ll_action.
   */
  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final SwitchCompat swFriday;

  /**
   * Switch fields, Monday through Sunday, come from the sw_ ids; their checked state is read and
   * set through these references.
   */
  @NonNull
  public final SwitchCompat swMonday;

  @NonNull
  public final SwitchCompat swSaturday;

  @NonNull
  public final SwitchCompat swSunday;

  @NonNull
  public final SwitchCompat swThursday;

  @NonNull
  public final SwitchCompat swTuesday;

  @NonNull
  public final SwitchCompat swWednesday;

  @NonNull
  public final TextView tvActionCancel;

  @NonNull
  public final TextView tvActionConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, since only its presence and View behaviour are needed; a missing
   * v_action_split still fails bind.
   */
  @NonNull
  public final View vActionSplit;

  /**
   * Private, so an instance exists only through bind; the parameter order matches the alphabetical
   * order of the lookups.
   */
  private FragmentPunchPeriodCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFriday, @NonNull ConstraintLayout clSaturday,
      @NonNull ConstraintLayout clSunday, @NonNull ConstraintLayout clThursday,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clTuesday,
      @NonNull ConstraintLayout clWednesday, @NonNull ConstraintLayout llAction,
      @NonNull SwitchCompat swFriday, @NonNull SwitchCompat swMonday,
      @NonNull SwitchCompat swSaturday, @NonNull SwitchCompat swSunday,
      @NonNull SwitchCompat swThursday, @NonNull SwitchCompat swTuesday,
      @NonNull SwitchCompat swWednesday, @NonNull TextView tvActionCancel,
      @NonNull TextView tvActionConfirm, @NonNull TextView tvTitle, @NonNull View vActionSplit) {
    this.rootView = rootView;
    this.clFriday = clFriday;
    this.clSaturday = clSaturday;
    this.clSunday = clSunday;
    this.clThursday = clThursday;
    this.clTitle = clTitle;
    this.clTuesday = clTuesday;
    this.clWednesday = clWednesday;
    this.llAction = llAction;
    this.swFriday = swFriday;
    this.swMonday = swMonday;
    this.swSaturday = swSaturday;
    this.swSunday = swSunday;
    this.swThursday = swThursday;
    this.swTuesday = swTuesday;
    this.swWednesday = swWednesday;
    this.tvActionCancel = tvActionCancel;
    this.tvActionConfirm = tvActionConfirm;
    this.tvTitle = tvTitle;
    this.vActionSplit = vActionSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentPunchPeriodCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; addView does so only when attachToParent is true, and
   * then parent must be non-null.
   */
  @NonNull
  public static FragmentPunchPeriodCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_punch_period_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nineteen lookups run alphabetically by id name: the cl_ rows, ll_action, the sw_ switches, the
   * tv_ texts, then v_action_split.
   */
  @NonNull
  public static FragmentPunchPeriodCustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cl_friday;
      ConstraintLayout clFriday = ViewBindings.findChildViewById(rootView, id);
      if (clFriday == null) {
        break missingId;
      }

      id = R.id.cl_saturday;
      ConstraintLayout clSaturday = ViewBindings.findChildViewById(rootView, id);
      if (clSaturday == null) {
        break missingId;
      }

      id = R.id.cl_sunday;
      ConstraintLayout clSunday = ViewBindings.findChildViewById(rootView, id);
      if (clSunday == null) {
        break missingId;
      }

      id = R.id.cl_thursday;
      ConstraintLayout clThursday = ViewBindings.findChildViewById(rootView, id);
      if (clThursday == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_tuesday;
      ConstraintLayout clTuesday = ViewBindings.findChildViewById(rootView, id);
      if (clTuesday == null) {
        break missingId;
      }

      id = R.id.cl_wednesday;
      ConstraintLayout clWednesday = ViewBindings.findChildViewById(rootView, id);
      if (clWednesday == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.sw_friday;
      // Each switch lookup assigns through a generic return type, so a view of another class at an
      // sw_ id throws ClassCastException here instead of reaching the missing-view path.
      SwitchCompat swFriday = ViewBindings.findChildViewById(rootView, id);
      if (swFriday == null) {
        break missingId;
      }

      id = R.id.sw_monday;
      SwitchCompat swMonday = ViewBindings.findChildViewById(rootView, id);
      if (swMonday == null) {
        break missingId;
      }

      id = R.id.sw_saturday;
      SwitchCompat swSaturday = ViewBindings.findChildViewById(rootView, id);
      if (swSaturday == null) {
        break missingId;
      }

      id = R.id.sw_sunday;
      SwitchCompat swSunday = ViewBindings.findChildViewById(rootView, id);
      if (swSunday == null) {
        break missingId;
      }

      id = R.id.sw_thursday;
      SwitchCompat swThursday = ViewBindings.findChildViewById(rootView, id);
      if (swThursday == null) {
        break missingId;
      }

      id = R.id.sw_tuesday;
      SwitchCompat swTuesday = ViewBindings.findChildViewById(rootView, id);
      if (swTuesday == null) {
        break missingId;
      }

      id = R.id.sw_wednesday;
      SwitchCompat swWednesday = ViewBindings.findChildViewById(rootView, id);
      if (swWednesday == null) {
        break missingId;
      }

      id = R.id.tv_action_cancel;
      TextView tvActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCancel == null) {
        break missingId;
      }

      id = R.id.tv_action_confirm;
      TextView tvActionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvActionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_action_split;
      // Last lookup; once it passes, all nineteen references are non-null.
      View vActionSplit = ViewBindings.findChildViewById(rootView, id);
      if (vActionSplit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPunchPeriodCustomDialogBinding((LinearLayout) rootView, clFriday,
          clSaturday, clSunday, clThursday, clTitle, clTuesday, clWednesday, llAction, swFriday,
          swMonday, swSaturday, swSunday, swThursday, swTuesday, swWednesday, tvActionCancel,
          tvActionConfirm, tvTitle, vActionSplit);
    }
    // Example: if sw_monday is missing, the nine lookups before it succeed, the nine after it
    // never run, and the message names sw_monday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
