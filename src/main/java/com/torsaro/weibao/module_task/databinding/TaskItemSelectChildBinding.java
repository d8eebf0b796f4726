/*
 * Binds the task_item_select_child layout, which has a FrameLayout root with a check image, a
 * content text and a divider view. Both inflate overloads end in bind. Bind finds img_chk,
 * tv_content and view_divider in that order and throws a NullPointerException naming the first one
 * missing. Otherwise it casts the root and stores all four references, leaving state and text for
 * callers to set.
 */
package com.torsaro.weibao.module_task.databinding;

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

import com.torsaro.weibao.module_task.R;

public final class TaskItemSelectChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgChk;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so any view class with id view_divider passes the lookup.
   */
  @NonNull
  public final View viewDivider;

  private TaskItemSelectChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgChk,
      @NonNull TextView tvContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgChk = imgChk;
    this.tvContent = tvContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this item's own FrameLayout root. The
    // addView below does the attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemSelectChildBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if img_chk is found but tv_content is missing, the
    // error path reports tv_content.
    missingId: {
      id = R.id.img_chk;
      ImageView imgChk = ViewBindings.findChildViewById(rootView, id);
      if (imgChk == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout.
      return new TaskItemSelectChildBinding((FrameLayout) rootView, imgChk, tvContent,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
