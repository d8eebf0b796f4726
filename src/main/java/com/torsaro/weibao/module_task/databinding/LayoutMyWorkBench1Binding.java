/*
 * Binds layout_my_work_bench1, a ConstraintLayout root holding twelve TextViews in three groups of
 * four: Jiuyuan, Weibao and Weixiu, each with count, desc, desc2 and time entries. The inflate
 * overloads pass the inflated root to bind. bind looks up all twelve ids group by group in that
 * same order and returns an instance only when every one is found. The class holds view references
 * only and writes no text, so filling them is left to callers.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class LayoutMyWorkBench1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow a fixed pattern of tv plus group plus role. Adding a group means a new field,
   * constructor parameter and lookup block, each in matching positions.
   */
  @NonNull
  public final TextView tvJiuyuanCount;

  @NonNull
  public final TextView tvJiuyuanDesc;

  @NonNull
  public final TextView tvJiuyuanDesc2;

  @NonNull
  public final TextView tvJiuyuanTime;

  @NonNull
  public final TextView tvWeibaoCount;

  @NonNull
  public final TextView tvWeibaoDesc;

  @NonNull
  public final TextView tvWeibaoDesc2;

  @NonNull
  public final TextView tvWeibaoTime;

  @NonNull
  public final TextView tvWeixiuCount;

  @NonNull
  public final TextView tvWeixiuDesc;

  @NonNull
  public final TextView tvWeixiuDesc2;

  @NonNull
  public final TextView tvWeixiuTime;

  /**
   * Parameter order must match the argument order in bind's return statement. All twelve are
   * TextViews, so swapping two still compiles, and the mistake only shows up as text landing in
   * the wrong view.
   */
  private LayoutMyWorkBench1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvJiuyuanCount, @NonNull TextView tvJiuyuanDesc,
      @NonNull TextView tvJiuyuanDesc2, @NonNull TextView tvJiuyuanTime,
      @NonNull TextView tvWeibaoCount, @NonNull TextView tvWeibaoDesc,
      @NonNull TextView tvWeibaoDesc2, @NonNull TextView tvWeibaoTime,
      @NonNull TextView tvWeixiuCount, @NonNull TextView tvWeixiuDesc,
      @NonNull TextView tvWeixiuDesc2, @NonNull TextView tvWeixiuTime) {
    this.rootView = rootView;
    this.tvJiuyuanCount = tvJiuyuanCount;
    this.tvJiuyuanDesc = tvJiuyuanDesc;
    this.tvJiuyuanDesc2 = tvJiuyuanDesc2;
    this.tvJiuyuanTime = tvJiuyuanTime;
    this.tvWeibaoCount = tvWeibaoCount;
    this.tvWeibaoDesc = tvWeibaoDesc;
    this.tvWeibaoDesc2 = tvWeibaoDesc2;
    this.tvWeibaoTime = tvWeibaoTime;
    this.tvWeixiuCount = tvWeixiuCount;
    this.tvWeixiuDesc = tvWeixiuDesc;
    this.tvWeixiuDesc2 = tvWeixiuDesc2;
    this.tvWeixiuTime = tvWeixiuTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyWorkBench1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyWorkBench1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not given to the inflater call itself; the layout is added to the parent
    // afterwards. That step throws NullPointerException if the flag is true and the parent is
    // null.
    View root = inflater.inflate(R.layout.layout_my_work_bench1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyWorkBench1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field declaration order, Jiuyuan group first. For example, when
      // tv_jiuyuan_time and tv_weixiu_count are both missing, id holds R.id.tv_jiuyuan_time at the
      // break, and only that id is reported.
      id = R.id.tv_jiuyuan_count;
      TextView tvJiuyuanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJiuyuanCount == null) {
        break missingId;
      }

      id = R.id.tv_jiuyuan_desc;
      TextView tvJiuyuanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJiuyuanDesc == null) {
        break missingId;
      }

      id = R.id.tv_jiuyuan_desc2;
      TextView tvJiuyuanDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJiuyuanDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_jiuyuan_time;
      TextView tvJiuyuanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJiuyuanTime == null) {
        break missingId;
      }

      id = R.id.tv_weibao_count;
      TextView tvWeibaoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibaoCount == null) {
        break missingId;
      }

      id = R.id.tv_weibao_desc;
      TextView tvWeibaoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibaoDesc == null) {
        break missingId;
      }

      id = R.id.tv_weibao_desc2;
      TextView tvWeibaoDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibaoDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_weibao_time;
      TextView tvWeibaoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibaoTime == null) {
        break missingId;
      }

      id = R.id.tv_weixiu_count;
      TextView tvWeixiuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixiuCount == null) {
        break missingId;
      }

      id = R.id.tv_weixiu_desc;
      TextView tvWeixiuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixiuDesc == null) {
        break missingId;
      }

      id = R.id.tv_weixiu_desc2;
      TextView tvWeixiuDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixiuDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_weixiu_time;
      TextView tvWeixiuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixiuTime == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the layout root has another type.
      return new LayoutMyWorkBench1Binding((ConstraintLayout) rootView, tvJiuyuanCount,
          tvJiuyuanDesc, tvJiuyuanDesc2, tvJiuyuanTime, tvWeibaoCount, tvWeibaoDesc, tvWeibaoDesc2,
          tvWeibaoTime, tvWeixiuCount, tvWeixiuDesc, tvWeixiuDesc2, tvWeixiuTime);
    }
    // A missing view is reported as a NullPointerException, with the resource name from
    // getResourceName appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
