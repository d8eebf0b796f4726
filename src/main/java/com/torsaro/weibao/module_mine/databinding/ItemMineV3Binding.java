/*
 * Holds the four child views of the item_mine_v3 layout under a ConstraintLayout root: two
 * ImageViews, imgItem and ivEnter, and two TextViews, tvName and tvSet. bind resolves them in a
 * fixed order and stops at the first one it cannot find, throwing with that view's resource name.
 * inflate only inflates the layout, optionally attaches it and delegates to bind.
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

/**
 * @noinspection ALL
 */
public final class ItemMineV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSet;

  private ItemMineV3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgItem,
      @NonNull ImageView ivEnter, @NonNull TextView tvName, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.ivEnter = ivEnter;
    this.tvName = tvName;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers can use the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemMineV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineV3Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor and lands on the exception code below.
    // Reaching the return means all four views were found.
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // Argument order must match the constructor: imgItem, ivEnter, tvName, tvSet.
      return new ItemMineV3Binding((ConstraintLayout) rootView, imgItem, ivEnter, tvName, tvSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
