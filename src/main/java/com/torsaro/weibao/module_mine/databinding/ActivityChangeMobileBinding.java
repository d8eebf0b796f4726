/*
 * Gives typed access to the change-mobile layout: two buttons and two text inputs found when the
 * layout is bound, plus the changeMobile variable that receives the button clicks. The static
 * inflate and bind methods hand off to ViewDataBinding with the default binding component, and
 * callers then set changeMobile so the clicks reach the screen.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_mine.ChangeMobileNumActivity;
import com.torsaro.weibao.module_mine.R;

/**
 * Data binding of R.layout.activity_change_mobile: the variable changeMobile (the screen) handles the two buttons.
 */
public abstract class ActivityChangeMobileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  /**
   * Read by the concrete binding on each rebind; it stays null until setChangeMobile is called,
   * and while it is null both buttons are bound with no click listener.
   */
  @Bindable
  protected ChangeMobileNumActivity mChangeMobile;

  protected ActivityChangeMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetCode, Button btnSubmit, EditText etCode, EditText etMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etMobile = etMobile;
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind, because only the
   * rebind moves the new handler onto the buttons.
   */
  public abstract void setChangeMobile(@Nullable ChangeMobileNumActivity changeMobile);

  @Nullable
  public ChangeMobileNumActivity getChangeMobile() {
    return mChangeMobile;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityChangeMobileBinding>inflateInternal(inflater, R.layout.activity_change_mobile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is attached nowhere and the caller must add it
    // itself.
    return ViewDataBinding.<ActivityChangeMobileBinding>inflateInternal(inflater, R.layout.activity_change_mobile, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding from a root that is already inflated instead of inflating a new one.
   */
  public static ActivityChangeMobileBinding bind(@NonNull View view) {
    return (ActivityChangeMobileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_change_mobile);
  }
}
