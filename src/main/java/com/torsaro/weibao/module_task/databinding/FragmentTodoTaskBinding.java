/*
 * Holds typed references to the views of the fragment_todo_task layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up each required child by id, wraps the quick-filter child in its
 * own nested binding, and returns the holder. All fields are set once in the private constructor,
 * so an instance exists only when all seven children were found; otherwise bind throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class FragmentTodoTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child with id cl_quick_filter is exposed as a nested binding rather than a raw view, so
   * views inside the included layout are reached through this field.
   */
  @NonNull
  public final TaskComponentTaskQuickFilterBinding clQuickFilter;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAlarmNoticeCloseTip;

  @NonNull
  public final TextView tvEmpty;

  private FragmentTodoTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TaskComponentTaskQuickFilterBinding clQuickFilter, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvAlarmNoticeCloseTip,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clQuickFilter = clQuickFilter;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvAlarmNoticeCloseTip = tvAlarmNoticeCloseTip;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params; the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when a parent is given lets the parent supply the root's layout
    // params while attachment stays under this method's control. When attachToParent is true the
    // root is added with addView, so a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_todo_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.cl_quick_filter;
      View clQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (clQuickFilter == null) {
        break missingId;
      }
      // The found child is passed to the nested binding's bind, which resolves the views inside
      // the included layout.
      TaskComponentTaskQuickFilterBinding binding_clQuickFilter = TaskComponentTaskQuickFilterBinding.bind(clQuickFilter);

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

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

      id = R.id.tv_alarm_notice_close_tip;
      TextView tvAlarmNoticeCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNoticeCloseTip == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type fails
      // here with a ClassCastException instead of the missing-id error.
      return new FragmentTodoTaskBinding((LinearLayout) rootView, binding_clQuickFilter, ivEmpty,
          llEmpty, rvList, srlRefresh, tvAlarmNoticeCloseTip, tvEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing tv_empty yields a message ending in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
