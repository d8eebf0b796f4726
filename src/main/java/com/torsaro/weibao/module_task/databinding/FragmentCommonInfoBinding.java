/*
 * Holds the views of the fragment_common_info layout as typed final fields, so callers can reach
 * its buttons, containers, RecyclerView and text views without doing their own lookups. Either
 * inflate builds the view tree and passes it to bind, or a caller hands an existing tree straight
 * to bind. bind checks all twenty ids in a fixed order and then either constructs the binding or
 * throws on the first id that is absent, so an instance never has a null field. The root is kept
 * privately and returned by getRoot.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;

/** Binding for fragment_common_info with a LinearLayout root. */
public final class FragmentCommonInfoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose top element is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once, in the constructor, to the view that bind found under the
   * matching R.id, and all of them live in the tree under rootView.
   */
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final Button btnRescueComplete;

  @NonNull
  public final Button btnRescueCompleteWithNoPerson;

  @NonNull
  public final Button btnRescueViewReport;

  @NonNull
  public final FrameLayout flMarker;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutRescueNotify;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llPagePoints;

  @NonNull
  public final LinearLayout llRescueComplete;

  @NonNull
  public final LinearLayout llRescueViewReport;

  @NonNull
  public final RecyclerView rvPage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMarkerMaintenanceDispatch;

  @NonNull
  public final TextView tvMarkerSocialRescue;

  @NonNull
  public final TextView tvRescueProcess;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   * The parameter order must match the call at the end of bind.
   */
  private FragmentCommonInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept, @NonNull Button btnRefuse, @NonNull Button btnRescueComplete, @NonNull Button btnRescueCompleteWithNoPerson, @NonNull Button btnRescueViewReport, @NonNull FrameLayout flMarker, @NonNull LinearLayout layoutAction, @NonNull LinearLayout layoutRescueNotify, @NonNull LinearLayout llBaseInfo, @NonNull LinearLayout llPagePoints, @NonNull LinearLayout llRescueComplete, @NonNull LinearLayout llRescueViewReport, @NonNull RecyclerView rvPage, @NonNull TextView tvAddress, @NonNull TextView tvAlarmType, @NonNull TextView tvFrom, @NonNull TextView tvMarkerMaintenanceDispatch, @NonNull TextView tvMarkerSocialRescue, @NonNull TextView tvRescueProcess) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.btnRescueComplete = btnRescueComplete;
    this.btnRescueCompleteWithNoPerson = btnRescueCompleteWithNoPerson;
    this.btnRescueViewReport = btnRescueViewReport;
    this.flMarker = flMarker;
    this.layoutAction = layoutAction;
    this.layoutRescueNotify = layoutRescueNotify;
    this.llBaseInfo = llBaseInfo;
    this.llPagePoints = llPagePoints;
    this.llRescueComplete = llRescueComplete;
    this.llRescueViewReport = llRescueViewReport;
    this.rvPage = rvPage;
    this.tvAddress = tvAddress;
    this.tvAlarmType = tvAlarmType;
    this.tvFrom = tvFrom;
    this.tvMarkerMaintenanceDispatch = tvMarkerMaintenanceDispatch;
    this.tvMarkerSocialRescue = tvMarkerSocialRescue;
    this.tvRescueProcess = tvRescueProcess;
  }

  /**
   * Returns the same LinearLayout that bind received, not a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than
   * parent, while still giving the root LayoutParams made by parent when one is passed. Attaching
   * then happens by hand, so parent must not be null when attachToParent is true, because addView
   * is called on it.
   */
  @NonNull
  public static FragmentCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so inflating a layout that lacks one of these views
    // fails with the same exception as binding one.
    return bind(root);
  }

  /**
   * Accepts a tree created elsewhere, provided it has a LinearLayout root and all twenty ids
   * somewhere below that root. The binding keeps references to the very views it finds.
   */
  @NonNull
  public static FragmentCommonInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set just before each lookup, so after a break it
    // still names the view that was not found. For example, if tv_from is absent, id holds
    // R.id.tv_from when the throw is reached.
    int id;
    // Any break leaves this block and skips its closing return, so the return is reached only when
    // every lookup succeeded.
    missingId: {
      id = R.id.btn_accept;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id raises ClassCastException instead of the missing-view error.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.btn_rescue_complete;
      Button btnRescueComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnRescueComplete == null) {
        break missingId;
      }

      id = R.id.btn_rescue_complete_with_no_person;
      Button btnRescueCompleteWithNoPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnRescueCompleteWithNoPerson == null) {
        break missingId;
      }

      id = R.id.btn_rescue_view_report;
      Button btnRescueViewReport = ViewBindings.findChildViewById(rootView, id);
      if (btnRescueViewReport == null) {
        break missingId;
      }

      id = R.id.fl_marker;
      FrameLayout flMarker = ViewBindings.findChildViewById(rootView, id);
      if (flMarker == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_rescue_notify;
      LinearLayout layoutRescueNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutRescueNotify == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_page_points;
      LinearLayout llPagePoints = ViewBindings.findChildViewById(rootView, id);
      if (llPagePoints == null) {
        break missingId;
      }

      id = R.id.ll_rescue_complete;
      LinearLayout llRescueComplete = ViewBindings.findChildViewById(rootView, id);
      if (llRescueComplete == null) {
        break missingId;
      }

      id = R.id.ll_rescue_view_report;
      LinearLayout llRescueViewReport = ViewBindings.findChildViewById(rootView, id);
      if (llRescueViewReport == null) {
        break missingId;
      }

      id = R.id.rv_page;
      RecyclerView rvPage = ViewBindings.findChildViewById(rootView, id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_marker_maintenance_dispatch;
      TextView tvMarkerMaintenanceDispatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerMaintenanceDispatch == null) {
        break missingId;
      }

      id = R.id.tv_marker_social_rescue;
      TextView tvMarkerSocialRescue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerSocialRescue == null) {
        break missingId;
      }

      id = R.id.tv_rescue_process;
      TextView tvRescueProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueProcess == null) {
        break missingId;
      }

      return new FragmentCommonInfoBinding((LinearLayout) rootView, btnAccept, btnRefuse, btnRescueComplete, btnRescueCompleteWithNoPerson, btnRescueViewReport, flMarker, layoutAction, layoutRescueNotify, llBaseInfo, llPagePoints, llRescueComplete, llRescueViewReport, rvPage, tvAddress, tvAlarmType, tvFrom, tvMarkerMaintenanceDispatch, tvMarkerSocialRescue, tvRescueProcess);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view, for example ending in id/btn_refuse.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so a layout that lacks several ids
    // reveals them one per failed run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
