/*
 * Binds the activity_lift_brand_list layout, whose root is a ConstraintLayout. It holds a
 * refreshable RecyclerView list, an IndexBar with its hint text, an empty-state group and two
 * included search layouts. inflate loads the layout and hands its root to bind. bind finds each
 * child by id in order and throws naming the first absent one. The two search includes are found
 * as plain views and wrapped by their own binding classes' bind methods, so those fields hold
 * nested bindings rather than views.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityLiftBrandListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to ConstraintLayout, so a layout with a different root type
   * throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout laySearch;

  /**
   * This field holds a LayoutSearchPreBinding, not a View. Its root is the view found under
   * lay_search_pre.
   */
  @NonNull
  public final LayoutSearchPreBinding laySearchPre;

  /**
   * Like laySearchPre, this is a nested binding built from the view found under lay_search_press.
   */
  @NonNull
  public final LayoutSearchPressBinding laySearchPress;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSideBarHint;

  private ActivityLiftBrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexBar indexBar, @NonNull ImageView ivEmpty, @NonNull LinearLayout laySearch,
      @NonNull LayoutSearchPreBinding laySearchPre,
      @NonNull LayoutSearchPressBinding laySearchPress, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvEmpty, @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.ivEmpty = ivEmpty;
    this.laySearch = laySearch;
    this.laySearchPre = laySearchPre;
    this.laySearchPress = laySearchPress;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvEmpty = tvEmpty;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiftBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiftBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root for bind.
    View root = inflater.inflate(R.layout.activity_lift_brand_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiftBrandListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order. If only ll_empty is absent, both search bindings are built
      // first, then the check breaks out with id set to R.id.ll_empty.
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lay_search;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_search_pre;
      // The include is fetched as a plain View because only its id matters here. Its inner views
      // are bound by the nested binding's own bind call.
      View laySearchPre = ViewBindings.findChildViewById(rootView, id);
      if (laySearchPre == null) {
        break missingId;
      }
      // This runs before the remaining checks. Whatever LayoutSearchPreBinding.bind does on a bad
      // include happens before ll_empty and later ids are examined.
      LayoutSearchPreBinding binding_laySearchPre = LayoutSearchPreBinding.bind(laySearchPre);

      id = R.id.lay_search_press;
      View laySearchPress = ViewBindings.findChildViewById(rootView, id);
      if (laySearchPress == null) {
        break missingId;
      }
      // As with the pre-search include, the nested binding replaces the raw view in the
      // constructor call.
      LayoutSearchPressBinding binding_laySearchPress = LayoutSearchPressBinding.bind(laySearchPress);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the found views, matching the constructor's
      // parameter types.
      return new ActivityLiftBrandListBinding((ConstraintLayout) rootView, indexBar, ivEmpty,
          laySearch, binding_laySearchPre, binding_laySearchPress, llEmpty, rvList, srlRefresh,
          tvEmpty, tvSideBarHint);
    }
    // The id holds the last failed lookup, and getResourceName reports it in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
