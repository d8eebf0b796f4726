/*
 * Gives typed access to activity_trade_detial_binding, a layout with no variables and no views
 * found by id, so the class holds only the root through ViewDataBinding. Both inflate overloads
 * and bind use the default binding component.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_mine.R;

/**
 * Data binding of R.layout.activity_trade_detial_binding: no variables and no views with ids.
 */
public abstract class ActivityTradeDetialBindingBinding extends ViewDataBinding {
  protected ActivityTradeDetialBindingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTradeDetialBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params for the inflated root, and attachToRoot decides whether
    // the root is added to it.
    return ViewDataBinding.<ActivityTradeDetialBindingBinding>inflateInternal(inflater, R.layout.activity_trade_detial_binding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTradeDetialBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityTradeDetialBindingBinding>inflateInternal(inflater, R.layout.activity_trade_detial_binding, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTradeDetialBindingBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout rather than inflating again.
    return (ActivityTradeDetialBindingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_trade_detial_binding);
  }
}
