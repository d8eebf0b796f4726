/*
 * Binding for the lift fault-code description screen. It takes an image, two filter layouts, an
 * empty-state layout, the list, a SmartRefreshLayout and a type label from
 * activity_lift_fault_code_desc. inflate builds the tree and passes it to bind, which checks all
 * seven ids in turn and builds the binding only when every view is present; otherwise it throws
 * with the missing id's name. The binding adds no behavior of its own, and callers act on the
 * views directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityLiftFaultCodeDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layFilter;

  @NonNull
  public final LinearLayout layFilterBg;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvType;

  private ActivityLiftFaultCodeDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRight, @NonNull LinearLayout layFilter, @NonNull LinearLayout layFilterBg, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.layFilter = layFilter;
    this.layFilterBg = layFilterBg;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiftFaultCodeDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither sets a parent nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiftFaultCodeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params during inflation, even though attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.activity_lift_fault_code_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiftFaultCodeDescBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the exception code; the lookups after it are
    // not tried.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      LinearLayout layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.lay_filter_bg;
      LinearLayout layFilterBg = ViewBindings.findChildViewById(rootView, id);
      if (layFilterBg == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The order of lookups only decides which id the exception names when several views are
      // missing.
      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The returned binding holds all seven views, and none of them is null.
      return new ActivityLiftFaultCodeDescBinding((LinearLayout) rootView, imgRight, layFilter, layFilterBg, llEmpty, rvList, srlRefresh, tvType);
    }
    // Example: a layout with no tv_type passes the first six checks, breaks at tv_type, and throws
    // "Missing required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
