/*
 * Binds activity_set_login_password_v2's views to public final fields. These are a submit button,
 * etOldPassword and etNewPassword, the tvPhone and tvPhoneHint labels, three ConstraintLayout
 * rows, llPassword, further hint TextViews and the toolbar. inflate builds the tree and passes it
 * to bind, which looks up all thirteen views under a CoordinatorLayout root. bind builds the
 * binding only if none is absent; otherwise it throws NullPointerException with the first missing
 * resource name.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivitySetLoginPasswordV2Binding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clNewPassword;

  @NonNull
  public final ConstraintLayout clOldPassword;

  @NonNull
  public final ConstraintLayout clPhone;

  /**
   * bind only finds the password EditTexts; it sets no input type, text or listener, so their
   * state comes from the layout until a caller changes it.
   */
  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final Toolbar toolbar;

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
   * The constructor's arguments follow the same order as the lookups in bind. Swapping two
   * arguments of the same type, such as etNewPassword and etOldPassword, would still compile and
   * silently bind each field to the other view.
   */
  private ActivitySetLoginPasswordV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clNewPassword,
      @NonNull ConstraintLayout clOldPassword, @NonNull ConstraintLayout clPhone,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull LinearLayout llPassword, @NonNull Toolbar toolbar,
      @NonNull TextView tvNewPasswordHint, @NonNull TextView tvOldPasswordHint,
      @NonNull TextView tvPasswordHint, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clNewPassword = clNewPassword;
    this.clOldPassword = clOldPassword;
    this.clPhone = clPhone;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.llPassword = llPassword;
    this.toolbar = toolbar;
    this.tvNewPasswordHint = tvNewPasswordHint;
    this.tvOldPasswordHint = tvOldPasswordHint;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPasswordV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLoginPasswordV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through addView below, so the inflater never attaches on its
    // own. A true flag with a null parent fails in that call.
    View root = inflater.inflate(R.layout.activity_set_login_password_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPasswordV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block has one success exit, the return at its end, and thirteen failure exits, each a
    // break. The code after the block therefore runs only when a lookup returned null.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_new_password;
      ConstraintLayout clNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (clNewPassword == null) {
        break missingId;
      }

      id = R.id.cl_old_password;
      ConstraintLayout clOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (clOldPassword == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      // If both et_new_password and tv_phone are missing, the failure at et_new_password comes
      // first in order. id then holds R.id.et_new_password, and tv_phone's absence goes unreported
      // until the first is fixed.
      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_new_password_hint;
      TextView tvNewPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_old_password_hint;
      TextView tvOldPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found, so a wrong root type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new ActivitySetLoginPasswordV2Binding((CoordinatorLayout) rootView, btnSubmit,
          clNewPassword, clOldPassword, clPhone, etNewPassword, etOldPassword, llPassword, toolbar,
          tvNewPasswordHint, tvOldPasswordHint, tvPasswordHint, tvPhone, tvPhoneHint);
    }
    // Maps the failing id to its resource name, so the message identifies the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
