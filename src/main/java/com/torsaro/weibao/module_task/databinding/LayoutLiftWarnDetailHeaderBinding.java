/*
 * Binds the layout_lift_warn_detail_header layout: a ConstraintLayout root with two TextViews, a
 * LinearLayout, and four included rows that each get their own LayoutLiftWarnNameValueBinding. The
 * inflate overloads hand the inflated root to bind. bind looks up the seven children in a fixed
 * order, binds each included row as soon as it is found, and builds the instance only when all are
 * present. Callers reach the rows' text views through the nested binding fields rather than
 * through this class.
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

public final class LayoutLiftWarnDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the four LayoutLiftWarnNameValueBinding fields wraps one included row, so its text
   * views are reached as, for example, layBrand.tvValue.
   */
  @NonNull
  public final LayoutLiftWarnNameValueBinding layBrand;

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
  public final TextView tvLift;

  private LayoutLiftWarnDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLiftWarnNameValueBinding layBrand,
      @NonNull LayoutLiftWarnNameValueBinding layEndTime, @NonNull LinearLayout layLift,
      @NonNull LayoutLiftWarnNameValueBinding layRegist,
      @NonNull LayoutLiftWarnNameValueBinding layStartTime, @NonNull TextView tvCount,
      @NonNull TextView tvLift) {
    this.rootView = rootView;
    this.layBrand = layBrand;
    this.layEndTime = layEndTime;
    this.layLift = layLift;
    this.layRegist = layRegist;
    this.layStartTime = layStartTime;
    this.tvCount = tvCount;
    this.tvLift = tvLift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiftWarnDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiftWarnDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, when given, only shapes layout
    // parameters, and the flag check below does the attach.
    View root = inflater.inflate(R.layout.layout_lift_warn_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiftWarnDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_brand;
      View layBrand = ViewBindings.findChildViewById(rootView, id);
      if (layBrand == null) {
        break missingId;
      }
      // The nested bind throws on its own if the included row lacks tv_name or tv_value, so the
      // message then names that inner id, not lay_brand.
      LayoutLiftWarnNameValueBinding binding_layBrand = LayoutLiftWarnNameValueBinding.bind(layBrand);

      id = R.id.lay_end_time;
      View layEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layEndTime == null) {
        break missingId;
      }
      LayoutLiftWarnNameValueBinding binding_layEndTime = LayoutLiftWarnNameValueBinding.bind(layEndTime);

      // Example: if lay_lift is absent, id still holds R.id.lay_lift when the break runs, so the
      // exception names lay_lift. The bindings already made for lay_brand and lay_end_time are
      // dropped.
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

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      return new LayoutLiftWarnDetailHeaderBinding((ConstraintLayout) rootView, binding_layBrand,
          binding_layEndTime, layLift, binding_layRegist, binding_layStartTime, tvCount, tvLift);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // This line is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
