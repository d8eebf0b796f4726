/*
 * Binds the global_activity_alert layout: a LinearLayout root with the buttons btn_cancel and
 * btn_handle_now, the ImageView img_snapshoot, and the TextViews tv_happen_time, tv_lift and
 * tv_type. Both inflate overloads produce the root view and hand it to bind. bind resolves the six
 * views in order and returns an instance only when all of them were found.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_global.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and every public field
 * is non-null.
 */
public final class GlobalActivityAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnHandleNow;

  @NonNull
  public final ImageView imgSnapshoot;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvType;

  private GlobalActivityAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnHandleNow, @NonNull ImageView imgSnapshoot, @NonNull TextView tvHappenTime, @NonNull TextView tvLift, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHandleNow = btnHandleNow;
    this.imgSnapshoot = imgSnapshoot;
    this.tvHappenTime = tvHappenTime;
    this.tvLift = tvLift;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added to parent by hand, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.global_activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalActivityAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, leaving that view's ID in id.
    // For example, if btn_cancel and btn_handle_now are found but img_snapshoot is not, the
    // exception names img_snapshoot and the three TextViews are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_handle_now;
      Button btnHandleNow = ViewBindings.findChildViewById(rootView, id);
      if (btnHandleNow == null) {
        break missingId;
      }

      id = R.id.img_snapshoot;
      ImageView imgSnapshoot = ViewBindings.findChildViewById(rootView, id);
      if (imgSnapshoot == null) {
        break missingId;
      }

      id = R.id.tv_happen_time;
      TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenTime == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new GlobalActivityAlertBinding((LinearLayout) rootView, btnCancel, btnHandleNow, imgSnapshoot, tvHappenTime, tvLift, tvType);
    }
    // Reached only through a break. getResourceName turns the int ID left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
