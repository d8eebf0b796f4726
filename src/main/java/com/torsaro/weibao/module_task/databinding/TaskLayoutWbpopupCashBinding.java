/*
 * Binds the task_layout_wbpopup_cash layout, a FrameLayout root with seven required descendants:
 * three image views, two LinearLayouts and two views exposed only as View. Either inflate overload
 * produces the tree and passes its root to bind. bind finds each child by id in a fixed order and
 * returns a binding once all are found; otherwise it throws naming the first id that was not
 * found.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class TaskLayoutWbpopupCashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgActiveBigClose;

  @NonNull
  public final ImageView imgActiveSmall;

  @NonNull
  public final ImageView imgActiveSmallClose;

  @NonNull
  public final LinearLayout layoutActiveBig;

  @NonNull
  public final LinearLayout layoutActiveSmall;

  /**
   * Exposed as a plain View, as is tvGotoCash, so only View methods are available without a cast.
   */
  @NonNull
  public final View tvGotoAuth;

  @NonNull
  public final View tvGotoCash;

  /**
   * Called only from bind, with every lookup result already checked against null.
   */
  private TaskLayoutWbpopupCashBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgActiveBigClose, @NonNull ImageView imgActiveSmall,
      @NonNull ImageView imgActiveSmallClose, @NonNull LinearLayout layoutActiveBig,
      @NonNull LinearLayout layoutActiveSmall, @NonNull View tvGotoAuth, @NonNull View tvGotoCash) {
    this.rootView = rootView;
    this.imgActiveBigClose = imgActiveBigClose;
    this.imgActiveSmall = imgActiveSmall;
    this.imgActiveSmallClose = imgActiveSmallClose;
    this.layoutActiveBig = layoutActiveBig;
    this.layoutActiveSmall = layoutActiveSmall;
    this.tvGotoAuth = tvGotoAuth;
    this.tvGotoCash = tvGotoCash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutWbpopupCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutWbpopupCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout params here; the third argument false keeps the returned
    // view the layout root. Attachment, when requested, is done by addView on a parent that must
    // then be non-null.
    View root = inflater.inflate(R.layout.task_layout_wbpopup_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutWbpopupCashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This first check sets id, so id is always assigned before any break. If layout_active_big
      // is missing, the three image lookups pass, the exception names layout_active_big, and the
      // small layout and the two views are left unchecked.
      id = R.id.img_active_big_close;
      ImageView imgActiveBigClose = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveBigClose == null) {
        break missingId;
      }

      id = R.id.img_active_small;
      ImageView imgActiveSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveSmall == null) {
        break missingId;
      }

      id = R.id.img_active_small_close;
      ImageView imgActiveSmallClose = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveSmallClose == null) {
        break missingId;
      }

      id = R.id.layout_active_big;
      LinearLayout layoutActiveBig = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveBig == null) {
        break missingId;
      }

      id = R.id.layout_active_small;
      LinearLayout layoutActiveSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveSmall == null) {
        break missingId;
      }

      id = R.id.tv_goto_auth;
      View tvGotoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoAuth == null) {
        break missingId;
      }

      id = R.id.tv_goto_cash;
      View tvGotoCash = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoCash == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new TaskLayoutWbpopupCashBinding((FrameLayout) rootView, imgActiveBigClose,
          imgActiveSmall, imgActiveSmallClose, layoutActiveBig, layoutActiveSmall, tvGotoAuth,
          tvGotoCash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
