/*
 * Gives typed access to the views of the content_wait_maintenance_lift layout. inflate creates the
 * tree and delegates to bind, which finds the search container, the two frame layouts and the hint
 * text under the root, stopping at the first one absent; only when all four exist does it build
 * the binding around the root cast to ConstraintLayout.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ContentWaitMaintenanceLiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, kept apart from rootView, which is the layout's top
   * view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final TextView tvSearchHint;

  private ContentWaitMaintenanceLiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flSearch, @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.flContainer = flContainer;
    this.flSearch = flSearch;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWaitMaintenanceLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWaitMaintenanceLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it even though the root is not
    // attached yet; when attachToParent is true the root is appended as the parent's last child,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.content_wait_maintenance_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWaitMaintenanceLiftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child was found, so a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new ContentWaitMaintenanceLiftBinding((ConstraintLayout) rootView, clSearch,
          flContainer, flSearch, tvSearchHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
