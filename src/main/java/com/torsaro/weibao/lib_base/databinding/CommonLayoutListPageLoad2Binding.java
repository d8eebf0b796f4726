/*
 * Declares the typed views of the paged-list layout for the data binding library: a
 * SmartRefreshLayout with a ClassicsFooter, a RecyclerView, and an included empty-state layout
 * bound as LayoutEmptyViewBinding. The class is abstract; its static inflate and bind methods go
 * through ViewDataBinding, which builds the concrete binding for common_layout_list_page_load2.
 * The overloads without a component argument pass DataBindingUtil's default component.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.torsaro.weibao.lib_base.R;

public abstract class CommonLayoutListPageLoad2Binding extends ViewDataBinding {
  /**
   * Built by the implementation from an included view, and set to null when that view's slot in
   * the mapped bindings is empty.
   */
  @NonNull
  public final LayoutEmptyViewBinding layEmp;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ClassicsFooter srlFooter;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Takes the views already resolved by a subclass; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected CommonLayoutListPageLoad2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEmptyViewBinding layEmp, RecyclerView rv,
      ClassicsFooter srlFooter, SmartRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layEmp = layEmp;
    this.rv = rv;
    this.srlFooter = srlFooter;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static CommonLayoutListPageLoad2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutListPageLoad2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding instance for it, honoring root
    // and attachToRoot.
    return ViewDataBinding.<CommonLayoutListPageLoad2Binding>inflateInternal(inflater, R.layout.common_layout_list_page_load2, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutListPageLoad2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached variant below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutListPageLoad2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated detached.
    return ViewDataBinding.<CommonLayoutListPageLoad2Binding>inflateInternal(inflater, R.layout.common_layout_list_page_load2, null, false, component);
  }

  public static CommonLayoutListPageLoad2Binding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutListPageLoad2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view to ViewDataBinding's bind with this layout's id and casts the result to this
    // type.
    return (CommonLayoutListPageLoad2Binding)bind(component, view, R.layout.common_layout_list_page_load2);
  }
}
