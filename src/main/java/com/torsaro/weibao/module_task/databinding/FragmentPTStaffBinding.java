/*
 * Binds the fragment_p_t_staff layout, whose root is a ConstraintLayout, to four typed children: a
 * title bar container, an ImageView, a title TextView and a ViewPager2. inflate produces the view
 * tree and hands it to bind. bind finds each child by id and builds the object only after all four
 * are present, so a caller never holds a partly filled binding.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torsaro.weibao.module_task.R;

public final class FragmentPTStaffBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivDragHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpContainer;

  private FragmentPTStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivDragHint,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivDragHint = ivDragHint;
    this.tvTitle = tvTitle;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPTStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added with addView only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static FragmentPTStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_p_t_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cl_title_bar, iv_drag_hint, tv_title, vp_container, and the first
   * miss stops the rest.
   */
  @NonNull
  public static FragmentPTStaffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cl_title_bar;
      // findChildViewById is generic, so a view of another type at this id fails with
      // ClassCastException here rather than with the missing-view message.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_drag_hint;
      ImageView ivDragHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDragHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast requires the bound layout's root to be a ConstraintLayout.
      return new FragmentPTStaffBinding((ConstraintLayout) rootView, clTitleBar, ivDragHint,
          tvTitle, vpContainer);
    }
    // Example: with only vp_container absent, three lookups succeed and the message names
    // vp_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
