/*
 * Gives typed access to the activity_weibao_order_v2 layout: two buttons, a tab strip, a
 * ViewPager, and an order-info section held as a nested ComponentWbOrderInfoBinding, all under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which looks up each required id
 * in a fixed order. bind either returns a fully populated instance or throws on the first id it
 * cannot find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityWeibaoOrderV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnSync;

  /**
   * This field is a nested binding: the view found under R.id.orderInfo is passed to
   * ComponentWbOrderInfoBinding.bind, and its inner views are reached through this object.
   */
  @NonNull
  public final ComponentWbOrderInfoBinding orderInfo;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager viewpager;

  private ActivityWeibaoOrderV2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull Button btnSync, @NonNull ComponentWbOrderInfoBinding orderInfo,
      @NonNull TabLayout tlTab, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnSync = btnSync;
    this.orderInfo = orderInfo;
    this.tlTab = tlTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeibaoOrderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeibaoOrderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; when attachToParent is true, addView attaches it
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_weibao_order_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeibaoOrderV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // The lookups run in field order, and only the first absent id is reported. For example, if
      // both btn_commit and tl_tab are missing, the exception names btn_commit.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.orderInfo;
      View orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }
      // Nested binding happens before tl_tab and viewpager are checked, so an exception from that
      // bind takes precedence over a later missing id.
      ComponentWbOrderInfoBinding binding_orderInfo = ComponentWbOrderInfoBinding.bind(orderInfo);

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findChildViewById is generic, so the result is cast to ViewPager at assignment; a view of
      // another class under this id raises ClassCastException.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here.
      return new ActivityWeibaoOrderV2Binding((LinearLayout) rootView, btnCommit, btnSync,
          binding_orderInfo, tlTab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
