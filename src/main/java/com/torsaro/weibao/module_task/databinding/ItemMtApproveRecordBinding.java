/*
 * Binds one item_mt_approve_record row and exposes four text views as final fields. inflate
 * creates the tree and passes it to bind. bind looks up each id in turn and either constructs the
 * binding with all four views or throws NullPointerException naming the first one absent.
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

public final class ItemMtApproveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * tvMaintenanceType is declared, passed and looked up last, after tvSubmitTime. The
   * constructor's parameter order and the call in bind must keep that same sequence.
   */
  @NonNull
  public final TextView tvMaintenanceType;

  private ItemMtApproveRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLiftName, @NonNull TextView tvRegisterCode, @NonNull TextView tvSubmitTime, @NonNull TextView tvMaintenanceType) {
    this.rootView = rootView;
    this.tvLiftName = tvLiftName;
    this.tvRegisterCode = tvRegisterCode;
    this.tvSubmitTime = tvSubmitTime;
    this.tvMaintenanceType = tvMaintenanceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtApproveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, so the row's own root comes back. It is added to parent
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemMtApproveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mt_approve_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtApproveRecordBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it identifies the missing view, for example
    // R.id.tv_submit_time.
    int id;
    missingId: {
      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }

      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_type;
      TextView tvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceType == null) {
        break missingId;
      }

      // Reached only when all four text views exist; the cast needs a LinearLayout root.
      return new ItemMtApproveRecordBinding((LinearLayout) rootView, tvLiftName, tvRegisterCode, tvSubmitTime, tvMaintenanceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
