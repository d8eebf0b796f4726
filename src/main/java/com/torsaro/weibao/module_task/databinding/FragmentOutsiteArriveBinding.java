/*
 * Binds the outsite arrive layout, whose root is a LinearLayout. It exposes fourteen child views:
 * arrive and cancel buttons, a remark EditText with its frame, title and count text, a photo
 * ImageView with a delete icon, an AMap TextureMapView, and texts for type, distance, position and
 * two position hints. Both inflate overloads end in bind, which resolves every id in declaration
 * order. bind stops at the first one that is absent and reports it by resource name. Nothing after
 * the constructor changes any field.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.torsaro.weibao.module_task.R;

public final class FragmentOutsiteArriveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so any other root class throws
   * ClassCastException before the lookups finish.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArrive;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flRemarkArea;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoDelete;

  /**
   * The AMap map view is only stored here. This class never calls any method on it.
   */
  @NonNull
  public final TextureMapView map;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionErrorHint;

  @NonNull
  public final TextView tvPositionHint;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Receives every view already checked non-null by bind, which is the only caller since the
   * constructor is private.
   */
  private FragmentOutsiteArriveBinding(@NonNull LinearLayout rootView, @NonNull Button btnArrive,
      @NonNull Button btnCancel, @NonNull EditText etRemark, @NonNull FrameLayout flRemarkArea,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoDelete, @NonNull TextureMapView map,
      @NonNull TextView tvDistance, @NonNull TextView tvPosition,
      @NonNull TextView tvPositionErrorHint, @NonNull TextView tvPositionHint,
      @NonNull TextView tvRemarkCount, @NonNull TextView tvRemarkTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnArrive = btnArrive;
    this.btnCancel = btnCancel;
    this.etRemark = etRemark;
    this.flRemarkArea = flRemarkArea;
    this.ivPhoto = ivPhoto;
    this.ivPhotoDelete = ivPhotoDelete;
    this.map = map;
    this.tvDistance = tvDistance;
    this.tvPosition = tvPosition;
    this.tvPositionErrorHint = tvPositionErrorHint;
    this.tvPositionHint = tvPositionHint;
    this.tvRemarkCount = tvRemarkCount;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentOutsiteArriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutsiteArriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root. attachToRoot false keeps
    // the returned view as the root, and the next lines attach it by hand when asked.
    View root = inflater.inflate(R.layout.fragment_outsite_arrive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutsiteArriveBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in the order of the fields. Each stores its id before searching, so the
    // first null leaves that id behind for the error. For example, with the six views from
    // btn_arrive to iv_photo_delete present and map missing, the message names map and the seven
    // later ids are never looked up.
    missingId: {
      id = R.id.btn_arrive;
      Button btnArrive = ViewBindings.findChildViewById(rootView, id);
      if (btnArrive == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fl_remark_area;
      FrameLayout flRemarkArea = ViewBindings.findChildViewById(rootView, id);
      if (flRemarkArea == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_delete;
      ImageView ivPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDelete == null) {
        break missingId;
      }

      id = R.id.map;
      // The search returns whatever view carries R.id.map, so the layout must declare it as a
      // TextureMapView or a subclass; otherwise the assignment here fails.
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_error_hint;
      TextView tvPositionErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_position_hint;
      TextView tvPositionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionHint == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the argument order matches the
      // constructor's parameter list.
      return new FragmentOutsiteArriveBinding((LinearLayout) rootView, btnArrive, btnCancel,
          etRemark, flRemarkArea, ivPhoto, ivPhotoDelete, map, tvDistance, tvPosition,
          tvPositionErrorHint, tvPositionHint, tvRemarkCount, tvRemarkTitle, tvType);
    }
    // Only reached by a break. getResourceName gives the full name of the missing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
