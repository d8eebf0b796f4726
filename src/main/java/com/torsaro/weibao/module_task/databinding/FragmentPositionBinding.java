/*
 * Binds the fragment_position layout, rooted in a LinearLayout, to a sign-points section and a
 * RecyclerView. inflate creates the view tree and passes it to bind. bind looks up six child ids
 * in order and builds the object only when every one is present, so each public field is non-null
 * once construction succeeds. The first absent id is turned into its resource name for the
 * exception.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentPositionBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The sign-points area is exposed as separate ConstraintLayout, LinearLayout, ImageView and two
   * TextView fields, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout clSignPoints;

  @NonNull
  public final ImageView ivSignPointsEnter;

  @NonNull
  public final LinearLayout llSignPoints;

  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final TextView tvSignPointsContent;

  @NonNull
  public final TextView tvSignPointsTitle;

  private FragmentPositionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSignPoints, @NonNull ImageView ivSignPointsEnter,
      @NonNull LinearLayout llSignPoints, @NonNull RecyclerView rvPosition,
      @NonNull TextView tvSignPointsContent, @NonNull TextView tvSignPointsTitle) {
    this.rootView = rootView;
    this.clSignPoints = clSignPoints;
    this.ivSignPointsEnter = ivSignPointsEnter;
    this.llSignPoints = llSignPoints;
    this.rvPosition = rvPosition;
    this.tvSignPointsContent = tvSignPointsContent;
    this.tvSignPointsTitle = tvSignPointsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; addView runs only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: cl_sign_points, iv_sign_points_enter, ll_sign_points, rv_position,
   * tv_sign_points_content, tv_sign_points_title; the first null stops the search.
   */
  @NonNull
  public static FragmentPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cl_sign_points;
      ConstraintLayout clSignPoints = ViewBindings.findChildViewById(rootView, id);
      if (clSignPoints == null) {
        break missingId;
      }

      id = R.id.iv_sign_points_enter;
      ImageView ivSignPointsEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivSignPointsEnter == null) {
        break missingId;
      }

      id = R.id.ll_sign_points;
      LinearLayout llSignPoints = ViewBindings.findChildViewById(rootView, id);
      if (llSignPoints == null) {
        break missingId;
      }

      id = R.id.rv_position;
      // A view of a different type at rv_position would fail with ClassCastException here, not
      // with the missing-view message.
      RecyclerView rvPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvPosition == null) {
        break missingId;
      }

      id = R.id.tv_sign_points_content;
      TextView tvSignPointsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPointsContent == null) {
        break missingId;
      }

      id = R.id.tv_sign_points_title;
      TextView tvSignPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPointsTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentPositionBinding((LinearLayout) rootView, clSignPoints, ivSignPointsEnter,
          llSignPoints, rvPosition, tvSignPointsContent, tvSignPointsTitle);
    }
    // Example: if tv_sign_points_content is absent, four lookups have succeeded,
    // tv_sign_points_title is never checked, and the message names tv_sign_points_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
