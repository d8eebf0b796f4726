/*
 * Holds direct references to the five child views of the item_about_version_check layout, so
 * callers use typed fields instead of repeated lookups. An instance comes only from inflate or
 * bind. inflate builds the view tree and hands its root to bind. bind finds every child and throws
 * if any is absent, so all fields are set and final once construction succeeds.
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
public final class ItemAboutVersionCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemEnter;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNewVersionTip;

  @NonNull
  public final TextView tvNoNewVersionTip;

  @NonNull
  public final View vSplitBottom;

  /**
   * Private so that an instance exists only after bind has found every child, which is why every
   * argument is non-null.
   */
  private ItemAboutVersionCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemEnter, @NonNull TextView tvItemName,
      @NonNull TextView tvNewVersionTip, @NonNull TextView tvNoNewVersionTip,
      @NonNull View vSplitBottom) {
    this.rootView = rootView;
    this.ivItemEnter = ivItemEnter;
    this.tvItemName = tvItemName;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvNoNewVersionTip = tvNoNewVersionTip;
    this.vSplitBottom = vSplitBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutVersionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutVersionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can apply its layout parameters. attachToRoot stays
    // false so the call returns the layout's own root rather than the parent, which is what bind
    // needs. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.item_about_version_check, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutVersionCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. The order is iv_item_enter, tv_item_name, tv_new_version_tip, tv_no_new_version_tip,
    // then v_split_bottom.
    missingId: {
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

      id = R.id.tv_new_version_tip;
      TextView tvNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_no_new_version_tip;
      TextView tvNoNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNewVersionTip == null) {
        break missingId;
      }

      id = R.id.v_split_bottom;
      View vSplitBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSplitBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAboutVersionCheckBinding((ConstraintLayout) rootView, ivItemEnter, tvItemName,
          tvNewVersionTip, tvNoNewVersionTip, vSplitBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
