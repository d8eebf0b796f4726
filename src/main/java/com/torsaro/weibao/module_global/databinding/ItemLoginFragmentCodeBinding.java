/*
 * Binds the item_login_fragment_code layout to sixteen typed fields: phone and code entry boxes
 * with their clear icons, a login button, a change-way row, and a privacy consent block with a
 * checkbox and agreement texts. Callers use one of the inflate overloads, or call bind directly on
 * an existing tree. Each path reaches bind, which resolves the sixteen IDs one by one. If an ID is
 * missing, bind aborts with a NullPointerException naming that ID. If all are found, it builds an
 * immutable holder whose getRoot returns the root ConstraintLayout.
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

/** Binding class for view item_login_fragment_code.xml */
public final class ItemLoginFragmentCodeBinding implements ViewBinding {

  /**
   * Root ConstraintLayout returned by getRoot. It comes from casting bind's argument, so it is the
   * exact view that was bound.
   */
  @NonNull private final ConstraintLayout rootView;

  /** The view with the ID btn_login. */
  @NonNull public final TextView btnLogin;

  /** The view with the ID cb_privacy. */
  @NonNull public final CheckBox cbPrivacy;

  /** The view with the ID cl_change_way. */
  @NonNull public final ConstraintLayout clChangeWay;

  /** The view with the ID cl_code. */
  @NonNull public final ConstraintLayout clCode;

  /** The view with the ID cl_phone. */
  @NonNull public final ConstraintLayout clPhone;

  /** The view with the ID et_code. */
  @NonNull public final EditText etCode;

  /** The view with the ID et_phone. */
  @NonNull public final EditText etPhone;

  /** The view with the ID iv_code_clear. */
  @NonNull public final ImageView ivCodeClear;

  /** The view with the ID iv_phone_clear. */
  @NonNull public final ImageView ivPhoneClear;

  /** The view with the ID ll_privacy. */
  @NonNull public final LinearLayout llPrivacy;

  /** The view with the ID tv_change_way. */
  @NonNull public final TextView tvChangeWay;

  /** The view with the ID tv_phone_code. */
  @NonNull public final TextView tvPhoneCode;

  /** The view with the ID tv_privacy. */
  @NonNull public final TextView tvPrivacy;

  /** The view with the ID tv_privacy_hint. */
  @NonNull public final TextView tvPrivacyHint;

  /** The view with the ID tv_privacy_hint_and. */
  @NonNull public final TextView tvPrivacyHintAnd;

  /** The view with the ID tv_user_agree. */
  @NonNull public final TextView tvUserAgree;

  /**
   * Private constructor that only copies references. bind calls it after all sixteen lookups
   * succeed, so no field is ever null.
   */
  private ItemLoginFragmentCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLogin, @NonNull CheckBox cbPrivacy,
      @NonNull ConstraintLayout clChangeWay, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clPhone, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivCodeClear, @NonNull ImageView ivPhoneClear,
      @NonNull LinearLayout llPrivacy, @NonNull TextView tvChangeWay,
      @NonNull TextView tvPhoneCode, @NonNull TextView tvPrivacy,
      @NonNull TextView tvPrivacyHint, @NonNull TextView tvPrivacyHintAnd,
      @NonNull TextView tvUserAgree) {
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
    this.llPrivacy = llPrivacy;
    this.tvChangeWay = tvChangeWay;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyHint = tvPrivacyHint;
    this.tvPrivacyHintAnd = tvPrivacyHintAnd;
    this.tvUserAgree = tvUserAgree;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which satisfies ViewBinding's getRoot while
   * sparing callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root is neither attached nor given layout parameters
   * from a container.
   */
  @NonNull
  public static ItemLoginFragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginFragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the View returned is the layout root and not the
    // parent. A non-null parent still contributes layout parameters.
    View root = inflater.inflate(R.layout.item_login_fragment_code, parent, false);
    // Attaches by hand only when asked. Requesting attachment with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree containing these IDs. Lookups run in field order, so when
   * several views are absent the exception names the earliest one, for example btn_login before
   * et_phone.
   */
  @NonNull
  public static ItemLoginFragmentCodeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      // The element with this ID must be a CheckBox. The generic lookup returns it typed as
      // CheckBox, so a different class fails at this assignment.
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
      // The code and phone inputs are typed as EditText, so the elements with these IDs must be
      // EditText instances.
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

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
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

      // The root cast to ConstraintLayout happens only here, so a root of the wrong type throws a
      // ClassCastException after every lookup has passed.
      return new ItemLoginFragmentCodeBinding((ConstraintLayout) rootView, btnLogin, cbPrivacy,
          clChangeWay, clCode, clPhone, etCode, etPhone, ivCodeClear, ivPhoneClear, llPrivacy,
          tvChangeWay, tvPhoneCode, tvPrivacy, tvPrivacyHint, tvPrivacyHintAnd, tvUserAgree);
    }
    // Reached only by a break. id holds the ID of the first view not found, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
