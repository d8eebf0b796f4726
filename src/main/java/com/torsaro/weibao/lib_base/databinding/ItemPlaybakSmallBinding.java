/*
 * Holds typed references to the item_playbak_small layout: a FrameLayout root and two child
 * FrameLayouts, flBgItemSmall and flIvWarnItemSmall. bind looks up fl_bg_item_small and then
 * fl_iv_warn_item_small under the root, throwing with the first missing id, and reuses the root as
 * flItemRootSmall.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class ItemPlaybakSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBgItemSmall;

  @NonNull
  public final FrameLayout flItemRootSmall;

  @NonNull
  public final FrameLayout flIvWarnItemSmall;

  private ItemPlaybakSmallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBgItemSmall, @NonNull FrameLayout flItemRootSmall,
      @NonNull FrameLayout flIvWarnItemSmall) {
    this.rootView = rootView;
    this.flBgItemSmall = flBgItemSmall;
    this.flItemRootSmall = flItemRootSmall;
    this.flIvWarnItemSmall = flIvWarnItemSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybakSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaybakSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent below only when attachToParent is
    // true, and a null parent there throws.
    View root = inflater.inflate(R.layout.item_playbak_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybakSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_bg_item_small;
      FrameLayout flBgItemSmall = ViewBindings.findChildViewById(rootView, id);
      if (flBgItemSmall == null) {
        break missingId;
      }

      // flItemRootSmall needs no lookup because it is the root view; both fields hold the same
      // object.
      FrameLayout flItemRootSmall = (FrameLayout) rootView;

      id = R.id.fl_iv_warn_item_small;
      FrameLayout flIvWarnItemSmall = ViewBindings.findChildViewById(rootView, id);
      if (flIvWarnItemSmall == null) {
        break missingId;
      }

      return new ItemPlaybakSmallBinding((FrameLayout) rootView, flBgItemSmall, flItemRootSmall,
          flIvWarnItemSmall);
    }
    // If both children are missing the message names fl_bg_item_small, since that lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
