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
 * Data binding of R.layout.activity_change_mobile: no variables and no views with ids.
 */
public abstract class ActivityChangeMobileBinding extends ViewDataBinding {
  protected ActivityChangeMobileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityChangeMobileBinding>inflateInternal(inflater, R.layout.activity_change_mobile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityChangeMobileBinding>inflateInternal(inflater, R.layout.activity_change_mobile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeMobileBinding bind(@NonNull View view) {
    return (ActivityChangeMobileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_change_mobile);
  }
}
