/*
 * Holds direct references to the identified views of the activity_feedback_alarm layout, so
 * callers read them as fields instead of searching the view tree. Both inflate methods build the
 * hierarchy and pass its root to bind. bind looks up fifteen child views by id and stops at the
 * first one that is absent. Only when every view is found does it call the private constructor, so
 * each field is non-null once an instance exists, and getRoot returns the outer LinearLayout.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_module_alarm.R;

public final class ActivityFeedbackAlarmBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the given root to LinearLayout, so a root of any other
   * class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitFeedback;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final LinearLayout llExceptFeedback;

  @NonNull
  public final LinearLayout llReasonFeedback;

  @NonNull
  public final LinearLayout llRepairFeedback;

  @NonNull
  public final RecyclerView rcvFeedback;

  @NonNull
  public final TextView tvExceptFeedback;

  @NonNull
  public final TextView tvNameFeedback;

  @NonNull
  public final TextView tvNumEtFeedback;

  @NonNull
  public final TextView tvNumPicFeedback;

  @NonNull
  public final TextView tvPlotFeedback;

  @NonNull
  public final TextView tvReasonFeedback;

  @NonNull
  public final TextView tvRepairFeedback;

  @NonNull
  public final TextView tvTimeFeedback;

  @NonNull
  public final TextView tvTypeFeedback;

  /**
   * Private, so an instance only comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityFeedbackAlarmBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitFeedback, @NonNull EditText etFeedback, @NonNull LinearLayout llExceptFeedback, @NonNull LinearLayout llReasonFeedback, @NonNull LinearLayout llRepairFeedback, @NonNull RecyclerView rcvFeedback, @NonNull TextView tvExceptFeedback, @NonNull TextView tvNameFeedback, @NonNull TextView tvNumEtFeedback, @NonNull TextView tvNumPicFeedback, @NonNull TextView tvPlotFeedback, @NonNull TextView tvReasonFeedback, @NonNull TextView tvRepairFeedback, @NonNull TextView tvTimeFeedback, @NonNull TextView tvTypeFeedback) {
    this.rootView = rootView;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etFeedback = etFeedback;
    this.llExceptFeedback = llExceptFeedback;
    this.llReasonFeedback = llReasonFeedback;
    this.llRepairFeedback = llRepairFeedback;
    this.rcvFeedback = rcvFeedback;
    this.tvExceptFeedback = tvExceptFeedback;
    this.tvNameFeedback = tvNameFeedback;
    this.tvNumEtFeedback = tvNumEtFeedback;
    this.tvNumPicFeedback = tvNumPicFeedback;
    this.tvPlotFeedback = tvPlotFeedback;
    this.tvReasonFeedback = tvReasonFeedback;
    this.tvRepairFeedback = tvRepairFeedback;
    this.tvTimeFeedback = tvTimeFeedback;
    this.tvTypeFeedback = tvTypeFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to size against and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ActivityFeedbackAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, while parent
    // still supplies layout parameters. With attaching on, inflate would return the parent instead
    // of this layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_feedback_alarm, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackAlarmBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    // Each lookup in this labelled block breaks out on a null result, which skips the return and
    // falls through to the error below. The order of lookups only decides which id is reported: if
    // et_feedback and rcv_feedback are both absent, the message names et_feedback.
    missingId: {
      id = R.id.btn_submit_feedback;
      Button btnSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ll_except_feedback;
      LinearLayout llExceptFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llExceptFeedback == null) {
        break missingId;
      }

      id = R.id.ll_reason_feedback;
      LinearLayout llReasonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llReasonFeedback == null) {
        break missingId;
      }

      id = R.id.ll_repair_feedback;
      LinearLayout llRepairFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llRepairFeedback == null) {
        break missingId;
      }

      id = R.id.rcv_feedback;
      RecyclerView rcvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_except_feedback;
      TextView tvExceptFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptFeedback == null) {
        break missingId;
      }

      id = R.id.tv_name_feedback;
      TextView tvNameFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFeedback == null) {
        break missingId;
      }

      id = R.id.tv_num_et_feedback;
      TextView tvNumEtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvNumEtFeedback == null) {
        break missingId;
      }

      id = R.id.tv_num_pic_feedback;
      TextView tvNumPicFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPicFeedback == null) {
        break missingId;
      }

      id = R.id.tv_plot_feedback;
      TextView tvPlotFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotFeedback == null) {
        break missingId;
      }

      id = R.id.tv_reason_feedback;
      TextView tvReasonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonFeedback == null) {
        break missingId;
      }

      id = R.id.tv_repair_feedback;
      TextView tvRepairFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairFeedback == null) {
        break missingId;
      }

      id = R.id.tv_time_feedback;
      TextView tvTimeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFeedback == null) {
        break missingId;
      }

      id = R.id.tv_type_feedback;
      TextView tvTypeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFeedback == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityFeedbackAlarmBinding((LinearLayout) rootView, btnSubmitFeedback, etFeedback, llExceptFeedback, llReasonFeedback, llRepairFeedback, rcvFeedback, tvExceptFeedback, tvNameFeedback, tvNumEtFeedback, tvNumPicFeedback, tvPlotFeedback, tvReasonFeedback, tvRepairFeedback, tvTimeFeedback, tvTypeFeedback);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message,
    // even though the cause is a layout that lacks the id rather than a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
