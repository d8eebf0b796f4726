/*
 * Inflates or wraps the appbar_line_light layout and keeps its root AppBarLayout and its toolbar.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * passes it to bind. bind looks the toolbar up by id and throws when it is absent, so a binding
 * never holds a null toolbar.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torsaro.weibao.lib_base.R;

/**
 * Holds the views of the appbar_line_light layout (a light app bar with a bottom line), whose root is an AppBarLayout holding a
 * Toolbar.
 */
public final class AppbarLineLightBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private AppbarLineLightBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarLineLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarLineLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the root gets the parent's layout params without being added
    // twice.
    View root = inflater.inflate(R.layout.appbar_line_light, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarLineLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every failed lookup breaks to one shared error path below; the return inside the block is
    // reached only when all lookups succeed.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be an AppBarLayout; any other view type throws
      // ClassCastException.
      return new AppbarLineLightBinding((AppBarLayout) rootView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
