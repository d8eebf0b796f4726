/*
 * Declares the two bindable values of a maintenance-order judgement screen and the static entry
 * points that inflate or bind task_activity_wborder_determine_detail. The setters are abstract so
 * the implementation can set its dirty bits and request a rebind. The getters only return the last
 * value set, which may be null.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.maintenance.submit.WbOrderDetermineDetailActivity;

/**
 * Data-binding base for task_activity_wborder_determine_detail: the real values of one maintenance
 * order beside the reference values they are judged against.
 */
public abstract class TaskActivityWborderDetermineDetailBinding extends ViewDataBinding {
  @Bindable
  protected WbOrderDetermineDetailActivity.WbOrderDetermineInfo mReal;

  @Bindable
  protected WbOrderDetermineDetailActivity.WbOrderDetermineInfo mReference;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 2, one per value.
   */
  protected TaskActivityWborderDetermineDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mReal so getReal returns it.
   */
  public abstract void setReal(@Nullable WbOrderDetermineDetailActivity.WbOrderDetermineInfo real);

  @Nullable
  public WbOrderDetermineDetailActivity.WbOrderDetermineInfo getReal() {
    return mReal;
  }

  public abstract void setReference(@Nullable WbOrderDetermineDetailActivity.WbOrderDetermineInfo reference);

  @Nullable
  public WbOrderDetermineDetailActivity.WbOrderDetermineInfo getReference() {
    return mReference;
  }

  @NonNull
  public static TaskActivityWborderDetermineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation uses the default DataBindingComponent held by DataBindingUtil, and the layout id
    // chosen here decides which implementation is built.
    return ViewDataBinding.<TaskActivityWborderDetermineDetailBinding>inflateInternal(inflater, R.layout.task_activity_wborder_determine_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityWborderDetermineDetailBinding bind(@NonNull View view) {
    // The layout id is passed in rather than read from the view, so the view must have been
    // inflated from this same layout.
    return (TaskActivityWborderDetermineDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.task_activity_wborder_determine_detail);
  }
}
