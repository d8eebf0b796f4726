/*
 * Binds the content_forget_password_step3 layout, resolving ten required child views into public
 * final fields; among them are an EditText, a Button, a nested ConstraintLayout and a
 * LinearLayout. Both inflate overloads end in bind, which tries each id in a fixed order and
 * constructs an instance only after all of them are found. On the first miss it throws a
 * NullPointerException naming that id. The root is cast to ConstraintLayout, so a root of another
 * class fails with a ClassCastException.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

public final class ContentForgetPasswordStep3Binding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as a ConstraintLayout, the same object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so a view under btn_submit that is a TextView but not a Button makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivCodeClear;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final LinearLayout llCodeHint;

  @NonNull
  public final TextView tvCodeHintEnd;

  @NonNull
  public final TextView tvCodeHintPhone;

  @NonNull
  public final TextView tvCodeHintStart;

  @NonNull
  public final TextView tvPasswordHint;

  /**
   * Private, so instances come only from bind and every field is a view from the same tree that
   * was checked for null.
   */
  private ContentForgetPasswordStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clPassword, @NonNull EditText etPassword,
      @NonNull ImageView ivCodeClear, @NonNull ImageView ivSeePassword,
      @NonNull LinearLayout llCodeHint, @NonNull TextView tvCodeHintEnd,
      @NonNull TextView tvCodeHintPhone, @NonNull TextView tvCodeHintStart,
      @NonNull TextView tvPasswordHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clPassword = clPassword;
    this.etPassword = etPassword;
    this.ivCodeClear = ivCodeClear;
    this.ivSeePassword = ivSeePassword;
    this.llCodeHint = llCodeHint;
    this.tvCodeHintEnd = tvCodeHintEnd;
    this.tvCodeHintPhone = tvCodeHintPhone;
    this.tvCodeHintStart = tvCodeHintStart;
    this.tvPasswordHint = tvPasswordHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentForgetPasswordStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentForgetPasswordStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so root can still receive
    // LayoutParams from it; adding root to the parent is left to the branch below.
    View root = inflater.inflate(R.layout.content_forget_password_step3, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with a null parent, addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentForgetPasswordStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // btn_submit is tried first, so if it and tv_password_hint are both absent, the break
      // happens here and the message names btn_submit.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      // If the view under et_password is not an EditText, this assignment throws a
      // ClassCastException instead of reaching the missing-view error.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.ll_code_hint;
      LinearLayout llCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (llCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_code_hint_end;
      TextView tvCodeHintEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeHintEnd == null) {
        break missingId;
      }

      id = R.id.tv_code_hint_phone;
      TextView tvCodeHintPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeHintPhone == null) {
        break missingId;
      }

      id = R.id.tv_code_hint_start;
      TextView tvCodeHintStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeHintStart == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      // All ten locals are non-null at this point; the cast still needs the root to be a
      // ConstraintLayout.
      return new ContentForgetPasswordStep3Binding((ConstraintLayout) rootView, btnSubmit,
          clPassword, etPassword, ivCodeClear, ivSeePassword, llCodeHint, tvCodeHintEnd,
          tvCodeHintPhone, tvCodeHintStart, tvPasswordHint);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into the name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
