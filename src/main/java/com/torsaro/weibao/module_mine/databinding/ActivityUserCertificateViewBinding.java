/*
 * Connects the user-certificate layout to typed fields so callers reach its views without repeated
 * id lookups. Either inflate overload turns the layout resource into a view tree and passes its
 * root to bind. bind looks up seventeen required children by id and, only if all are found, builds
 * an instance through the private constructor. The instance holds nothing but those view
 * references and the CoordinatorLayout root returned by getRoot. A missing child stops bind with a
 * NullPointerException naming that id, so no half-filled instance is ever returned.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityUserCertificateViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as CoordinatorLayout because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ScrollView svItems;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Like every view field, this is final and set once from bind's lookup; the holder never reads
   * or writes the views' text, so filling these TextViews is left to whoever holds the binding.
   */
  @NonNull
  public final TextView tvApproveDateContent;

  @NonNull
  public final TextView tvApproveDateTitle;

  @NonNull
  public final TextView tvCertificateIdContent;

  @NonNull
  public final TextView tvCertificateIdTitle;

  @NonNull
  public final TextView tvEffectiveDateContent;

  @NonNull
  public final TextView tvEffectiveDateTitle;

  @NonNull
  public final TextView tvExpiredRemindDaysContent;

  @NonNull
  public final TextView tvExpiredRemindDaysTitle;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvWorkProjectContent;

  @NonNull
  public final TextView tvWorkProjectTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null check.
   */
  private ActivityUserCertificateViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clImages,
      @NonNull LinearLayout llImages, @NonNull RecyclerView rvImages, @NonNull ScrollView svItems,
      @NonNull Toolbar toolbar, @NonNull TextView tvApproveDateContent,
      @NonNull TextView tvApproveDateTitle, @NonNull TextView tvCertificateIdContent,
      @NonNull TextView tvCertificateIdTitle, @NonNull TextView tvEffectiveDateContent,
      @NonNull TextView tvEffectiveDateTitle, @NonNull TextView tvExpiredRemindDaysContent,
      @NonNull TextView tvExpiredRemindDaysTitle, @NonNull TextView tvImagesTitle,
      @NonNull TextView tvWorkProjectContent, @NonNull TextView tvWorkProjectTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clImages = clImages;
    this.llImages = llImages;
    this.rvImages = rvImages;
    this.svItems = svItems;
    this.toolbar = toolbar;
    this.tvApproveDateContent = tvApproveDateContent;
    this.tvApproveDateTitle = tvApproveDateTitle;
    this.tvCertificateIdContent = tvCertificateIdContent;
    this.tvCertificateIdTitle = tvCertificateIdTitle;
    this.tvEffectiveDateContent = tvEffectiveDateContent;
    this.tvEffectiveDateTitle = tvEffectiveDateTitle;
    this.tvExpiredRemindDaysContent = tvExpiredRemindDaysContent;
    this.tvExpiredRemindDaysTitle = tvExpiredRemindDaysTitle;
    this.tvImagesTitle = tvImagesTitle;
    this.tvWorkProjectContent = tvWorkProjectContent;
    this.tvWorkProjectTitle = tvWorkProjectTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCertificateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and, having no
    // parent at inflation, gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCertificateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so LayoutInflater returns the layout's own root
    // rather than the parent, which is the view bind needs; the parent, when given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_user_certificate_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly and
      // a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCertificateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left only by a return or a break; every failed lookup breaks, so
    // control falls to the error path with id still holding the failed id. For example, if
    // cl_content and cl_images are found but ll_images is not, id is R.id.ll_images when the break
    // happens.
    missingId: {
      id = R.id.cl_content;
      // ViewBindings.findChildViewById searches rootView's descendants and gives null when the id
      // is absent; its result is cast to the declared variable type, so a view of another class
      // under this id throws ClassCastException instead.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_images;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.sv_items;
      ScrollView svItems = ViewBindings.findChildViewById(rootView, id);
      if (svItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_approve_date_content;
      TextView tvApproveDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveDateContent == null) {
        break missingId;
      }

      id = R.id.tv_approve_date_title;
      TextView tvApproveDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_id_content;
      TextView tvCertificateIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateIdContent == null) {
        break missingId;
      }

      id = R.id.tv_certificate_id_title;
      TextView tvCertificateIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_effective_date_content;
      TextView tvEffectiveDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDateContent == null) {
        break missingId;
      }

      id = R.id.tv_effective_date_title;
      TextView tvEffectiveDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_expired_remind_days_content;
      TextView tvExpiredRemindDaysContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredRemindDaysContent == null) {
        break missingId;
      }

      id = R.id.tv_expired_remind_days_title;
      TextView tvExpiredRemindDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredRemindDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_images_title;
      TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_project_content;
      TextView tvWorkProjectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkProjectContent == null) {
        break missingId;
      }

      id = R.id.tv_work_project_title;
      TextView tvWorkProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkProjectTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the layout's root to
      // be a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityUserCertificateViewBinding((CoordinatorLayout) rootView, clContent,
          clImages, llImages, rvImages, svItems, toolbar, tvApproveDateContent, tvApproveDateTitle,
          tvCertificateIdContent, tvCertificateIdTitle, tvEffectiveDateContent,
          tvEffectiveDateTitle, tvExpiredRemindDaysContent, tvExpiredRemindDaysTitle,
          tvImagesTitle, tvWorkProjectContent, tvWorkProjectTitle);
    }
    // Resources.getResourceName gives the id in package:type/entry form, so for the example above
    // the message ends in id/ll_images after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
