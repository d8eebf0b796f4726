/*
 * Binds the fragment_attendance_tab_setting_v2 layout in the same way as the other bindings. The
 * inflate methods hand off to bind, which looks up each required child by id, and only a complete
 * set reaches the private constructor. The include_staffs_without_group subtree is treated
 * differently from the plain views: it is passed to ItemAttendanceGroupBinding.bind, and the
 * resulting nested binding, not the raw View, is what gets stored. A missing id ends the call with
 * a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentAttendanceTabSettingV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupsTitle;

  @NonNull
  public final ConstraintLayout clStaffsWithoutGroupTitle;

  /**
   * Holds a binding object for the included layout instead of a view; the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ItemAttendanceGroupBinding includeStaffsWithoutGroup;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llGroups;

  @NonNull
  public final LinearLayout llStaffsWithoutGroup;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGroupsTitle;

  @NonNull
  public final TextView tvStaffsWithoutGroupTitle;

  private FragmentAttendanceTabSettingV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupsTitle,
      @NonNull ConstraintLayout clStaffsWithoutGroupTitle,
      @NonNull ItemAttendanceGroupBinding includeStaffsWithoutGroup, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llGroups,
      @NonNull LinearLayout llStaffsWithoutGroup, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvGroups, @NonNull TextView tvEmpty, @NonNull TextView tvGroupsTitle,
      @NonNull TextView tvStaffsWithoutGroupTitle) {
    this.rootView = rootView;
    this.clGroupsTitle = clGroupsTitle;
    this.clStaffsWithoutGroupTitle = clStaffsWithoutGroupTitle;
    this.includeStaffsWithoutGroup = includeStaffsWithoutGroup;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.llGroups = llGroups;
    this.llStaffsWithoutGroup = llStaffsWithoutGroup;
    this.nsvContent = nsvContent;
    this.rvGroups = rvGroups;
    this.tvEmpty = tvEmpty;
    this.tvGroupsTitle = tvGroupsTitle;
    this.tvStaffsWithoutGroupTitle = tvStaffsWithoutGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceTabSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceTabSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind casts to
    // ConstraintLayout. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_attendance_tab_setting_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceTabSettingV2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it names the first id that failed, in the
    // order checked below.
    missingId: {
      id = R.id.cl_groups_title;
      ConstraintLayout clGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (clGroupsTitle == null) {
        break missingId;
      }

      id = R.id.cl_staffs_without_group_title;
      ConstraintLayout clStaffsWithoutGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (clStaffsWithoutGroupTitle == null) {
        break missingId;
      }

      id = R.id.include_staffs_without_group;
      // Fetched as a plain View because this method only checks that it is present; the nested
      // bind call handles what lies inside it.
      View includeStaffsWithoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (includeStaffsWithoutGroup == null) {
        break missingId;
      }
      // Runs before iv_empty and the later ids are checked, so any exception from the nested bind
      // comes before a missing view further down in this method.
      ItemAttendanceGroupBinding binding_includeStaffsWithoutGroup = ItemAttendanceGroupBinding.bind(includeStaffsWithoutGroup);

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

      id = R.id.ll_groups;
      LinearLayout llGroups = ViewBindings.findChildViewById(rootView, id);
      if (llGroups == null) {
        break missingId;
      }

      id = R.id.ll_staffs_without_group;
      LinearLayout llStaffsWithoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (llStaffsWithoutGroup == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_groups_title;
      TextView tvGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsTitle == null) {
        break missingId;
      }

      id = R.id.tv_staffs_without_group_title;
      TextView tvStaffsWithoutGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffsWithoutGroupTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. A layout root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentAttendanceTabSettingV2Binding((ConstraintLayout) rootView, clGroupsTitle,
          clStaffsWithoutGroupTitle, binding_includeStaffsWithoutGroup, ivEmpty, llEmpty, llGroups,
          llStaffsWithoutGroup, nsvContent, rvGroups, tvEmpty, tvGroupsTitle,
          tvStaffsWithoutGroupTitle);
    }
    // Turns the failed numeric id into its resource name so that the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
