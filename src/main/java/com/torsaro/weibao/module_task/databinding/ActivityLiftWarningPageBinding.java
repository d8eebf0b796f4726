/*
 * Gives typed references to the views of the activity_lift_warning_page layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up the eleven required children by id, in field order, and builds the holder
 * only if every one is found. The first missing child stops the search and is reported by its
 * resource name in a NullPointerException. The included empty-view layout is exposed as its own
 * nested binding rather than as a raw View.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.torsaro.weibao.lib_base.databinding.LayoutEmptyViewBinding;
import com.torsaro.weibao.module_task.R;

public final class ActivityLiftWarningPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchArea;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Binding for the included empty-state layout; its inner views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final LayoutEmptyViewBinding layEmp;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ClassicsFooter srlFooter;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityLiftWarningPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchArea, @NonNull ConstraintLayout clSearchBar,
      @NonNull EditText etKeyword, @NonNull ImageView ivSearchIcon,
      @NonNull LayoutEmptyViewBinding layEmp, @NonNull RecyclerView rvList,
      @NonNull ClassicsFooter srlFooter, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TabLayout tlTab, @NonNull TextView tvCancle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clSearchArea = clSearchArea;
    this.clSearchBar = clSearchBar;
    this.etKeyword = etKeyword;
    this.ivSearchIcon = ivSearchIcon;
    this.layEmp = layEmp;
    this.rvList = rvList;
    this.srlFooter = srlFooter;
    this.srlRefresh = srlRefresh;
    this.tlTab = tlTab;
    this.tvCancle = tvCancle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiftWarningPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiftWarningPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because LayoutInflater would otherwise return the parent
    // rather than the layout root that bind casts; passing parent still lets it supply layout
    // params.
    View root = inflater.inflate(R.layout.activity_lift_warning_page, parent, false);
    // Attaching is done by hand, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiftWarningPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks past the return with id still set to that view's id,
    // and reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.cl_search_area;
      ConstraintLayout clSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (clSearchArea == null) {
        break missingId;
      }

      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // The include's root is found as a plain View and wrapped by LayoutEmptyViewBinding.bind
      // before the next lookup runs.
      id = R.id.lay_emp;
      View layEmp = ViewBindings.findChildViewById(rootView, id);
      if (layEmp == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_layEmp = LayoutEmptyViewBinding.bind(layEmp);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_footer;
      ClassicsFooter srlFooter = ViewBindings.findChildViewById(rootView, id);
      if (srlFooter == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityLiftWarningPageBinding((ConstraintLayout) rootView, clSearchArea,
          clSearchBar, etKeyword, ivSearchIcon, binding_layEmp, rvList, srlFooter, srlRefresh,
          tlTab, tvCancle, vLine);
    }
    // Reached only by a break. For example, a layout lacking rv_list stops at that lookup, so
    // srl_footer and later ids are never checked, and the message names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
