/*
 * Gives typed access to the views of the content_set_login_password layout. inflate builds the
 * view tree and hands its root to bind. bind looks up seventeen child views by ID and passes them,
 * with the root, to the private constructor. Callers can either inflate a new tree or call bind on
 * a tree they already hold. Either way the result holds final references that never change, and a
 * missing child aborts binding with an exception that names it.
 */
package com.torsaro.weibao.module_mine.databinding;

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

import com.torsaro.weibao.module_mine.R;

public final class ContentSetLoginPasswordBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed through getRoot so the root's declared type
   * stays ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a child that bind found under rootView, and none is null once
   * construction finishes, because bind throws before reaching the constructor if any lookup
   * fails.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clNewPassword;

  @NonNull
  public final ConstraintLayout clOldPassword;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivNewPasswordClear;

  @NonNull
  public final ImageView ivOldPasswordClear;

  @NonNull
  public final ImageView ivSeeNewPassword;

  @NonNull
  public final ImageView ivSeeOldPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvNewPasswordHint;

  @NonNull
  public final TextView tvOldPasswordHint;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneHint;

  /**
   * Only bind calls this, after every lookup has succeeded, so it just stores each reference. Many
   * parameters share a type (four TextView hints, four ImageViews, three ConstraintLayouts), so a
   * swapped argument in bind would still compile; the order here and in bind must stay matched.
   */
  private ContentSetLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clNewPassword,
      @NonNull ConstraintLayout clOldPassword, @NonNull ConstraintLayout clPhone,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull ImageView ivNewPasswordClear, @NonNull ImageView ivOldPasswordClear,
      @NonNull ImageView ivSeeNewPassword, @NonNull ImageView ivSeeOldPassword,
      @NonNull LinearLayout llPassword, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvNewPasswordHint, @NonNull TextView tvOldPasswordHint,
      @NonNull TextView tvPasswordHint, @NonNull TextView tvPhone, @NonNull TextView tvPhoneHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clNewPassword = clNewPassword;
    this.clOldPassword = clOldPassword;
    this.clPhone = clPhone;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivNewPasswordClear = ivNewPasswordClear;
    this.ivOldPasswordClear = ivOldPasswordClear;
    this.ivSeeNewPassword = ivSeeNewPassword;
    this.ivSeeOldPassword = ivSeeOldPassword;
    this.llPassword = llPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvNewPasswordHint = tvNewPasswordHint;
    this.tvOldPasswordHint = tvOldPasswordHint;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ContentSetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is called with attachToRoot false so that it returns the layout's own root
   * rather than parent, while still building layout params from parent when one is given.
   * Attaching is then done separately by addView. With attachToParent true, parent must not be
   * null, since addView is called on it.
   */
  @NonNull
  public static ContentSetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_set_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside a labeled block, and any null result breaks out
   * with id still holding the ID that failed. Only the first missing view is reported, and the
   * lookups after it are skipped.
   */
  @NonNull
  public static ContentSetLoginPasswordBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_new_password;
      ConstraintLayout clNewPassword = (ConstraintLayout) rootView.findViewById(id);
      if (clNewPassword == null) {
        break missingId;
      }

      id = R.id.cl_old_password;
      ConstraintLayout clOldPassword = (ConstraintLayout) rootView.findViewById(id);
      if (clOldPassword == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = (ConstraintLayout) rootView.findViewById(id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = (EditText) rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = (EditText) rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_new_password_clear;
      ImageView ivNewPasswordClear = (ImageView) rootView.findViewById(id);
      if (ivNewPasswordClear == null) {
        break missingId;
      }

      id = R.id.iv_old_password_clear;
      ImageView ivOldPasswordClear = (ImageView) rootView.findViewById(id);
      if (ivOldPasswordClear == null) {
        break missingId;
      }

      id = R.id.iv_see_new_password;
      ImageView ivSeeNewPassword = (ImageView) rootView.findViewById(id);
      if (ivSeeNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_see_old_password;
      ImageView ivSeeOldPassword = (ImageView) rootView.findViewById(id);
      if (ivSeeOldPassword == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = (LinearLayout) rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = (TextView) rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password_hint;
      TextView tvNewPasswordHint = (TextView) rootView.findViewById(id);
      if (tvNewPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_old_password_hint;
      TextView tvOldPasswordHint = (TextView) rootView.findViewById(id);
      if (tvOldPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = (TextView) rootView.findViewById(id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = (TextView) rootView.findViewById(id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a tree with a root of another type
      // fails here with ClassCastException, even when every child is present.
      return new ContentSetLoginPasswordBinding((ConstraintLayout) rootView, btnSubmit,
          clNewPassword, clOldPassword, clPhone, etNewPassword, etOldPassword, ivNewPasswordClear,
          ivOldPasswordClear, ivSeeNewPassword, ivSeeOldPassword, llPassword, tvForgetPassword,
          tvNewPasswordHint, tvOldPasswordHint, tvPasswordHint, tvPhone, tvPhoneHint);
    }
    // getResourceName gives the full name in the form package:type/entry, so the message says
    // which element of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
