/*
 * Binds the item_cloud_lift_monitor_lift layout: a ConstraintLayout root with a name container and
 * four text views. inflate delegates to bind, which resolves the five children by id in a fixed
 * order. It returns the holder, or throws with the resource name of the first child it cannot
 * find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * View binding for <code>item_cloud_lift_monitor_lift.xml</code>.
 */
public final class ItemCloudLiftMonitorLiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as its own ConstraintLayout child, separate from the root; bind searches for it by id.
   */
  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final TextView tvCloudLiftAuthMark;

  @NonNull
  public final TextView tvCloudLiftMark;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvTitle;

  private ItemCloudLiftMonitorLiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clName, @NonNull TextView tvCloudLiftAuthMark,
      @NonNull TextView tvCloudLiftMark, @NonNull TextView tvRegisterCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clName = clName;
    this.tvCloudLiftAuthMark = tvCloudLiftAuthMark;
    this.tvCloudLiftMark = tvCloudLiftMark;
    this.tvRegisterCode = tvRegisterCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudLiftMonitorLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudLiftMonitorLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching needs a non-null parent and happens below.
    View root = inflater.inflate(R.layout.item_cloud_lift_monitor_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudLiftMonitorLiftBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if cl_name and tv_title were both missing, the
    // break happens at cl_name and the message names it.
    missingId: {
      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.tv_cloud_lift_auth_mark;
      // A view carrying this id but of another class throws ClassCastException at this assignment,
      // since the generic result is cast implicitly.
      TextView tvCloudLiftAuthMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudLiftAuthMark == null) {
        break missingId;
      }

      id = R.id.tv_cloud_lift_mark;
      TextView tvCloudLiftMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudLiftMark == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is not guarded, so a root of another type fails here after all five lookups
      // succeed.
      return new ItemCloudLiftMonitorLiftBinding((ConstraintLayout) rootView, clName,
          tvCloudLiftAuthMark, tvCloudLiftMark, tvRegisterCode, tvTitle);
    }
    // Converts the failing id to a resource name, so the message shows the id from the layout
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
