/*
 * Declares the view fields and the guid model slot for the guide's lift page layout, and leaves
 * setGuid to an implementing class that reacts to the model. The static inflate and bind methods
 * go through ViewDataBinding with this layout's resource id. They use the default binding
 * component unless one is passed in. Callers hold the result as this type and supply the model
 * through setGuid.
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

public abstract class LayoutVisitorGuidMyliftBinding extends ViewDataBinding {
  @NonNull
  public final TextView guidClose;

  @NonNull
  public final ImageView icMyliftBottom;

  @NonNull
  public final TopCropImageView mylift2;

  @NonNull
  public final TopCropImageView myliftTop;

  @NonNull
  public final TextView pressNext;

  @NonNull
  public final TextView pressPre;

  /**
   * Returned by getGuid and read by the implementation's click handlers when a click arrives. It
   * stays null until setGuid is called.
   */
  @Bindable
  protected GuidPageModel mGuid;

  /**
   * _localFieldCount is the number of observable fields tracked for change. The lift
   * implementation passes 0.
   */
  protected LayoutVisitorGuidMyliftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView guidClose, ImageView icMyliftBottom, TopCropImageView mylift2,
      TopCropImageView myliftTop, TextView pressNext, TextView pressPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidClose = guidClose;
    this.icMyliftBottom = icMyliftBottom;
    this.mylift2 = mylift2;
    this.myliftTop = myliftTop;
    this.pressNext = pressNext;
    this.pressPre = pressPre;
  }

  /**
   * Implementations store the model here and schedule a rebind.
   */
  public abstract void setGuid(@Nullable GuidPageModel Guid);

  @Nullable
  public GuidPageModel getGuid() {
    return mGuid;
  }

  @NonNull
  public static LayoutVisitorGuidMyliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidMyliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the lift layout and returns its binding. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<LayoutVisitorGuidMyliftBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_mylift, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVisitorGuidMyliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidMyliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<LayoutVisitorGuidMyliftBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_mylift, null, false, component);
  }

  public static LayoutVisitorGuidMyliftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVisitorGuidMyliftBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the lift layout id together with the view so the binding returned is the one for this
    // layout.
    return (LayoutVisitorGuidMyliftBinding)bind(component, view, R.layout.layout_visitor_guid_mylift);
  }
}
