/*
 * Binds the alarm_fragment_videoplay_event layout: a ConstraintLayout root holding a snapshot
 * ImageView, a watermark LinearLayout with its ID TextView, an alarm RecyclerView and a
 * MediaPlayerWrapper from lib_base. Callers get it from inflate, or from bind when the view tree
 * already exists. Both paths end in the same five ID lookups, and an instance exists only once
 * every lookup has succeeded, so its fields can be used without null checks.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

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

import com.torsaro.weibao.lib_base.widget.MediaPlayerWrapper;
import com.torsaro.weibao.module_module_alarm.R;

public final class AlarmFragmentVideoplayEventBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView imgSnap;

@NonNull
public final LinearLayout layoutWatermark;

@NonNull
public final RecyclerView recyclerViewAlarm;

@NonNull
public final TextView tvWatermarkId;

/**
 * Declared with the lib_base player class; bind's assignment checks the view's type, so a
 * different widget under weixiaobaoPlayer fails with ClassCastException instead of the
 * NullPointerException used for absent IDs.
 */
@NonNull
public final MediaPlayerWrapper weixiaobaoPlayer;

private AlarmFragmentVideoplayEventBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView imgSnap, @NonNull LinearLayout layoutWatermark,
    @NonNull RecyclerView recyclerViewAlarm, @NonNull TextView tvWatermarkId,
    @NonNull MediaPlayerWrapper weixiaobaoPlayer) {
  this.rootView = rootView;
  this.imgSnap = imgSnap;
  this.layoutWatermark = layoutWatermark;
  this.recyclerViewAlarm = recyclerViewAlarm;
  this.tvWatermarkId = tvWatermarkId;
  this.weixiaobaoPlayer = weixiaobaoPlayer;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static AlarmFragmentVideoplayEventBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static AlarmFragmentVideoplayEventBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent false keeps the inflater from adding the root; when the caller asks for
  // attaching, addView runs before bind, so a bind failure leaves the root already in parent.
  View root = inflater.inflate(R.layout.alarm_fragment_videoplay_event, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static AlarmFragmentVideoplayEventBinding bind(@NonNull View rootView) {
  int id;
  // The labeled block exits early on the first null lookup; id keeps that ID for the message built
  // after the block.
  missingId: {
    id = R.id.img_snap;
    ImageView imgSnap = ViewBindings.findChildViewById(rootView, id);
    if (imgSnap == null) {
      break missingId;
    }

    id = R.id.layout_watermark;
    LinearLayout layoutWatermark = ViewBindings.findChildViewById(rootView, id);
    if (layoutWatermark == null) {
      break missingId;
    }

    id = R.id.recyclerView_alarm;
    RecyclerView recyclerViewAlarm = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewAlarm == null) {
      break missingId;
    }

    id = R.id.tv_watermark_id;
    TextView tvWatermarkId = ViewBindings.findChildViewById(rootView, id);
    if (tvWatermarkId == null) {
      break missingId;
    }

    id = R.id.weixiaobaoPlayer;
    MediaPlayerWrapper weixiaobaoPlayer = ViewBindings.findChildViewById(rootView, id);
    if (weixiaobaoPlayer == null) {
      break missingId;
    }

    return new AlarmFragmentVideoplayEventBinding((ConstraintLayout) rootView, imgSnap,
        layoutWatermark, recyclerViewAlarm, tvWatermarkId, weixiaobaoPlayer);
  }
  // Reached only through a break; for example, an absent tv_watermark_id ends the lookups after
  // img_snap, layout_watermark and recyclerView_alarm were found, and the message names
  // tv_watermark_id.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
