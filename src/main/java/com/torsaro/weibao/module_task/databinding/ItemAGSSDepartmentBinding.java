/*
 * Gives typed access to the views of the item_a_g_s_s_department layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up six child views by id in a fixed
 * order and wraps them, with the root, in an immutable holder. If any child is absent, bind throws
 * instead of returning a partly filled holder, so every public field is set once construction
 * succeeds.
 */
package com.torsaro.weibao.module_task.databinding;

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

import com.torsaro.weibao.module_task.R;

/**
 * View binding for <code>item_a_g_s_s_department.xml</code>.
 */
public final class ItemAGSSDepartmentBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout; getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChildren;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vSplit;

  private ItemAGSSDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChildren, @NonNull ImageView ivSelect,
      @NonNull TextView tvChildren, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull View vSplit) {
    this.rootView = rootView;
    this.clChildren = clChildren;
    this.ivSelect = ivSelect;
    this.tvChildren = tvChildren;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAGSSDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAGSSDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. The addView below
    // does the attaching, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_a_g_s_s_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAGSSDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view in this order.
    missingId: {
      id = R.id.cl_children;
      ConstraintLayout clChildren = ViewBindings.findChildViewById(rootView, id);
      if (clChildren == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_children;
      TextView tvChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvChildren == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      return new ItemAGSSDepartmentBinding((ConstraintLayout) rootView, clChildren, ivSelect,
          tvChildren, tvCount, tvName, vSplit);
    }
    // getResourceName turns the int id into a readable resource name for the message. This throw
    // is the only way out of bind other than the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
