/*
 * Gives typed access to item_self_repair_process: a RecyclerView rv_log_images and the TextViews
 * tv_node_detail, tv_node_name and tv_node_time, under a LinearLayout root. Inflation always goes
 * through bind, which resolves the four ids in order and throws naming the first one absent, so a
 * returned binding has no null views. Nothing here configures rv_log_images, so the caller sets
 * its adapter.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/** Binding for item_self_repair_process with a LinearLayout root. */
public final class ItemSelfRepairProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLogImages;

  @NonNull
  public final TextView tvNodeDetail;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvNodeTime;

  private ItemSelfRepairProcessBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLogImages, @NonNull TextView tvNodeDetail, @NonNull TextView tvNodeName, @NonNull TextView tvNodeTime) {
    this.rootView = rootView;
    this.rvLogImages = rvLogImages;
    this.tvNodeDetail = tvNodeDetail;
    this.tvNodeName = tvNodeName;
    this.tvNodeTime = tvNodeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfRepairProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfRepairProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so parent only shapes layout params. addView does the
    // attach and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_self_repair_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfRepairProcessBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so after a break it identifies the missing view. For
    // example, if tv_node_name is absent, the message names it and tv_node_time is not checked.
    missingId: {
      id = R.id.rv_log_images;
      RecyclerView rvLogImages = ViewBindings.findChildViewById(rootView, id);
      if (rvLogImages == null) {
        break missingId;
      }

      id = R.id.tv_node_detail;
      TextView tvNodeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeDetail == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tv_node_time;
      TextView tvNodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemSelfRepairProcessBinding((LinearLayout) rootView, rvLogImages, tvNodeDetail, tvNodeName, tvNodeTime);
    }
    // getResourceName gives the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
