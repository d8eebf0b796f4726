/*
 * Binds the item_setting_common layout, a ConstraintLayout root with an ImageView, a TextView and
 * a plain View. The root is exposed twice, through getRoot() and as clItem, and both refer to the
 * same object. bind gets clItem by casting rather than by id lookup, then searches for the three
 * children and throws naming the first one missing.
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
public final class ItemSettingCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivItemEnter;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View vSplitBottom;

  private ItemSettingCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivItemEnter,
      @NonNull TextView tvItemName, @NonNull View vSplitBottom) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivItemEnter = ivItemEnter;
    this.tvItemName = tvItemName;
    this.vSplitBottom = vSplitBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView without a lookup, so clItem can never be the missing view. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_item_enter;
      ImageView ivItemEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEnter == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.v_split_bottom;
      // vSplitBottom is typed as plain View, so a view of any class with this id passes the check.
      View vSplitBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSplitBottom == null) {
        break missingId;
      }

      // rootView is cast again here, so the first argument and clItem are the same reference.
      return new ItemSettingCommonBinding((ConstraintLayout) rootView, clItem, ivItemEnter,
          tvItemName, vSplitBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
