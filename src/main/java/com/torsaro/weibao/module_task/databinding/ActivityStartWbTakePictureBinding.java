/*
 * Wraps the activity_start_wb_take_picture layout in an object holding its ConstraintLayout root
 * and seven child views: two image views, two ConstraintLayout containers, a LinearLayout and two
 * TextViews. Either inflate overload ends in bind, which looks up every ID in order and builds the
 * instance only if none is missing; otherwise it throws with the resource name of the first
 * missing view. The fields are final and set once, so a binding always refers to the same view
 * tree.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torsaro.weibao.module_task.R;

public final class ActivityStartWbTakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  /**
   * Typed as the Material ShapeableImageView; a plain ImageView under img_review would fail the
   * typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgReview;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final ConstraintLayout layEmpt;

  @NonNull
  public final ConstraintLayout layImg;

  @NonNull
  public final TextView tvImgTip;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; bind is the only caller, and it has null-checked each argument before calling.
   */
  private ActivityStartWbTakePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDel, @NonNull ShapeableImageView imgReview,
      @NonNull LinearLayout layBottom, @NonNull ConstraintLayout layEmpt,
      @NonNull ConstraintLayout layImg, @NonNull TextView tvImgTip, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imgReview = imgReview;
    this.layBottom = layBottom;
    this.layEmpt = layEmpt;
    this.layImg = layImg;
    this.tvImgTip = tvImgTip;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartWbTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent fails at addView, after the layout has
   * already been inflated.
   */
  @NonNull
  public static ActivityStartWbTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false makes inflate return the layout root,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_start_wb_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartWbTakePictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. Example: with img_del and img_review present but lay_bottom
    // absent, the block breaks with id set to R.id.lay_bottom, and the message names that entry.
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

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_empt;
      ConstraintLayout layEmpt = ViewBindings.findChildViewById(rootView, id);
      if (layEmpt == null) {
        break missingId;
      }

      id = R.id.lay_img;
      ConstraintLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      TextView tvImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTip == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // rootView's own type is checked last, by this cast, so a root of another type fails only
      // after every child lookup has succeeded.
      return new ActivityStartWbTakePictureBinding((ConstraintLayout) rootView, imgDel, imgReview,
          layBottom, layEmpt, layImg, tvImgTip, tvOk);
    }
    // getResourceName gives the full resource name rather than the bare number, so the message
    // points at the layout entry that has to change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
