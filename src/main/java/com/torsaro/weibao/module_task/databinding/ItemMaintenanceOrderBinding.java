/*
 * Binds one item_maintenance_order row and holds its eleven text views as final fields, five of
 * them the tv_tag_* labels. inflate creates the tree and forwards it to bind. bind resolves the
 * ids in a fixed order and throws NullPointerException for the first one absent, so every field of
 * a returned binding is non-null. getRoot returns the LinearLayout that the row was bound to.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

public final class ItemMaintenanceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHappenTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPlotLift;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvStart;

  /**
   * All five tag views are required by bind even if a row shows none of them. Hiding or filling
   * them is left to the caller.
   */
  @NonNull
  public final TextView tvTagException;

  @NonNull
  public final TextView tvTagOverdue;

  @NonNull
  public final TextView tvTagTemp;

  @NonNull
  public final TextView tvTagTime;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final TextView tvUseUnitName;

  /**
   * The parameter order follows the field order and must match the final call in bind, because
   * every argument has the same type and a swap would still compile.
   */
  private ItemMaintenanceOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHappenTime, @NonNull TextView tvOrderType, @NonNull TextView tvPlotLift, @NonNull TextView tvRegisterCode, @NonNull TextView tvStart, @NonNull TextView tvTagException, @NonNull TextView tvTagOverdue, @NonNull TextView tvTagTemp, @NonNull TextView tvTagTime, @NonNull TextView tvTagType, @NonNull TextView tvUseUnitName) {
    this.rootView = rootView;
    this.tvHappenTime = tvHappenTime;
    this.tvOrderType = tvOrderType;
    this.tvPlotLift = tvPlotLift;
    this.tvRegisterCode = tvRegisterCode;
    this.tvStart = tvStart;
    this.tvTagException = tvTagException;
    this.tvTagOverdue = tvTagOverdue;
    this.tvTagTemp = tvTagTemp;
    this.tvTagTime = tvTagTime;
    this.tvTagType = tvTagType;
    this.tvUseUnitName = tvUseUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed to the inflater as false, so the row's own root is returned with
   * LayoutParams from parent. The root is added by hand only when attachToParent is true, and in
   * that case parent must be non-null.
   */
  @NonNull
  public static ItemMaintenanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maintenance_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceOrderBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it survives a break. If tv_tag_temp is absent, for
    // instance, id equals R.id.tv_tag_temp at the throw and the message names that view.
    int id;
    missingId: {
      id = R.id.tv_happen_time;
      // findChildViewById searches below rootView and returns null when no view there carries the
      // id.
      TextView tvHappenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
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

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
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

      id = R.id.tv_use_unit_name;
      TextView tvUseUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires a LinearLayout root.
      return new ItemMaintenanceOrderBinding((LinearLayout) rootView, tvHappenTime, tvOrderType, tvPlotLift, tvRegisterCode, tvStart, tvTagException, tvTagOverdue, tvTagTemp, tvTagTime, tvTagType, tvUseUnitName);
    }
    // getResourceName converts the int id into its package:id/name string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
