/*
 * Gives typed access to the views of the item_ll_location layout, whose root is a LinearLayout
 * holding a ConstraintLayout title, an ImageView, two LinearLayouts, a RecyclerView, a TextView
 * and two plain Views. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks eight IDs in order and builds the object only when all are present. The first absent ID
 * ends the lookups and is reported in a NullPointerException.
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

public final class ItemLlLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout layAddLift;

  @NonNull
  public final LinearLayout llLifts;

  @NonNull
  public final RecyclerView rvLift;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  private ItemLlLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivExpand,
      @NonNull LinearLayout layAddLift, @NonNull LinearLayout llLifts,
      @NonNull RecyclerView rvLift, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivExpand = ivExpand;
    this.layAddLift = layAddLift;
    this.llLifts = llLifts;
    this.rvLift = rvLift;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLlLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLlLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is
    // supplied; the parent only supplies layout params, and addView below attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.item_ll_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLlLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so the code after this block can name whichever
    // view was null; for example, a missing rv_lift stops the lookups with id set to R.id.rv_lift.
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

      id = R.id.lay_add_lift;
      LinearLayout layAddLift = ViewBindings.findChildViewById(rootView, id);
      if (layAddLift == null) {
        break missingId;
      }

      id = R.id.ll_lifts;
      LinearLayout llLifts = ViewBindings.findChildViewById(rootView, id);
      if (llLifts == null) {
        break missingId;
      }

      id = R.id.rv_lift;
      RecyclerView rvLift = ViewBindings.findChildViewById(rootView, id);
      if (rvLift == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast expects the root passed in to be a LinearLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ItemLlLocationBinding((LinearLayout) rootView, clTitle, ivExpand, layAddLift,
          llLifts, rvLift, tvTitle, vLine, vLine1);
    }
    // getResourceName gives the readable package:id/entry form, so the message ends in id/rv_lift
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
