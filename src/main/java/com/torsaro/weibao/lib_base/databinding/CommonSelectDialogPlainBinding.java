/*
 * Abstract typed handle for the common_select_dialog_plain layout, exposing its ListView and its
 * cancel TextView. The four-argument inflate, the two-argument inflate and the two-argument bind
 * do the real work, passing this layout's id and a component to the data binding library. The
 * shorter overloads only add DataBindingUtil's default component. A subclass supplies both views
 * through the protected constructor.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.R;

public abstract class CommonSelectDialogPlainBinding extends ViewDataBinding {
  @NonNull
  public final ListView dialogList;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two views are stored as the subclass
   * passes them.
   */
  protected CommonSelectDialogPlainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView dialogList, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogList = dialogList;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static CommonSelectDialogPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may supply layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_select_dialog_plain, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonSelectDialogPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the binding class; the generic argument fixes the
    // return type.
    return ViewDataBinding.<CommonSelectDialogPlainBinding>inflateInternal(inflater, R.layout.common_select_dialog_plain, root, attachToRoot, component);
  }

  @NonNull
  public static CommonSelectDialogPlainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is unattached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_select_dialog_plain, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonSelectDialogPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with root null and attachToRoot false.
    return ViewDataBinding.<CommonSelectDialogPlainBinding>inflateInternal(inflater, R.layout.common_select_dialog_plain, null, false, component);
  }

  public static CommonSelectDialogPlainBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CommonSelectDialogPlainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps this layout id to a CommonSelectDialogPlainBinding
    // subclass.
    return (CommonSelectDialogPlainBinding)bind(component, view, R.layout.common_select_dialog_plain);
  }
}
