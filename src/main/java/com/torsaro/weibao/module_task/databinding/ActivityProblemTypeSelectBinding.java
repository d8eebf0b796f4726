/*
 * Binds the problem-type selection layout, whose root is a CoordinatorLayout, to eight typed child
 * references. Both inflate overloads inflate without attaching, add the root to the parent only on
 * request, and pass it to bind. bind checks each id in order and throws a NullPointerException
 * naming the first one absent, so every field of a returned binding is non-null.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityProblemTypeSelectBinding implements ViewBinding {
  /**
   * This field is reached only through getRoot, which returns it typed as CoordinatorLayout rather
   * than View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The constructor is called only by bind, after all eight lookups have succeeded, and it just
   * stores the references.
   */
  private ActivityProblemTypeSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clContent, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.ivEmpty = ivEmpty;
    this.llAction = llAction;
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
  public static ActivityProblemTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for two things: giving the inflater a parent for layout parameters, and
   * receiving the root when attachToParent is true. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityProblemTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_problem_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemTypeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The checks run from btn_submit down to tv_empty. For example, with toolbar and tv_empty both
    // missing, the first six views pass, the break happens at toolbar, and tv_empty goes
    // unreported.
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

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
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

      // The toolbar id is also used in other layouts. The lookup is confined to this rootView, so
      // it finds this layout's toolbar only.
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

      // A root that is not a CoordinatorLayout fails here with ClassCastException, even after
      // every child was found.
      return new ActivityProblemTypeSelectBinding((CoordinatorLayout) rootView, btnSubmit, clContent,
          ivEmpty, llAction, llEmpty, rvList, toolbar, tvEmpty);
    }
    // The numeric id is turned into its resource name so the message identifies the view by name,
    // for example ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
