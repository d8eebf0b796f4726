/*
 * Binds the fragment_punch_remark_dialog layout, rooted in a LinearLayout, to a title area, a
 * remark image and text, and an action area with an OK text. inflate builds the view tree and
 * hands it to bind. bind finds six ids in order and builds the object only when all are present.
 * The first id that cannot be found is reported by resource name in a NullPointerException.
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

import com.torsaro.weibao.module_task.R;

public final class FragmentPunchRemarkDialogBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivRemark;

  /**
   * A ConstraintLayout despite its prefix, matching the type bind reads from ll_action.
   */
  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final TextView tvActionOk;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private FragmentPunchRemarkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivRemark,
      @NonNull ConstraintLayout llAction, @NonNull TextView tvActionOk,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivRemark = ivRemark;
    this.llAction = llAction;
    this.tvActionOk = tvActionOk;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must attach the returned root.
   */
  @NonNull
  public static FragmentPunchRemarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params, since the inflater never attaches; with attachToParent
   * true, addView needs a non-null parent.
   */
  @NonNull
  public static FragmentPunchRemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_punch_remark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: cl_title, iv_remark, ll_action, tv_action_ok, tv_remark, tv_title; the first null stops
   * the search.
   */
  @NonNull
  public static FragmentPunchRemarkDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_action_ok;
      TextView tvActionOk = ViewBindings.findChildViewById(rootView, id);
      if (tvActionOk == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentPunchRemarkDialogBinding((LinearLayout) rootView, clTitle, ivRemark,
          llAction, tvActionOk, tvRemark, tvTitle);
    }
    // Example: if iv_remark is absent, only cl_title was found, the last four ids are skipped, and
    // the message names iv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
