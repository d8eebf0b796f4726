/*
 * Binds the item_lift_warn_history layout: a ConstraintLayout root holding seven TextViews.
 * inflate creates the view tree and forwards the root to bind, which finds each TextView by id in
 * declaration order. It either returns a binding with all seven set or throws a
 * NullPointerException for the first one not found.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemLiftWarnHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this field is never of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvHasAlarm;

  @NonNull
  public final TextView tvMask;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvWxReport;

  private ItemLiftWarnHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlarm, @NonNull TextView tvDatetime, @NonNull TextView tvHasAlarm,
      @NonNull TextView tvMask, @NonNull TextView tvOther, @NonNull TextView tvPerson,
      @NonNull TextView tvWxReport) {
    this.rootView = rootView;
    this.tvAlarm = tvAlarm;
    this.tvDatetime = tvDatetime;
    this.tvHasAlarm = tvHasAlarm;
    this.tvMask = tvMask;
    this.tvOther = tvOther;
    this.tvPerson = tvPerson;
    this.tvWxReport = tvWxReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach. The root is neither added to a group nor given
   * parent-derived layout params.
   */
  @NonNull
  public static ItemLiftWarnHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiftWarnHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching is done separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_lift_warn_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiftWarnHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure can report which one is missing.
    int id;
    // The seven lookups run in this order and stop at the first null. If tv_mask and tv_person are
    // both absent, for example, tv_mask is reported.
    missingId: {
      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_has_alarm;
      TextView tvHasAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAlarm == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_wx_report;
      TextView tvWxReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWxReport == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemLiftWarnHistoryBinding((ConstraintLayout) rootView, tvAlarm, tvDatetime,
          tvHasAlarm, tvMask, tvOther, tvPerson, tvWxReport);
    }
    // getResourceName converts the stored id into a readable full name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
