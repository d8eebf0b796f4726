/*
 * Binds the punch-site selection layout to typed references. Its root is a LinearLayout holding a
 * map view, a search field with a clear button, a result list, an address line and a submit
 * control. The inflate overloads inflate the layout, attach it only on request, and delegate to
 * bind. bind resolves all eleven child ids in order and throws a NullPointerException naming the
 * first one missing, so any binding it returns is complete. The fields are final and hold views of
 * the one tree they were found in.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.torsaro.weibao.module_task.R;

public final class ActivityPunchSiteSelectBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot as a LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgSearchClean;

  @NonNull
  public final ImageView ivCenterMarker;

  @NonNull
  public final LinearLayout layoutSearchBody;

  @NonNull
  public final LinearLayout layoutSearchTint;

  @NonNull
  public final MapView mvMapArea;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSubmitBtn;

  /**
   * The constructor is private, so bind's checks are the only way in, and it stores the eleven
   * children plus the root unchanged.
   */
  private ActivityPunchSiteSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull EditText edtSearch,
      @NonNull ImageView imgSearchClean, @NonNull ImageView ivCenterMarker,
      @NonNull LinearLayout layoutSearchBody, @NonNull LinearLayout layoutSearchTint,
      @NonNull MapView mvMapArea, @NonNull RecyclerView recyList, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvSubmitBtn) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.edtSearch = edtSearch;
    this.imgSearchClean = imgSearchClean;
    this.ivCenterMarker = ivCenterMarker;
    this.layoutSearchBody = layoutSearchBody;
    this.layoutSearchTint = layoutSearchTint;
    this.mvMapArea = mvMapArea;
    this.recyList = recyList;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvSubmitBtn = tvSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPunchSiteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   * With false, parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static ActivityPunchSiteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so the inflater returns the layout root itself, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_punch_site_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout from this layout. Other roots either fail a lookup or fail the
   * cast at the end.
   */
  @NonNull
  public static ActivityPunchSiteSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The checks run from cl_info to tv_submit_btn. For example, if recy_list and tv_address are
    // both absent, the first seven views pass, the break happens at recy_list, and the message
    // names recy_list.
    missingId: {
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_search_clean;
      ImageView imgSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClean == null) {
        break missingId;
      }

      id = R.id.iv_center_marker;
      ImageView ivCenterMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterMarker == null) {
        break missingId;
      }

      id = R.id.layout_search_body;
      LinearLayout layoutSearchBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBody == null) {
        break missingId;
      }

      id = R.id.layout_search_tint;
      LinearLayout layoutSearchTint = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTint == null) {
        break missingId;
      }

      // The map view is treated like any other required view. bind only finds it and does nothing
      // else with the map.
      id = R.id.mv_map_area;
      MapView mvMapArea = ViewBindings.findChildViewById(rootView, id);
      if (mvMapArea == null) {
        break missingId;
      }

      id = R.id.recy_list;
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_submit_btn;
      TextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      // The cast gives getRoot its LinearLayout type and throws ClassCastException if the root is
      // a different view class.
      return new ActivityPunchSiteSelectBinding((LinearLayout) rootView, clInfo, edtSearch,
          imgSearchClean, ivCenterMarker, layoutSearchBody, layoutSearchTint, mvMapArea, recyList,
          toolbar, tvAddress, tvSubmitBtn);
    }
    // getResourceName yields the package:type/entry name of the id held at the break, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
