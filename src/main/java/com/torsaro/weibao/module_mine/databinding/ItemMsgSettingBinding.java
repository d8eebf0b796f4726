/*
 * Wraps the item_msg_setting layout, whose root is a FrameLayout with one SwitchMaterial child,
 * sw. It follows the same path as the other item bindings here: inflate builds the tree, and bind
 * finds sw or throws.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torsaro.weibao.module_mine.R;

/**
 * @noinspection ALL
 */
public final class ItemMsgSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchMaterial sw;

  private ItemMsgSettingBinding(@NonNull FrameLayout rootView, @NonNull SwitchMaterial sw) {
    this.rootView = rootView;
    this.sw = sw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, not ConstraintLayout, so code that casts the root must expect that.
    return rootView;
  }

  @NonNull
  public static ItemMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id name is the same sw as in the feedback type item, but the search runs only under
      // this layout's root.
      id = R.id.sw;
      SwitchMaterial sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemMsgSettingBinding((FrameLayout) rootView, sw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
