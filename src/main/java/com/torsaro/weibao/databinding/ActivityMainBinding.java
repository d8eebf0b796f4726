/*
 * Binds the views of R.layout.activity_main to typed fields. inflate creates the layout and hands
 * its root to bind. bind finds each required child by id and wraps the included
 * lay_create_unit_guid layout in its own binding. It builds the instance only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id. Callers then
 * reach views through the public final fields and getRoot.
 */
package com.torsaro.weibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.R;
import com.torsaro.weibao.module_task.databinding.LayoutCreateUnitGuidBinding;
import com.torsaro.weibao.widget.MyBottomNavigationView.MyBottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root itself, not looked up by id. bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clNetStatus;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivMineTaskPopup;

  @NonNull
  public final ImageView ivNetIcon;

  @NonNull
  public final ImageView ivNetMore;

  /**
   * Holds a binding rather than a view: the view found under lay_create_unit_guid is passed to
   * LayoutCreateUnitGuidBinding.bind.
   */
  @NonNull
  public final LayoutCreateUnitGuidBinding layCreateUnitGuid;

  @NonNull
  public final View navigationLine;

  @NonNull
  public final MyBottomNavigationView navigationView;

  @NonNull
  public final TextView tvNetHint;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBody,
      @NonNull ConstraintLayout clNetStatus, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivMineTaskPopup, @NonNull ImageView ivNetIcon,
      @NonNull ImageView ivNetMore, @NonNull LayoutCreateUnitGuidBinding layCreateUnitGuid,
      @NonNull View navigationLine, @NonNull MyBottomNavigationView navigationView,
      @NonNull TextView tvNetHint) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clNetStatus = clNetStatus;
    this.fragmentContainer = fragmentContainer;
    this.ivMineTaskPopup = ivMineTaskPopup;
    this.ivNetIcon = ivNetIcon;
    this.ivNetMore = ivNetMore;
    this.layCreateUnitGuid = layCreateUnitGuid;
    this.navigationLine = navigationLine;
    this.navigationView = navigationView;
    this.tvNetHint = tvNetHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only for layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent is @Nullable but is dereferenced here, so passing attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, and the first null breaks out of this block with
    // id still naming that view. For example, a missing iv_net_icon leaves id equal to
    // R.id.iv_net_icon. Lookups run in the listed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_net_status;
      ConstraintLayout clNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (clNetStatus == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_mine_task_popup;
      ImageView ivMineTaskPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTaskPopup == null) {
        break missingId;
      }

      id = R.id.iv_net_icon;
      ImageView ivNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNetIcon == null) {
        break missingId;
      }

      id = R.id.iv_net_more;
      ImageView ivNetMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNetMore == null) {
        break missingId;
      }

      id = R.id.lay_create_unit_guid;
      View layCreateUnitGuid = ViewBindings.findChildViewById(rootView, id);
      if (layCreateUnitGuid == null) {
        break missingId;
      }
      // Any exception from binding the included layout propagates from this call before the
      // remaining lookups run.
      LayoutCreateUnitGuidBinding binding_layCreateUnitGuid = LayoutCreateUnitGuidBinding.bind(layCreateUnitGuid);

      id = R.id.navigation_line;
      View navigationLine = ViewBindings.findChildViewById(rootView, id);
      if (navigationLine == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      MyBottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_net_hint;
      TextView tvNetHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNetHint == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, clBody, clNetStatus,
          fragmentContainer, ivMineTaskPopup, ivNetIcon, ivNetMore, binding_layCreateUnitGuid,
          navigationLine, navigationView, tvNetHint);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
