/*
 * Binds the component_marker_staff layout, holding its LinearLayout root with one ImageView and
 * two TextViews. Both inflate overloads create the view tree and defer to bind. bind looks up
 * iv_logo, tv_name and tv_title in that order and builds the binding only when all three exist.
 * Otherwise it throws with the resource name of the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ComponentMarkerStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and used only by bind, after each of the three children has been
   * found non-null.
   */
  private ComponentMarkerStaffBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMarkerStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root without container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMarkerStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root matching layout params without attaching it. The conditional
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_marker_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMarkerStaffBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Assigning id before each lookup means a break carries exactly the ID that failed,
      // whichever step it happens in.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another type throws ClassCastException.
      return new ComponentMarkerStaffBinding((LinearLayout) rootView, ivLogo, tvName, tvTitle);
    }
    // Example: if iv_logo is found but tv_name is not, id is R.id.tv_name here and tv_title is
    // never checked, even if it is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
