/*
 * Holds typed references to the five child views of the expand_item layout under its
 * RelativeLayout root. Callers go through inflate or, when they already have the inflated view,
 * through bind; both paths run the same ordered lookup of expander_item_point, expander_item_tv
 * and submit_iv1 to submit_iv3 and fail on the first that is absent.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ExpandItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expanderItemPoint;

  @NonNull
  public final TextView expanderItemTv;

  /**
   * Each of submitIv1 to submitIv3 is bound to its own id; swapping those ids in the layout
   * changes which field points at which view with no error.
   */
  @NonNull
  public final ImageView submitIv1;

  @NonNull
  public final ImageView submitIv2;

  @NonNull
  public final ImageView submitIv3;

  private ExpandItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expanderItemPoint, @NonNull TextView expanderItemTv,
      @NonNull ImageView submitIv1, @NonNull ImageView submitIv2, @NonNull ImageView submitIv3) {
    this.rootView = rootView;
    this.expanderItemPoint = expanderItemPoint;
    this.expanderItemTv = expanderItemTv;
    this.submitIv1 = submitIv1;
    this.submitIv2 = submitIv2;
    this.submitIv3 = submitIv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout params from the root's XML attributes are dropped; pass a parent
   * through the other overload to keep them.
   */
  @NonNull
  public static ExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout top view: the lookups search below it and the
   * constructor call casts it.
   */
  @NonNull
  public static ExpandItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.expander_item_point;
      ImageView expanderItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (expanderItemPoint == null) {
        break missingId;
      }

      id = R.id.expander_item_tv;
      TextView expanderItemTv = ViewBindings.findChildViewById(rootView, id);
      if (expanderItemTv == null) {
        break missingId;
      }

      id = R.id.submit_iv1;
      ImageView submitIv1 = ViewBindings.findChildViewById(rootView, id);
      if (submitIv1 == null) {
        break missingId;
      }

      id = R.id.submit_iv2;
      ImageView submitIv2 = ViewBindings.findChildViewById(rootView, id);
      if (submitIv2 == null) {
        break missingId;
      }

      id = R.id.submit_iv3;
      ImageView submitIv3 = ViewBindings.findChildViewById(rootView, id);
      if (submitIv3 == null) {
        break missingId;
      }

      return new ExpandItemBinding((RelativeLayout) rootView, expanderItemPoint, expanderItemTv,
          submitIv1, submitIv2, submitIv3);
    }
    // With five lookups, a missing submit_iv3 is reported only after the first four succeeded;
    // getResourceName gives the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
