/*
 * Holds direct references to the views of the item_fault_lift layout: a LinearLayout root holding
 * an image, a RecyclerView, a plain view called rvListPre, a ConstraintLayout and three TextViews.
 * Both inflate methods end in bind, and bind also accepts a root inflated elsewhere. bind finds
 * each child once, in field order, and either returns a binding whose fields are all non-null or
 * throws, naming the first id it could not find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemFaultLiftBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLift;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View rvListPre;

  @NonNull
  public final ConstraintLayout topLay;

  @NonNull
  public final TextView tvLift;

  @NonNull
  public final TextView tvRealMonitor;

  @NonNull
  public final TextView tvWx;

  private ItemFaultLiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLift,
      @NonNull RecyclerView rvList, @NonNull View rvListPre, @NonNull ConstraintLayout topLay,
      @NonNull TextView tvLift, @NonNull TextView tvRealMonitor, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.imgLift = imgLift;
    this.rvList = rvList;
    this.rvListPre = rvListPre;
    this.topLay = topLay;
    this.tvLift = tvLift;
    this.tvRealMonitor = tvRealMonitor;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's own layout attributes get
   * no parent to resolve against, and the root stays detached.
   */
  @NonNull
  public static ItemFaultLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is always false. The addView
    // below is therefore the one place the root joins the parent. attachToParent true with a null
    // parent fails at that addView.
    View root = inflater.inflate(R.layout.item_fault_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultLiftBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure can report which one is missing.
    int id;
    // The first null lookup leaves this block and skips the rest, so when several views are absent
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.img_lift;
      ImageView imgLift = ViewBindings.findChildViewById(rootView, id);
      if (imgLift == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_list_pre;
      View rvListPre = ViewBindings.findChildViewById(rootView, id);
      if (rvListPre == null) {
        break missingId;
      }

      id = R.id.top_lay;
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.tv_lift;
      TextView tvLift = ViewBindings.findChildViewById(rootView, id);
      if (tvLift == null) {
        break missingId;
      }

      id = R.id.tv_realMonitor;
      TextView tvRealMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMonitor == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      return new ItemFaultLiftBinding((LinearLayout) rootView, imgLift, rvList, rvListPre, topLay,
          tvLift, tvRealMonitor, tvWx);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
