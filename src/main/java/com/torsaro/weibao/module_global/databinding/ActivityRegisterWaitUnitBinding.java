/*
 * Inflates the activity_register_wait_unit layout, or wraps a tree that is already inflated, and
 * resolves ten required child views into public final fields. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so an instance exists only when every
 * view was found. bind tries the ids one by one in a fixed order. At the first miss it throws a
 * NullPointerException carrying that id's resource name rather than returning a partly filled
 * object.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

public final class ActivityRegisterWaitUnitBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeCount;

  @NonNull
  public final TextView tvJumpQr;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTopHint;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Private so that every instance comes from bind, which passes only views it has already checked
   * for null.
   */
  private ActivityRegisterWaitUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStatus, @NonNull View topLine, @NonNull TextView tvCancel,
      @NonNull TextView tvChangeCount, @NonNull TextView tvJumpQr, @NonNull TextView tvRefresh,
      @NonNull TextView tvReset, @NonNull TextView tvTopHint, @NonNull TextView tvType,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.topLine = topLine;
    this.tvCancel = tvCancel;
    this.tvChangeCount = tvChangeCount;
    this.tvJumpQr = tvJumpQr;
    this.tvRefresh = tvRefresh;
    this.tvReset = tvReset;
    this.tvTopHint = tvTopHint;
    this.tvType = tvType;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterWaitUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterWaitUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build LayoutParams
    // for root from it, while attaching happens only in the explicit branch below.
    View root = inflater.inflate(R.layout.activity_register_wait_unit, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here, so
      // callers that attach must supply the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterWaitUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error. If tv_cancel and tv_reset were both absent, id still holds
      // R.id.tv_cancel when the break happens, so the exception names tv_cancel.
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_count;
      TextView tvChangeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCount == null) {
        break missingId;
      }

      id = R.id.tv_jump_qr;
      TextView tvJumpQr = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpQr == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // a ClassCastException even after all ten lookups have passed.
      return new ActivityRegisterWaitUnitBinding((ConstraintLayout) rootView, imgStatus, topLine,
          tvCancel, tvChangeCount, tvJumpQr, tvRefresh, tvReset, tvTopHint, tvType, tvUnitName);
    }
    // This line is reached only through a break, so id is the id whose lookup returned null;
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
