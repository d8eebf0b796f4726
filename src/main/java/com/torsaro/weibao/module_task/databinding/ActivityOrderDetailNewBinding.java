/*
 * Declares the typed views and bindable variables of the order detail layout for Android data
 * binding. The views are fixed at construction, and the variables (order, item, edit mode, photo
 * and video titles, video visibility and thumbnail, component hint) are set through abstract
 * setters. A concrete subclass decides how each value is stored and applied. Each getter here only
 * reads its protected field. Every inflate and bind path ends in ViewDataBinding.inflateInternal
 * or bind with this layout's id, so the library returns the subclass registered for that layout,
 * cast to this type.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.module_task.R;

public abstract class ActivityOrderDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerResult;

  @NonNull
  public final EditText edtComponentMark;

  @NonNull
  public final EditText edtComponentValue;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoDelete;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * A nested binding for an included layout, so the component state views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutWborderDoingComponentStateBinding rdgComponentState;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final TextView tvLabelMaintainProject;

  @NonNull
  public final TextView tvLabelMaintainRemark;

  @NonNull
  public final TextView tvLableLiftDescrib;

  @NonNull
  public final TextView tvLableRegisterCode;

  @NonNull
  public final TextView tvLiftDescrib;

  @NonNull
  public final TextView tvRegisterCode;

  /**
   * Fields marked Bindable are observable properties that binding expressions read. Each starts as
   * null or false until its setter runs.
   */
  @Bindable
  protected MaintenanceOrder mOrder;

  @Bindable
  protected MaintenanceItem mItem;

  /**
   * Defaults to false, so getIsEditMode reports false until setIsEditMode(true) is called.
   */
  @Bindable
  protected boolean mIsEditMode;

  @Bindable
  protected String mPhotosTitle;

  @Bindable
  protected boolean mVideosVisible;

  @Bindable
  protected boolean mVideoDeleteVisible;

  @Bindable
  protected String mVideosTitle;

  @Bindable
  protected String mVideoThumbnailPath;

  @Bindable
  protected String mEtComponentValueHint;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The
   * constructor is protected, so only a subclass can build an instance.
   */
  protected ActivityOrderDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, View dividerResult, EditText edtComponentMark,
      EditText edtComponentValue, ImageView ivVideo, ImageView ivVideoDelete,
      ImageView ivVideoPlay, LayoutWborderDoingComponentStateBinding rdgComponentState,
      RecyclerView recyclerPhoto, TextView tvLabelMaintainProject, TextView tvLabelMaintainRemark,
      TextView tvLableLiftDescrib, TextView tvLableRegisterCode, TextView tvLiftDescrib,
      TextView tvRegisterCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerResult = dividerResult;
    this.edtComponentMark = edtComponentMark;
    this.edtComponentValue = edtComponentValue;
    this.ivVideo = ivVideo;
    this.ivVideoDelete = ivVideoDelete;
    this.ivVideoPlay = ivVideoPlay;
    this.rdgComponentState = rdgComponentState;
    this.recyclerPhoto = recyclerPhoto;
    this.tvLabelMaintainProject = tvLabelMaintainProject;
    this.tvLabelMaintainRemark = tvLabelMaintainRemark;
    this.tvLableLiftDescrib = tvLableLiftDescrib;
    this.tvLableRegisterCode = tvLableRegisterCode;
    this.tvLiftDescrib = tvLiftDescrib;
    this.tvRegisterCode = tvRegisterCode;
  }

  /**
   * Abstract setter: getOrder returns null until a subclass implementation has stored a value in
   * mOrder.
   */
  public abstract void setOrder(@Nullable MaintenanceOrder order);

  @Nullable
  public MaintenanceOrder getOrder() {
    return mOrder;
  }

  public abstract void setItem(@Nullable MaintenanceItem item);

  @Nullable
  public MaintenanceItem getItem() {
    return mItem;
  }

  /**
   * The setter is left to a subclass; the getter reads only mIsEditMode and does not query any
   * view.
   */
  public abstract void setIsEditMode(boolean isEditMode);

  public boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setPhotosTitle(@Nullable String photosTitle);

  @Nullable
  public String getPhotosTitle() {
    return mPhotosTitle;
  }

  public abstract void setVideosVisible(boolean videosVisible);

  public boolean getVideosVisible() {
    return mVideosVisible;
  }

  public abstract void setVideoDeleteVisible(boolean videoDeleteVisible);

  public boolean getVideoDeleteVisible() {
    return mVideoDeleteVisible;
  }

  public abstract void setVideosTitle(@Nullable String videosTitle);

  @Nullable
  public String getVideosTitle() {
    return mVideosTitle;
  }

  public abstract void setVideoThumbnailPath(@Nullable String videoThumbnailPath);

  @Nullable
  public String getVideoThumbnailPath() {
    return mVideoThumbnailPath;
  }

  public abstract void setEtComponentValueHint(@Nullable String etComponentValueHint);

  @Nullable
  public String getEtComponentValueHint() {
    return mEtComponentValueHint;
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, which is null unless the application has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag, then returns the
    // binding registered for this layout id.
    return ViewDataBinding.<ActivityOrderDetailNewBinding>inflateInternal(inflater, R.layout.activity_order_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below with the default component, so inflating stays on
    // one path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean no parent layout params are applied and the view is left
    // unattached.
    return ViewDataBinding.<ActivityOrderDetailNewBinding>inflateInternal(inflater, R.layout.activity_order_detail_new, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, for example a view produced by
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for this layout id, and the cast relies on
    // that id mapping to a subclass of this type.
    return (ActivityOrderDetailNewBinding)bind(component, view, R.layout.activity_order_detail_new);
  }
}
