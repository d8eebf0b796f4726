/*
 * Binds activity_my_sign's views to public fields, under a ConstraintLayout root rather than the
 * CoordinatorLayout the other bindings here use. The fields are imgDel, the ShapeableImageView
 * imgReview, the layEmpt, layHad and layReview containers, and four TextViews. inflate produces
 * the tree and calls bind. bind resolves the nine views in order and builds the binding only when
 * all are present, otherwise it throws with the missing view's name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torsaro.weibao.module_mine.R;

public final class ActivityMySignBinding implements ViewBinding {
  /**
   * The root type here is ConstraintLayout, so getRoot's return type differs from the other
   * bindings in this package.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  /**
   * Typed as ShapeableImageView, so the view's Material shape methods are reachable without a
   * cast.
   */
  @NonNull
  public final ShapeableImageView imgReview;

  @NonNull
  public final ConstraintLayout layEmpt;

  @NonNull
  public final LinearLayout layHad;

  @NonNull
  public final ConstraintLayout layReview;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvImgTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUpdate;

  private ActivityMySignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
      @NonNull ShapeableImageView imgReview, @NonNull ConstraintLayout layEmpt,
      @NonNull LinearLayout layHad, @NonNull ConstraintLayout layReview, @NonNull TextView tvDel,
      @NonNull TextView tvImgTip, @NonNull TextView tvSave, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imgReview = imgReview;
    this.layEmpt = layEmpt;
    this.layHad = layHad;
    this.layReview = layReview;
    this.tvDel = tvDel;
    this.tvImgTip = tvImgTip;
    this.tvSave = tvSave;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; adding it to parent is the separate step below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so a break carries the failing id out of the block into the
    // error path.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_review;
      ShapeableImageView imgReview = ViewBindings.findChildViewById(rootView, id);
      if (imgReview == null) {
        break missingId;
      }

      // The ids must match the layout exactly as spelled, lay_empt included; renaming either side
      // makes this lookup return null and bind throw.
      id = R.id.lay_empt;
      ConstraintLayout layEmpt = ViewBindings.findChildViewById(rootView, id);
      if (layEmpt == null) {
        break missingId;
      }

      id = R.id.lay_had;
      LinearLayout layHad = ViewBindings.findChildViewById(rootView, id);
      if (layHad == null) {
        break missingId;
      }

      id = R.id.lay_review;
      ConstraintLayout layReview = ViewBindings.findChildViewById(rootView, id);
      if (layReview == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      TextView tvImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root becomes any
      // other type, even after every child is found.
      return new ActivityMySignBinding((ConstraintLayout) rootView, imgDel, imgReview, layEmpt,
          layHad, layReview, tvDel, tvImgTip, tvSave, tvUpdate);
    }
    // Builds the error text from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
