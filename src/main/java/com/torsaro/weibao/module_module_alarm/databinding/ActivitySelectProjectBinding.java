/*
 * Binds the activity_select_project layout: a ConstraintLayout root with a search EditText, a
 * divider view, a RecyclerView list and a SmartRefreshLayout. inflate builds the view tree and
 * passes its root to bind. bind must find all four child IDs before it constructs the binding; the
 * first one not found ends the lookup with a NullPointerException carrying its resource name.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_module_alarm.R;

public final class ActivitySelectProjectBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final EditText etSearch;

/**
 * Plain View type, so any view class under line_split_1 satisfies the lookup.
 */
@NonNull
public final View lineSplit1;

@NonNull
public final RecyclerView rvList;

@NonNull
public final SmartRefreshLayout srlRefresh;

private ActivitySelectProjectBinding(@NonNull ConstraintLayout rootView,
    @NonNull EditText etSearch, @NonNull View lineSplit1, @NonNull RecyclerView rvList,
    @NonNull SmartRefreshLayout srlRefresh) {
  this.rootView = rootView;
  this.etSearch = etSearch;
  this.lineSplit1 = lineSplit1;
  this.rvList = rvList;
  this.srlRefresh = srlRefresh;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_select_project, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivitySelectProjectBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // Lookups run in field order through the same labeled block, so once one fails, the views
    // after it are never searched and id is left on the failing ID.
    id = R.id.et_search;
    EditText etSearch = ViewBindings.findChildViewById(rootView, id);
    if (etSearch == null) {
      break missingId;
    }

    id = R.id.line_split_1;
    View lineSplit1 = ViewBindings.findChildViewById(rootView, id);
    if (lineSplit1 == null) {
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

    // Reached only when all four lookups succeeded; the root is cast to ConstraintLayout with no
    // check beyond the cast itself.
    return new ActivitySelectProjectBinding((ConstraintLayout) rootView, etSearch, lineSplit1,
        rvList, srlRefresh);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
