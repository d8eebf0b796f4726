/*
 * Gives list screens typed access to the common_layout_list_page_load layout's SmartRefreshLayout
 * and RecyclerView, so they need no view lookups of their own. Every inflate and bind overload
 * ends in the data binding library's inflateInternal or bind, called with this layout's id. The
 * shorter overloads only add DataBindingUtil's default component.
 * CommonLayoutListPageLoadBindingImpl fills both fields through the protected constructor.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.R;

public abstract class CommonLayoutListPageLoadBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Subclasses pass the views they have already located; _localFieldCount goes straight to
   * ViewDataBinding, and the Impl passes 0.
   */
  protected CommonLayoutListPageLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static CommonLayoutListPageLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may still supply layout params for the inflated view even when attachToRoot is false,
    // which the parameterless overloads cannot do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_list_page_load, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutListPageLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the binding class for the inflated tree; the generic
    // argument fixes the return type.
    return ViewDataBinding.<CommonLayoutListPageLoadBinding>inflateInternal(inflater, R.layout.common_layout_list_page_load, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutListPageLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is not attached, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.common_layout_list_page_load, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CommonLayoutListPageLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with root null and attachToRoot false.
    return ViewDataBinding.<CommonLayoutListPageLoadBinding>inflateInternal(inflater, R.layout.common_layout_list_page_load, null, false, component);
  }

  public static CommonLayoutListPageLoadBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout for the cast in the overload
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CommonLayoutListPageLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to a CommonLayoutListPageLoadBinding
    // subclass.
    return (CommonLayoutListPageLoadBinding)bind(component, view, R.layout.common_layout_list_page_load);
  }
}
