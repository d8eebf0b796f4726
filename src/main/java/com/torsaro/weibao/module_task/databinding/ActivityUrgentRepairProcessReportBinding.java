/*
 * Binds the activity_urgent_repair_process_report layout, a CoordinatorLayout root with an
 * included app bar, a process-content block with an EditText, an images block with a RecyclerView,
 * and a submit button inside an action container. Either inflate method produces the root and
 * calls bind. bind resolves sixteen ids in a fixed order, wraps the app bar's view in a
 * ComponentAppBarBinding and hands everything to the private constructor. Each view is required:
 * the first id not found aborts bind with a NullPointerException carrying that id's resource name,
 * so a partly filled binding is never returned.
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

public final class ActivityUrgentRepairProcessReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComponentAppBarBinding appBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ConstraintLayout clProcessContent;

  /**
   * Holds the editable text of the process-content block; tvProcessContentContent is a plain
   * TextView, not an input.
   */
  @NonNull
  public final EditText etProcessContent;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llProcessContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvImagesContent;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvImagesTitleMark;

  @NonNull
  public final TextView tvProcessContentContent;

  @NonNull
  public final TextView tvProcessContentTitle;

  @NonNull
  public final TextView tvProcessContentTitleMark;

  /**
   * Seventeen parameters are matched by position to the fields. Several share a type (four
   * ConstraintLayouts, six TextViews), so a swapped argument still compiles, and the call in bind
   * must keep this same order.
   */
  private ActivityUrgentRepairProcessReportBinding(@NonNull CoordinatorLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityUrgentRepairProcessReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attaching; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrgentRepairProcessReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so the root gets its layout params; addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_urgent_repair_process_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrgentRepairProcessReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is bound as its own binding before any other id is checked, so it
      // gets the view found under appBar as its root, and btn_submit is looked up only after that
      // returns.
      ComponentAppBarBinding appBarBinding = ComponentAppBarBinding.bind(appBar);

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

      // For example, if et_process_content and rv_images were both absent, bind would stop here
      // and the message would name only et_process_content.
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

      // Reached only when all sixteen lookups succeeded; the arguments follow the constructor's
      // parameter order, and the root cast throws ClassCastException unless the layout root is a
      // CoordinatorLayout.
      return new ActivityUrgentRepairProcessReportBinding((CoordinatorLayout) rootView, appBarBinding,
          btnSubmit, clAction, clContent, clImages, clProcessContent, etProcessContent, llImages,
          llProcessContent, rvImages, tvImagesContent, tvImagesTitle, tvImagesTitleMark,
          tvProcessContentContent, tvProcessContentTitle, tvProcessContentTitleMark);
    }
    // id still holds the value of the failed lookup, and getResourceName renders it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
