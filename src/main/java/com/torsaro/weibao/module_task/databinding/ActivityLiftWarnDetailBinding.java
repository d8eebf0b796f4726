/*
 * Binding for activity_lift_warn_detail: an included header layout wrapped in its own binding, a
 * TabLayout and a ViewPager2 under a LinearLayout root. inflate loads the layout and calls bind.
 * bind finds the header as a View and wraps it, then checks the tab layout and the pager, throwing
 * with the missing id's resource name if any of them is absent.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.module_task.R;

public final class ActivityLiftWarnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header is exposed as a nested binding, so its inner views are reached through layHeader
   * rather than through this class.
   */
  @NonNull
  public final LayoutLiftWarnDetailHeaderBinding layHeader;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager2 vpContainer;

  private ActivityLiftWarnDetailBinding(@NonNull LinearLayout rootView, @NonNull LayoutLiftWarnDetailHeaderBinding layHeader, @NonNull TabLayout tlTab, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.layHeader = layHeader;
    this.tlTab = tlTab;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiftWarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiftWarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. attachToParent decides below whether the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_lift_warn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiftWarnDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_header;
      // The include's root is fetched untyped and handed to LayoutLiftWarnDetailHeaderBinding.bind
      // on the next line.
      View layHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layHeaderView == null) {
        break missingId;
      }
      LayoutLiftWarnDetailHeaderBinding layHeader = LayoutLiftWarnDetailHeaderBinding.bind(layHeaderView);

      // Reached only when the header view was found and wrapped.
      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast requires that rootView is the layout's LinearLayout root.
      return new ActivityLiftWarnDetailBinding((LinearLayout) rootView, layHeader, tlTab, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
