/*
 * Binds the activity_update layout: it inflates the layout or wraps a given tree, then resolves
 * twelve required child views into public final fields. These include a ProgressBar, a nested
 * LinearLayout and two plain Views. inflate leads to bind and bind leads to the private
 * constructor, which runs only after every lookup has succeeded. The first id that resolves to
 * nothing stops bind with a NullPointerException naming it, so a caller never sees a half-filled
 * binding. The root must be a LinearLayout, because bind casts it.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_global.R;

public final class ActivityUpdateBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNextTime;

  @NonNull
  public final TextView btnUpdateKnow;

  @NonNull
  public final TextView btnUpdateNow;

  @NonNull
  public final ImageView imageView;

  /**
   * Held as a plain View, so any view class under line_split binds without a ClassCastException;
   * the same holds for noVYes.
   */
  @NonNull
  public final View lineSplit;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final View noVYes;

  @NonNull
  public final ProgressBar pbStep;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller, and it passes only views it has already checked for null.
   */
  private ActivityUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNextTime,
      @NonNull TextView btnUpdateKnow, @NonNull TextView btnUpdateNow, @NonNull ImageView imageView,
      @NonNull View lineSplit, @NonNull LinearLayout llBtn, @NonNull View noVYes,
      @NonNull ProgressBar pbStep, @NonNull TextView tvContent, @NonNull TextView tvProblem,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNextTime = btnNextTime;
    this.btnUpdateKnow = btnUpdateKnow;
    this.btnUpdateNow = btnUpdateNow;
    this.imageView = imageView;
    this.lineSplit = lineSplit;
    this.llBtn = llBtn;
    this.noVYes = noVYes;
    this.pbStep = pbStep;
    this.tvContent = tvContent;
    this.tvProblem = tvProblem;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater with attach set to false so root can take LayoutParams from
    // it; the branch below decides whether it is actually added.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; a null parent throws a
      // NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are tried in this order. If tv_title and btn_next_time were both absent, the break
      // happens at btn_next_time, and that is the name reported.
      id = R.id.btn_next_time;
      TextView btnNextTime = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTime == null) {
        break missingId;
      }

      id = R.id.btn_update_know;
      TextView btnUpdateKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateKnow == null) {
        break missingId;
      }

      id = R.id.btn_update_now;
      TextView btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line_split;
      View lineSplit = ViewBindings.findChildViewById(rootView, id);
      if (lineSplit == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.no_v_yes;
      View noVYes = ViewBindings.findChildViewById(rootView, id);
      if (noVYes == null) {
        break missingId;
      }

      id = R.id.pb_step;
      // findChildViewById is generic, so if the view under pb_step is not a ProgressBar, this
      // assignment throws a ClassCastException rather than the missing-view error.
      ProgressBar pbStep = ViewBindings.findChildViewById(rootView, id);
      if (pbStep == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class throws a
      // ClassCastException here, after all twelve lookups have passed.
      return new ActivityUpdateBinding((LinearLayout) rootView, btnNextTime, btnUpdateKnow,
          btnUpdateNow, imageView, lineSplit, llBtn, noVYes, pbStep, tvContent, tvProblem,
          tvProgress, tvTitle);
    }
    // This line is reached only through a break, with id holding the lookup that failed;
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
