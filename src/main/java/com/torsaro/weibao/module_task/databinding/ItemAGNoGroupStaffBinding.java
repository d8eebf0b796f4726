/*
 * Binds the item_a_g_no_group_staff layout, a ConstraintLayout row with an avatar ImageView, a
 * LinearLayout holding the name, and two TextViews for the name and details. The inflate overloads
 * create the row, optionally attaching it, and delegate to bind. bind resolves the four children
 * in order; it builds the holder only when all are present and otherwise throws naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemAGNoGroupStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * llName is found by its own id alongside tvName. The lookup searches the whole subtree under
   * the root, so tvName is found whether or not it sits inside llName.
   */
  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so a holder is only made from bind after every child has been found.
   */
  private ItemAGNoGroupStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llName, @NonNull TextView tvDetail,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llName = llName;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAGNoGroupStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned without a parent; the caller adds getRoot() to a hierarchy, for example
    // when a list creates a row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAGNoGroupStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the row only on request keeps a parent's layout params
    // without attaching the row twice.
    View root = inflater.inflate(R.layout.item_a_g_no_group_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAGNoGroupStaffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is set before each search so that a break leaves it naming the failed lookup, e.g.
    // iv_avatar if the avatar image is missing.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type fails
      // with a ClassCastException here.
      return new ItemAGNoGroupStaffBinding((ConstraintLayout) rootView, ivAvatar, llName, tvDetail,
          tvName);
    }
    // The failing id is turned into its full resource name, so a missing tv_detail yields a
    // message ending in id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
