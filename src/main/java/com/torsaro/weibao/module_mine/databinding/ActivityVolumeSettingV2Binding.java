/*
 * Holds typed references to the volume-setting layout's toolbar, switch, label, icon and their
 * container. inflate produces the view tree and hands its root to bind, which looks up the five
 * required children by id. bind constructs the holder only when every one is present; otherwise it
 * throws a NullPointerException naming the first missing id. getRoot exposes the CoordinatorLayout
 * root.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torsaro.weibao.module_mine.R;

public final class ActivityVolumeSettingV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clVolumeSetting;

  @NonNull
  public final ImageView ivVolumeSettingEnter;

  @NonNull
  public final SwitchMaterial swVolume;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVolumeSetting;

  /**
   * Private, so instances only come from bind after all five views have been found.
   */
  private ActivityVolumeSettingV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clVolumeSetting, @NonNull ImageView ivVolumeSettingEnter,
      @NonNull SwitchMaterial swVolume, @NonNull Toolbar toolbar,
      @NonNull TextView tvVolumeSetting) {
    this.rootView = rootView;
    this.clVolumeSetting = clVolumeSetting;
    this.ivVolumeSettingEnter = ivVolumeSettingEnter;
    this.swVolume = swVolume;
    this.toolbar = toolbar;
    this.tvVolumeSetting = tvVolumeSetting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolumeSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolumeSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself; attaching to
    // the parent, which then must not be null, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_volume_setting_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolumeSettingV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in declaration order, and the first null breaks out with id left at that view's
    // id, so only the first missing view is reported.
    missingId: {
      id = R.id.cl_volume_setting;
      ConstraintLayout clVolumeSetting = ViewBindings.findChildViewById(rootView, id);
      if (clVolumeSetting == null) {
        break missingId;
      }

      id = R.id.iv_volume_setting_enter;
      ImageView ivVolumeSettingEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeSettingEnter == null) {
        break missingId;
      }

      id = R.id.sw_volume;
      // The lookup result is cast to SwitchMaterial at this assignment, so a different widget
      // class under sw_volume fails with ClassCastException rather than a null.
      SwitchMaterial swVolume = ViewBindings.findChildViewById(rootView, id);
      if (swVolume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_volume_setting;
      TextView tvVolumeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeSetting == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout at the top of the layout and throws
      // ClassCastException otherwise.
      return new ActivityVolumeSettingV2Binding((CoordinatorLayout) rootView, clVolumeSetting,
          ivVolumeSettingEnter, swVolume, toolbar, tvVolumeSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
