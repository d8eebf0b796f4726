/*
 * Static entry points that inflate or bind item_name_select_single through the data-binding
 * runtime with DataBindingUtil's default component, and return the result typed as this class.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_task.R;

/**
 * Data-binding base for item_name_select_single: a single-select name row (no screen in the tree uses it yet).
 */
public abstract class ItemNameSelectSingleBinding extends ViewDataBinding {
  protected ItemNameSelectSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNameSelectSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and builds its binding, and root and attachToRoot act as
    // they do for LayoutInflater.inflate.
    return ViewDataBinding.<ItemNameSelectSingleBinding>inflateInternal(inflater, R.layout.item_name_select_single, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNameSelectSingleBinding bind(@NonNull View view) {
    // The runtime's bind returns a general ViewDataBinding for the given layout id, so it is cast
    // to this type.
    return (ItemNameSelectSingleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_name_select_single);
  }
}
