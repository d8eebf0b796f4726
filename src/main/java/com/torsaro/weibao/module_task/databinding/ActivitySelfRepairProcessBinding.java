/*
 * Holds typed references to six views of the activity_self_repair_process layout under its
 * CoordinatorLayout root: a ConstraintLayout, an ImageView, a LinearLayout, a RecyclerView, a
 * Toolbar and a TextView. The inflate overloads create the view tree and hand it to bind, which
 * looks each view up by ID and builds the binding only when none is missing, throwing with the
 * first missing ID otherwise.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * A view binding class for the layout file R.layout.activity_self_repair_process.
 */
public final class ActivitySelfRepairProcessBinding implements ViewBinding {
  /**
   * The root of this layout file.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The ConstraintLayout with the ID cl_content.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The ImageView with the ID iv_empty.
   */
  @NonNull
  public final ImageView ivEmpty;

  /**
   * The LinearLayout with the ID ll_empty.
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The RecyclerView with the ID rv_list.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The Toolbar with the ID toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The TextView with the ID tv_empty.
   */
  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only way in, and it passes only views it has checked for null.
   */
  private ActivitySelfRepairProcessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfRepairProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container LayoutParams for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfRepairProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build fitting LayoutParams; it never attaches, because
    // that is done by hand below.
    View root = inflater.inflate(R.layout.activity_self_repair_process, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfRepairProcessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // A failed lookup breaks out of the block with id set to that view's ID, reaching the single
    // throw below.
    missingId: {
      // Order matters for the message: if cl_content and toolbar are both missing, only cl_content
      // is reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or ClassCastException is
      // thrown here.
      return new ActivitySelfRepairProcessBinding((CoordinatorLayout) rootView, clContent, ivEmpty,
          llEmpty, rvList, toolbar, tvEmpty);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
