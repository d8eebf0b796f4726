/*
 * Binds the process-log item layout: a LinearLayout root holding two marker images, a RecyclerView
 * for log images, and text fields for content, status and time. Both inflate overloads inflate
 * item_urgent_repair_process_log unattached, add it to the parent only on request, and end in
 * bind. bind can also be called directly on a view that is already inflated. It resolves all six
 * children in a fixed order and builds the binding only when each one exists; otherwise it throws
 * a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemUrgentRepairProcessLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMarkLogIn;

  @NonNull
  public final ImageView ivMarkLogOut;

  /**
   * Only the view reference is held here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLogImages;

  @NonNull
  public final TextView tvLogContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemUrgentRepairProcessLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMarkLogIn, @NonNull ImageView ivMarkLogOut,
      @NonNull RecyclerView rvLogImages, @NonNull TextView tvLogContent, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMarkLogIn = ivMarkLogIn;
    this.ivMarkLogOut = ivMarkLogOut;
    this.rvLogImages = rvLogImages;
    this.tvLogContent = tvLogContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrgentRepairProcessLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no container layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrgentRepairProcessLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_urgent_repair_process_log, parent, false);
    // Adding the view here, instead of letting the inflater attach it, keeps root as the item view
    // for bind. A null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrgentRepairProcessLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Storing id before each lookup means a break leaves id set to the view that was missing,
    // which the code after this block turns into the error message.
    missingId: {
      id = R.id.iv_mark_log_in;
      ImageView ivMarkLogIn = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkLogIn == null) {
        break missingId;
      }

      id = R.id.iv_mark_log_out;
      ImageView ivMarkLogOut = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkLogOut == null) {
        break missingId;
      }

      // findChildViewById returns the type of the receiving variable, so a view with this id that
      // is not a RecyclerView fails with ClassCastException at this assignment rather than
      // returning null.
      id = R.id.rv_log_images;
      RecyclerView rvLogImages = ViewBindings.findChildViewById(rootView, id);
      if (rvLogImages == null) {
        break missingId;
      }

      id = R.id.tv_log_content;
      TextView tvLogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogContent == null) {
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

      return new ItemUrgentRepairProcessLogBinding((LinearLayout) rootView, ivMarkLogIn,
          ivMarkLogOut, rvLogImages, tvLogContent, tvStatus, tvTime);
    }
    // Example: if rv_log_images is absent, the first two lookups pass, the third breaks with id
    // equal to R.id.rv_log_images, and its resource name appears at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
