/*
 * Binds the views of the activity_cloud_lift_monitor_detail layout to typed fields so callers can
 * reach them without repeated lookups. Callers either call inflate, which builds the view tree and
 * hands its root to bind, or call bind on a tree they already have. bind looks up 23 child ids in
 * a fixed order and passes them, with the root, to the private constructor. An instance therefore
 * exists only when every view was found. A missing id ends in a NullPointerException naming that
 * id, and the root must be a ConstraintLayout for the final cast in bind to succeed.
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

import com.torsaro.weibao.lib_base.widget.NestedScrollParent_SlideBottom_WithFade;
import com.torsaro.weibao.module_task.R;

/**
 * Holds one final reference per bound view, set once in the constructor, so each field stays tied
 * to the view found in the tree that bind received.
 */
public final class ActivityCloudLiftMonitorDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSlidelayoutHidden;

  @NonNull
  public final ImageView btnSlidelayoutShow;

  @NonNull
  public final ConstraintLayout clPlayerHint;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final FrameLayout fragmentVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutLiftData;

  @NonNull
  public final LinearLayout layoutLiftLabel;

  /**
   * Held as a plain View, so the view with id layout_mask may be of any class and the lookup still
   * passes.
   */
  @NonNull
  public final View layoutMask;

  @NonNull
  public final FrameLayout layoutPanel;

  @NonNull
  public final LinearLayout layoutPlaybackVideocall;

  @NonNull
  public final LinearLayout layoutRealtimeCall;

  @NonNull
  public final LinearLayout layoutRepair;

  @NonNull
  public final FrameLayout layoutVoicePanel;

  @NonNull
  public final LinearLayout layoutVoiceTalkTime;

  /**
   * Typed as the app's own widget class, so the view with id slide_parent in the layout must be
   * that class or a subclass, or bind fails.
   */
  @NonNull
  public final NestedScrollParent_SlideBottom_WithFade slideParent;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftStatus;

  @NonNull
  public final TextView tvLiftWb;

  @NonNull
  public final TextView tvPlayerHint;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvVoiceTalkTime;

  /**
   * Private so that bind is the only way to create an instance, which is what keeps every public
   * field non-null.
   */
  private ActivityCloudLiftMonitorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSlidelayoutHidden, @NonNull ImageView btnSlidelayoutShow,
      @NonNull ConstraintLayout clPlayerHint, @NonNull LinearLayout flContainer,
      @NonNull FrameLayout fragmentVideo, @NonNull ImageView imgBack,
      @NonNull FrameLayout layoutHeader, @NonNull LinearLayout layoutLiftData,
      @NonNull LinearLayout layoutLiftLabel, @NonNull View layoutMask,
      @NonNull FrameLayout layoutPanel, @NonNull LinearLayout layoutPlaybackVideocall,
      @NonNull LinearLayout layoutRealtimeCall, @NonNull LinearLayout layoutRepair,
      @NonNull FrameLayout layoutVoicePanel, @NonNull LinearLayout layoutVoiceTalkTime,
      @NonNull NestedScrollParent_SlideBottom_WithFade slideParent, @NonNull TextView tvLiftName,
      @NonNull TextView tvLiftStatus, @NonNull TextView tvLiftWb, @NonNull TextView tvPlayerHint,
      @NonNull TextView tvUnitName, @NonNull TextView tvVoiceTalkTime) {
    this.rootView = rootView;
    this.btnSlidelayoutHidden = btnSlidelayoutHidden;
    this.btnSlidelayoutShow = btnSlidelayoutShow;
    this.clPlayerHint = clPlayerHint;
    this.flContainer = flContainer;
    this.fragmentVideo = fragmentVideo;
    this.imgBack = imgBack;
    this.layoutHeader = layoutHeader;
    this.layoutLiftData = layoutLiftData;
    this.layoutLiftLabel = layoutLiftLabel;
    this.layoutMask = layoutMask;
    this.layoutPanel = layoutPanel;
    this.layoutPlaybackVideocall = layoutPlaybackVideocall;
    this.layoutRealtimeCall = layoutRealtimeCall;
    this.layoutRepair = layoutRepair;
    this.layoutVoicePanel = layoutVoicePanel;
    this.layoutVoiceTalkTime = layoutVoiceTalkTime;
    this.slideParent = slideParent;
    this.tvLiftName = tvLiftName;
    this.tvLiftStatus = tvLiftStatus;
    this.tvLiftWb = tvLiftWb;
    this.tvPlayerHint = tvPlayerHint;
    this.tvUnitName = tvUnitName;
    this.tvVoiceTalkTime = tvVoiceTalkTime;
  }

  /**
   * Returns the same root that bind received, so adding it to a window or parent shows every view
   * these fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudLiftMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root, and layout attributes that need a parent to be
    // resolved are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudLiftMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate with
    // attachToRoot true returns the parent rather than the new root, and bind needs the new root;
    // passing parent still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_cloud_lift_monitor_detail, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a bound id, inflation has already happened and attachment may already
    // have happened when bind throws from here.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudLiftMonitorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so that once a lookup returns null the labelled break leaves
      // id holding the id of the view that was not found.
      id = R.id.btn_slidelayout_hidden;
      // findChildViewById returns the view cast to the local's type, so a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-id path.
      ImageView btnSlidelayoutHidden = ViewBindings.findChildViewById(rootView, id);
      if (btnSlidelayoutHidden == null) {
        break missingId;
      }

      id = R.id.btn_slidelayout_show;
      ImageView btnSlidelayoutShow = ViewBindings.findChildViewById(rootView, id);
      if (btnSlidelayoutShow == null) {
        break missingId;
      }

      id = R.id.cl_player_hint;
      ConstraintLayout clPlayerHint = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerHint == null) {
        break missingId;
      }

      id = R.id.fl_container;
      LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fragment_video;
      FrameLayout fragmentVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideo == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_lift_data;
      LinearLayout layoutLiftData = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiftData == null) {
        break missingId;
      }

      id = R.id.layout_lift_label;
      LinearLayout layoutLiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiftLabel == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      View layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.layout_panel;
      FrameLayout layoutPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPanel == null) {
        break missingId;
      }

      id = R.id.layout_playback_videocall;
      LinearLayout layoutPlaybackVideocall = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaybackVideocall == null) {
        break missingId;
      }

      id = R.id.layout_realtime_call;
      LinearLayout layoutRealtimeCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealtimeCall == null) {
        break missingId;
      }

      id = R.id.layout_repair;
      LinearLayout layoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepair == null) {
        break missingId;
      }

      id = R.id.layout_voice_panel;
      FrameLayout layoutVoicePanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePanel == null) {
        break missingId;
      }

      id = R.id.layout_voice_talk_time;
      LinearLayout layoutVoiceTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceTalkTime == null) {
        break missingId;
      }

      id = R.id.slide_parent;
      NestedScrollParent_SlideBottom_WithFade slideParent = ViewBindings.findChildViewById(rootView, id);
      if (slideParent == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_lift_status;
      TextView tvLiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftStatus == null) {
        break missingId;
      }

      id = R.id.tv_lift_wb;
      TextView tvLiftWb = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftWb == null) {
        break missingId;
      }

      id = R.id.tv_player_hint;
      TextView tvPlayerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerHint == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_voice_talk_time;
      TextView tvVoiceTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTalkTime == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views; a layout root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityCloudLiftMonitorDetailBinding((ConstraintLayout) rootView,
          btnSlidelayoutHidden, btnSlidelayoutShow, clPlayerHint, flContainer, fragmentVideo,
          imgBack, layoutHeader, layoutLiftData, layoutLiftLabel, layoutMask, layoutPanel,
          layoutPlaybackVideocall, layoutRealtimeCall, layoutRepair, layoutVoicePanel,
          layoutVoiceTalkTime, slideParent, tvLiftName, tvLiftStatus, tvLiftWb, tvPlayerHint,
          tvUnitName, tvVoiceTalkTime);
    }
    // Turns the int id into its full resource name for the message. For example, if the first 18
    // lookups succeed and tv_lift_status is absent, id is R.id.tv_lift_status, the name has the
    // form package:id/tv_lift_status, and tv_lift_wb and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
