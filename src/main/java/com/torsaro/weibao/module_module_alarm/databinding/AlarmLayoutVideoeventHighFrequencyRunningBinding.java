/*
 * Entry points for the alarm_layout_videoevent_high_frequency_running data-binding layout, which
 * declares no views with ids and no variables. Overloads without a component use DataBindingUtil's
 * default one and forward to the deprecated variants. Those pass this layout id to
 * ViewDataBinding, which creates the matching subclass.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_module_alarm.R;

public abstract class AlarmLayoutVideoeventHighFrequencyRunningBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts observable fields the subclass watches; the subclass passes 0 since
   * nothing is observed.
   */
  protected AlarmLayoutVideoeventHighFrequencyRunningBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AlarmLayoutVideoeventHighFrequencyRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, so a component set globally later is picked up
    // by subsequent inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmLayoutVideoeventHighFrequencyRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; the binding returned wraps the inflated
    // layout, not root.
    return ViewDataBinding.<AlarmLayoutVideoeventHighFrequencyRunningBinding>inflateInternal(inflater, R.layout.alarm_layout_videoevent_high_frequency_running, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmLayoutVideoeventHighFrequencyRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmLayoutVideoeventHighFrequencyRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AlarmLayoutVideoeventHighFrequencyRunningBinding>inflateInternal(inflater, R.layout.alarm_layout_videoevent_high_frequency_running, null, false, component);
  }

  public static AlarmLayoutVideoeventHighFrequencyRunningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmLayoutVideoeventHighFrequencyRunningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of this layout, because the library resolves the
    // binding class by layout.
    return (AlarmLayoutVideoeventHighFrequencyRunningBinding)bind(component, view, R.layout.alarm_layout_videoevent_high_frequency_running);
  }
}
