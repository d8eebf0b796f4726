/*
 * Wraps the fragment_user_certificate_tab_statistics layout, a ConstraintLayout holding a
 * TabLayout and a ViewPager2, in typed fields. inflate builds the tree and passes its root to
 * bind. bind finds tl_tab, then vp_container, and throws a NullPointerException naming the first
 * one absent.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.module_mine.R;

public final class FragmentUserCertificateTabStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager2 vpContainer;

  private FragmentUserCertificateTabStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlTab, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.tlTab = tlTab;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCertificateTabStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCertificateTabStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, then added to parent only on
    // request. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_certificate_tab_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCertificateTabStatisticsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // If tl_tab is found but vp_container is not, id ends as R.id.vp_container and the message
    // names that view.
    missingId: {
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

      // rootView must be the layout's ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentUserCertificateTabStatisticsBinding((ConstraintLayout) rootView, tlTab,
          vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
