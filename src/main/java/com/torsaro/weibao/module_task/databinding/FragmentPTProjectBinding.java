/*
 * Binds the p t project layout, whose root is a ConstraintLayout holding a title bar
 * ConstraintLayout, a drag hint ImageView, a title TextView and a ViewPager2. The two inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the four ids in order and
 * returns an unchanging instance when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class FragmentPTProjectBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout. clTitleBar shares this class but is a separate child
   * found by its own id.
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

  private FragmentPTProjectBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates without a parent, so no parent-specific layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentPTProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPTProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the root. Attaching to parent happens on the next
    // lines, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_p_t_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPTProjectBinding bind(@NonNull View rootView) {
    int id;
    // Order is cl_title_bar, iv_drag_hint, tv_title, vp_container. If tv_title is missing, id
    // holds R.id.tv_title at the break and vp_container is not looked up.
    missingId: {
      id = R.id.cl_title_bar;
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

      // Only reached when all four lookups returned a view.
      return new FragmentPTProjectBinding((ConstraintLayout) rootView, clTitleBar, ivDragHint,
          tvTitle, vpContainer);
    }
    // After a break, the id of the missing view becomes its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
