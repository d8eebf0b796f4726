/*
 * Gives typed access to the views of the item_lift_warn_page layout, so callers need no repeated
 * lookups. Both inflate overloads end in bind, and bind can also be handed a root that is already
 * inflated. bind finds seven child views by ID in a fixed order and wraps three included
 * sub-layouts in LayoutLiftWarnNameValueBinding. It builds the object only after every lookup has
 * succeeded. If an ID is absent it throws a NullPointerException naming that ID, and the root must
 * be a ConstraintLayout because bind casts it.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemLiftWarnPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * lay_end_time, lay_regist and lay_start_time are exposed as nested bindings rather than raw
   * views, so their inner views are reached through those objects.
   */
  @NonNull
  public final LayoutLiftWarnNameValueBinding layEndTime;

  @NonNull
  public final LinearLayout layLift;

  @NonNull
  public final LayoutLiftWarnNameValueBinding layRegist;

  @NonNull
  public final LayoutLiftWarnNameValueBinding layStartTime;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLift;

  private ItemLiftWarnPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLiftWarnNameValueBinding layEndTime, @NonNull LinearLayout layLift,
      @NonNull LayoutLiftWarnNameValueBinding layRegist,
      @NonNull LayoutLiftWarnNameValueBinding layStartTime, @NonNull TextView tvCount,
      @NonNull TextView tvFeedback, @NonNull TextView tvLift) {
    this.rootView = rootView;
    this.layEndTime = layEndTime;
    this.layLift = layLift;
    this.layRegist = layRegist;
    this.layStartTime = layStartTime;
    this.tvCount = tvCount;
    this.tvFeedback = tvFeedback;
    this.tvLift = tvLift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiftWarnPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiftWarnPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the layout's own root, which bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_lift_warn_page, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiftWarnPageBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID tried last, so leaving this block keeps it naming the missing view; if
    // tv_feedback is absent, tv_lift is never looked up.
    missingId: {
      id = R.id.lay_end_time;
      View layEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layEndTime == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it raises propagates before lay_lift and
      // the later IDs are checked.
      LayoutLiftWarnNameValueBinding binding_layEndTime = LayoutLiftWarnNameValueBinding.bind(layEndTime);

      id = R.id.lay_lift;
      LinearLayout layLift = ViewBindings.findChildViewById(rootView, id);
      if (layLift == null) {
        break missingId;
      }

      id = R.id.lay_regist;
      View layRegist = ViewBindings.findChildViewById(rootView, id);
      if (layRegist == null) {
        break missingId;
      }
      LayoutLiftWarnNameValueBinding binding_layRegist = LayoutLiftWarnNameValueBinding.bind(layRegist);

      id = R.id.lay_start_time;
      View layStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layStartTime == null) {
        break missingId;
      }
      LayoutLiftWarnNameValueBinding binding_layStartTime = LayoutLiftWarnNameValueBinding.bind(layStartTime);

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      return new ItemLiftWarnPageBinding((ConstraintLayout) rootView, binding_layEndTime, layLift,
          binding_layRegist, binding_layStartTime, tvCount, tvFeedback, tvLift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
