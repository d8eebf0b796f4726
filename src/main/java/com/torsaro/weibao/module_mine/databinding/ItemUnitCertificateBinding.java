/*
 * Holds typed references to the item_unit_certificate layout: a FrameLayout root with one
 * ImageView, ivLogo, and four TextViews for certificate id, effective date, status and title.
 * Instances come only from bind, which inflate calls after building the tree. bind looks up the
 * five children in a fixed order and throws if any is absent, so every public field is non-null
 * after construction.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

/**
 * @noinspection ALL
 */
public final class ItemUnitCertificateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCertificateId;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so callers cannot pass views that don't match the layout; only bind calls it.
   */
  private ItemUnitCertificateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvCertificateId, @NonNull TextView tvEffectiveDate,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCertificateId = tvCertificateId;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while false keeps the
    // return value the item root.
    View root = inflater.inflate(R.layout.item_unit_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCertificateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_logo, tv_certificate_id, tv_effective_date, tv_status, tv_title. The
    // first null result ends the block and decides which id the exception names.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_certificate_id;
      TextView tvCertificateId = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateId == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a FrameLayout for
      // the cast to succeed.
      return new ItemUnitCertificateBinding((FrameLayout) rootView, ivLogo, tvCertificateId,
          tvEffectiveDate, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
