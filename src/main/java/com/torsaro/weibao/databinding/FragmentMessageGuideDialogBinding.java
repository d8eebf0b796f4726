/*
 * Binds the message guide dialog layout to typed fields for its root, guide image and "next" text.
 * The inflate methods always inflate without attaching, add the view to the parent themselves if
 * asked, then hand the root to bind. bind uses the root itself as clRoot and finds the two
 * children by ID. If either child is absent it throws a NullPointerException naming the missing
 * resource.
 */
package com.torsaro.weibao.databinding;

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

import com.torsaro.weibao.R;

public final class FragmentMessageGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentMessageGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivGuide, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGuide = ivGuide;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false returns the layout root rather than the parent, which bind
    // needs, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_message_guide_dialog, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent=true must pass a non-null parent, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageGuideDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself is the clRoot view, so it is cast rather than looked up, and a root of
      // another type throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it holds the ID of the view that was
      // missing.
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new FragmentMessageGuideDialogBinding((ConstraintLayout) rootView, clRoot, ivGuide,
          tvNext);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
