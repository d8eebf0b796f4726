/*
 * Holds typed references to the views of the media_video_layout layout: a RelativeLayout root plus
 * a SurfaceView, two ImageViews, a SeekBar and three TextViews. Callers either inflate the layout
 * through one of the two inflate methods or hand an already-inflated view to bind. Both paths end
 * in bind, which looks up each child by id and fails with a NullPointerException naming the first
 * child it cannot find. Once built, the object only exposes these views through final fields.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class MediaVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind fills it with the same RelativeLayout as the root, so clFullContent
   * and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout clFullContent;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvNotWifi;

  @NonNull
  public final TextView tvPlayNotWifi;

  @NonNull
  public final TextView tvTime;

  private MediaVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clFullContent, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivPlay, @NonNull SeekBar sbProgress, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvNotWifi, @NonNull TextView tvPlayNotWifi, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clFullContent = clFullContent;
    this.ivFullscreen = ivFullscreen;
    this.ivPlay = ivPlay;
    this.sbProgress = sbProgress;
    this.surfaceView = surfaceView;
    this.tvNotWifi = tvNotWifi;
    this.tvPlayNotWifi = tvPlayNotWifi;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent still supplies layout
    // params for the root; adding it to the parent is a separate step below.
    View root = inflater.inflate(R.layout.media_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      // The root itself stands for clFullContent, so this cast throws ClassCastException if the
      // view passed in is not a RelativeLayout, before any child lookup runs.
      RelativeLayout clFullContent = (RelativeLayout) rootView;

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_not_wifi;
      TextView tvNotWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWifi == null) {
        break missingId;
      }

      id = R.id.tv_play_not_wifi;
      TextView tvPlayNotWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNotWifi == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MediaVideoLayoutBinding((RelativeLayout) rootView, clFullContent, ivFullscreen,
          ivPlay, sbProgress, surfaceView, tvNotWifi, tvPlayNotWifi, tvTime);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if tv_time
    // (the last lookup) is missing, it is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
