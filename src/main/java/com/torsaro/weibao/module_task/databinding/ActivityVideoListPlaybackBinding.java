/*
 * Binds the activity_video_list_playback layout: a ConstraintLayout root with a
 * MediaPlayerWrapper_Slide, four ImageViews, an alert list in a ScaleRecyclerView, watermark,
 * time-select and query-tip rows, a FrameLayout under layout_video, and several TextViews. inflate
 * creates the tree, and bind resolves eighteen ids in a fixed order from img_back through
 * weixiaobaoPlayer. bind then passes them with the root to the private constructor. A binding is
 * returned only when every id resolves; otherwise bind throws a NullPointerException naming the
 * first absent one.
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

import com.torsaro.weibao.lib_base.widget.MediaPlayerWrapper_Slide;
import com.torsaro.weibao.lib_base.widget.ScaleRecyclerView;
import com.torsaro.weibao.module_task.R;

public final class ActivityVideoListPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgScale;

  @NonNull
  public final LinearLayout layoutQueryTip;

  @NonNull
  public final LinearLayout layoutTimeSelect;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final LinearLayout layoutWatermark;

  /**
   * Typed as ScaleRecyclerView from lib_base, so its own API is available without a cast; bind's
   * lookup uses the same type.
   */
  @NonNull
  public final ScaleRecyclerView rvAlertList;

  @NonNull
  public final TextView tvClickRetry;

  @NonNull
  public final TextView tvEventTip;

  /**
   * Despite the tv prefix, this field is an ImageView, and bind looks it up as one.
   */
  @NonNull
  public final ImageView tvEventTipIndicator;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoQueryTip;

  @NonNull
  public final TextView tvWatermarkId;

  /**
   * Declared as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View viewTimeIndicator;

  /**
   * Typed as MediaPlayerWrapper_Slide from lib_base and found under the id weixiaobaoPlayer, the
   * only camelCase id in this layout.
   */
  @NonNull
  public final MediaPlayerWrapper_Slide weixiaobaoPlayer;

  /**
   * Nineteen parameters are taken by position. With six TextViews and five ImageViews among them,
   * same-typed arguments can be swapped without a compile error, so bind's call must keep this
   * order.
   */
  private ActivityVideoListPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ImageView imgScale, @NonNull LinearLayout layoutQueryTip,
      @NonNull LinearLayout layoutTimeSelect, @NonNull FrameLayout layoutVideo,
      @NonNull LinearLayout layoutWatermark, @NonNull ScaleRecyclerView rvAlertList,
      @NonNull TextView tvClickRetry, @NonNull TextView tvEventTip,
      @NonNull ImageView tvEventTipIndicator, @NonNull TextView tvLiftName, @NonNull TextView tvTime,
      @NonNull TextView tvVideoQueryTip, @NonNull TextView tvWatermarkId,
      @NonNull View viewTimeIndicator, @NonNull MediaPlayerWrapper_Slide weixiaobaoPlayer) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgScale = imgScale;
    this.layoutQueryTip = layoutQueryTip;
    this.layoutTimeSelect = layoutTimeSelect;
    this.layoutVideo = layoutVideo;
    this.layoutWatermark = layoutWatermark;
    this.rvAlertList = rvAlertList;
    this.tvClickRetry = tvClickRetry;
    this.tvEventTip = tvEventTip;
    this.tvEventTipIndicator = tvEventTipIndicator;
    this.tvLiftName = tvLiftName;
    this.tvTime = tvTime;
    this.tvVideoQueryTip = tvVideoQueryTip;
    this.tvWatermarkId = tvWatermarkId;
    this.viewTimeIndicator = viewTimeIndicator;
    this.weixiaobaoPlayer = weixiaobaoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent, so it has no container layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to size the root; addView attaches it separately and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_video_list_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListPlaybackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null; for example, with
      // layout_video and tv_time both absent, the message names only layout_video.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_scale;
      ImageView imgScale = ViewBindings.findChildViewById(rootView, id);
      if (imgScale == null) {
        break missingId;
      }

      id = R.id.layout_query_tip;
      LinearLayout layoutQueryTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueryTip == null) {
        break missingId;
      }

      id = R.id.layout_time_select;
      LinearLayout layoutTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSelect == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_watermark;
      LinearLayout layoutWatermark = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatermark == null) {
        break missingId;
      }

      id = R.id.rv_alert_list;
      ScaleRecyclerView rvAlertList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlertList == null) {
        break missingId;
      }

      id = R.id.tv_click_retry;
      TextView tvClickRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvClickRetry == null) {
        break missingId;
      }

      id = R.id.tv_event_tip;
      TextView tvEventTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTip == null) {
        break missingId;
      }

      id = R.id.tv_event_tip_indicator;
      // Looked up with ImageView as the target type, matching the field, so a TextView under this
      // id would not fit the declared type.
      ImageView tvEventTipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTipIndicator == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_query_tip;
      TextView tvVideoQueryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQueryTip == null) {
        break missingId;
      }

      id = R.id.tv_watermark_id;
      TextView tvWatermarkId = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkId == null) {
        break missingId;
      }

      id = R.id.view_time_indicator;
      View viewTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeIndicator == null) {
        break missingId;
      }

      // The last lookup: weixiaobaoPlayer is checked, and reported if absent, only after all
      // seventeen earlier ids were found.
      id = R.id.weixiaobaoPlayer;
      MediaPlayerWrapper_Slide weixiaobaoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (weixiaobaoPlayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after every lookup succeeded.
      return new ActivityVideoListPlaybackBinding((ConstraintLayout) rootView, imgBack, imgLeft,
          imgRight, imgScale, layoutQueryTip, layoutTimeSelect, layoutVideo, layoutWatermark,
          rvAlertList, tvClickRetry, tvEventTip, tvEventTipIndicator, tvLiftName, tvTime,
          tvVideoQueryTip, tvWatermarkId, viewTimeIndicator, weixiaobaoPlayer);
    }
    // Resolves the failed id to its package:type/name string, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
