/*
 * Binds the certificate tab layout, whose root is a ConstraintLayout. It holds a title bar with a
 * back icon, a title and an add menu item, a tab row with two tab containers and a bottom line,
 * and a ViewPager2. The two inflate overloads inflate the layout detached and attach it only on
 * request, then hand the root to bind. bind looks up the nine required ids in order and builds the
 * binding only when all of them are found. Otherwise it throws, naming the first missing resource.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torsaro.weibao.module_mine.R;

public final class ActivityUserCertificateTabBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a ConstraintLayout, so bind casts
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTabPersonal;

  @NonNull
  public final LinearLayout llTabStatistics;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView tvMenuAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so the lookup accepts any kind of view that carries this id.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Only looked up here. No adapter is set, so the pager shows no pages until a caller supplies
   * one.
   */
  @NonNull
  public final ViewPager2 vpContainer;

  private ActivityUserCertificateTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTabPersonal, @NonNull LinearLayout llTabStatistics,
      @NonNull LinearLayout llTabs, @NonNull TextView tvMenuAdd, @NonNull TextView tvTitle,
      @NonNull View vBottomLine, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivBack = ivBack;
    this.llTabPersonal = llTabPersonal;
    this.llTabStatistics = llTabStatistics;
    this.llTabs = llTabs;
    this.tvMenuAdd = tvMenuAdd;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCertificateTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCertificateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so that bind receives the layout root rather than the parent.
    // A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_certificate_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCertificateTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in the order of the fields, title bar through pager. For example, if both
      // tv_title and vp_container are missing, the error names tv_title.
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tab_personal;
      LinearLayout llTabPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llTabPersonal == null) {
        break missingId;
      }

      id = R.id.ll_tab_statistics;
      LinearLayout llTabStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llTabStatistics == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.tv_menu_add;
      TextView tvMenuAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new ActivityUserCertificateTabBinding((ConstraintLayout) rootView, clTitleBar, ivBack,
          llTabPersonal, llTabStatistics, llTabs, tvMenuAdd, tvTitle, vBottomLine, vpContainer);
    }
    // Converts the id left over from the failed lookup into its resource name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
