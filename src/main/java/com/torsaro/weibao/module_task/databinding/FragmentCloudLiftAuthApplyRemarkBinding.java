/*
 * Holds the view tree of the cloud lift auth apply remark layout, whose root is a FrameLayout, and
 * exposes seven of its child views as final fields. Both inflate overloads end in bind, and
 * callers with an already inflated tree can call bind directly. bind looks up each required child
 * by id in a fixed order. It then either builds the instance through the private constructor or
 * throws, naming the first id it could not find. After construction the instance only hands out
 * the references it was given.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentCloudLiftAuthApplyRemarkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of any other
   * class fails with ClassCastException before any field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final View lineSplit;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final View noVYes;

  @NonNull
  public final TextView tvTitle;

  private FragmentCloudLiftAuthApplyRemarkBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull EditText etRemark,
      @NonNull View lineSplit, @NonNull LinearLayout llAction, @NonNull View noVYes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.lineSplit = lineSplit;
    this.llAction = llAction;
    this.noVYes = noVYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static FragmentCloudLiftAuthApplyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudLiftAuthApplyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params suited to it.
    // attachToRoot stays false so the call returns the root itself rather than the parent, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_cloud_lift_auth_apply_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudLiftAuthApplyRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so after a break, id still holds the view that
    // was not found. For example, if btn_cancel and btn_submit exist but et_remark does not, the
    // error names et_remark and the remaining four ids are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.line_split;
      View lineSplit = ViewBindings.findChildViewById(rootView, id);
      if (lineSplit == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.no_v_yes;
      View noVYes = ViewBindings.findChildViewById(rootView, id);
      if (noVYes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentCloudLiftAuthApplyRemarkBinding((FrameLayout) rootView, btnCancel,
          btnSubmit, etRemark, lineSplit, llAction, noVYes, tvTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
