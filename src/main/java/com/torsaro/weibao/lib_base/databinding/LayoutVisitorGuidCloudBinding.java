/*
 * Base binding for the cloud guide layout. It holds final references to its six views and a
 * bindable GuidPageModel, and leaves setGuid to a subclass. The static inflate and bind overloads
 * all go through ViewDataBinding with R.layout.layout_visitor_guid_cloud. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.torsaro.weibao.lib_base.databinding;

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

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.guid.GuidPageModel;
import com.torsaro.weibao.lib_base.widget.TopCropImageView;

public abstract class LayoutVisitorGuidCloudBinding extends ViewDataBinding {
  @NonNull
  public final TopCropImageView cloud2;

  @NonNull
  public final TopCropImageView cloudTop;

  @NonNull
  public final TextView guidClose;

  @NonNull
  public final ImageView icCloudBottom;

  @NonNull
  public final TextView pressNext;

  @NonNull
  public final TextView pressPre;

  @Bindable
  protected GuidPageModel mGuid;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * references are supplied by the subclass after it maps the layout.
   */
  protected LayoutVisitorGuidCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopCropImageView cloud2, TopCropImageView cloudTop, TextView guidClose,
      ImageView icCloudBottom, TextView pressNext, TextView pressPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloud2 = cloud2;
    this.cloudTop = cloudTop;
    this.guidClose = guidClose;
    this.icCloudBottom = icCloudBottom;
    this.pressNext = pressNext;
    this.pressPre = pressPre;
  }

  /**
   * A subclass stores the model and schedules the rebind that applies it to the views.
   */
  public abstract void setGuid(@Nullable GuidPageModel guid);

  @Nullable
  public GuidPageModel getGuid() {
    return mGuid;
  }

  @NonNull
  public static LayoutVisitorGuidCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout is inflated unattached, with no
    // parent layout params applied.
    return ViewDataBinding.<LayoutVisitorGuidCloudBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_cloud, null, false, component);
  }

  @NonNull
  public static LayoutVisitorGuidCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVisitorGuidCloudBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_cloud, root, attachToRoot, component);
  }

  public static LayoutVisitorGuidCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVisitorGuidCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells the framework which binding to
    // create for it.
    return (LayoutVisitorGuidCloudBinding)bind(component, view, R.layout.layout_visitor_guid_cloud);
  }
}
