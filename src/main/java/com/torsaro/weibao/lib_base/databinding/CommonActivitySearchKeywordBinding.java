/*
 * Holds the search layout's root LinearLayout and five children: the text field, the clear and
 * back icons, the history container and the search button. inflate inflates without attaching,
 * adds the root to the parent only when asked and hands the tree to bind. bind looks each child up
 * by id in a fixed order and stops at the first absent one, so a returned binding always has all
 * five fields non-null.
 */
package com.torsaro.weibao.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.R;

/**
 * View binding for common_activity_search_keyword: the search bar and the history container.
 */
public final class CommonActivitySearchKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchText;

  @NonNull
  public final ImageView imgSearchClear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutHistorySearch;

  @NonNull
  public final TextView tvSearchBtn;

  private CommonActivitySearchKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearchText, @NonNull ImageView imgSearchClear,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutHistorySearch,
      @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.edtSearchText = edtSearchText;
    this.imgSearchClear = imgSearchClear;
    this.ivBack = ivBack;
    this.layoutHistorySearch = layoutHistorySearch;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_activity_search_keyword, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivitySearchKeywordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing and the
    // views after it are never searched.
    missingId: {
      id = R.id.edt_search_text;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so the views need not be direct children.
      EditText edtSearchText = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchText == null) {
        break missingId;
      }

      id = R.id.img_search_clear;
      ImageView imgSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_history_search;
      LinearLayout layoutHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistorySearch == null) {
        break missingId;
      }

      id = R.id.tv_search_btn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root of another type throws
      // ClassCastException.
      return new CommonActivitySearchKeywordBinding((LinearLayout) rootView, edtSearchText,
          imgSearchClear, ivBack, layoutHistorySearch, tvSearchBtn);
    }
    // Example: if only tv_search_btn is absent, the first four lookups pass, id is left at
    // R.id.tv_search_btn and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
