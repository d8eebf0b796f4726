/*
 * Binds the fragment_work layout, whose ConstraintLayout root contains fifteen required views:
 * four image views, four included sub-layouts exposed as nested bindings, three container layouts,
 * a NestedScrollView, a SmartRefreshLayout and two text views. inflate creates the tree and passes
 * its root to bind. bind resolves each id in turn, building a nested binding for each included
 * sub-layout as soon as its root view is found. A successful pass fills every field through the
 * private constructor; the first absent id ends the pass with an exception naming that id.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgGuid;

  @NonNull
  public final ImageView imgJump;

  @NonNull
  public final ImageView imgScan;

  /**
   * lay3module, layActions, layHelper and layHistory are nested bindings, each built from the
   * included child found under the matching id, so their inner views are reached through them.
   */
  @NonNull
  public final LayoutWorktab3moduleBinding lay3module;

  @NonNull
  public final LayoutWorktabActionsBinding layActions;

  /**
   * layAd is a RelativeLayout while layGuid and layTop are ConstraintLayouts. The assignment casts
   * the found view, so a type that differs from the layout's declaration fails with a
   * ClassCastException rather than reaching the missing-id branch.
   */
  @NonNull
  public final RelativeLayout layAd;

  @NonNull
  public final ConstraintLayout layGuid;

  @NonNull
  public final LayoutWorktabHelperBinding layHelper;

  @NonNull
  public final LayoutWorktabHistoryBinding layHistory;

  @NonNull
  public final ConstraintLayout layTop;

  /**
   * scrollLay and srlRefresh are found independently by id; this class does not relate them to
   * each other.
   */
  @NonNull
  public final NestedScrollView scrollLay;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvWb;

  /**
   * Private, so a binding only comes from bind once all fifteen lookups have succeeded.
   */
  private FragmentWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgGuid, @NonNull ImageView imgJump, @NonNull ImageView imgScan,
      @NonNull LayoutWorktab3moduleBinding lay3module,
      @NonNull LayoutWorktabActionsBinding layActions, @NonNull RelativeLayout layAd,
      @NonNull ConstraintLayout layGuid, @NonNull LayoutWorktabHelperBinding layHelper,
      @NonNull LayoutWorktabHistoryBinding layHistory, @NonNull ConstraintLayout layTop,
      @NonNull NestedScrollView scrollLay, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvGuid, @NonNull TextView tvWb) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgGuid = imgGuid;
    this.imgJump = imgJump;
    this.imgScan = imgScan;
    this.lay3module = lay3module;
    this.layActions = layActions;
    this.layAd = layAd;
    this.layGuid = layGuid;
    this.layHelper = layHelper;
    this.layHistory = layHistory;
    this.layTop = layTop;
    this.scrollLay = scrollLay;
    this.srlRefresh = srlRefresh;
    this.tvGuid = tvGuid;
    this.tvWb = tvWb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and the first failure wins: if both img_jump and tv_wb were
    // absent, the error would name img_jump.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_guid;
      ImageView imgGuid = ViewBindings.findChildViewById(rootView, id);
      if (imgGuid == null) {
        break missingId;
      }

      id = R.id.img_jump;
      ImageView imgJump = ViewBindings.findChildViewById(rootView, id);
      if (imgJump == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      // An included layout is found as a plain View and only then passed to its binding's bind,
      // which resolves the views inside it.
      id = R.id.lay_3module;
      View lay3module = ViewBindings.findChildViewById(rootView, id);
      if (lay3module == null) {
        break missingId;
      }
      // This nested binding is created before the remaining lookups, so it is discarded if a later
      // id such as lay_actions is missing.
      LayoutWorktab3moduleBinding binding_lay3module = LayoutWorktab3moduleBinding.bind(lay3module);

      id = R.id.lay_actions;
      View layActions = ViewBindings.findChildViewById(rootView, id);
      if (layActions == null) {
        break missingId;
      }
      LayoutWorktabActionsBinding binding_layActions = LayoutWorktabActionsBinding.bind(layActions);

      id = R.id.lay_ad;
      RelativeLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      id = R.id.lay_guid;
      ConstraintLayout layGuid = ViewBindings.findChildViewById(rootView, id);
      if (layGuid == null) {
        break missingId;
      }

      id = R.id.lay_helper;
      View layHelper = ViewBindings.findChildViewById(rootView, id);
      if (layHelper == null) {
        break missingId;
      }
      LayoutWorktabHelperBinding binding_layHelper = LayoutWorktabHelperBinding.bind(layHelper);

      id = R.id.lay_history;
      View layHistory = ViewBindings.findChildViewById(rootView, id);
      if (layHistory == null) {
        break missingId;
      }
      LayoutWorktabHistoryBinding binding_layHistory = LayoutWorktabHistoryBinding.bind(layHistory);

      id = R.id.lay_top;
      ConstraintLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.scroll_lay;
      NestedScrollView scrollLay = ViewBindings.findChildViewById(rootView, id);
      if (scrollLay == null) {
        break missingId;
      }

      // This id is srl_refresh, in snake case, unlike the srlRefresh id used by the unit list
      // bindings.
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_wb;
      TextView tvWb = ViewBindings.findChildViewById(rootView, id);
      if (tvWb == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; all fifteen found views and
      // nested bindings are passed in declaration order.
      return new FragmentWorkBinding((ConstraintLayout) rootView, imgAdd, imgGuid, imgJump, imgScan,
          binding_lay3module, binding_layActions, layAd, layGuid, binding_layHelper,
          binding_layHistory, layTop, scrollLay, srlRefresh, tvGuid, tvWb);
    }
    // id holds the last id tried, which is the missing one, so the exception names it by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
