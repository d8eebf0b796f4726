/*
 * Abstract data-binding type for the item_maint_bill_plot layout. inflate and bind hand the layout
 * id and the default binding component to the data-binding runtime and cast what it returns.
 * ItemMaintBillPlotBindingImpl is its concrete subclass.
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
 * Data-binding base for item_maint_bill_plot: one plot of a maintenance bill (no screen in the tree uses it yet).
 */
public abstract class ItemMaintBillPlotBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the runtime how many observable fields to track; the Impl subclass
   * passes 0.
   */
  protected ItemMaintBillPlotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMaintBillPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemMaintBillPlotBinding>inflateInternal(inflater, R.layout.item_maint_bill_plot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to an existing view by layout id rather than inflating a new tree.
   */
  @NonNull
  public static ItemMaintBillPlotBinding bind(@NonNull View view) {
    return (ItemMaintBillPlotBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_maint_bill_plot);
  }
}
