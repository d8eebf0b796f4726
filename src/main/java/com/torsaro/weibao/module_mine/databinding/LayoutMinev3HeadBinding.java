/*
 * Holds the five header views of layout_minev3_head (an image, an inner ConstraintLayout and three
 * text views) under a ConstraintLayout root. inflate builds the layout and passes its root to
 * bind. bind looks up each id in a fixed order and either returns a binding with all five views or
 * throws, naming the first id not found.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_mine.R;

public final class LayoutMinev3HeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ConstraintLayout layMyinfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWbgs;

  private LayoutMinev3HeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHead,
      @NonNull ConstraintLayout layMyinfo,
      @NonNull TextView tvName,
      @NonNull TextView tvStatus,
      @NonNull TextView tvWbgs) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.layMyinfo = layMyinfo;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvWbgs = tvWbgs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMinev3HeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinev3HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_minev3_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinev3HeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_head, lay_myinfo, tv_name, tv_status, tv_wbgs. If tv_name is absent, the
    // block breaks with id set to R.id.tv_name, the message names that resource, and tv_status and
    // tv_wbgs are never searched.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lay_myinfo;
      // The search covers views below the root, not only its direct children, so lay_myinfo may be
      // nested.
      ConstraintLayout layMyinfo = ViewBindings.findChildViewById(rootView, id);
      if (layMyinfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wbgs;
      TextView tvWbgs = ViewBindings.findChildViewById(rootView, id);
      if (tvWbgs == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LayoutMinev3HeadBinding((ConstraintLayout) rootView, imgHead, layMyinfo, tvName, tvStatus, tvWbgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
