/*
 * View binding for activity_attendance: a back icon, three tab rows (punch, setting, statistics),
 * an add-group text, a title and a ViewPager2. inflate reads the layout and passes the root to
 * bind, which finds the seven children in a fixed order and builds the binding only when all of
 * them exist. The binding holds nothing but these final view references, so it is valid only for
 * the view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.torsaro.weibao.module_task.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTabPunch;

  @NonNull
  public final LinearLayout llTabSetting;

  @NonNull
  public final LinearLayout llTabStatistics;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpContainer;

  private ActivityAttendanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llTabPunch, @NonNull LinearLayout llTabSetting, @NonNull LinearLayout llTabStatistics, @NonNull TextView tvAddGroup, @NonNull TextView tvTitle, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTabPunch = llTabPunch;
    this.llTabSetting = llTabSetting;
    this.llTabStatistics = llTabStatistics;
    this.tvAddGroup = tvAddGroup;
    this.tvTitle = tvTitle;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching. Attaching is done by hand below, so the
    // method always returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is read after the labelled block only when a lookup fails.
    int id;
    // The labelled block ends in a return, so reaching the code after it means one lookup returned
    // null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tab_punch;
      LinearLayout llTabPunch = ViewBindings.findChildViewById(rootView, id);
      if (llTabPunch == null) {
        break missingId;
      }

      id = R.id.ll_tab_setting;
      LinearLayout llTabSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTabSetting == null) {
        break missingId;
      }

      id = R.id.ll_tab_statistics;
      LinearLayout llTabStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llTabStatistics == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup. If only vp_container is absent, all six earlier views were found
      // and the exception names vp_container.
      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // All seven references are non-null here, as the @NonNull fields require.
      return new ActivityAttendanceBinding((LinearLayout) rootView, ivBack, llTabPunch, llTabSetting, llTabStatistics, tvAddGroup, tvTitle, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once with NullPointerException instead of leaving a null field
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
