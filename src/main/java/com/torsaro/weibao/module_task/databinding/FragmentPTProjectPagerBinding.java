/*
 * Binds the fragment_p_t_project_pager layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds the three required children under the FrameLayout root. The view
 * at ll_base_info is not stored itself: it is wrapped by
 * ComponentProjectPagerBaseInfoBinding.bind, and callers reach its contents through llBaseInfo. An
 * instance exists only when every required view was found, because bind throws before the private
 * constructor runs.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class FragmentPTProjectPagerBinding implements ViewBinding {
  /**
   * Private root of the inflated tree; getRoot returns it typed as FrameLayout, so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComponentProjectPagerBaseInfoBinding llBaseInfo;

  @NonNull
  public final RecyclerView rvLiftInfoList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentPTProjectPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ComponentProjectPagerBaseInfoBinding llBaseInfo,
      @NonNull RecyclerView rvLiftInfoList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.llBaseInfo = llBaseInfo;
    this.rvLiftInfoList = rvLiftInfoList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentPTProjectPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, so the parent only supplies layout params;
   * addView then attaches the root, which is why attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentPTProjectPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_p_t_project_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block to the throw below, so only the first
   * missing id is ever reported.
   */
  @NonNull
  public static FragmentPTProjectPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_base_info;
      View llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }
      ComponentProjectPagerBaseInfoBinding binding_llBaseInfo = ComponentProjectPagerBaseInfoBinding.bind(llBaseInfo);

      id = R.id.rv_lift_info_list;
      RecyclerView rvLiftInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiftInfoList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentPTProjectPagerBinding((FrameLayout) rootView, binding_llBaseInfo,
          rvLiftInfoList, srlRefresh);
    }
    // Example: if rv_lift_info_list is absent, id still holds that id, srl_refresh is never looked
    // up, and the message names rv_lift_info_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
