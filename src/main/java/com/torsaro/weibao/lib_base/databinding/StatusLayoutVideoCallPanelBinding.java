/*
 * Gives typed access to the three TextViews of the status_layout_video_call_panel layout, held
 * under a LinearLayout root. Both inflate overloads funnel into bind, which checks the children in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. A
 * successful bind returns an object whose view fields are final.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class StatusLayoutVideoCallPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCameraOpen;

  @NonNull
  public final TextView tvCameraSwitch;

  @NonNull
  public final TextView tvHangup;

  private StatusLayoutVideoCallPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCameraOpen, @NonNull TextView tvCameraSwitch,
      @NonNull TextView tvHangup) {
    this.rootView = rootView;
    this.tvCameraOpen = tvCameraOpen;
    this.tvCameraSwitch = tvCameraSwitch;
    this.tvHangup = tvHangup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutVideoCallPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutVideoCallPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_layout_video_call_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutVideoCallPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first missing child, so with both tv_camera_open and tv_hangup absent,
      // only tv_camera_open is reported.
      id = R.id.tv_camera_open;
      TextView tvCameraOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraOpen == null) {
        break missingId;
      }

      id = R.id.tv_camera_switch;
      TextView tvCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSwitch == null) {
        break missingId;
      }

      id = R.id.tv_hangup;
      TextView tvHangup = ViewBindings.findChildViewById(rootView, id);
      if (tvHangup == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout still fails here with
      // ClassCastException even when all three children are present.
      return new StatusLayoutVideoCallPanelBinding((LinearLayout) rootView, tvCameraOpen,
          tvCameraSwitch, tvHangup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
