/*
 * Binds the activity_face_info_detect layout to an object exposing fourteen of its views under a
 * CoordinatorLayout root, including the fl_camera_preview FrameLayout, the face image views, the
 * no-permission panel and the countdown and retry texts. The inflate overloads create the view
 * tree and hand it to bind. bind resolves each view by ID in a fixed order and either returns a
 * fully populated instance or throws. Because the constructor is private and bind checks every
 * lookup, a returned binding never holds a null view reference.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ActivityFaceInfoDetectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clActions;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clFaceArea;

  @NonNull
  public final ConstraintLayout clFaceImage;

  @NonNull
  public final FrameLayout flCameraPreview;

  @NonNull
  public final ImageView ivCameraPreviewBg;

  @NonNull
  public final ImageView ivFaceImage;

  @NonNull
  public final ImageView ivNoPermission;

  @NonNull
  public final LinearLayout llNoPermission;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvFaceAreaHint;

  @NonNull
  public final TextView tvNoPermission;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded.
   */
  private ActivityFaceInfoDetectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clActions, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clFaceArea, @NonNull ConstraintLayout clFaceImage,
      @NonNull FrameLayout flCameraPreview, @NonNull ImageView ivCameraPreviewBg,
      @NonNull ImageView ivFaceImage, @NonNull ImageView ivNoPermission,
      @NonNull LinearLayout llNoPermission, @NonNull Toolbar toolbar,
      @NonNull TextView tvCountDown, @NonNull TextView tvFaceAreaHint,
      @NonNull TextView tvNoPermission, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.clActions = clActions;
    this.clContent = clContent;
    this.clFaceArea = clFaceArea;
    this.clFaceImage = clFaceImage;
    this.flCameraPreview = flCameraPreview;
    this.ivCameraPreviewBg = ivCameraPreviewBg;
    this.ivFaceImage = ivFaceImage;
    this.ivNoPermission = ivNoPermission;
    this.llNoPermission = llNoPermission;
    this.toolbar = toolbar;
    this.tvCountDown = tvCountDown;
    this.tvFaceAreaHint = tvFaceAreaHint;
    this.tvNoPermission = tvNoPermission;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityFaceInfoDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceInfoDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_info_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cl_actions through tv_retry, so if several views are missing only the
   * first is reported. For example, with both tv_count_down and tv_retry absent, the exception
   * names tv_count_down.
   */
  @NonNull
  public static ActivityFaceInfoDetectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID still in "id".
    int id;
    missingId: {
      id = R.id.cl_actions;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the ID, which triggers the break.
      ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_face_area;
      ConstraintLayout clFaceArea = ViewBindings.findChildViewById(rootView, id);
      if (clFaceArea == null) {
        break missingId;
      }

      id = R.id.cl_face_image;
      ConstraintLayout clFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (clFaceImage == null) {
        break missingId;
      }

      id = R.id.fl_camera_preview;
      FrameLayout flCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (flCameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_camera_preview_bg;
      ImageView ivCameraPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraPreviewBg == null) {
        break missingId;
      }

      id = R.id.iv_face_image;
      ImageView ivFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceImage == null) {
        break missingId;
      }

      id = R.id.iv_no_permission;
      ImageView ivNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.ll_no_permission;
      LinearLayout llNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (llNoPermission == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_face_area_hint;
      TextView tvFaceAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAreaHint == null) {
        break missingId;
      }

      id = R.id.tv_no_permission;
      TextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new ActivityFaceInfoDetectBinding((CoordinatorLayout) rootView, clActions, clContent,
          clFaceArea, clFaceImage, flCameraPreview, ivCameraPreviewBg, ivFaceImage, ivNoPermission,
          llNoPermission, toolbar, tvCountDown, tvFaceAreaHint, tvNoPermission, tvRetry);
    }
    // getResourceName turns the int ID into its package:id/entry name, giving a message such as
    // "Missing required view with ID: <package>:id/tv_retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
