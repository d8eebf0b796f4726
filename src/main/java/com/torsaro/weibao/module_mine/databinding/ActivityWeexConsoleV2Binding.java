/*
 * Binds the layout with IP and port input fields, clear and submit buttons and a toolbar to final
 * fields. inflate creates the view tree and calls bind on its root. bind finds the five children
 * by id, returning a holder only if none is null and otherwise throwing a NullPointerException
 * with the missing id's resource name.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityWeexConsoleV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so each field is non-null and fixed for the holder's lifetime.
   */
  private ActivityWeexConsoleV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnClear, @NonNull Button btnSubmit, @NonNull EditText etIp,
      @NonNull EditText etPort, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.etIp = etIp;
    this.etPort = etPort;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeexConsoleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeexConsoleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is done afterwards by addView, so
    // the value returned and bound is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_weex_console_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeexConsoleV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup leaves the labeled block early, skipping the constructor and carrying the
    // failing id to the message code below.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_ip;
      EditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWeexConsoleV2Binding((CoordinatorLayout) rootView, btnClear, btnSubmit,
          etIp, etPort, toolbar);
    }
    // Turns the numeric id into its resource name; for example, an absent et_port yields a message
    // ending in id/et_port.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
