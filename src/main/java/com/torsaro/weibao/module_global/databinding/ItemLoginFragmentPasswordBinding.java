/*
 * Holds typed references to the seventeen child views of the item_login_fragment_password layout,
 * whose root is a ConstraintLayout, so callers can reach them without looking each one up. The two
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by
 * resource id in a fixed order and calls the private constructor only after all of them are found,
 * so an instance never has a null view field. If any child is absent, bind throws instead of
 * returning.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ItemLoginFragmentPasswordBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind, cast to ConstraintLayout. It stays private, so callers
   * reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ConstraintLayout clChangeWay;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCodeClear;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvChangeWay;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyHint;

  @NonNull
  public final TextView tvPrivacyHintAnd;

  @NonNull
  public final TextView tvUserAgree;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private ItemLoginFragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLogin, @NonNull CheckBox cbPrivacy,
      @NonNull ConstraintLayout clChangeWay, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clPhone, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivCodeClear, @NonNull ImageView ivPhoneClear,
      @NonNull ImageView ivSeePassword, @NonNull LinearLayout llPrivacy,
      @NonNull TextView tvChangeWay, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyHint,
      @NonNull TextView tvPrivacyHintAnd, @NonNull TextView tvUserAgree) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbPrivacy = cbPrivacy;
    this.clChangeWay = clChangeWay;
    this.clCode = clCode;
    this.clPhone = clPhone;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivCodeClear = ivCodeClear;
    this.ivPhoneClear = ivPhoneClear;
    this.ivSeePassword = ivSeePassword;
    this.llPrivacy = llPrivacy;
    this.tvChangeWay = tvChangeWay;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyHint = tvPrivacyHint;
    this.tvPrivacyHintAnd = tvPrivacyHintAnd;
    this.tvUserAgree = tvUserAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML have no parent to become
    // params for, and nothing is attached. The caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the inflater
    // returns the layout's own root rather than parent. A non-null parent still lets the root's
    // layout_width and layout_height become params of that parent's type.
    View root = inflater.inflate(R.layout.item_login_fragment_password, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing child throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLoginFragmentPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id holds that view's id. If both et_code and tv_privacy are absent, the
    // message names et_code because it is checked first.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_change_way;
      ConstraintLayout clChangeWay = ViewBindings.findChildViewById(rootView, id);
      if (clChangeWay == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView ivCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeClear == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.iv_see_password;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_change_way;
      TextView tvChangeWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWay == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_hint;
      TextView tvPrivacyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyHint == null) {
        break missingId;
      }

      id = R.id.tv_privacy_hint_and;
      TextView tvPrivacyHintAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyHintAnd == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups are non-null. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout, after the child checks have passed.
      return new ItemLoginFragmentPasswordBinding((ConstraintLayout) rootView, btnLogin, cbPrivacy,
          clChangeWay, clCode, clPhone, etCode, etPhone, ivCodeClear, ivPhoneClear, ivSeePassword,
          llPrivacy, tvChangeWay, tvForgetPassword, tvPrivacy, tvPrivacyHint, tvPrivacyHintAnd,
          tvUserAgree);
    }
    // getResourceName returns the "package:type/entry" form, so the message ends in "id/" plus the
    // entry name, such as btn_login. This line is reached only through a break, so id is always
    // assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, never as a null return, so bind and
    // inflate give either a fully filled binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
