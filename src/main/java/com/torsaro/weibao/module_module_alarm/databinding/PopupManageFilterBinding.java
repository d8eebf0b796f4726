/*
 * Holds typed references to the views of the popup_manage_filter layout, whose root is a
 * NestedScrollView. These cover the type, time and scene sections with their lists and titles, the
 * custom start and end time fields, the yes and no feedback choices, and the reset and submit
 * buttons. Instances come from inflate, which inflates the layout and passes its root to bind, or
 * from bind called on an existing view. bind looks up all twenty-six required ids beneath the root
 * in a fixed order and throws on the first one that is absent, so every field of a returned
 * binding refers to a view.
 */
package com.torsaro.weibao.module_module_alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_module_alarm.R;

public final class PopupManageFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout clButtons;

  @NonNull
  public final ConstraintLayout clCustomTime;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clScene;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final FrameLayout flFeedbackNo;

  @NonNull
  public final FrameLayout flFeedbackYes;

  @NonNull
  public final FrameLayout flScene;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final LinearLayout llFeedback;

  /**
   * This class sets no adapter or layout manager on rvScene, rvTime or rvType; it only locates
   * them.
   */
  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvFeedbackNo;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvFeedbackYes;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final View vCustomTimeSplit;

  private PopupManageFilterBinding(@NonNull NestedScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull LinearLayout clButtons,
      @NonNull ConstraintLayout clCustomTime, @NonNull ConstraintLayout clFeedback,
      @NonNull ConstraintLayout clScene, @NonNull ConstraintLayout clTime,
      @NonNull ConstraintLayout clType, @NonNull FrameLayout flFeedbackNo,
      @NonNull FrameLayout flFeedbackYes, @NonNull FrameLayout flScene, @NonNull FrameLayout flTime,
      @NonNull FrameLayout flType, @NonNull LinearLayout llFeedback, @NonNull RecyclerView rvScene,
      @NonNull RecyclerView rvTime, @NonNull RecyclerView rvType, @NonNull TextView tvFeedbackNo,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvFeedbackYes, @NonNull TextView tvScene,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTypeTitle, @NonNull View vCustomTimeSplit) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.clButtons = clButtons;
    this.clCustomTime = clCustomTime;
    this.clFeedback = clFeedback;
    this.clScene = clScene;
    this.clTime = clTime;
    this.clType = clType;
    this.flFeedbackNo = flFeedbackNo;
    this.flFeedbackYes = flFeedbackYes;
    this.flScene = flScene;
    this.flTime = flTime;
    this.flType = flType;
    this.llFeedback = llFeedback;
    this.rvScene = rvScene;
    this.rvTime = rvTime;
    this.rvType = rvType;
    this.tvFeedbackNo = tvFeedbackNo;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvFeedbackYes = tvFeedbackYes;
    this.tvScene = tvScene;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.vCustomTimeSplit = vCustomTimeSplit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupManageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's layout_ attributes from the layout file
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupManageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the popup's own root, so
    // false is always passed and the root is added manually below. The parent still supplies
    // layout params during inflation. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_manage_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupManageFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, and the lookups follow field order. If both
    // rv_time and btn_submit are missing, btn_submit is checked first and is the id reported.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      LinearLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.cl_custom_time;
      ConstraintLayout clCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (clCustomTime == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_scene;
      ConstraintLayout clScene = ViewBindings.findChildViewById(rootView, id);
      if (clScene == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.fl_feedback_no;
      FrameLayout flFeedbackNo = ViewBindings.findChildViewById(rootView, id);
      if (flFeedbackNo == null) {
        break missingId;
      }

      id = R.id.fl_feedback_yes;
      FrameLayout flFeedbackYes = ViewBindings.findChildViewById(rootView, id);
      if (flFeedbackYes == null) {
        break missingId;
      }

      id = R.id.fl_scene;
      FrameLayout flScene = ViewBindings.findChildViewById(rootView, id);
      if (flScene == null) {
        break missingId;
      }

      id = R.id.fl_time;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.rv_scene;
      RecyclerView rvScene = ViewBindings.findChildViewById(rootView, id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_feedback_no;
      TextView tvFeedbackNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackNo == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback_yes;
      TextView tvFeedbackYes = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackYes == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.v_custom_time_split;
      View vCustomTimeSplit = ViewBindings.findChildViewById(rootView, id);
      if (vCustomTimeSplit == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view; the root is cast last, so a wrongly
      // typed root is detected only after the children pass.
      return new PopupManageFilterBinding((NestedScrollView) rootView, btnReset, btnSubmit,
          clButtons, clCustomTime, clFeedback, clScene, clTime, clType, flFeedbackNo, flFeedbackYes,
          flScene, flTime, flType, llFeedback, rvScene, rvTime, rvType, tvFeedbackNo,
          tvFeedbackTitle, tvFeedbackYes, tvScene, tvTimeEnd, tvTimeStart, tvTimeTitle,
          tvTypeTitle, vCustomTimeSplit);
    }
    // getResourceName gives the package:type/entry form, so the message names the absent view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned; the resource name travels in
    // the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
