/*
 * Inflates the item_manual_task layout, or wraps a copy already inflated, and exposes its thirteen
 * child views as final fields so callers need no further ID lookups. Both inflate overloads end in
 * bind, which finds each child by ID in a fixed order and hands them all to the private
 * constructor. An instance therefore exists only when every view was found; if any is absent, bind
 * throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemManualTaskBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to ConstraintLayout in bind and returned by getRoot; every
   * public field below is found among its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLift;

  @NonNull
  public final LinearLayout layCount;

  @NonNull
  public final LinearLayout layLiftName;

  @NonNull
  public final LinearLayout layNok;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final LinearLayout liftNameLay;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLable;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvNok;

  @NonNull
  public final TextView tvPlot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLable;

  /**
   * Private so that bind, after checking each lookup for null, is the only path that builds an
   * instance, which is what keeps the NonNull fields true.
   */
  private ItemManualTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLift,
      @NonNull LinearLayout layCount, @NonNull LinearLayout layLiftName,
      @NonNull LinearLayout layNok, @NonNull LinearLayout layTime,
      @NonNull LinearLayout liftNameLay, @NonNull TextView tvCount,
      @NonNull TextView tvCountLable, @NonNull TextView tvLiftName, @NonNull TextView tvNok,
      @NonNull TextView tvPlot, @NonNull TextView tvTime, @NonNull TextView tvTimeLable) {
    this.rootView = rootView;
    this.imgLift = imgLift;
    this.layCount = layCount;
    this.layLiftName = layLiftName;
    this.layNok = layNok;
    this.layTime = layTime;
    this.liftNameLay = liftNameLay;
    this.tvCount = tvCount;
    this.tvCountLable = tvCountLable;
    this.tvLiftName = tvLiftName;
    this.tvNok = tvNok;
    this.tvPlot = tvPlot;
    this.tvTime = tvTime;
    this.tvTimeLable = tvTimeLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no parent LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams of the
    // parent's type; attaching is left false here and done by addView below.
    View root = inflater.inflate(R.layout.item_manual_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualTaskBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID still in "id".
    int id;
    // Labelled block: a full pass returns from inside it, and every break jumps to the error code
    // after it.
    missingId: {
      // Lookups run in this order, so the first absent ID is the one reported; for example, with
      // img_lift present and lay_count absent, id stops at R.id.lay_count.
      id = R.id.img_lift;
      ImageView imgLift = ViewBindings.findChildViewById(rootView, id);
      if (imgLift == null) {
        break missingId;
      }

      id = R.id.lay_count;
      LinearLayout layCount = ViewBindings.findChildViewById(rootView, id);
      if (layCount == null) {
        break missingId;
      }

      id = R.id.lay_lift_name;
      LinearLayout layLiftName = ViewBindings.findChildViewById(rootView, id);
      if (layLiftName == null) {
        break missingId;
      }

      id = R.id.lay_nok;
      LinearLayout layNok = ViewBindings.findChildViewById(rootView, id);
      if (layNok == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.liftName_lay;
      LinearLayout liftNameLay = ViewBindings.findChildViewById(rootView, id);
      if (liftNameLay == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_lable;
      TextView tvCountLable = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLable == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_nok;
      TextView tvNok = ViewBindings.findChildViewById(rootView, id);
      if (tvNok == null) {
        break missingId;
      }

      id = R.id.tv_plot;
      TextView tvPlot = ViewBindings.findChildViewById(rootView, id);
      if (tvPlot == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_lable;
      TextView tvTimeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLable == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new ItemManualTaskBinding((ConstraintLayout) rootView, imgLift, layCount, layLiftName,
          layNok, layTime, liftNameLay, tvCount, tvCountLable, tvLiftName, tvNok, tvPlot, tvTime,
          tvTimeLable);
    }
    // getResourceName yields the full package:type/entry name, such as one ending in id/lay_count,
    // so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
