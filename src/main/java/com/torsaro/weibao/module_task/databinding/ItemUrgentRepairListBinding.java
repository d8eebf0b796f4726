/*
 * Binds the urgent-repair list item layout, whose root is a FrameLayout, to typed references for
 * one logo image, six text fields and a top split-line view. Callers either use an inflate
 * overload, each of which ends in bind, or pass an already inflated view straight to bind. bind
 * looks up every child by id and calls the private constructor only when all eight are found, so a
 * binding never holds a null view. The first id that cannot be found ends the lookup with a
 * NullPointerException naming that resource.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemUrgentRepairListBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as FrameLayout because bind casts the view it is given to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvOwnNumber;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View because bind only requires a view with this id to exist, whatever its
   * class.
   */
  @NonNull
  public final View vSplitLineTop;

  private ItemUrgentRepairListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvLiftName, @NonNull TextView tvOwnNumber,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vSplitLineTop) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvLiftName = tvLiftName;
    this.tvOwnNumber = tvOwnNumber;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vSplitLineTop = vSplitLineTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static ItemUrgentRepairListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrgentRepairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it uses parent only to build layout params
    // and returns the item's own root rather than the parent. Attaching happens separately below
    // so that bind always receives that root. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_urgent_repair_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrgentRepairListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming exactly the view that was not found. Checks run in field order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_own_number;
      TextView tvOwnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnNumber == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_split_line_top;
      View vSplitLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLineTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a FrameLayout.
      return new ItemUrgentRepairListBinding((FrameLayout) rootView, ivLogo, tvLiftName,
          tvOwnNumber, tvRegisterCode, tvStatus, tvTime, tvTitle, vSplitLineTop);
    }
    // Example: if tv_status is absent, the loop breaks while id still holds R.id.tv_status, and
    // the message ends with its full resource name in the form package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
