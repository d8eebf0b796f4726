/*
 * Binds the pending-maintenance lift item layout: a LinearLayout root with a bottom
 * ConstraintLayout, an order-type image, a Space, fourteen text fields and two split-line views.
 * The inflate overloads inflate item_wait_maint_lift unattached, add it to the parent only when
 * asked, and pass the root to bind. bind resolves all nineteen children in field order and calls
 * the private constructor only when every one is present, so the public fields are never null. The
 * first id not found ends binding with a NullPointerException naming that resource.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemWaitMaintLiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so bind fails with ClassCastException if the view with id cl_bottom
   * is some other class.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivOrderType;

  /**
   * Held as android.widget.Space; like every field here, it must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOwnNumber;

  @NonNull
  public final TextView tvPlotLift;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvRescueTypeName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStopRepair;

  /**
   * The six tag fields that start here are separate TextViews, each required by bind. The binding
   * only holds them and sets neither their text nor their visibility.
   */
  @NonNull
  public final TextView tvTagException;

  @NonNull
  public final TextView tvTagOverdue;

  @NonNull
  public final TextView tvTagReturn;

  @NonNull
  public final TextView tvTagTemp;

  @NonNull
  public final TextView tvTagTime;

  @NonNull
  public final TextView tvTagType;

  /**
   * Both split lines are plain Views, so bind checks only that they exist, not their class.
   */
  @NonNull
  public final View vSplitLineBottom;

  @NonNull
  public final View vSplitLineTop;

  /**
   * Private, so instances come only from bind, which has already checked all nineteen child views
   * for null before calling it.
   */
  private ItemWaitMaintLiftBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivOrderType,
      @NonNull Space spaceBottom, @NonNull TextView tvHappenTime, @NonNull TextView tvOrderType,
      @NonNull TextView tvOwnNumber, @NonNull TextView tvPlotLift,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvRescueTypeName,
      @NonNull TextView tvStart, @NonNull TextView tvStopRepair,
      @NonNull TextView tvTagException, @NonNull TextView tvTagOverdue,
      @NonNull TextView tvTagReturn, @NonNull TextView tvTagTemp, @NonNull TextView tvTagTime,
      @NonNull TextView tvTagType, @NonNull View vSplitLineBottom, @NonNull View vSplitLineTop) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivOrderType = ivOrderType;
    this.spaceBottom = spaceBottom;
    this.tvHappenTime = tvHappenTime;
    this.tvOrderType = tvOrderType;
    this.tvOwnNumber = tvOwnNumber;
    this.tvPlotLift = tvPlotLift;
    this.tvRegisterCode = tvRegisterCode;
    this.tvRescueTypeName = tvRescueTypeName;
    this.tvStart = tvStart;
    this.tvStopRepair = tvStopRepair;
    this.tvTagException = tvTagException;
    this.tvTagOverdue = tvTagOverdue;
    this.tvTagReturn = tvTagReturn;
    this.tvTagTemp = tvTagTemp;
    this.tvTagTime = tvTagTime;
    this.tvTagType = tvTagType;
    this.vSplitLineBottom = vSplitLineBottom;
    this.vSplitLineTop = vSplitLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitMaintLiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitMaintLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's LinearLayout, not the parent;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_wait_maint_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitMaintLiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Because id is
    // assigned just before each search, it always names the view that was missing when the block
    // is left.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      // The cast to Space happens at this assignment, so a view with this id of another class
      // throws ClassCastException here instead of yielding null.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_happen_time;
      TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_own_number;
      TextView tvOwnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnNumber == null) {
        break missingId;
      }

      id = R.id.tv_plot_lift;
      TextView tvPlotLift = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotLift == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_rescue_type_name;
      TextView tvRescueTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueTypeName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stop_repair;
      TextView tvStopRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvStopRepair == null) {
        break missingId;
      }

      id = R.id.tv_tag_exception;
      TextView tvTagException = ViewBindings.findChildViewById(rootView, id);
      if (tvTagException == null) {
        break missingId;
      }

      id = R.id.tv_tag_overdue;
      TextView tvTagOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOverdue == null) {
        break missingId;
      }

      id = R.id.tv_tag_return;
      TextView tvTagReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvTagReturn == null) {
        break missingId;
      }

      id = R.id.tv_tag_temp;
      TextView tvTagTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTemp == null) {
        break missingId;
      }

      id = R.id.tv_tag_time;
      TextView tvTagTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_type;
      TextView tvTagType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.v_split_line_bottom;
      View vSplitLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLineBottom == null) {
        break missingId;
      }

      id = R.id.v_split_line_top;
      View vSplitLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLineTop == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null; the cast requires the view passed
      // to bind to be a LinearLayout.
      return new ItemWaitMaintLiftBinding((LinearLayout) rootView, clBottom, ivOrderType,
          spaceBottom, tvHappenTime, tvOrderType, tvOwnNumber, tvPlotLift, tvRegisterCode,
          tvRescueTypeName, tvStart, tvStopRepair, tvTagException, tvTagOverdue, tvTagReturn,
          tvTagTemp, tvTagTime, tvTagType, vSplitLineBottom, vSplitLineTop);
    }
    // Example: if tv_tag_overdue is absent, the first twelve lookups succeed, the thirteenth
    // breaks with id equal to R.id.tv_tag_overdue, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
