/*
 * Binds the views of R.layout.fragment_company_evaluation, whose root is a NestedScrollView, to
 * typed fields. bind looks up all nine children by id and constructs the binding only when every
 * one is found. inflate creates the layout and then delegates to bind. Callers use the public
 * fields and getRoot after that.
 */
package com.torsaro.weibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.R;
import com.torsaro.weibao.widget.starbar.MyStarBar;

public final class FragmentCompanyEvaluationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to NestedScrollView, so the argument must be the
   * layout's root as inflated.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clOverviewLeft;

  @NonNull
  public final ConstraintLayout clOverviewRight;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MyStarBar sbOverviewLift;

  @NonNull
  public final MyStarBar sbOverviewService;

  @NonNull
  public final TextView tvOverviewLiftScoreHint;

  @NonNull
  public final TextView tvOverviewScore;

  @NonNull
  public final TextView tvOverviewScoreHint;

  @NonNull
  public final TextView tvOverviewServiceScoreHint;

  private FragmentCompanyEvaluationBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clOverviewLeft, @NonNull ConstraintLayout clOverviewRight,
      @NonNull RecyclerView rvList, @NonNull MyStarBar sbOverviewLift,
      @NonNull MyStarBar sbOverviewService, @NonNull TextView tvOverviewLiftScoreHint,
      @NonNull TextView tvOverviewScore, @NonNull TextView tvOverviewScoreHint,
      @NonNull TextView tvOverviewServiceScoreHint) {
    this.rootView = rootView;
    this.clOverviewLeft = clOverviewLeft;
    this.clOverviewRight = clOverviewRight;
    this.rvList = rvList;
    this.sbOverviewLift = sbOverviewLift;
    this.sbOverviewService = sbOverviewService;
    this.tvOverviewLiftScoreHint = tvOverviewLiftScoreHint;
    this.tvOverviewScore = tvOverviewScore;
    this.tvOverviewScoreHint = tvOverviewScoreHint;
    this.tvOverviewServiceScoreHint = tvOverviewServiceScoreHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding root; parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_company_evaluation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyEvaluationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The nine lookups run in fixed order, and the first that returns null leaves id set to that
    // view's id and skips construction. For example, a layout lacking sb_overview_service stops
    // there even if the views after it exist.
    missingId: {
      id = R.id.cl_overview_left;
      ConstraintLayout clOverviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (clOverviewLeft == null) {
        break missingId;
      }

      id = R.id.cl_overview_right;
      ConstraintLayout clOverviewRight = ViewBindings.findChildViewById(rootView, id);
      if (clOverviewRight == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sb_overview_lift;
      MyStarBar sbOverviewLift = ViewBindings.findChildViewById(rootView, id);
      if (sbOverviewLift == null) {
        break missingId;
      }

      id = R.id.sb_overview_service;
      MyStarBar sbOverviewService = ViewBindings.findChildViewById(rootView, id);
      if (sbOverviewService == null) {
        break missingId;
      }

      id = R.id.tv_overview_lift_score_hint;
      TextView tvOverviewLiftScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewLiftScoreHint == null) {
        break missingId;
      }

      id = R.id.tv_overview_score;
      TextView tvOverviewScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewScore == null) {
        break missingId;
      }

      id = R.id.tv_overview_score_hint;
      TextView tvOverviewScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewScoreHint == null) {
        break missingId;
      }

      id = R.id.tv_overview_service_score_hint;
      TextView tvOverviewServiceScoreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewServiceScoreHint == null) {
        break missingId;
      }

      // Reached only when all nine views were found, so every @NonNull field receives a real view.
      return new FragmentCompanyEvaluationBinding((NestedScrollView) rootView, clOverviewLeft,
          clOverviewRight, rvList, sbOverviewLift, sbOverviewService, tvOverviewLiftScoreHint,
          tvOverviewScore, tvOverviewScoreHint, tvOverviewServiceScoreHint);
    }
    // The message carries the full resource name for the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
