/*
 * Binds the twelve child views of activity_register_qr to typed final fields, among them a
 * Material ShapeableImageView, a SmartRefreshLayout and a nested ConstraintLayout. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up each id in the order written
 * and builds the object only if all twelve are found; otherwise it throws, naming the first id
 * that was missing.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_global.R;

public final class ActivityRegisterQrBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout given to bind and returned by getRoot. It is a different view from
   * layContent, which is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmp;

  @NonNull
  public final ShapeableImageView imgQr;

  /**
   * A second ConstraintLayout inside the root; getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final RelativeLayout layEmpt;

  @NonNull
  public final LinearLayout layRefreshTip;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvChangeCount;

  @NonNull
  public final TextView tvJoinUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScanHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopHint;

  /**
   * Stores all twelve references as given, because bind has already checked each for null.
   */
  private ActivityRegisterQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmp,
      @NonNull ShapeableImageView imgQr, @NonNull ConstraintLayout layContent,
      @NonNull RelativeLayout layEmpt, @NonNull LinearLayout layRefreshTip,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvChangeCount,
      @NonNull TextView tvJoinUnit, @NonNull TextView tvSave, @NonNull TextView tvScanHint,
      @NonNull TextView tvTime, @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.imgEmp = imgEmp;
    this.imgQr = imgQr;
    this.layContent = layContent;
    this.layEmpt = layEmpt;
    this.layRefreshTip = layRefreshTip;
    this.srlRefresh = srlRefresh;
    this.tvChangeCount = tvChangeCount;
    this.tvJoinUnit = tvJoinUnit;
    this.tvSave = tvSave;
    this.tvScanHint = tvScanHint;
    this.tvTime = tvTime;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's root, which bind searches, while
    // parent, if any, only lends layout params.
    View root = inflater.inflate(R.layout.activity_register_qr, parent, false);
    // A true attachToParent with a null parent fails at addView, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterQrBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_emp;
      ImageView imgEmp = ViewBindings.findChildViewById(rootView, id);
      if (imgEmp == null) {
        break missingId;
      }

      id = R.id.img_qr;
      // findChildViewById takes its type from the variable, so if the view with this id is not a
      // ShapeableImageView, the assignment throws ClassCastException instead of the missing-view
      // error.
      ShapeableImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.lay_content;
      ConstraintLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_empt;
      RelativeLayout layEmpt = ViewBindings.findChildViewById(rootView, id);
      if (layEmpt == null) {
        break missingId;
      }

      id = R.id.lay_refresh_tip;
      LinearLayout layRefreshTip = ViewBindings.findChildViewById(rootView, id);
      if (layRefreshTip == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The same applies here: a view under srl_refresh of another class fails on assignment, not
      // with the missing-view message.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_change_count;
      TextView tvChangeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCount == null) {
        break missingId;
      }

      id = R.id.tv_join_unit;
      TextView tvJoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinUnit == null) {
        break missingId;
      }

      // R.id.tv_save is one module-wide constant shared by every layout with that id name.
      // Searching only under rootView keeps this lookup on this layout's view.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_scan_hint;
      TextView tvScanHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScanHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return views; the cast requires the root itself to
      // be a ConstraintLayout.
      return new ActivityRegisterQrBinding((ConstraintLayout) rootView, imgEmp, imgQr, layContent,
          layEmpt, layRefreshTip, srlRefresh, tvChangeCount, tvJoinUnit, tvSave, tvScanHint, tvTime,
          tvTopHint);
    }
    // The numeric id is turned into its package:type/entry name, so the message ends, for example,
    // in id/tv_time when tv_time is the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
