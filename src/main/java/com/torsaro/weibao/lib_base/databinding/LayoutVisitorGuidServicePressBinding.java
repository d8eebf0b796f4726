/*
 * Declares the view fields and the guid model slot for the guide's service tab layout, which has a
 * close view, previous and next views and one image. setGuid is left to an implementing class. The
 * static inflate and bind methods all go through ViewDataBinding with this layout's resource id.
 * The overloads without a component use the default binding component.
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

public abstract class LayoutVisitorGuidServicePressBinding extends ViewDataBinding {
  @NonNull
  public final TextView guidClose;

  /**
   * The service tab image, which the implementation fills by id lookup and gives no click handler.
   */
  @NonNull
  public final ImageView icGuidServicetabPress;

  @NonNull
  public final TextView pressNext;

  @NonNull
  public final TextView pressPre;

  /**
   * Read through getGuid and by the implementation's click handlers. It is null until setGuid
   * supplies a model.
   */
  @Bindable
  protected GuidPageModel mGuid;

  /**
   * _localFieldCount is the number of observable fields tracked for change. The service
   * implementation passes 0.
   */
  protected LayoutVisitorGuidServicePressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView guidClose, ImageView icGuidServicetabPress, TextView pressNext,
      TextView pressPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidClose = guidClose;
    this.icGuidServicetabPress = icGuidServicetabPress;
    this.pressNext = pressNext;
    this.pressPre = pressPre;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setGuid(@Nullable GuidPageModel Guid);

  @Nullable
  public GuidPageModel getGuid() {
    return mGuid;
  }

  @NonNull
  public static LayoutVisitorGuidServicePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidServicePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the service tab layout. When attachToRoot is true the new view is added to root.
    return ViewDataBinding.<LayoutVisitorGuidServicePressBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_service_press, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVisitorGuidServicePressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidServicePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<LayoutVisitorGuidServicePressBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_service_press, null, false, component);
  }

  public static LayoutVisitorGuidServicePressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVisitorGuidServicePressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the service tab layout id so the binding returned is the one for this layout.
    return (LayoutVisitorGuidServicePressBinding)bind(component, view, R.layout.layout_visitor_guid_service_press);
  }
}
