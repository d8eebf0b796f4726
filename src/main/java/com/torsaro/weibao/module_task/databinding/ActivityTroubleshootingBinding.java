/*
 * Exposes the activity_troubleshooting layout's app bar and seven text views as fields of one
 * object. inflate creates the layout, optionally adds it to a parent, then calls bind. bind
 * resolves every view by id in a fixed order, stopping at the first one absent and throwing with
 * its resource name. The app bar is found as a plain view and then wrapped in its own
 * AppbarLineLightBinding, so callers reach its children through appbar.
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
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

/**
 * Binds the views of R.layout.activity_troubleshooting: the included app bar and the fault
 * description texts.
 */
public final class ActivityTroubleshootingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvLiftType;

  @NonNull
  public final TextView tvPlotName;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvRegisterCode;

  private ActivityTroubleshootingBinding(@NonNull LinearLayout rootView,
      @NonNull AppbarLineLightBinding appbar,
      @NonNull TextView tvBrand,
      @NonNull TextView tvGz,
      @NonNull TextView tvLiftName,
      @NonNull TextView tvLiftType,
      @NonNull TextView tvPlotName,
      @NonNull TextView tvProblem,
      @NonNull TextView tvRegisterCode) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tvBrand = tvBrand;
    this.tvGz = tvGz;
    this.tvLiftName = tvLiftName;
    this.tvLiftType = tvLiftType;
    this.tvPlotName = tvPlotName;
    this.tvProblem = tvProblem;
    this.tvRegisterCode = tvRegisterCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, with the manual addView below, lets parent shape the layout params while
    // attachment follows the flag; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_troubleshooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroubleshootingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every missing view: id is reassigned before each
    // lookup, so after a break it holds exactly the id that came back null.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The found root of the included layout is passed to AppbarLineLightBinding.bind, so the
      // appbar field holds that nested binding rather than the raw view.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);
      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }
      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }
      id = R.id.tv_lift_name;
      TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftName == null) {
        break missingId;
      }
      id = R.id.tv_lift_type;
      TextView tvLiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftType == null) {
        break missingId;
      }
      id = R.id.tv_plot_name;
      TextView tvPlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotName == null) {
        break missingId;
      }
      id = R.id.tv_problem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }
      id = R.id.tv_register_code;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }
      return new ActivityTroubleshootingBinding((LinearLayout) rootView, binding_appbar, tvBrand, tvGz, tvLiftName, tvLiftType, tvPlotName, tvProblem, tvRegisterCode);
    }
    // Example: if appbar and tv_brand are present but tv_gz is not, id is R.id.tv_gz here and the
    // message ends with that id's full resource name, ending in id/tv_gz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
