/*
 * Wraps the activity_signature layout: its ConstraintLayout root, a ShadowLayout and a
 * MySurfaceView are found once and kept as final fields. Both inflate overloads lead to bind,
 * which checks both IDs before the private constructor runs, so every instance holds non-null
 * views.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.enjoytoday.shadow.ShadowLayout;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.widget.MySurfaceView;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout laySelSign;

  @NonNull
  public final MySurfaceView signatureSurface;

  /**
   * Reachable only through bind, which has already found both views.
   */
  private ActivitySignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout laySelSign, @NonNull MySurfaceView signatureSurface) {
    this.rootView = rootView;
    this.laySelSign = laySelSign;
    this.signatureSurface = signatureSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; attaching is done by hand just
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lay_sel_sign lookup runs first, so if both views are absent the exception names
    // lay_sel_sign.
    missingId: {
      id = R.id.lay_sel_sign;
      ShadowLayout laySelSign = ViewBindings.findChildViewById(rootView, id);
      if (laySelSign == null) {
        break missingId;
      }

      id = R.id.signature_surface;
      MySurfaceView signatureSurface = ViewBindings.findChildViewById(rootView, id);
      if (signatureSurface == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ConstraintLayout fails here with a
      // ClassCastException even when both children were found.
      return new ActivitySignatureBinding((ConstraintLayout) rootView, laySelSign, signatureSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
