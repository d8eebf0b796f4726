/*
 * Binds the lift warn feedback layout, whose root is a NestedScrollView. Three plain TextViews are
 * exposed directly. Four included sub-layouts are exposed as their own binding objects rather than
 * as raw views. For each include, bind finds the include's root view by id and passes it to the
 * matching nested binding's bind. LayoutWarnNameValueSelectBinding appears twice and
 * LayoutWarnInputItemBinding twice, each pair from two different ids. Lookups stop at the first id
 * that cannot be found, and the constructor runs only when all seven are present.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentLiftWarnFeedbackBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root to NestedScrollView, so a differently typed root
   * throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * lay_has_alarm and lay_sel_alarm, the next field but one, share this binding type, each bound
   * to its own included view.
   */
  @NonNull
  public final LayoutWarnNameValueSelectBinding layHasAlarm;

  /**
   * lay_mask and lay_other_mask, the next field, are two separate instances of the same input item
   * binding.
   */
  @NonNull
  public final LayoutWarnInputItemBinding layMask;

  @NonNull
  public final LayoutWarnInputItemBinding layOtherMask;

  @NonNull
  public final LayoutWarnNameValueSelectBinding laySelAlarm;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMaint;

  @NonNull
  public final TextView tvWx;

  private FragmentLiftWarnFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutWarnNameValueSelectBinding layHasAlarm,
      @NonNull LayoutWarnInputItemBinding layMask,
      @NonNull LayoutWarnInputItemBinding layOtherMask,
      @NonNull LayoutWarnNameValueSelectBinding laySelAlarm, @NonNull TextView tvFeedback,
      @NonNull TextView tvMaint, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.layHasAlarm = layHasAlarm;
    this.layMask = layMask;
    this.layOtherMask = layOtherMask;
    this.laySelAlarm = laySelAlarm;
    this.tvFeedback = tvFeedback;
    this.tvMaint = tvMaint;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiftWarnFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root. The root is added to it only when
   * attachToParent is true, and only after inflation.
   */
  @NonNull
  public static FragmentLiftWarnFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lift_warn_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiftWarnFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so after a break the id of the missing view is known; if
    // lay_mask is missing, the message names lay_mask and the remaining five ids are not tried.
    missingId: {
      id = R.id.lay_has_alarm;
      View layHasAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layHasAlarm == null) {
        break missingId;
      }
      // The null check above guarantees the nested bind is handed a real view; that view becomes
      // the root of the nested binding.
      LayoutWarnNameValueSelectBinding binding_layHasAlarm = LayoutWarnNameValueSelectBinding.bind(layHasAlarm);

      id = R.id.lay_mask;
      View layMask = ViewBindings.findChildViewById(rootView, id);
      if (layMask == null) {
        break missingId;
      }
      // lay_mask and lay_other_mask go through the same nested bind but with different roots, so
      // their fields refer to different views.
      LayoutWarnInputItemBinding binding_layMask = LayoutWarnInputItemBinding.bind(layMask);

      id = R.id.lay_other_mask;
      View layOtherMask = ViewBindings.findChildViewById(rootView, id);
      if (layOtherMask == null) {
        break missingId;
      }
      LayoutWarnInputItemBinding binding_layOtherMask = LayoutWarnInputItemBinding.bind(layOtherMask);

      id = R.id.lay_sel_alarm;
      View laySelAlarm = ViewBindings.findChildViewById(rootView, id);
      if (laySelAlarm == null) {
        break missingId;
      }
      LayoutWarnNameValueSelectBinding binding_laySelAlarm = LayoutWarnNameValueSelectBinding.bind(laySelAlarm);

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_maint;
      TextView tvMaint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaint == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the raw include views, which are not kept.
      return new FragmentLiftWarnFeedbackBinding((NestedScrollView) rootView, binding_layHasAlarm,
          binding_layMask, binding_layOtherMask, binding_laySelAlarm, tvFeedback, tvMaint, tvWx);
    }
    // Runs only after a break, turning the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
