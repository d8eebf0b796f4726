/*
 * Declares the data-binding view holder for the alarm guide page: six view references and a
 * bindable GuidPageModel whose setter is left abstract for a concrete subclass. The static inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout resource, and the bind
 * overloads attach to a view that is already inflated. The forms without a component argument fill
 * it in from DataBindingUtil's default component.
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

public abstract class LayoutVisitorGuidAlarmBinding extends ViewDataBinding {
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

  /**
   * Current guide model: subclasses write it in setGuid and getGuid reads it back; it stays null
   * until a model is set.
   */
  @Bindable
  protected GuidPageModel mGuid;

  /**
   * The view arguments arrive already resolved and cast by the caller; this constructor only
   * stores them after the base class is set up.
   */
  protected LayoutVisitorGuidAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setGuid(@Nullable GuidPageModel guid);

  @Nullable
  public GuidPageModel getGuid() {
    return mGuid;
  }

  @NonNull
  public static LayoutVisitorGuidAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVisitorGuidAlarmBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVisitorGuidAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVisitorGuidAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the root to
    // a hierarchy itself.
    return ViewDataBinding.<LayoutVisitorGuidAlarmBinding>inflateInternal(inflater, R.layout.layout_visitor_guid_alarm, null, false, component);
  }

  public static LayoutVisitorGuidAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVisitorGuidAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the result; the cast assumes
    // the view came from the alarm guide layout.
    return (LayoutVisitorGuidAlarmBinding)bind(component, view, R.layout.layout_visitor_guid_alarm);
  }
}
