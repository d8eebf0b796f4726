/*
 * Declares the data-binding contract for the in-progress work-order component item: references to
 * its views, a nested binding for the included state layout, and three bindable variables, one
 * MaintenanceItem and two edit flags. The class is abstract: the setters are left to a subclass,
 * while the getters return the protected fields those setters are meant to fill. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with layout
 * item_wborder_doing_component. The overloads without a component parameter supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.module_task.R;

public abstract class ItemWborderDoingComponentBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtComponentMark;

  @NonNull
  public final EditText edtComponentValue;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final RelativeLayout layoutHead;

  /**
   * A nested binding object rather than a plain view, so the children of the included state layout
   * are reached through it.
   */
  @NonNull
  public final LayoutWborderDoingComponentStateBinding rdgComponentState;

  @NonNull
  public final TextView tvNeedPhoto;

  @NonNull
  public final TextView tvPhotoNumber;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * May be null, as the setData parameter allows; getData returns it unchanged.
   */
  @Bindable
  protected MaintenanceItem mData;

  @Bindable
  protected boolean mIsItemCanEdit;

  @Bindable
  protected boolean mIsPictureCanEdit;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observable fields
   * from it.
   */
  protected ItemWborderDoingComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtComponentMark, EditText edtComponentValue,
      ImageView imgRight, LinearLayout layRight, RelativeLayout layoutHead,
      LayoutWborderDoingComponentStateBinding rdgComponentState, TextView tvNeedPhoto,
      TextView tvPhotoNumber, TextView tvTakePhoto, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtComponentMark = edtComponentMark;
    this.edtComponentValue = edtComponentValue;
    this.imgRight = imgRight;
    this.layRight = layRight;
    this.layoutHead = layoutHead;
    this.rdgComponentState = rdgComponentState;
    this.tvNeedPhoto = tvNeedPhoto;
    this.tvPhotoNumber = tvPhotoNumber;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; the concrete binding class supplies the body, so this class holds the field but not
   * the code that pushes the value into the views.
   */
  public abstract void setData(@Nullable MaintenanceItem data);

  @Nullable
  public MaintenanceItem getData() {
    return mData;
  }

  public abstract void setIsItemCanEdit(boolean isItemCanEdit);

  public boolean getIsItemCanEdit() {
    return mIsItemCanEdit;
  }

  public abstract void setIsPictureCanEdit(boolean isPictureCanEdit);

  public boolean getIsPictureCanEdit() {
    return mIsPictureCanEdit;
  }

  @NonNull
  public static ItemWborderDoingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWborderDoingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the view has no container layout params and is
    // not attached.
    return ViewDataBinding.<ItemWborderDoingComponentBinding>inflateInternal(inflater, R.layout.item_wborder_doing_component, null, false, component);
  }

  @NonNull
  public static ItemWborderDoingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWborderDoingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight through to
    // ViewDataBinding.inflateInternal instead of being handled with a separate addView.
    return ViewDataBinding.<ItemWborderDoingComponentBinding>inflateInternal(inflater, R.layout.item_wborder_doing_component, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWborderDoingComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWborderDoingComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(component, view, layoutId) resolves the binding for this layout id; the cast assumes
    // the result is an ItemWborderDoingComponentBinding.
    return (ItemWborderDoingComponentBinding)bind(component, view, R.layout.item_wborder_doing_component);
  }
}
