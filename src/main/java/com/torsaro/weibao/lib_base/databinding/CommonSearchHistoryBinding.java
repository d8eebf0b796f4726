/*
 * Binds the common_search_history layout, a LinearLayout root holding a delete icon and a
 * WordWrapLinerLayout of entries. inflate loads the layout unattached, optionally appends it to
 * the parent, and passes the root to bind. bind requires both children and reports the first
 * missing id in a NullPointerException.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.widget.WordWrapLinerLayout;

public final class CommonSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final WordWrapLinerLayout searchHistory;

  private CommonSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull WordWrapLinerLayout searchHistory) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.searchHistory = searchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; attaching happens below, and passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still holding its id, which the error then names.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      // The generic result is checked on assignment, so a view of another class under this id
      // fails with ClassCastException.
      WordWrapLinerLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      // The root is cast unchecked; a non-LinearLayout root throws ClassCastException here.
      return new CommonSearchHistoryBinding((LinearLayout) rootView, imgDelete, searchHistory);
    }
    // Yields a name such as "<package>:id/img_delete" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
