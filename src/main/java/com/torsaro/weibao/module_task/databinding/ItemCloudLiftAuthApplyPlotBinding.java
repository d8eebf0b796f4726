/*
 * Binds the item_cloud_lift_auth_apply_plot layout: a LinearLayout root holding a title row,
 * expand and select icons, a nested RecyclerView and a divider view. inflate passes the inflated
 * root to bind, which looks up six child views by id in order. The holder is created only when all
 * six are found; otherwise bind throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * View binding for <code>item_cloud_lift_auth_apply_plot.xml</code>.
 */
public final class ItemCloudLiftAuthApplyPlotBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts the root to that type and getRoot returns it without
   * conversion.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vListSplit;

  private ItemCloudLiftAuthApplyPlotBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivExpand, @NonNull ImageView ivSelect,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle, @NonNull View vListSplit) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivExpand = ivExpand;
    this.ivSelect = ivSelect;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vListSplit = vListSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudLiftAuthApplyPlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudLiftAuthApplyPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while leaving the attaching to
    // addView below.
    View root = inflater.inflate(R.layout.item_cloud_lift_auth_apply_plot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudLiftAuthApplyPlotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. If cl_title is missing, nothing
    // after it is searched.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_list_split;
      // Plain View type, so a view of any class with this id is accepted without a
      // ClassCastException.
      View vListSplit = ViewBindings.findChildViewById(rootView, id);
      if (vListSplit == null) {
        break missingId;
      }

      return new ItemCloudLiftAuthApplyPlotBinding((LinearLayout) rootView, clTitle, ivExpand,
          ivSelect, rvList, tvTitle, vListSplit);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
