/*
 * Gathers the four required views of the activity_part_change_apply layout into one object. Both
 * inflate overloads inflate the layout without attaching it and pass the root to bind. bind looks
 * each id up in turn and builds the instance only when all four are present, casting the root to
 * CoordinatorLayout. Otherwise it throws a NullPointerException that names the first id it could
 * not find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * Each public field is set once in the constructor and is non-null, since only bind calls the
 * constructor.
 */
public final class ActivityPartChangeApplyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPartChangeApplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clContent,
      @NonNull FrameLayout flAction, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.flAction = flAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartChangeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartChangeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; it is attached to parent by hand
    // below only on request, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_part_change_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_submit, cl_content, fl_action, toolbar. If both fl_action and toolbar are
   * missing, the exception names fl_action.
   */
  @NonNull
  public static ActivityPartChangeApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_action;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CoordinatorLayout, or a
      // ClassCastException is thrown here.
      return new ActivityPartChangeApplyBinding((CoordinatorLayout) rootView, btnSubmit, clContent,
          flAction, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
