/*
 * Binds the dialog_cancellation layout, whose ConstraintLayout root holds a phone LinearLayout, a
 * VerificationCodeView, several TextViews and three plain Views. inflate creates the tree and
 * hands it to bind. bind looks up the ten required children in a fixed order and either returns
 * the filled binding or throws, naming the first missing id.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.widget.verificationView.VerificationCodeView;
import com.torsaro.weibao.module_mine.R;

/**
 * A view binding for the resource layout/dialog_cancellation.xml.
 */
public final class DialogCancellationBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReget;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Typed as the custom VerificationCodeView, so the view with id verify_code must be that class
   * or a subclass; any other type fails with ClassCastException at its lookup in bind, not with
   * the missing-view error.
   */
  @NonNull
  public final VerificationCodeView verifyCode;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, after checking every argument for null; keep the parameter order in step
   * with that call, since most parameters are TextView or View and a swap would compile.
   */
  private DialogCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutPhone, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvPhone, @NonNull TextView tvReget, @NonNull TextView tvTopTip,
      @NonNull VerificationCodeView verifyCode, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.layoutPhone = layoutPhone;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPhone = tvPhone;
    this.tvReget = tvReget;
    this.tvTopTip = tvTopTip;
    this.verifyCode = verifyCode;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; parent
    // only shapes its layout params until the add below, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.dialog_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancellationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Order matters only for error reporting: with tv_ok and view3 both absent, id stops at tv_ok.
    missingId: {
      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reget;
      TextView tvReget = ViewBindings.findChildViewById(rootView, id);
      if (tvReget == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.verify_code;
      VerificationCodeView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogCancellationBinding((ConstraintLayout) rootView, layoutPhone, tvCancel,
          tvOk, tvPhone, tvReget, tvTopTip, verifyCode, view1, view2, view3);
    }
    // Resolves the id left by the break into its resource name, so the message ends in id/
    // followed by the missing entry, such as id/tv_reget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
