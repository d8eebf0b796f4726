/*
 * Binds the item_fault_location layout: a LinearLayout root with a ConstraintLayout header (two
 * images and two TextViews are looked up) and a nested LinearLayout and RecyclerView. A caller
 * inflates through either inflate overload, or passes an existing root to bind. bind resolves all
 * seven children by id in declaration order and builds the binding only after every one is found.
 * Otherwise it throws for the first id that came back null, so no binding ever holds a null field.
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

public final class ItemFaultLocationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it. A root of another type fails in bind,
   * not later.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llLifts;

  @NonNull
  public final RecyclerView rvLift;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ItemFaultLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgTitle, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llLifts, @NonNull RecyclerView rvLift, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgTitle = imgTitle;
    this.ivExpand = ivExpand;
    this.llLifts = llLifts;
    this.rvLift = rvLift;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root is created without parent-derived
    // layout params and is not added to any group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand keeps the returned root the inflated
    // layout itself. Passing true to inflate would return the parent instead. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fault_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultLocationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Lookups run top to bottom, and each null jumps past the constructor call to the throw after
    // the block.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The root cast still throws
      // ClassCastException if the view passed in is not a LinearLayout.
      return new ItemFaultLocationBinding((LinearLayout) rootView, clTitle, imgTitle, ivExpand,
          llLifts, rvLift, tvCount, tvTitle);
    }
    // getResourceName yields the id's full resource name, so the exception text names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
