/*
 * Binds the activity_reset_default_pw layout: it inflates the layout, or takes an existing tree,
 * and resolves seven required child views, one of them an EditText, into public final fields.
 * inflate always ends in bind, and bind builds an instance only once every id has resolved. On the
 * first id that is absent it throws a NullPointerException naming that id. The root is cast to
 * LinearLayout, so a root of another type fails with a ClassCastException.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

public final class ActivityResetDefaultPwBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final ImageView ivCodeClear;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNewhint;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind is the only path to an instance and none of these fields can be null.
   */
  private ActivityResetDefaultPwBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etPw, @NonNull ImageView ivCodeClear,
      @NonNull ImageView ivSeePassword, @NonNull TextView tvHint, @NonNull TextView tvNewhint,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPw = etPw;
    this.ivCodeClear = ivCodeClear;
    this.ivSeePassword = ivSeePassword;
    this.tvHint = tvHint;
    this.tvNewhint = tvNewhint;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDefaultPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDefaultPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so its LayoutParams can still be
    // applied to root; adding root to the parent happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_reset_default_pw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; calling with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDefaultPwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_pw;
      // findChildViewById is generic, so if the view under et_pw is not an EditText, this
      // assignment throws a ClassCastException instead of the missing-view error.
      EditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView ivCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeClear == null) {
        break missingId;
      }

      id = R.id.iv_see_password;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_newhint;
      TextView tvNewhint = ViewBindings.findChildViewById(rootView, id);
      if (tvNewhint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityResetDefaultPwBinding((LinearLayout) rootView, btnSubmit, etPw,
          ivCodeClear, ivSeePassword, tvHint, tvNewhint, tvPhone);
    }
    // id still holds the last id tried, which is the one that came back null. For example, with
    // tv_hint missing, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
