/*
 * Abstract data-binding type for the item_maint_bill_info layout. Both inflate and bind delegate
 * to the data-binding runtime with the default binding component and cast the result to this type.
 * ItemMaintBillInfoBindingImpl is its concrete subclass.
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
 * Data-binding base for item_maint_bill_info: one maintenance bill row (no screen in the tree uses it yet).
 */
public abstract class ItemMaintBillInfoBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemMaintBillInfoBindingImpl passes 0.
   */
  protected ItemMaintBillInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMaintBillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemMaintBillInfoBinding>inflateInternal(inflater, R.layout.item_maint_bill_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated, looking it up by layout id instead of inflating a new
   * one.
   */
  @NonNull
  public static ItemMaintBillInfoBinding bind(@NonNull View view) {
    return (ItemMaintBillInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_maint_bill_info);
  }
}
