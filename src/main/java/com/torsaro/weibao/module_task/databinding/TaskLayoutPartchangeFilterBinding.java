/*
 * Binds the task_layout_partchange_filter layout, a LinearLayout root holding eight required
 * children: two image views, two nested linear layouts, a frame layout and three text views. Both
 * inflate overloads create the tree from the layout resource and finish in bind. bind resolves
 * each child by id in declaration order and either builds the binding or throws. Callers reach the
 * views through the public final fields and the root through getRoot.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskLayoutPartchangeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageKeyDelete;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final LinearLayout layFilter;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final LinearLayout llSearchKey;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvSearchKey;

  /**
   * Private so that instances come only from bind, which passes only views it has checked against
   * null.
   */
  private TaskLayoutPartchangeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageKeyDelete, @NonNull ImageView imgFilter,
      @NonNull LinearLayout layFilter, @NonNull FrameLayout layoutSearch,
      @NonNull LinearLayout llSearchKey, @NonNull TextView tvFilter,
      @NonNull TextView tvSearchHint, @NonNull TextView tvSearchKey) {
    this.rootView = rootView;
    this.imageKeyDelete = imageKeyDelete;
    this.imgFilter = imgFilter;
    this.layFilter = layFilter;
    this.layoutSearch = layoutSearch;
    this.llSearchKey = llSearchKey;
    this.tvFilter = tvFilter;
    this.tvSearchHint = tvSearchHint;
    this.tvSearchKey = tvSearchKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutPartchangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached tree; the caller adds getRoot() to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutPartchangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches, so the returned view is
    // the layout's own root rather than parent; attaching is done in the next step.
    View root = inflater.inflate(R.layout.task_layout_partchange_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutPartchangeFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If tv_filter were absent, the five
      // lookups before it succeed, id then holds R.id.tv_filter, and the two after it never run.
      // Only that one id is reported, even if others are also missing.
      id = R.id.image_key_delete;
      ImageView imageKeyDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageKeyDelete == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      LinearLayout layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.layout_search;
      FrameLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_key;
      LinearLayout llSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (llSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      return new TaskLayoutPartchangeFilterBinding((LinearLayout) rootView, imageKeyDelete,
          imgFilter, layFilter, layoutSearch, llSearchKey, tvFilter, tvSearchHint, tvSearchKey);
    }
    // getResourceName renders the int id as package:type/entry text, so the message shows a
    // readable name instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
