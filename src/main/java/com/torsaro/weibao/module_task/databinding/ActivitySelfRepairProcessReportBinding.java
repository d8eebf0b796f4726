/*
 * Holds typed references to the views of the activity_self_repair_process_report layout under its
 * CoordinatorLayout root: a Button, an EditText, a RecyclerView, several ConstraintLayouts,
 * LinearLayouts and TextViews, plus a nested ComponentAppBarBinding for the view with ID appBar.
 * inflate creates the view tree and passes it to bind, which checks sixteen IDs in a fixed order
 * and wraps the appBar view in its own binding as soon as it is found. An instance is returned
 * only if every lookup succeeds; otherwise bind throws with the name of the first ID not found.
 * Since the constructor is private and bind checks every view, no field of a returned binding is
 * ever null.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * A view binding class for the layout file R.layout.activity_self_repair_process_report.
 */
public final class ActivitySelfRepairProcessReportBinding implements ViewBinding {
  /**
   * The root of this layout file.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The binding for the included layout with the ID appBar.
   */
  @NonNull
  public final ComponentAppBarBinding appBar;

  /**
   * The Button with the ID btn_submit.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The ConstraintLayout with the ID cl_action.
   */
  @NonNull
  public final ConstraintLayout clAction;

  /**
   * The ConstraintLayout with the ID cl_content.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The ConstraintLayout with the ID cl_images.
   */
  @NonNull
  public final ConstraintLayout clImages;

  /**
   * The ConstraintLayout with the ID cl_process_content.
   */
  @NonNull
  public final ConstraintLayout clProcessContent;

  /**
   * The EditText with the ID et_process_content.
   */
  @NonNull
  public final EditText etProcessContent;

  /**
   * The LinearLayout with the ID ll_images.
   */
  @NonNull
  public final LinearLayout llImages;

  /**
   * The LinearLayout with the ID ll_process_content.
   */
  @NonNull
  public final LinearLayout llProcessContent;

  /**
   * The RecyclerView with the ID rv_images.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * The TextView with the ID tv_images_content.
   */
  @NonNull
  public final TextView tvImagesContent;

  /**
   * The TextView with the ID tv_images_title.
   */
  @NonNull
  public final TextView tvImagesTitle;

  /**
   * The TextView with the ID tv_images_title_mark.
   */
  @NonNull
  public final TextView tvImagesTitleMark;

  /**
   * The TextView with the ID tv_process_content_content.
   */
  @NonNull
  public final TextView tvProcessContentContent;

  /**
   * The TextView with the ID tv_process_content_title.
   */
  @NonNull
  public final TextView tvProcessContentTitle;

  /**
   * The TextView with the ID tv_process_content_title_mark.
   */
  @NonNull
  public final TextView tvProcessContentTitleMark;

  /**
   * appBar arrives as a ready ComponentAppBarBinding rather than a plain view, so callers reach
   * its inner views through that object.
   */
  private ActivitySelfRepairProcessReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentAppBarBinding appBar, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clImages, @NonNull ConstraintLayout clProcessContent,
      @NonNull EditText etProcessContent, @NonNull LinearLayout llImages,
      @NonNull LinearLayout llProcessContent, @NonNull RecyclerView rvImages,
      @NonNull TextView tvImagesContent, @NonNull TextView tvImagesTitle,
      @NonNull TextView tvImagesTitleMark, @NonNull TextView tvProcessContentContent,
      @NonNull TextView tvProcessContentTitle, @NonNull TextView tvProcessContentTitleMark) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.clAction = clAction;
    this.clContent = clContent;
    this.clImages = clImages;
    this.clProcessContent = clProcessContent;
    this.etProcessContent = etProcessContent;
    this.llImages = llImages;
    this.llProcessContent = llProcessContent;
    this.rvImages = rvImages;
    this.tvImagesContent = tvImagesContent;
    this.tvImagesTitle = tvImagesTitle;
    this.tvImagesTitleMark = tvImagesTitleMark;
    this.tvProcessContentContent = tvProcessContentContent;
    this.tvProcessContentTitle = tvProcessContentTitle;
    this.tvProcessContentTitleMark = tvProcessContentTitleMark;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout on every call, the root bind was given.
    return rootView;
  }

  @NonNull
  public static ActivitySelfRepairProcessReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfRepairProcessReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for LayoutParams; attaching is kept false here and
    // done below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_self_repair_process_report, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySelfRepairProcessReportBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // Each failed lookup leaves this block with id holding the failed ID; only the return at its
    // end skips the throw.
    missingId: {
      id = R.id.appBar;
      // Looked up as a plain View because its concrete type is left to ComponentAppBarBinding,
      // which receives it next.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces ahead
      // of a missing btn_submit or later view.
      ComponentAppBarBinding binding_appBar = ComponentAppBarBinding.bind(appBar);

      // Checks follow this order, so if btn_submit and tv_images_title are both missing, the
      // message names btn_submit.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_images;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.cl_process_content;
      ConstraintLayout clProcessContent = ViewBindings.findChildViewById(rootView, id);
      if (clProcessContent == null) {
        break missingId;
      }

      id = R.id.et_process_content;
      EditText etProcessContent = ViewBindings.findChildViewById(rootView, id);
      if (etProcessContent == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.ll_process_content;
      LinearLayout llProcessContent = ViewBindings.findChildViewById(rootView, id);
      if (llProcessContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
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

      id = R.id.tv_process_content_content;
      TextView tvProcessContentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessContentContent == null) {
        break missingId;
      }

      id = R.id.tv_process_content_title;
      TextView tvProcessContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_process_content_title_mark;
      TextView tvProcessContentTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessContentTitleMark == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here after all sixteen lookups pass.
      return new ActivitySelfRepairProcessReportBinding((CoordinatorLayout) rootView,
          binding_appBar, btnSubmit, clAction, clContent, clImages, clProcessContent,
          etProcessContent, llImages, llProcessContent, rvImages, tvImagesContent, tvImagesTitle,
          tvImagesTitleMark, tvProcessContentContent, tvProcessContentTitle,
          tvProcessContentTitleMark);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view fails the whole bind; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
