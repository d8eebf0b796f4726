/*
 * Binds the task_layout_select_group layout: a LinearLayout root with two image views, a
 * RecyclerView named recy, a text view and a divider view, all required. The inflate overloads
 * load the resource and pass the new root to bind. bind finds each child by id and stops at the
 * first one missing; otherwise it builds the binding exposed through public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskLayoutSelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChk;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView tvName;

  /**
   * Held as plain View; no more specific widget type is assumed.
   */
  @NonNull
  public final View viewDivider;

  private TaskLayoutSelectGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChk,
      @NonNull ImageView imgExpand, @NonNull RecyclerView recy, @NonNull TextView tvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgChk = imgChk;
    this.imgExpand = imgExpand;
    this.recy = recy;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root. It is added to parent afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.task_layout_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutSelectGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run img_chk, img_expand, recy, tv_name, view_divider. If recy is missing, both
      // image views are found, id is R.id.recy at the break, and the message names recy's
      // resource.
      id = R.id.img_chk;
      ImageView imgChk = ViewBindings.findChildViewById(rootView, id);
      if (imgChk == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout.
      return new TaskLayoutSelectGroupBinding((LinearLayout) rootView, imgChk, imgExpand, recy,
          tvName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
