/*
 * Gives typed access to the manage-company layout, which has no variables and no views found by
 * id, so the class carries only the root. Both inflate overloads and bind go through
 * ViewDataBinding with the default binding component.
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
 * Data binding of R.layout.activity_manage_company: no variables and no views with ids.
 */
public abstract class ActivityManageCompanyBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the concrete binding passes 0.
   */
  protected ActivityManageCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityManageCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityManageCompanyBinding>inflateInternal(inflater, R.layout.activity_manage_company, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManageCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the caller to attach the root, as ManageCompanyActivity
    // does with setContentView.
    return ViewDataBinding.<ActivityManageCompanyBinding>inflateInternal(inflater, R.layout.activity_manage_company, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityManageCompanyBinding bind(@NonNull View view) {
    return (ActivityManageCompanyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_manage_company);
  }
}
