/*
 * Binds the urgent repair dispatch layout's two editable fields and two text views, under its
 * LinearLayout root, to final fields. The inflate overloads funnel into bind. bind looks the four
 * views up by id in declaration order and either returns a fully populated binding or throws
 * naming the first one not found.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/** Binding for activity_urgent_repair_dispatch with a LinearLayout root. */
public final class ActivityUrgentRepairDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRepairReportPerson;

  @NonNull
  public final EditText edtRepairReportPersonPhone;

  @NonNull
  public final TextView tvLiftContent;

  @NonNull
  public final TextView tvLiftRegisterCodeContent;

  private ActivityUrgentRepairDispatchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtRepairReportPerson, @NonNull EditText edtRepairReportPersonPhone, @NonNull TextView tvLiftContent, @NonNull TextView tvLiftRegisterCodeContent) {
    this.rootView = rootView;
    this.edtRepairReportPerson = edtRepairReportPerson;
    this.edtRepairReportPersonPhone = edtRepairReportPersonPhone;
    this.tvLiftContent = tvLiftContent;
    this.tvLiftRegisterCodeContent = tvLiftRegisterCodeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrgentRepairDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the inflated root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrgentRepairDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_urgent_repair_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrgentRepairDispatchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets the code after this block report whichever view was
    // missing; e.g. if only tv_lift_register_code_content is absent, three lookups succeed and id
    // ends as R.id.tv_lift_register_code_content.
    missingId: {
      id = R.id.edt_repair_report_person;
      EditText edtRepairReportPerson = ViewBindings.findChildViewById(rootView, id);
      if (edtRepairReportPerson == null) {
        break missingId;
      }

      id = R.id.edt_repair_report_person_phone;
      EditText edtRepairReportPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtRepairReportPersonPhone == null) {
        break missingId;
      }

      id = R.id.tv_lift_content;
      TextView tvLiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_register_code_content;
      TextView tvLiftRegisterCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftRegisterCodeContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUrgentRepairDispatchBinding((LinearLayout) rootView, edtRepairReportPerson, edtRepairReportPersonPhone, tvLiftContent, tvLiftRegisterCodeContent);
    }
    // getResourceName turns the numeric id into its readable name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
