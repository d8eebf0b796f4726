/*
 * Entry points for the activity_high_frequency data-binding layout, which exposes no views or
 * variables of its own. Every inflate and bind overload ends in ViewDataBinding with this layout
 * id, using DataBindingUtil's default component when none is given. The library then returns the
 * concrete subclass registered for that id.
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

public abstract class ActivityHighFrequencyBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes 0
   * because this layout observes nothing.
   */
  protected ActivityHighFrequencyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHighFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHighFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the binding for the inflated layout, not for root, even when attachToRoot adds
    // the layout to root.
    return ViewDataBinding.<ActivityHighFrequencyBinding>inflateInternal(inflater, R.layout.activity_high_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHighFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHighFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHighFrequencyBinding>inflateInternal(inflater, R.layout.activity_high_frequency, null, false, component);
  }

  public static ActivityHighFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHighFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of activity_high_frequency, since the library picks
    // the binding class by layout.
    return (ActivityHighFrequencyBinding)bind(component, view, R.layout.activity_high_frequency);
  }
}
