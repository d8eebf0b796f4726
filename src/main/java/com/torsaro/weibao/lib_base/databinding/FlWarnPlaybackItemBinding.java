/*
 * Wraps the fl_warn_playback_item layout, a FrameLayout root with one required ImageView. inflate
 * loads the layout without attaching, optionally appends it to the parent, and calls bind. bind
 * finds iv_fl_item under the root and throws a NullPointerException naming that id if it is
 * absent.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

public final class FlWarnPlaybackItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFlItem;

  private FlWarnPlaybackItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFlItem) {
    this.rootView = rootView;
    this.ivFlItem = ivFlItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlWarnPlaybackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlWarnPlaybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; a null parent with attachToParent
    // true fails at addView below.
    View root = inflater.inflate(R.layout.fl_warn_playback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlWarnPlaybackItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a failure always reports iv_fl_item.
    missingId: {
      id = R.id.iv_fl_item;
      ImageView ivFlItem = ViewBindings.findChildViewById(rootView, id);
      if (ivFlItem == null) {
        break missingId;
      }

      // The root is cast unchecked; a root of another type throws ClassCastException.
      return new FlWarnPlaybackItemBinding((FrameLayout) rootView, ivFlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
