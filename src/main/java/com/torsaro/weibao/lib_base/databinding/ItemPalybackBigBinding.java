/*
 * Holds typed references to the item_palyback_big layout: a FrameLayout root, two child
 * FrameLayouts, a TextView and a plain View. The inflate overloads build the view tree and pass
 * its root to bind, which resolves each child by id and builds the holder, throwing with the name
 * of the first missing id. flItemRootBig is not looked up; it is the root itself, so it and
 * getRoot return the same object.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class ItemPalybackBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBgItemBig;

  @NonNull
  public final FrameLayout flItemRootBig;

  @NonNull
  public final FrameLayout flIvWarnItemBig;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View viewScaleItemBig;

  private ItemPalybackBigBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBgItemBig, @NonNull FrameLayout flItemRootBig,
      @NonNull FrameLayout flIvWarnItemBig, @NonNull TextView tvItem,
      @NonNull View viewScaleItemBig) {
    this.rootView = rootView;
    this.flBgItemBig = flBgItemBig;
    this.flItemRootBig = flItemRootBig;
    this.flIvWarnItemBig = flIvWarnItemBig;
    this.tvItem = tvItem;
    this.viewScaleItemBig = viewScaleItemBig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPalybackBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPalybackBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_palyback_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPalybackBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_bg_item_big;
      FrameLayout flBgItemBig = ViewBindings.findChildViewById(rootView, id);
      if (flBgItemBig == null) {
        break missingId;
      }

      // No lookup or null check: the root view itself is flItemRootBig, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout flItemRootBig = (FrameLayout) rootView;

      id = R.id.fl_iv_warn_item_big;
      FrameLayout flIvWarnItemBig = ViewBindings.findChildViewById(rootView, id);
      if (flIvWarnItemBig == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // viewScaleItemBig is typed as View, so any view class carrying this id is accepted.
      id = R.id.view_scale_item_big;
      View viewScaleItemBig = ViewBindings.findChildViewById(rootView, id);
      if (viewScaleItemBig == null) {
        break missingId;
      }

      return new ItemPalybackBigBinding((FrameLayout) rootView, flBgItemBig, flItemRootBig,
          flIvWarnItemBig, tvItem, viewScaleItemBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
