/*
 * Binds the activity_my_capture layout to typed public fields: a ConstraintLayout root holding a
 * DecoratedBarcodeView scanner and the controls around it. inflate loads the layout and delegates
 * to bind. bind finds eight child views by id and builds the instance through the private
 * constructor only when all of them are present. A missing id ends in a NullPointerException that
 * names that resource.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torsaro.weibao.module_task.R;

public final class ActivityMyCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpenFlash;

  @NonNull
  public final LinearLayout llOpenFlash;

  @NonNull
  public final TextView tvAddManual;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOpenFlash;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null for the life of
   * the instance.
   */
  private ActivityMyCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivOpenFlash, @NonNull LinearLayout llOpenFlash,
      @NonNull TextView tvAddManual, @NonNull TextView tvHint, @NonNull TextView tvOpenFlash,
      @NonNull TextView tvPic, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOpenFlash = ivOpenFlash;
    this.llOpenFlash = llOpenFlash;
    this.tvAddManual = tvAddManual;
    this.tvHint = tvHint;
    this.tvOpenFlash = tvOpenFlash;
    this.tvPic = tvPic;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; attaching is done
    // explicitly below so that one bind call serves both cases.
    View root = inflater.inflate(R.layout.activity_my_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCaptureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order written, so if several views are missing, only the first of them is
    // reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_open_flash;
      ImageView ivOpenFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFlash == null) {
        break missingId;
      }

      id = R.id.ll_open_flash;
      LinearLayout llOpenFlash = ViewBindings.findChildViewById(rootView, id);
      if (llOpenFlash == null) {
        break missingId;
      }

      id = R.id.tv_add_manual;
      TextView tvAddManual = ViewBindings.findChildViewById(rootView, id);
      if (tvAddManual == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_open_flash;
      TextView tvOpenFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlash == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      // Fetched like the plain widgets; only this id is checked here, not any views inside the
      // scanner.
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind must receive the layout's root rather than
      // one of its children.
      return new ActivityMyCaptureBinding((ConstraintLayout) rootView, ivBack, ivOpenFlash,
          llOpenFlash, tvAddManual, tvHint, tvOpenFlash, tvPic, zxingBarcodeScanner);
    }
    // id still holds the failed lookup's value, e.g. R.id.tv_pic if only that view is absent, and
    // getResourceName turns it into the readable package:id/tv_pic form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
