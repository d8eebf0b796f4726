/*
 * Inflates or binds the certificate card layout and exposes its four text views as final fields.
 * Both inflate overloads end in bind, which looks up every required child by id and fails fast if
 * one is absent, so a binding object never holds a null view.
 */
package com.torsaro.weibao.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.message.R;

/**
 * Binds the views of R.layout.item_im_msg_certificate (a certificate message card).
 */
public final class ItemImMsgCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCertificateId;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvWorkProject;

  private ItemImMsgCertificateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCertificateId, @NonNull TextView tvEffectiveDate, @NonNull TextView tvSummary, @NonNull TextView tvWorkProject) {
    this.rootView = rootView;
    this.tvCertificateId = tvCertificateId;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvSummary = tvSummary;
    this.tvWorkProject = tvWorkProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMsgCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMsgCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and then added by hand, so the parent
    // still provides layout parameters. Passing true with a null parent would throw a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_im_msg_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMsgCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of the labelled block
    // leaves the id of the first missing view, checked in field order.
    missingId: {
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

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_work_project;
      TextView tvWorkProject = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkProject == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new ItemImMsgCertificateBinding((LinearLayout) rootView, tvCertificateId, tvEffectiveDate, tvSummary, tvWorkProject);
    }
    // The resource name of the missing id goes into the message to show which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

