/*
 * Declares the data-binding class for the withdraw-score layout: five views as final fields and a
 * WithdrawScoreViewModel slot read through getWithdrawScore. Its static inflate and bind methods
 * all pass the layout id to ViewDataBinding's internal inflation and binding, using
 * DataBindingUtil's default component when none is given. Because the class is abstract, what they
 * return is an instance of a concrete subclass, which implements setWithdrawScore.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.withdraw.viewmodel.WithdrawScoreViewModel;

public abstract class ActivityWithdrawScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barCode;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView leftTip;

  @NonNull
  public final TextView middleTipe;

  @NonNull
  public final TextView moneyTag;

  /**
   * getWithdrawScore returns this field as it stands, so it is null until something stores a view
   * model in it.
   */
  @Bindable
  protected WithdrawScoreViewModel mWithdrawScore;

  protected ActivityWithdrawScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barCode, ImageView clearIcon, TextView leftTip, TextView middleTipe,
      TextView moneyTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCode = barCode;
    this.clearIcon = clearIcon;
    this.leftTip = leftTip;
    this.middleTipe = middleTipe;
    this.moneyTag = moneyTag;
  }

  /**
   * Left abstract, so storing the view model and any rebinding it triggers are decided by the
   * subclass.
   */
  public abstract void setWithdrawScore(@Nullable WithdrawScoreViewModel withdrawScore);

  @Nullable
  public WithdrawScoreViewModel getWithdrawScore() {
    return mWithdrawScore;
  }

  @NonNull
  public static ActivityWithdrawScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal call inflates the layout and returns its binding typed as this
    // class.
    return ViewDataBinding.<ActivityWithdrawScoreBinding>inflateInternal(inflater, R.layout.activity_withdraw_score, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a parent, but with no parent and no attaching, so the root comes
    // back detached.
    return ViewDataBinding.<ActivityWithdrawScoreBinding>inflateInternal(inflater, R.layout.activity_withdraw_score, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityWithdrawScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for the given view and this layout id; the
    // result is cast to this class.
    return (ActivityWithdrawScoreBinding)bind(component, view, R.layout.activity_withdraw_score);
  }
}
