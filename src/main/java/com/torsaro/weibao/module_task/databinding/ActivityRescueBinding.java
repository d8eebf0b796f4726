/*
 * Binds the rescue screen layout to typed fields; the layout has a ConstraintLayout root holding a
 * title bar, image views and several FrameLayout containers. inflate builds the view tree and
 * hands its root to bind. bind looks up the twelve required ids in a fixed order and constructs
 * the binding only once all are found. The first missing id ends the lookups and is reported by
 * its resource name in a NullPointerException, and a root that is not a ConstraintLayout fails at
 * the final cast.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ActivityRescueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only holds the container reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout naviMapContainer;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final LinearLayout videoCallIcon;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoMapSwitcher;

  /**
   * The constructor is private, so only bind creates instances and every field is non-null. bind's
   * argument order must match this list, which has several same-typed neighbours such as the
   * FrameLayouts.
   */
  private ActivityRescueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull ConstraintLayout clTitleBar,
      @NonNull FrameLayout infoContainer, @NonNull ImageView ivBack, @NonNull ImageView ivCall,
      @NonNull ImageView ivMore, @NonNull FrameLayout mapContainer,
      @NonNull FrameLayout naviMapContainer, @NonNull TextView tvAction,
      @NonNull LinearLayout videoCallIcon, @NonNull FrameLayout videoContainer,
      @NonNull ImageView videoMapSwitcher) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.clTitleBar = clTitleBar;
    this.infoContainer = infoContainer;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivMore = ivMore;
    this.mapContainer = mapContainer;
    this.naviMapContainer = naviMapContainer;
    this.tvAction = tvAction;
    this.videoCallIcon = videoCallIcon;
    this.videoContainer = videoContainer;
    this.videoMapSwitcher = videoMapSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it. Either way, the
   * inflater gets attachToRoot false, so the returned root is the layout's own root rather than
   * the parent.
   */
  @NonNull
  public static ActivityRescueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rescue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Most ids here are snake_case, but videoCallIcon and videoMapSwitcher are looked up under their
   * camelCase resource names, and each field name follows its id.
   */
  @NonNull
  public static ActivityRescueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.info_container;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.navi_map_container;
      FrameLayout naviMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (naviMapContainer == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The lookup checks only presence; a view of a class other than LinearLayout under this id
      // would fail with ClassCastException at this assignment.
      id = R.id.videoCallIcon;
      LinearLayout videoCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoCallIcon == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoMapSwitcher;
      ImageView videoMapSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (videoMapSwitcher == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. If, say, iv_call and tv_action were both
      // missing, the error names iv_call because it is checked earlier.
      return new ActivityRescueBinding((ConstraintLayout) rootView, buttonContainer, clTitleBar,
          infoContainer, ivBack, ivCall, ivMore, mapContainer, naviMapContainer, tvAction,
          videoCallIcon, videoContainer, videoMapSwitcher);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
