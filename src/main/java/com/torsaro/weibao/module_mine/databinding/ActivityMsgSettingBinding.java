/*
 * Holds typed references to the views of the activity_msg_setting layout: rvOpenMsg and rvCloseMsg
 * with the llAppOpen and llAppClose containers, clVolumeSetting with its TextView and ImageView,
 * and the toolbar. inflate creates the tree from the layout, and bind resolves the eight views
 * under a CoordinatorLayout root. bind fails fast, naming the first id it cannot find. The
 * RecyclerViews come back exactly as inflated.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityMsgSettingBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and callers need no cast for
   * coordinator-specific calls.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clVolumeSetting;

  @NonNull
  public final ImageView ivVolumeSettingEnter;

  @NonNull
  public final LinearLayout llAppClose;

  @NonNull
  public final LinearLayout llAppOpen;

  /**
   * bind only locates rvCloseMsg and rvOpenMsg; it sets no adapter or layout manager on either, so
   * that setup is left to the caller.
   */
  @NonNull
  public final RecyclerView rvCloseMsg;

  @NonNull
  public final RecyclerView rvOpenMsg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVolumeSetting;

  private ActivityMsgSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clVolumeSetting, @NonNull ImageView ivVolumeSettingEnter,
      @NonNull LinearLayout llAppClose, @NonNull LinearLayout llAppOpen,
      @NonNull RecyclerView rvCloseMsg, @NonNull RecyclerView rvOpenMsg, @NonNull Toolbar toolbar,
      @NonNull TextView tvVolumeSetting) {
    this.rootView = rootView;
    this.clVolumeSetting = clVolumeSetting;
    this.ivVolumeSettingEnter = ivVolumeSettingEnter;
    this.llAppClose = llAppClose;
    this.llAppOpen = llAppOpen;
    this.rvCloseMsg = rvCloseMsg;
    this.rvOpenMsg = rvOpenMsg;
    this.toolbar = toolbar;
    this.tvVolumeSetting = tvVolumeSetting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result has no parent until a caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent only for layout params. When attachToParent is true, the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of the generated names, from cl_volume_setting to
    // tv_volume_setting. A break at any step skips the rest, so only the first missing id is ever
    // reported.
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

      id = R.id.ll_app_close;
      LinearLayout llAppClose = ViewBindings.findChildViewById(rootView, id);
      if (llAppClose == null) {
        break missingId;
      }

      id = R.id.ll_app_open;
      LinearLayout llAppOpen = ViewBindings.findChildViewById(rootView, id);
      if (llAppOpen == null) {
        break missingId;
      }

      id = R.id.rv_close_msg;
      RecyclerView rvCloseMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvCloseMsg == null) {
        break missingId;
      }

      id = R.id.rv_open_msg;
      RecyclerView rvOpenMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenMsg == null) {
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

      // Only the successful path creates an instance, so a binding never holds a null field
      // despite the nullable lookup results.
      return new ActivityMsgSettingBinding((CoordinatorLayout) rootView, clVolumeSetting,
          ivVolumeSettingEnter, llAppClose, llAppOpen, rvCloseMsg, rvOpenMsg, toolbar,
          tvVolumeSetting);
    }
    // Resolves the id in id to its resource name; the exception message is the fixed prefix joined
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
