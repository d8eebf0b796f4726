/*
 * Abstract data-binding class for activity_maint_bill_detail; its static inflate and bind both go
 * through the default DataBindingComponent to produce the concrete binding, so callers only hold
 * this type.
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
 * Data-binding base for activity_maint_bill_detail: the maintenance bill detail page (no screen in the tree uses it yet).
 */
public abstract class ActivityMaintBillDetailBinding extends ViewDataBinding {
  protected ActivityMaintBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates activity_maint_bill_detail through ViewDataBinding.inflateInternal; when attachToRoot
   * is false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static ActivityMaintBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMaintBillDetailBinding>inflateInternal(inflater, R.layout.activity_maint_bill_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_maint_bill_detail, because the layout id
   * passed here selects which binding class is built.
   */
  @NonNull
  public static ActivityMaintBillDetailBinding bind(@NonNull View view) {
    return (ActivityMaintBillDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_maint_bill_detail);
  }
}
