/*
 * Binds the activity_splash layout, resolving eight required child views into public final fields;
 * these include two nested ConstraintLayouts and a RelativeLayout. Both inflate overloads go
 * through bind, which checks each id in a fixed order and returns a new instance only when all of
 * them are found. The first missing id ends the search with a NullPointerException that names it.
 * The root itself is cast to ConstraintLayout, so a root of another class fails with a
 * ClassCastException.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsRl;

  @NonNull
  public final ConstraintLayout clPointGuide;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoBg;

  @NonNull
  public final ImageView ivLogoText;

  @NonNull
  public final ImageView ivPointGuide;

  /**
   * Looked up by id within rootView and stored separately from it, even though both have the
   * ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout splashHolder;

  @NonNull
  public final TextView tvSkip;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adsRl, @NonNull ConstraintLayout clPointGuide,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoBg, @NonNull ImageView ivLogoText,
      @NonNull ImageView ivPointGuide, @NonNull ConstraintLayout splashHolder,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.adsRl = adsRl;
    this.clPointGuide = clPointGuide;
    this.ivLogo = ivLogo;
    this.ivLogoBg = ivLogoBg;
    this.ivLogoText = ivLogoText;
    this.ivPointGuide = ivPointGuide;
    this.splashHolder = splashHolder;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size root for that parent, while
    // attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true assumes parent is non-null; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adsRl;
      // Checked first, so when several views are missing the error names adsRl before any later
      // id.
      RelativeLayout adsRl = ViewBindings.findChildViewById(rootView, id);
      if (adsRl == null) {
        break missingId;
      }

      id = R.id.cl_point_guide;
      ConstraintLayout clPointGuide = ViewBindings.findChildViewById(rootView, id);
      if (clPointGuide == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_bg;
      ImageView ivLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBg == null) {
        break missingId;
      }

      id = R.id.iv_logo_text;
      ImageView ivLogoText = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoText == null) {
        break missingId;
      }

      id = R.id.iv_point_guide;
      ImageView ivPointGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivPointGuide == null) {
        break missingId;
      }

      id = R.id.splash_holder;
      ConstraintLayout splashHolder = ViewBindings.findChildViewById(rootView, id);
      if (splashHolder == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // All eight locals are non-null at this point, which is what lets every field carry
      // @NonNull.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adsRl, clPointGuide, ivLogo,
          ivLogoBg, ivLogoText, ivPointGuide, splashHolder, tvSkip);
    }
    // id is the id whose lookup returned null; getResourceName gives its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
