/*
 * Binds the service screen layout, which mixes plain views with eight included sub-layouts. Each
 * included layout is found by id as a plain View and at once wrapped by its own binding class's
 * bind, so those groups are exposed as nested bindings rather than raw views. inflate passes the
 * inflated tree to bind. bind either returns an instance with all thirteen public fields set or
 * throws naming the first id it could not resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as a LinearLayout, so the view with id cl_unit must be a LinearLayout
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout clUnit;

  /**
   * The six business groups share the type ComponentServiceBusinessBinding, but each is built over
   * a different included view, so they are separate instances over separate subtrees.
   */
  @NonNull
  public final ComponentServiceBusinessBinding groupBusinessCloudLift;

  @NonNull
  public final ComponentServiceBusinessBinding groupBusinessMaintenance;

  @NonNull
  public final ComponentServiceBusinessBinding groupBusinessOther;

  @NonNull
  public final ComponentServiceBusinessBinding groupBusinessRepair;

  @NonNull
  public final ComponentServiceBusinessBinding groupBusinessRescue;

  @NonNull
  public final ComponentServiceBusinessBinding groupBusinessTools;

  /**
   * The personal and unit groups each use their own binding type, built from the view found under
   * group_personal and group_unit.
   */
  @NonNull
  public final ComponentServicePersonalInfoBinding groupPersonal;

  @NonNull
  public final ComponentServiceUnitInfoBinding groupUnit;

  @NonNull
  public final ImageView ivUnitMore;

  @NonNull
  public final View line1;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvUnit;

  private FragmentServiceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clUnit,
      @NonNull ComponentServiceBusinessBinding groupBusinessCloudLift,
      @NonNull ComponentServiceBusinessBinding groupBusinessMaintenance,
      @NonNull ComponentServiceBusinessBinding groupBusinessOther,
      @NonNull ComponentServiceBusinessBinding groupBusinessRepair,
      @NonNull ComponentServiceBusinessBinding groupBusinessRescue,
      @NonNull ComponentServiceBusinessBinding groupBusinessTools,
      @NonNull ComponentServicePersonalInfoBinding groupPersonal,
      @NonNull ComponentServiceUnitInfoBinding groupUnit, @NonNull ImageView ivUnitMore,
      @NonNull View line1, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clUnit = clUnit;
    this.groupBusinessCloudLift = groupBusinessCloudLift;
    this.groupBusinessMaintenance = groupBusinessMaintenance;
    this.groupBusinessOther = groupBusinessOther;
    this.groupBusinessRepair = groupBusinessRepair;
    this.groupBusinessRescue = groupBusinessRescue;
    this.groupBusinessTools = groupBusinessTools;
    this.groupPersonal = groupPersonal;
    this.groupUnit = groupUnit;
    this.ivUnitMore = ivUnitMore;
    this.line1 = line1;
    this.srlRefresh = srlRefresh;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the parent only supplies layout params, and addView
    // below attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides which id is reported; e.g. if both group_personal and tv_unit are absent, the
    // message names group_personal because it is checked earlier.
    missingId: {
      id = R.id.cl_unit;
      LinearLayout clUnit = ViewBindings.findChildViewById(rootView, id);
      if (clUnit == null) {
        break missingId;
      }

      id = R.id.group_business_cloud_lift;
      // Found as a plain View, since the typed access for this group comes from the nested binding
      // built on the next line.
      View groupBusinessCloudLift = ViewBindings.findChildViewById(rootView, id);
      if (groupBusinessCloudLift == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, so an exception it throws for its own
      // subtree surfaces ahead of a missing view further down this layout.
      ComponentServiceBusinessBinding binding_groupBusinessCloudLift = ComponentServiceBusinessBinding.bind(groupBusinessCloudLift);

      id = R.id.group_business_maintenance;
      View groupBusinessMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (groupBusinessMaintenance == null) {
        break missingId;
      }
      ComponentServiceBusinessBinding binding_groupBusinessMaintenance = ComponentServiceBusinessBinding.bind(groupBusinessMaintenance);

      id = R.id.group_business_other;
      View groupBusinessOther = ViewBindings.findChildViewById(rootView, id);
      if (groupBusinessOther == null) {
        break missingId;
      }
      ComponentServiceBusinessBinding binding_groupBusinessOther = ComponentServiceBusinessBinding.bind(groupBusinessOther);

      id = R.id.group_business_repair;
      View groupBusinessRepair = ViewBindings.findChildViewById(rootView, id);
      if (groupBusinessRepair == null) {
        break missingId;
      }
      ComponentServiceBusinessBinding binding_groupBusinessRepair = ComponentServiceBusinessBinding.bind(groupBusinessRepair);

      id = R.id.group_business_rescue;
      View groupBusinessRescue = ViewBindings.findChildViewById(rootView, id);
      if (groupBusinessRescue == null) {
        break missingId;
      }
      ComponentServiceBusinessBinding binding_groupBusinessRescue = ComponentServiceBusinessBinding.bind(groupBusinessRescue);

      id = R.id.group_business_tools;
      View groupBusinessTools = ViewBindings.findChildViewById(rootView, id);
      if (groupBusinessTools == null) {
        break missingId;
      }
      ComponentServiceBusinessBinding binding_groupBusinessTools = ComponentServiceBusinessBinding.bind(groupBusinessTools);

      id = R.id.group_personal;
      View groupPersonal = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonal == null) {
        break missingId;
      }
      // Built with ComponentServicePersonalInfoBinding, a different type from the business groups,
      // over the view found under group_personal.
      ComponentServicePersonalInfoBinding binding_groupPersonal = ComponentServicePersonalInfoBinding.bind(groupPersonal);

      id = R.id.group_unit;
      View groupUnit = ViewBindings.findChildViewById(rootView, id);
      if (groupUnit == null) {
        break missingId;
      }
      // Built with ComponentServiceUnitInfoBinding; this binding is separate from the plain
      // cl_unit, iv_unit_more and tv_unit views looked up in this layout.
      ComponentServiceUnitInfoBinding binding_groupUnit = ComponentServiceUnitInfoBinding.bind(groupUnit);

      id = R.id.iv_unit_more;
      ImageView ivUnitMore = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitMore == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Receives the nested bindings rather than the raw included views; bind keeps no other
      // reference to those Views.
      return new FragmentServiceBinding((ConstraintLayout) rootView, clUnit,
          binding_groupBusinessCloudLift, binding_groupBusinessMaintenance, binding_groupBusinessOther,
          binding_groupBusinessRepair, binding_groupBusinessRescue, binding_groupBusinessTools,
          binding_groupPersonal, binding_groupUnit, ivUnitMore, line1, srlRefresh, tvUnit);
    }
    // Turns the failing numeric id into its "package:type/name" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
