/*
 * Binds the fragment_select_task_dialog layout: a LinearLayout root with two ConstraintLayout
 * sections, labelled inspect and maint, each matched by a TextView, plus a cancel TextView.
 * inflate loads the layout unattached, optionally appends it to the parent, and passes the root to
 * bind. bind looks up the five children in a fixed order. It throws a NullPointerException naming
 * the first missing id, and builds the binding only when all five are present.
 */
package com.torsaro.weibao.lib_base.databinding;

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

import com.torsaro.weibao.lib_base.R;

public final class FragmentSelectTaskDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layInspect;

  @NonNull
  public final ConstraintLayout layMaint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInspect;

  @NonNull
  public final TextView tvMaint;

  /**
   * bind is the only caller and passes this constructor only non-null views, stored unchanged.
   */
  private FragmentSelectTaskDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layInspect, @NonNull ConstraintLayout layMaint,
      @NonNull TextView tvCancel, @NonNull TextView tvInspect, @NonNull TextView tvMaint) {
    this.rootView = rootView;
    this.layInspect = layInspect;
    this.layMaint = layMaint;
    this.tvCancel = tvCancel;
    this.tvInspect = tvInspect;
    this.tvMaint = tvMaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is manual, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_select_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTaskDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is lay_inspect, lay_maint, tv_cancel, tv_inspect, tv_maint; e.g. with tv_cancel
    // and tv_maint both absent, the error names tv_cancel.
    missingId: {
      id = R.id.lay_inspect;
      // The generic result is checked on assignment, so a view under lay_inspect that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout layInspect = ViewBindings.findChildViewById(rootView, id);
      if (layInspect == null) {
        break missingId;
      }

      id = R.id.lay_maint;
      ConstraintLayout layMaint = ViewBindings.findChildViewById(rootView, id);
      if (layMaint == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_inspect;
      TextView tvInspect = ViewBindings.findChildViewById(rootView, id);
      if (tvInspect == null) {
        break missingId;
      }

      id = R.id.tv_maint;
      TextView tvMaint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaint == null) {
        break missingId;
      }

      // The root cast to LinearLayout is unchecked and happens only after all lookups succeed.
      return new FragmentSelectTaskDialogBinding((LinearLayout) rootView, layInspect, layMaint,
          tvCancel, tvInspect, tvMaint);
    }
    // id still holds the failed lookup's id, giving a name such as "<package>:id/lay_maint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
