/*
 * Wraps the layout_worktab_helper view tree in typed, final references so callers reach its child
 * views without repeated lookups. An instance comes only from inflate or bind: inflate builds the
 * tree from the layout resource and hands it to bind, which finds each required child by ID and
 * passes them all to the private constructor. The LinearLayout root is exposed twice, through
 * getRoot and as helpLay, and because every field is final a binding always points at the one tree
 * it was built from.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torsaro.weibao.module_task.R;

public final class LayoutWorktabHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout helpLay;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout layUseFeedback;

  @NonNull
  public final ConstraintLayout layUseHelp;

  @NonNull
  public final LinearLayout layUsePhone;

  @NonNull
  public final LinearLayout leftLay;

  @NonNull
  public final LottieAnimationView lottieWb;

  @NonNull
  public final ImageView redTip;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvUseFeedback;

  @NonNull
  public final TextView tvUseHelp;

  @NonNull
  public final TextView tvUsePhone;

  private LayoutWorktabHelperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout helpLay,
      @NonNull ImageView imgLeft, @NonNull LinearLayout layUseFeedback,
      @NonNull ConstraintLayout layUseHelp, @NonNull LinearLayout layUsePhone,
      @NonNull LinearLayout leftLay, @NonNull LottieAnimationView lottieWb,
      @NonNull ImageView redTip, @NonNull TextView tvHelp, @NonNull TextView tvUseFeedback,
      @NonNull TextView tvUseHelp, @NonNull TextView tvUsePhone) {
    this.rootView = rootView;
    this.helpLay = helpLay;
    this.imgLeft = imgLeft;
    this.layUseFeedback = layUseFeedback;
    this.layUseHelp = layUseHelp;
    this.layUsePhone = layUsePhone;
    this.leftLay = leftLay;
    this.lottieWb = lottieWb;
    this.redTip = redTip;
    this.tvHelp = tvHelp;
    this.tvUseFeedback = tvUseFeedback;
    this.tvUseHelp = tvUseHelp;
    this.tvUsePhone = tvUsePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorktabHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorktabHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build matching layout params; attaching is
    // always deferred here and done by hand below, so the return value is the inflated root rather
    // than the parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_worktab_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorktabHelperBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup fails and control breaks out of the
    // block, the error below names exactly that view.
    int id;
    missingId: {
      // Throws ClassCastException if the view passed in is not a LinearLayout, before any child is
      // searched.
      LinearLayout helpLay = (LinearLayout) rootView;

      id = R.id.img_left;
      // Searches the root's descendants for the ID; a null result means the view is absent and
      // ends binding at once.
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.lay_use_feedback;
      LinearLayout layUseFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layUseFeedback == null) {
        break missingId;
      }

      id = R.id.lay_use_help;
      ConstraintLayout layUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (layUseHelp == null) {
        break missingId;
      }

      id = R.id.lay_use_phone;
      LinearLayout layUsePhone = ViewBindings.findChildViewById(rootView, id);
      if (layUsePhone == null) {
        break missingId;
      }

      id = R.id.left_lay;
      LinearLayout leftLay = ViewBindings.findChildViewById(rootView, id);
      if (leftLay == null) {
        break missingId;
      }

      id = R.id.lottie_wb;
      LottieAnimationView lottieWb = ViewBindings.findChildViewById(rootView, id);
      if (lottieWb == null) {
        break missingId;
      }

      id = R.id.redTip;
      ImageView redTip = ViewBindings.findChildViewById(rootView, id);
      if (redTip == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_use_feedback;
      TextView tvUseFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFeedback == null) {
        break missingId;
      }

      id = R.id.tv_use_help;
      TextView tvUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvUseHelp == null) {
        break missingId;
      }

      id = R.id.tv_use_phone;
      TextView tvUsePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePhone == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast repeats the one already made
      // for helpLay.
      return new LayoutWorktabHelperBinding((LinearLayout) rootView, helpLay, imgLeft,
          layUseFeedback, layUseHelp, layUsePhone, leftLay, lottieWb, redTip, tvHelp,
          tvUseFeedback, tvUseHelp, tvUsePhone);
    }
    // Turns the numeric ID into its full resource name; for example a missing lay_use_help leaves
    // id equal to R.id.lay_use_help, and the message ends with that name in
    // package:id/lay_use_help form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
