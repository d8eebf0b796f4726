/*
 * Gives typed access to the views of the logger console layout: two ConstraintLayouts, two
 * ImageViews, a Toolbar and two TextViews under a CoordinatorLayout root. The inflate overloads
 * create the view tree and pass its root to bind, which resolves the seven children by id in order
 * and throws on the first one missing, so a returned binding always has every field set.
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

import com.torsaro.weibao.module_mine.R;

public final class ActivityLoggerConsoleV2Binding implements ViewBinding {
  /**
   * Handed out by getRoot with its CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clConfig;

  @NonNull
  public final ConstraintLayout clListView;

  @NonNull
  public final ImageView ivConfigEnter;

  @NonNull
  public final ImageView ivListViewEnter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvLogger;

  /**
   * Only bind constructs this class; the constructor just stores what it is given.
   */
  private ActivityLoggerConsoleV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clConfig, @NonNull ConstraintLayout clListView,
      @NonNull ImageView ivConfigEnter, @NonNull ImageView ivListViewEnter,
      @NonNull Toolbar toolbar, @NonNull TextView tvEnvironment, @NonNull TextView tvLogger) {
    this.rootView = rootView;
    this.clConfig = clConfig;
    this.clListView = clListView;
    this.ivConfigEnter = ivConfigEnter;
    this.ivListViewEnter = ivListViewEnter;
    this.toolbar = toolbar;
    this.tvEnvironment = tvEnvironment;
    this.tvLogger = tvLogger;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerConsoleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerConsoleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate so that the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_logger_console_v2, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerConsoleV2Binding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so the error can name the missing one.
    int id;
    // A failed lookup breaks out here, bypassing the return and reaching the throw; earlier checks
    // win when several views are absent.
    missingId: {
      id = R.id.cl_config;
      ConstraintLayout clConfig = ViewBindings.findChildViewById(rootView, id);
      if (clConfig == null) {
        break missingId;
      }

      id = R.id.cl_list_view;
      ConstraintLayout clListView = ViewBindings.findChildViewById(rootView, id);
      if (clListView == null) {
        break missingId;
      }

      id = R.id.iv_config_enter;
      ImageView ivConfigEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigEnter == null) {
        break missingId;
      }

      id = R.id.iv_list_view_enter;
      ImageView ivListViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivListViewEnter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_logger;
      TextView tvLogger = ViewBindings.findChildViewById(rootView, id);
      if (tvLogger == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if rootView is not a
      // CoordinatorLayout.
      return new ActivityLoggerConsoleV2Binding((CoordinatorLayout) rootView, clConfig, clListView,
          ivConfigEnter, ivListViewEnter, toolbar, tvEnvironment, tvLogger);
    }
    // Example: with cl_config present but cl_list_view absent, id is R.id.cl_list_view and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
