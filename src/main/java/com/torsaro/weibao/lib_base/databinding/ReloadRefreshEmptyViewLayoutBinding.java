/*
 * Holds the reload_refresh_empty_view_layout root and its image and text children. bind finds
 * placeholder and refreshTxt by id and throws naming the first one absent, then exposes the root
 * twice, as getRoot and as reloadView. inflate never attaches during inflation and adds the root
 * to the parent itself only when asked.
 */
package com.torsaro.weibao.lib_base.databinding;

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

import com.torsaro.weibao.lib_base.R;

/**
 * Holds the views of the reload_refresh_empty_view_layout layout: the empty/reload view with its
 * picture and text.
 */
public final class ReloadRefreshEmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final TextView refreshTxt;

  /**
   * Always the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout reloadView;

  private ReloadRefreshEmptyViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placeholder, @NonNull TextView refreshTxt,
      @NonNull ConstraintLayout reloadView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.refreshTxt = refreshTxt;
    this.reloadView = reloadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadRefreshEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReloadRefreshEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reload_refresh_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReloadRefreshEmptyViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path reports the view that failed; refreshTxt is
      // not searched when placeholder is missing.
      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.refreshTxt;
      TextView refreshTxt = ViewBindings.findChildViewById(rootView, id);
      if (refreshTxt == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so reloadView is taken by casting the root
      // itself rather than by lookup.
      ConstraintLayout reloadView = (ConstraintLayout) rootView;

      return new ReloadRefreshEmptyViewLayoutBinding((ConstraintLayout) rootView, placeholder,
          refreshTxt, reloadView);
    }
    // Example: a tree with placeholder but no refreshTxt leaves id at R.id.refreshTxt, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
