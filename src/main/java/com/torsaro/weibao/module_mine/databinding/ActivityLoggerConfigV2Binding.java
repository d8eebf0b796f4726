/*
 * Ties the views of the logger configuration layout to named final fields: a ConstraintLayout and
 * a Spinner for the output place, six SwitchMaterial toggles, a LinearLayout, a Toolbar and a
 * TextView, all under a CoordinatorLayout root. Inflating goes through either inflate overload and
 * always ends in bind, which looks up the eleven children in a fixed order and stops at the first
 * that is missing. A binding therefore exists only when every one of those views is present, and
 * it holds no other state.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torsaro.weibao.module_mine.R;

public final class ActivityLoggerConfigV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached through the ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clLoggerOutputPlace;

  @NonNull
  public final LinearLayout llLoggerOutput;

  @NonNull
  public final Spinner spLoggerOutputPlace;

  /**
   * The six switch fields map one to one onto the sw_logger_output_* ids, each looked up and
   * null-checked separately in bind.
   */
  @NonNull
  public final SwitchMaterial swLoggerOutputAssert;

  @NonNull
  public final SwitchMaterial swLoggerOutputDebug;

  @NonNull
  public final SwitchMaterial swLoggerOutputError;

  @NonNull
  public final SwitchMaterial swLoggerOutputInfo;

  @NonNull
  public final SwitchMaterial swLoggerOutputVerbose;

  @NonNull
  public final SwitchMaterial swLoggerOutputWarn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoggerOutputPlace;

  /**
   * Private, so bind is the only caller; the argument order matches the order of the lookups
   * there.
   */
  private ActivityLoggerConfigV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clLoggerOutputPlace, @NonNull LinearLayout llLoggerOutput,
      @NonNull Spinner spLoggerOutputPlace, @NonNull SwitchMaterial swLoggerOutputAssert,
      @NonNull SwitchMaterial swLoggerOutputDebug, @NonNull SwitchMaterial swLoggerOutputError,
      @NonNull SwitchMaterial swLoggerOutputInfo, @NonNull SwitchMaterial swLoggerOutputVerbose,
      @NonNull SwitchMaterial swLoggerOutputWarn, @NonNull Toolbar toolbar,
      @NonNull TextView tvLoggerOutputPlace) {
    this.rootView = rootView;
    this.clLoggerOutputPlace = clLoggerOutputPlace;
    this.llLoggerOutput = llLoggerOutput;
    this.spLoggerOutputPlace = spLoggerOutputPlace;
    this.swLoggerOutputAssert = swLoggerOutputAssert;
    this.swLoggerOutputDebug = swLoggerOutputDebug;
    this.swLoggerOutputError = swLoggerOutputError;
    this.swLoggerOutputInfo = swLoggerOutputInfo;
    this.swLoggerOutputVerbose = swLoggerOutputVerbose;
    this.swLoggerOutputWarn = swLoggerOutputWarn;
    this.toolbar = toolbar;
    this.tvLoggerOutputPlace = tvLoggerOutputPlace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerConfigV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerConfigV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_logger_config_v2, parent, false);
    // When true, parent must not be null, because it is dereferenced to add the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerConfigV2Binding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so the error can name the missing one.
    int id;
    // The first null lookup breaks out of this block and skips the return, so control reaches the
    // throw below with id still set to that view's id.
    missingId: {
      id = R.id.cl_logger_output_place;
      // Each findChildViewById call searches only beneath rootView, not the root view itself.
      ConstraintLayout clLoggerOutputPlace = ViewBindings.findChildViewById(rootView, id);
      if (clLoggerOutputPlace == null) {
        break missingId;
      }

      id = R.id.ll_logger_output;
      LinearLayout llLoggerOutput = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerOutput == null) {
        break missingId;
      }

      id = R.id.sp_logger_output_place;
      Spinner spLoggerOutputPlace = ViewBindings.findChildViewById(rootView, id);
      if (spLoggerOutputPlace == null) {
        break missingId;
      }

      id = R.id.sw_logger_output_assert;
      SwitchMaterial swLoggerOutputAssert = ViewBindings.findChildViewById(rootView, id);
      if (swLoggerOutputAssert == null) {
        break missingId;
      }

      id = R.id.sw_logger_output_debug;
      SwitchMaterial swLoggerOutputDebug = ViewBindings.findChildViewById(rootView, id);
      if (swLoggerOutputDebug == null) {
        break missingId;
      }

      id = R.id.sw_logger_output_error;
      SwitchMaterial swLoggerOutputError = ViewBindings.findChildViewById(rootView, id);
      if (swLoggerOutputError == null) {
        break missingId;
      }

      id = R.id.sw_logger_output_info;
      SwitchMaterial swLoggerOutputInfo = ViewBindings.findChildViewById(rootView, id);
      if (swLoggerOutputInfo == null) {
        break missingId;
      }

      id = R.id.sw_logger_output_verbose;
      SwitchMaterial swLoggerOutputVerbose = ViewBindings.findChildViewById(rootView, id);
      if (swLoggerOutputVerbose == null) {
        break missingId;
      }

      id = R.id.sw_logger_output_warn;
      SwitchMaterial swLoggerOutputWarn = ViewBindings.findChildViewById(rootView, id);
      if (swLoggerOutputWarn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_logger_output_place;
      TextView tvLoggerOutputPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerOutputPlace == null) {
        break missingId;
      }

      // Only reached with all eleven views found; the cast fails with ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityLoggerConfigV2Binding((CoordinatorLayout) rootView, clLoggerOutputPlace,
          llLoggerOutput, spLoggerOutputPlace, swLoggerOutputAssert, swLoggerOutputDebug,
          swLoggerOutputError, swLoggerOutputInfo, swLoggerOutputVerbose, swLoggerOutputWarn,
          toolbar, tvLoggerOutputPlace);
    }
    // Example: if sw_logger_output_assert is found but sw_logger_output_debug is not, id holds
    // R.id.sw_logger_output_debug and the message carries its package:type/entry name; the later
    // switches are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
