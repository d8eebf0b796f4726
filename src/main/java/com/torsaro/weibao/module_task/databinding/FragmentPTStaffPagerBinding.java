/*
 * Binds the fragment_p_t_staff_pager layout, rooted in a FrameLayout, to its tracking-info header,
 * a tracking list and a nested base-info binding. inflate builds the tree and calls bind. bind
 * locates five views, wraps the ll_base_info view in ComponentStaffPagerBaseInfoBinding, and only
 * then constructs the object. Any missing required id ends in an exception naming that id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentPTStaffPagerBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTrackInfoTitle;

  /**
   * Holds the binding built over the ll_base_info view rather than the view itself; the inner
   * views are reached through this object.
   */
  @NonNull
  public final ComponentStaffPagerBaseInfoBinding llBaseInfo;

  @NonNull
  public final LinearLayout llTrackInfoTitle;

  @NonNull
  public final RecyclerView rvTrackInfoList;

  @NonNull
  public final TextView tvTrackInfoTitle;

  private FragmentPTStaffPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTrackInfoTitle, @NonNull ComponentStaffPagerBaseInfoBinding llBaseInfo,
      @NonNull LinearLayout llTrackInfoTitle, @NonNull RecyclerView rvTrackInfoList,
      @NonNull TextView tvTrackInfoTitle) {
    this.rootView = rootView;
    this.ivTrackInfoTitle = ivTrackInfoTitle;
    this.llBaseInfo = llBaseInfo;
    this.llTrackInfoTitle = llTrackInfoTitle;
    this.rvTrackInfoList = rvTrackInfoList;
    this.tvTrackInfoTitle = tvTrackInfoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is left detached for the caller to place.
   */
  @NonNull
  public static FragmentPTStaffPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params, since the inflater is told not to attach; with
   * attachToParent true the parent must be non-null for addView.
   */
  @NonNull
  public static FragmentPTStaffPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_p_t_staff_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order, and the first one that returns null breaks to the throw,
   * leaving later ids unchecked.
   */
  @NonNull
  public static FragmentPTStaffPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_track_info_title;
      ImageView ivTrackInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      View llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found, before the later ids are checked;
      // if a later lookup fails, it is simply dropped.
      ComponentStaffPagerBaseInfoBinding binding_llBaseInfo = ComponentStaffPagerBaseInfoBinding.bind(llBaseInfo);

      id = R.id.ll_track_info_title;
      LinearLayout llTrackInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTrackInfoTitle == null) {
        break missingId;
      }

      id = R.id.rv_track_info_list;
      RecyclerView rvTrackInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackInfoList == null) {
        break missingId;
      }

      id = R.id.tv_track_info_title;
      TextView tvTrackInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackInfoTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root type throws ClassCastException
      // here.
      return new FragmentPTStaffPagerBinding((FrameLayout) rootView, ivTrackInfoTitle,
          binding_llBaseInfo, llTrackInfoTitle, rvTrackInfoList, tvTrackInfoTitle);
    }
    // Example: if ll_track_info_title is missing, iv_track_info_title and ll_base_info were
    // already found, the last two ids are skipped, and the message names ll_track_info_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
