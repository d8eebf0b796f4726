/*
 * Gives typed access to the item_setting_password layout. Its ConstraintLayout root is exposed
 * through both getRoot() and the clPassword field. bind adds four required children:
 * ivPasswordEnter, tvPasswordName, tvPasswordSet and vSplitBottom. inflate creates the tree,
 * optionally attaches it and always ends in bind, which either returns a complete instance or
 * throws before any instance exists.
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
public final class ItemSettingPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view again rather than a child, so changes made through clPassword also affect
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ImageView ivPasswordEnter;

  @NonNull
  public final TextView tvPasswordName;

  @NonNull
  public final TextView tvPasswordSet;

  @NonNull
  public final View vSplitBottom;

  private ItemSettingPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPassword, @NonNull ImageView ivPasswordEnter,
      @NonNull TextView tvPasswordName, @NonNull TextView tvPasswordSet,
      @NonNull View vSplitBottom) {
    this.rootView = rootView;
    this.clPassword = clPassword;
    this.ivPasswordEnter = ivPasswordEnter;
    this.tvPasswordName = tvPasswordName;
    this.tvPasswordSet = tvPasswordSet;
    this.vSplitBottom = vSplitBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent-derived layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than found by id, so the root cannot be missing. A wrong root type throws
      // ClassCastException, not the NullPointerException below.
      ConstraintLayout clPassword = (ConstraintLayout) rootView;

      id = R.id.iv_password_enter;
      ImageView ivPasswordEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEnter == null) {
        break missingId;
      }

      id = R.id.tv_password_name;
      TextView tvPasswordName = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordName == null) {
        break missingId;
      }

      // tv_password_set is checked third, so if both it and v_split_bottom are absent, only
      // tv_password_set is reported.
      id = R.id.tv_password_set;
      TextView tvPasswordSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSet == null) {
        break missingId;
      }

      id = R.id.v_split_bottom;
      View vSplitBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSplitBottom == null) {
        break missingId;
      }

      return new ItemSettingPasswordBinding((ConstraintLayout) rootView, clPassword, ivPasswordEnter,
          tvPasswordName, tvPasswordSet, vSplitBottom);
    }
    // Reached only via break, with id holding the missing view. The message ends with its resource
    // name, for example one naming tv_password_name if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
