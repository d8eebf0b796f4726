/*
 * Binds the views of the certificate-add layout to typed, final fields so that callers can use
 * them without their own id lookups. There are two ways in: either inflate the layout through one
 * of the inflate overloads, or pass an already inflated root to bind. Both paths end in bind,
 * which looks up 34 required child ids under the root in a fixed order and builds the binding only
 * when every one is found. If any lookup fails, bind throws at once and names the resource of the
 * first id that was not found. The binding holds its views but keeps no other state.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Instances are immutable holders, and an instance can only be obtained from bind, because the
 * constructor is private.
 */
public final class ActivityUserCertificateAddBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot. It is typed as
   * CoordinatorLayout because bind casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the view that bind found for the matching id. None of them can
   * be null in a constructed binding, because bind refuses to construct one while any lookup
   * returned null.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clApproveDate;

  @NonNull
  public final ConstraintLayout clCertificateId;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEffectiveDate;

  @NonNull
  public final ConstraintLayout clExpiredRemindDays;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ConstraintLayout clWorkProject;

  /**
   * One of only two EditText fields in this binding. Their text is not read or written here;
   * whatever the user types stays in the view until a caller reads it.
   */
  @NonNull
  public final EditText etCertificateIdContent;

  @NonNull
  public final EditText etExpiredRemindDaysContent;

  @NonNull
  public final ImageView ivApproveDateEnter;

  @NonNull
  public final ImageView ivEffectiveDateEnter;

  @NonNull
  public final ImageView ivWorkProjectEnter;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Only looked up here. This class attaches no adapter or layout manager, so a caller must supply
   * both before the list can show any items.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ScrollView svItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApproveDateContent;

  @NonNull
  public final TextView tvApproveDateTitle;

  @NonNull
  public final TextView tvApproveDateTitleMark;

  @NonNull
  public final TextView tvCertificateIdTitle;

  @NonNull
  public final TextView tvCertificateIdTitleMark;

  @NonNull
  public final TextView tvEffectiveDateContent;

  @NonNull
  public final TextView tvEffectiveDateTitle;

  @NonNull
  public final TextView tvEffectiveDateTitleMark;

  @NonNull
  public final TextView tvExpiredRemindDaysTitle;

  @NonNull
  public final TextView tvExpiredRemindDaysTitleMark;

  @NonNull
  public final TextView tvImagesContent;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvImagesTitleMark;

  @NonNull
  public final TextView tvWorkProjectContent;

  @NonNull
  public final TextView tvWorkProjectTitle;

  @NonNull
  public final TextView tvWorkProjectTitleMark;

  /**
   * Stores the root and all 34 child views exactly as passed, with no checks of its own. The
   * non-null guarantee comes entirely from bind, which is its only caller.
   */
  private ActivityUserCertificateAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull ConstraintLayout clApproveDate,
      @NonNull ConstraintLayout clCertificateId, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clEffectiveDate,
      @NonNull ConstraintLayout clExpiredRemindDays, @NonNull ConstraintLayout clImages,
      @NonNull ConstraintLayout clWorkProject, @NonNull EditText etCertificateIdContent,
      @NonNull EditText etExpiredRemindDaysContent, @NonNull ImageView ivApproveDateEnter,
      @NonNull ImageView ivEffectiveDateEnter, @NonNull ImageView ivWorkProjectEnter,
      @NonNull LinearLayout llAction, @NonNull RecyclerView rvImages, @NonNull ScrollView svItems,
      @NonNull Toolbar toolbar, @NonNull TextView tvApproveDateContent,
      @NonNull TextView tvApproveDateTitle, @NonNull TextView tvApproveDateTitleMark,
      @NonNull TextView tvCertificateIdTitle, @NonNull TextView tvCertificateIdTitleMark,
      @NonNull TextView tvEffectiveDateContent, @NonNull TextView tvEffectiveDateTitle,
      @NonNull TextView tvEffectiveDateTitleMark, @NonNull TextView tvExpiredRemindDaysTitle,
      @NonNull TextView tvExpiredRemindDaysTitleMark, @NonNull TextView tvImagesContent,
      @NonNull TextView tvImagesTitle, @NonNull TextView tvImagesTitleMark,
      @NonNull TextView tvWorkProjectContent, @NonNull TextView tvWorkProjectTitle,
      @NonNull TextView tvWorkProjectTitleMark) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.clApproveDate = clApproveDate;
    this.clCertificateId = clCertificateId;
    this.clContent = clContent;
    this.clEffectiveDate = clEffectiveDate;
    this.clExpiredRemindDays = clExpiredRemindDays;
    this.clImages = clImages;
    this.clWorkProject = clWorkProject;
    this.etCertificateIdContent = etCertificateIdContent;
    this.etExpiredRemindDaysContent = etExpiredRemindDaysContent;
    this.ivApproveDateEnter = ivApproveDateEnter;
    this.ivEffectiveDateEnter = ivEffectiveDateEnter;
    this.ivWorkProjectEnter = ivWorkProjectEnter;
    this.llAction = llAction;
    this.rvImages = rvImages;
    this.svItems = svItems;
    this.toolbar = toolbar;
    this.tvApproveDateContent = tvApproveDateContent;
    this.tvApproveDateTitle = tvApproveDateTitle;
    this.tvApproveDateTitleMark = tvApproveDateTitleMark;
    this.tvCertificateIdTitle = tvCertificateIdTitle;
    this.tvCertificateIdTitleMark = tvCertificateIdTitleMark;
    this.tvEffectiveDateContent = tvEffectiveDateContent;
    this.tvEffectiveDateTitle = tvEffectiveDateTitle;
    this.tvEffectiveDateTitleMark = tvEffectiveDateTitleMark;
    this.tvExpiredRemindDaysTitle = tvExpiredRemindDaysTitle;
    this.tvExpiredRemindDaysTitleMark = tvExpiredRemindDaysTitleMark;
    this.tvImagesContent = tvImagesContent;
    this.tvImagesTitle = tvImagesTitle;
    this.tvImagesTitleMark = tvImagesTitleMark;
    this.tvWorkProjectContent = tvWorkProjectContent;
    this.tvWorkProjectTitle = tvWorkProjectTitle;
    this.tvWorkProjectTitleMark = tvWorkProjectTitleMark;
  }

  /**
   * Returns the same root instance that bind received. The binding attaches it to a parent only
   * through the attachToParent flag of inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root is returned detached. Layout parameters from the
   * root element are then not resolved against any parent.
   */
  @NonNull
  public static ActivityUserCertificateAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When the flag is true, the root is
   * added to the parent, so a parent must be supplied.
   */
  @NonNull
  public static ActivityUserCertificateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root itself. Passing the parent still
    // lets the root get layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_user_certificate_add, parent, false);
    // Attaching after inflation gives the same end state as inflating with attachment, while
    // keeping a reference to the layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, for example a root that was inflated
   * elsewhere. The root itself must be a CoordinatorLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityUserCertificateAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The id is reassigned before each lookup, so at any break it names the lookup that failed.
      // When several views are missing, the order of these steps decides which one is reported.
      // For example, if both btn_save and toolbar are absent, the error names btn_save, because it
      // is checked earlier.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_approve_date;
      ConstraintLayout clApproveDate = ViewBindings.findChildViewById(rootView, id);
      if (clApproveDate == null) {
        break missingId;
      }

      id = R.id.cl_certificate_id;
      ConstraintLayout clCertificateId = ViewBindings.findChildViewById(rootView, id);
      if (clCertificateId == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_effective_date;
      ConstraintLayout clEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (clEffectiveDate == null) {
        break missingId;
      }

      id = R.id.cl_expired_remind_days;
      ConstraintLayout clExpiredRemindDays = ViewBindings.findChildViewById(rootView, id);
      if (clExpiredRemindDays == null) {
        break missingId;
      }

      id = R.id.cl_images;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.cl_work_project;
      ConstraintLayout clWorkProject = ViewBindings.findChildViewById(rootView, id);
      if (clWorkProject == null) {
        break missingId;
      }

      id = R.id.et_certificate_id_content;
      EditText etCertificateIdContent = ViewBindings.findChildViewById(rootView, id);
      if (etCertificateIdContent == null) {
        break missingId;
      }

      id = R.id.et_expired_remind_days_content;
      EditText etExpiredRemindDaysContent = ViewBindings.findChildViewById(rootView, id);
      if (etExpiredRemindDaysContent == null) {
        break missingId;
      }

      id = R.id.iv_approve_date_enter;
      ImageView ivApproveDateEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivApproveDateEnter == null) {
        break missingId;
      }

      id = R.id.iv_effective_date_enter;
      ImageView ivEffectiveDateEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectiveDateEnter == null) {
        break missingId;
      }

      id = R.id.iv_work_project_enter;
      ImageView ivWorkProjectEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkProjectEnter == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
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

      id = R.id.tv_approve_date_title_mark;
      TextView tvApproveDateTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveDateTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_certificate_id_title;
      TextView tvCertificateIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_id_title_mark;
      TextView tvCertificateIdTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateIdTitleMark == null) {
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

      id = R.id.tv_effective_date_title_mark;
      TextView tvEffectiveDateTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDateTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_expired_remind_days_title;
      TextView tvExpiredRemindDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredRemindDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_expired_remind_days_title_mark;
      TextView tvExpiredRemindDaysTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredRemindDaysTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_images_content;
      TextView tvImagesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesContent == null) {
        break missingId;
      }

      id = R.id.tv_images_title;
      TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_images_title_mark;
      TextView tvImagesTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitleMark == null) {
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

      id = R.id.tv_work_project_title_mark;
      TextView tvWorkProjectTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkProjectTitleMark == null) {
        break missingId;
      }

      // Reached only after all 34 lookups returned a view. Only at this point is the root cast and
      // the binding created.
      return new ActivityUserCertificateAddBinding((CoordinatorLayout) rootView, btnDelete, btnSave,
          clApproveDate, clCertificateId, clContent, clEffectiveDate, clExpiredRemindDays,
          clImages, clWorkProject, etCertificateIdContent, etExpiredRemindDaysContent,
          ivApproveDateEnter, ivEffectiveDateEnter, ivWorkProjectEnter, llAction, rvImages, svItems,
          toolbar, tvApproveDateContent, tvApproveDateTitle, tvApproveDateTitleMark,
          tvCertificateIdTitle, tvCertificateIdTitleMark, tvEffectiveDateContent,
          tvEffectiveDateTitle, tvEffectiveDateTitleMark, tvExpiredRemindDaysTitle,
          tvExpiredRemindDaysTitleMark, tvImagesContent, tvImagesTitle, tvImagesTitleMark,
          tvWorkProjectContent, tvWorkProjectTitle, tvWorkProjectTitleMark);
    }
    // Turns the numeric id into its full resource name for the error message, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required view fails here at bind
    // time rather than later at some unrelated use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
