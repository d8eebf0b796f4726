/*
 * Wraps the add_manually_sort_filter layout, keeping its FrameLayout root and four child views (a
 * RecyclerView, two TextViews and a plain View) in final fields, so callers do not have to look
 * them up again. Both inflate overloads end in bind. bind resolves each child by ID in a fixed
 * order and returns a binding only when all four are present. Otherwise it throws with the
 * resource name of the first ID it could not find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class AddManuallySortFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View viewBg;

  /**
   * The constructor is private, so instances come only from bind, and only after every argument
   * has been found non-null.
   */
  private AddManuallySortFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSource, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.rvSource = rvSource;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddManuallySortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddManuallySortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params suited to that
    // parent without adding the view. Attaching happens just below when requested, which
    // dereferences parent, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.add_manually_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddManuallySortFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_source;
      RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AddManuallySortFilterBinding((FrameLayout) rootView, rvSource, tvConfirm,
          tvReset, viewBg);
    }
    // Example: if rv_source is found but tv_confirm is not, id still holds R.id.tv_confirm here,
    // so the message names tv_confirm and tv_reset and view_bg are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
