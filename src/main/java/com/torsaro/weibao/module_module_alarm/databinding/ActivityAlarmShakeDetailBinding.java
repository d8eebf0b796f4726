/*
 * Gives typed access to the seven id-bearing views of activity_alarm_shake_detail: the alarm type,
 * lift name, plot name and value texts, the list, the sort icon and the empty text. The static
 * inflate and bind methods all go through ViewDataBinding with this layout id and return the
 * concrete binding, and the forms without a component use DataBindingUtil's default one.
 * ActivityAlarmShakeDetailBindingImpl extends this class and supplies the constructor arguments
 * and the binding logic.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_module_alarm.R;

public abstract class ActivityAlarmShakeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmTypeTv;

  @NonNull
  public final TextView liftNameTv;

  @NonNull
  public final TextView plotNameTv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView sortIv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView valueTv;

  /**
   * The views arrive already found and cast, so the fields are final and stay the same for the
   * binding's whole life.
   */
  protected ActivityAlarmShakeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alarmTypeTv, TextView liftNameTv, TextView plotNameTv, RecyclerView rvList, ImageView sortIv, TextView tvEmpty, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTypeTv = alarmTypeTv;
    this.liftNameTv = liftNameTv;
    this.plotNameTv = plotNameTv;
    this.rvList = rvList;
    this.sortIv = sortIv;
    this.tvEmpty = tvEmpty;
    this.valueTv = valueTv;
  }

  @NonNull
  public static ActivityAlarmShakeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmShakeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmShakeDetailBinding>inflateInternal(inflater, R.layout.activity_alarm_shake_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmShakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmShakeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated root is not attached, and no parent's layout params are applied
    // to it.
    return ViewDataBinding.<ActivityAlarmShakeDetailBinding>inflateInternal(inflater, R.layout.activity_alarm_shake_detail, null, false, component);
  }

  public static ActivityAlarmShakeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmShakeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout, and casts the result to this type.
    return (ActivityAlarmShakeDetailBinding)bind(component, view, R.layout.activity_alarm_shake_detail);
  }
}
