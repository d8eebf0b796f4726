/*
 * Caches the alarm icon, the lift container and five text views of the item_fault_detail_layout
 * layout, whose root is a LinearLayout. inflate creates the tree and hands its root to bind. bind
 * resolves seven children in field order and builds the binding only when each is present. Callers
 * read the public fields directly, while getRoot returns the LinearLayout root.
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

import com.torsaro.weibao.module_task.R;

public final class ItemFaultDetailLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot narrows ViewBinding's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAlarm;

  @NonNull
  public final ConstraintLayout liftLay;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAlarmLocation;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final TextView tvWxCk;

  private ItemFaultDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAlarm, @NonNull ConstraintLayout liftLay, @NonNull TextView tvAlarm,
      @NonNull TextView tvAlarmLocation, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvPlayback, @NonNull TextView tvWxCk) {
    this.rootView = rootView;
    this.imgAlarm = imgAlarm;
    this.liftLay = liftLay;
    this.tvAlarm = tvAlarm;
    this.tvAlarmLocation = tvAlarmLocation;
    this.tvAlarmTime = tvAlarmTime;
    this.tvPlayback = tvPlayback;
    this.tvWxCk = tvWxCk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fault_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup exits the labeled block with id still naming that view. For example,
    // with img_alarm and lift_lay present but tv_alarm absent, the exception names tv_alarm and
    // the four later text views go unchecked.
    missingId: {
      id = R.id.img_alarm;
      ImageView imgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imgAlarm == null) {
        break missingId;
      }

      id = R.id.lift_lay;
      ConstraintLayout liftLay = ViewBindings.findChildViewById(rootView, id);
      if (liftLay == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_location;
      TextView tvAlarmLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLocation == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tv_wx_ck;
      TextView tvWxCk = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCk == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings above, this cast requires a LinearLayout root,
      // or bind throws ClassCastException.
      return new ItemFaultDetailLayoutBinding((LinearLayout) rootView, imgAlarm, liftLay, tvAlarm,
          tvAlarmLocation, tvAlarmTime, tvPlayback, tvWxCk);
    }
    // getResourceName gives the readable resource name for the id that failed, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
