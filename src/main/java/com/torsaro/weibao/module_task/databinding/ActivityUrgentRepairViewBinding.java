/*
 * Holds typed references to the views of the activity_urgent_repair_view layout so callers can
 * reach them without their own findViewById calls. An instance comes from one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or from calling bind directly on a
 * root that already exists. bind looks up each child by its R.id in a fixed order. It stops at the
 * first one that is absent and throws a NullPointerException naming it; otherwise it passes every
 * found view to the private constructor, which only stores them. After construction the object has
 * no mutable state of its own: every field is final and points into the view tree whose root
 * getRoot returns.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * Because the constructor is private, instances come only from bind, either directly or through
 * the two inflate overloads. Implementing ViewBinding lets code that is generic over bindings
 * reach the root through getRoot without knowing this type.
 */
public final class ActivityUrgentRepairViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so the layout's top-level element has to be a CoordinatorLayout or a subclass. Otherwise bind
   * fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field from here on is final and assigned once by the constructor. Each is
   * non-null because bind throws before construction when any looked-up view is absent. The fields
   * are plain references into the tree under rootView, and this class installs no listeners and
   * changes no view state, so that is left to whoever holds the binding.
   */
  @NonNull
  public final Button btnProcessReport;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUseUnitCopyLink;

  @NonNull
  public final Button btnWbPass;

  @NonNull
  public final Button btnWbRefuse;

  /**
   * The ConstraintLayout fields refer to containers rather than leaf views. Holding a container
   * lets a caller change the visibility or click handling of everything inside it with one call,
   * instead of reaching each child separately.
   */
  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clDebugFee;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clFinishRepairPerson;

  @NonNull
  public final ConstraintLayout clFinishRepairPersonSign;

  @NonNull
  public final ConstraintLayout clHandleResult;

  @NonNull
  public final ConstraintLayout clHandleResultPics;

  @NonNull
  public final ConstraintLayout clHumanFee;

  @NonNull
  public final ConstraintLayout clLift;

  @NonNull
  public final ConstraintLayout clLiftOwnNumber;

  @NonNull
  public final ConstraintLayout clLiftRegisterCode;

  @NonNull
  public final ConstraintLayout clLiftStopTime;

  @NonNull
  public final ConstraintLayout clMalfunctionDetail;

  @NonNull
  public final ConstraintLayout clMalfunctionType;

  @NonNull
  public final ConstraintLayout clPartsFee;

  @NonNull
  public final ConstraintLayout clRepairPerson;

  @NonNull
  public final ConstraintLayout clRepairReason;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clUseUnitPerson;

  @NonNull
  public final ConstraintLayout clUseUnitPersonSign;

  @NonNull
  public final ConstraintLayout clUseUnitSignTime;

  @NonNull
  public final ConstraintLayout clWbPerson;

  @NonNull
  public final ConstraintLayout clWbPersonSign;

  @NonNull
  public final ConstraintLayout clWbSignTime;

  @NonNull
  public final ConstraintLayout clWhetherBlockPerson;

  /**
   * These fields are typed as ImageView, so a caller can set bitmaps or drawables on them
   * directly. bind fails with ClassCastException if the layout puts a view of another class under
   * one of these ids.
   */
  @NonNull
  public final ImageView ivFinishRepairPersonSignContent;

  /**
   * ivHandleResult0, ivHandleResult1 and ivHandleResult2 are three separate fields rather than an
   * array. Code that fills them from a list of images must pick the field for each index itself
   * and decide what happens when the list holds fewer or more than three entries. With two images,
   * for example, ivHandleResult2 keeps whatever it showed before unless the caller clears or hides
   * it.
   */
  @NonNull
  public final ImageView ivHandleResult0;

  @NonNull
  public final ImageView ivHandleResult1;

  @NonNull
  public final ImageView ivHandleResult2;

  @NonNull
  public final ImageView ivLogEnter;

  @NonNull
  public final ImageView ivUseUnitPersonSignContent;

  @NonNull
  public final ImageView ivWbPersonSignContent;

  /**
   * The LinearLayout fields are containers like the ConstraintLayout ones. Because they are typed
   * as LinearLayout, the layout must use that class for these ids or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llFeeInfo;

  @NonNull
  public final LinearLayout llHandleResult;

  @NonNull
  public final LinearLayout llMalfunctionType;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSubmitInfo;

  @NonNull
  public final LinearLayout llUseUnitSignInfo;

  @NonNull
  public final LinearLayout llWbSignInfo;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar;
   * AppCompatActivity.setSupportActionBar accepts this type. bind fails with ClassCastException if
   * the layout declares the platform Toolbar under this id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Most TextView fields come in Title and Content pairs for one item, for example tvDebugFeeTitle
   * with tvDebugFeeContent. The binding holds no link between the two members of a pair, so
   * keeping them in step is up to the caller.
   */
  @NonNull
  public final TextView tvDebugFeeContent;

  @NonNull
  public final TextView tvDebugFeeTitle;

  @NonNull
  public final TextView tvEndTimeContent;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final TextView tvFinishRepairPersonContent;

  @NonNull
  public final TextView tvFinishRepairPersonSignTitle;

  @NonNull
  public final TextView tvFinishRepairPersonTitle;

  @NonNull
  public final TextView tvHandleResultContent;

  @NonNull
  public final TextView tvHandleResultTitle;

  @NonNull
  public final TextView tvHumanFeeContent;

  @NonNull
  public final TextView tvHumanFeeTitle;

  @NonNull
  public final TextView tvLiftContent;

  @NonNull
  public final TextView tvLiftOwnNumberContent;

  @NonNull
  public final TextView tvLiftOwnNumberTitle;

  @NonNull
  public final TextView tvLiftRegisterCodeContent;

  @NonNull
  public final TextView tvLiftRegisterCodeTitle;

  @NonNull
  public final TextView tvLiftStopTimeContent;

  @NonNull
  public final TextView tvLiftStopTimeTitle;

  @NonNull
  public final TextView tvLiftTitle;

  @NonNull
  public final TextView tvMalfunctionDetailContent;

  @NonNull
  public final TextView tvMalfunctionDetailTitle;

  @NonNull
  public final TextView tvMalfunctionTypeContent;

  @NonNull
  public final TextView tvMalfunctionTypeTitle;

  @NonNull
  public final TextView tvPartsFeeContent;

  @NonNull
  public final TextView tvPartsFeeTitle;

  @NonNull
  public final TextView tvRepairPersonContent;

  @NonNull
  public final TextView tvRepairPersonTitle;

  @NonNull
  public final TextView tvRepairReasonContent;

  @NonNull
  public final TextView tvRepairReasonTitle;

  /**
   * tvRepairReportPerson and tvRepairReportPersonPhone, like tvStatus below, have no matching
   * Title field, unlike the pairs around them.
   */
  @NonNull
  public final TextView tvRepairReportPerson;

  @NonNull
  public final TextView tvRepairReportPersonPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseUnitPersonContent;

  @NonNull
  public final TextView tvUseUnitPersonSignTitle;

  @NonNull
  public final TextView tvUseUnitPersonTitle;

  @NonNull
  public final TextView tvUseUnitSignTimeContent;

  @NonNull
  public final TextView tvUseUnitSignTimeTitle;

  @NonNull
  public final TextView tvWbPersonContent;

  @NonNull
  public final TextView tvWbPersonSignTitle;

  @NonNull
  public final TextView tvWbPersonTitle;

  @NonNull
  public final TextView tvWbSignTimeContent;

  @NonNull
  public final TextView tvWbSignTimeTitle;

  @NonNull
  public final TextView tvWhetherBlockPersonContent;

  @NonNull
  public final TextView tvWhetherBlockPersonTitle;

  /**
   * vStatusLine1 and vStatusLine2 are typed as plain View, so bind accepts any view class under
   * their ids and never throws ClassCastException for them. A caller that needs a subtype has to
   * cast.
   */
  @NonNull
  public final View vStatusLine1;

  @NonNull
  public final View vStatusLine2;

  private ActivityUrgentRepairViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnProcessReport, @NonNull Button btnSubmit,
      @NonNull Button btnUseUnitCopyLink, @NonNull Button btnWbPass, @NonNull Button btnWbRefuse,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clDebugFee,
      @NonNull ConstraintLayout clEndTime, @NonNull ConstraintLayout clFinishRepairPerson,
      @NonNull ConstraintLayout clFinishRepairPersonSign,
      @NonNull ConstraintLayout clHandleResult, @NonNull ConstraintLayout clHandleResultPics,
      @NonNull ConstraintLayout clHumanFee, @NonNull ConstraintLayout clLift,
      @NonNull ConstraintLayout clLiftOwnNumber, @NonNull ConstraintLayout clLiftRegisterCode,
      @NonNull ConstraintLayout clLiftStopTime, @NonNull ConstraintLayout clMalfunctionDetail,
      @NonNull ConstraintLayout clMalfunctionType, @NonNull ConstraintLayout clPartsFee,
      @NonNull ConstraintLayout clRepairPerson, @NonNull ConstraintLayout clRepairReason,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clUseUnitPerson,
      @NonNull ConstraintLayout clUseUnitPersonSign, @NonNull ConstraintLayout clUseUnitSignTime,
      @NonNull ConstraintLayout clWbPerson, @NonNull ConstraintLayout clWbPersonSign,
      @NonNull ConstraintLayout clWbSignTime, @NonNull ConstraintLayout clWhetherBlockPerson,
      @NonNull ImageView ivFinishRepairPersonSignContent, @NonNull ImageView ivHandleResult0,
      @NonNull ImageView ivHandleResult1, @NonNull ImageView ivHandleResult2,
      @NonNull ImageView ivLogEnter, @NonNull ImageView ivUseUnitPersonSignContent,
      @NonNull ImageView ivWbPersonSignContent, @NonNull LinearLayout llFeeInfo,
      @NonNull LinearLayout llHandleResult, @NonNull LinearLayout llMalfunctionType,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llSubmitInfo,
      @NonNull LinearLayout llUseUnitSignInfo, @NonNull LinearLayout llWbSignInfo,
      @NonNull Toolbar toolbar, @NonNull TextView tvDebugFeeContent,
      @NonNull TextView tvDebugFeeTitle, @NonNull TextView tvEndTimeContent,
      @NonNull TextView tvEndTimeTitle, @NonNull TextView tvFinishRepairPersonContent,
      @NonNull TextView tvFinishRepairPersonSignTitle,
      @NonNull TextView tvFinishRepairPersonTitle, @NonNull TextView tvHandleResultContent,
      @NonNull TextView tvHandleResultTitle, @NonNull TextView tvHumanFeeContent,
      @NonNull TextView tvHumanFeeTitle, @NonNull TextView tvLiftContent,
      @NonNull TextView tvLiftOwnNumberContent, @NonNull TextView tvLiftOwnNumberTitle,
      @NonNull TextView tvLiftRegisterCodeContent, @NonNull TextView tvLiftRegisterCodeTitle,
      @NonNull TextView tvLiftStopTimeContent, @NonNull TextView tvLiftStopTimeTitle,
      @NonNull TextView tvLiftTitle, @NonNull TextView tvMalfunctionDetailContent,
      @NonNull TextView tvMalfunctionDetailTitle, @NonNull TextView tvMalfunctionTypeContent,
      @NonNull TextView tvMalfunctionTypeTitle, @NonNull TextView tvPartsFeeContent,
      @NonNull TextView tvPartsFeeTitle, @NonNull TextView tvRepairPersonContent,
      @NonNull TextView tvRepairPersonTitle, @NonNull TextView tvRepairReasonContent,
      @NonNull TextView tvRepairReasonTitle, @NonNull TextView tvRepairReportPerson,
      @NonNull TextView tvRepairReportPersonPhone, @NonNull TextView tvStatus,
      @NonNull TextView tvUseUnitPersonContent, @NonNull TextView tvUseUnitPersonSignTitle,
      @NonNull TextView tvUseUnitPersonTitle, @NonNull TextView tvUseUnitSignTimeContent,
      @NonNull TextView tvUseUnitSignTimeTitle, @NonNull TextView tvWbPersonContent,
      @NonNull TextView tvWbPersonSignTitle, @NonNull TextView tvWbPersonTitle,
      @NonNull TextView tvWbSignTimeContent, @NonNull TextView tvWbSignTimeTitle,
      @NonNull TextView tvWhetherBlockPersonContent, @NonNull TextView tvWhetherBlockPersonTitle,
      @NonNull View vStatusLine1, @NonNull View vStatusLine2) {
    // Each reference is stored as given and nothing is validated, so the fields are the very views
    // in rootView's tree and changes made through a field show up in that tree.
    this.rootView = rootView;
    this.btnProcessReport = btnProcessReport;
    this.btnSubmit = btnSubmit;
    this.btnUseUnitCopyLink = btnUseUnitCopyLink;
    this.btnWbPass = btnWbPass;
    this.btnWbRefuse = btnWbRefuse;
    this.clAction = clAction;
    this.clDebugFee = clDebugFee;
    this.clEndTime = clEndTime;
    this.clFinishRepairPerson = clFinishRepairPerson;
    this.clFinishRepairPersonSign = clFinishRepairPersonSign;
    this.clHandleResult = clHandleResult;
    this.clHandleResultPics = clHandleResultPics;
    this.clHumanFee = clHumanFee;
    this.clLift = clLift;
    this.clLiftOwnNumber = clLiftOwnNumber;
    this.clLiftRegisterCode = clLiftRegisterCode;
    this.clLiftStopTime = clLiftStopTime;
    this.clMalfunctionDetail = clMalfunctionDetail;
    this.clMalfunctionType = clMalfunctionType;
    this.clPartsFee = clPartsFee;
    this.clRepairPerson = clRepairPerson;
    this.clRepairReason = clRepairReason;
    this.clStatus = clStatus;
    this.clUseUnitPerson = clUseUnitPerson;
    this.clUseUnitPersonSign = clUseUnitPersonSign;
    this.clUseUnitSignTime = clUseUnitSignTime;
    this.clWbPerson = clWbPerson;
    this.clWbPersonSign = clWbPersonSign;
    this.clWbSignTime = clWbSignTime;
    this.clWhetherBlockPerson = clWhetherBlockPerson;
    this.ivFinishRepairPersonSignContent = ivFinishRepairPersonSignContent;
    this.ivHandleResult0 = ivHandleResult0;
    this.ivHandleResult1 = ivHandleResult1;
    this.ivHandleResult2 = ivHandleResult2;
    this.ivLogEnter = ivLogEnter;
    this.ivUseUnitPersonSignContent = ivUseUnitPersonSignContent;
    this.ivWbPersonSignContent = ivWbPersonSignContent;
    this.llFeeInfo = llFeeInfo;
    this.llHandleResult = llHandleResult;
    this.llMalfunctionType = llMalfunctionType;
    this.llStatus = llStatus;
    this.llSubmitInfo = llSubmitInfo;
    this.llUseUnitSignInfo = llUseUnitSignInfo;
    this.llWbSignInfo = llWbSignInfo;
    this.toolbar = toolbar;
    this.tvDebugFeeContent = tvDebugFeeContent;
    this.tvDebugFeeTitle = tvDebugFeeTitle;
    this.tvEndTimeContent = tvEndTimeContent;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvFinishRepairPersonContent = tvFinishRepairPersonContent;
    this.tvFinishRepairPersonSignTitle = tvFinishRepairPersonSignTitle;
    this.tvFinishRepairPersonTitle = tvFinishRepairPersonTitle;
    this.tvHandleResultContent = tvHandleResultContent;
    this.tvHandleResultTitle = tvHandleResultTitle;
    this.tvHumanFeeContent = tvHumanFeeContent;
    this.tvHumanFeeTitle = tvHumanFeeTitle;
    this.tvLiftContent = tvLiftContent;
    this.tvLiftOwnNumberContent = tvLiftOwnNumberContent;
    this.tvLiftOwnNumberTitle = tvLiftOwnNumberTitle;
    this.tvLiftRegisterCodeContent = tvLiftRegisterCodeContent;
    this.tvLiftRegisterCodeTitle = tvLiftRegisterCodeTitle;
    this.tvLiftStopTimeContent = tvLiftStopTimeContent;
    this.tvLiftStopTimeTitle = tvLiftStopTimeTitle;
    this.tvLiftTitle = tvLiftTitle;
    this.tvMalfunctionDetailContent = tvMalfunctionDetailContent;
    this.tvMalfunctionDetailTitle = tvMalfunctionDetailTitle;
    this.tvMalfunctionTypeContent = tvMalfunctionTypeContent;
    this.tvMalfunctionTypeTitle = tvMalfunctionTypeTitle;
    this.tvPartsFeeContent = tvPartsFeeContent;
    this.tvPartsFeeTitle = tvPartsFeeTitle;
    this.tvRepairPersonContent = tvRepairPersonContent;
    this.tvRepairPersonTitle = tvRepairPersonTitle;
    this.tvRepairReasonContent = tvRepairReasonContent;
    this.tvRepairReasonTitle = tvRepairReasonTitle;
    this.tvRepairReportPerson = tvRepairReportPerson;
    this.tvRepairReportPersonPhone = tvRepairReportPersonPhone;
    this.tvStatus = tvStatus;
    this.tvUseUnitPersonContent = tvUseUnitPersonContent;
    this.tvUseUnitPersonSignTitle = tvUseUnitPersonSignTitle;
    this.tvUseUnitPersonTitle = tvUseUnitPersonTitle;
    this.tvUseUnitSignTimeContent = tvUseUnitSignTimeContent;
    this.tvUseUnitSignTimeTitle = tvUseUnitSignTimeTitle;
    this.tvWbPersonContent = tvWbPersonContent;
    this.tvWbPersonSignTitle = tvWbPersonSignTitle;
    this.tvWbPersonTitle = tvWbPersonTitle;
    this.tvWbSignTimeContent = tvWbSignTimeContent;
    this.tvWbSignTimeTitle = tvWbSignTimeTitle;
    this.tvWhetherBlockPersonContent = tvWhetherBlockPersonContent;
    this.tvWhetherBlockPersonTitle = tvWhetherBlockPersonTitle;
    this.vStatusLine1 = vStatusLine1;
    this.vStatusLine2 = vStatusLine2;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete type
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: passes null and false. With no parent,
   * LayoutInflater ignores the layout_ attributes of the layout's top-level element, which fits a
   * root that is handed to setContentView.
   */
  @NonNull
  public static ActivityUrgentRepairViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false: with
   * true and a null parent, parent.addView throws NullPointerException after the layout has
   * already been inflated.
   */
  @NonNull
  public static ActivityUrgentRepairViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as inflate's attach flag, so LayoutInflater returns the layout's own
    // root rather than parent. When parent is non-null it still generates LayoutParams for root
    // from the XML's layout_ attributes. Attaching here instead would make the returned view
    // parent, so bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_urgent_repair_view, parent, false);
    // Attaching happens only after inflation, so bind below still receives the layout's own root,
    // and addView keeps the LayoutParams set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not root was attached, the returned binding's getRoot is the inflated root, never
    // parent.
    return bind(root);
  }

  /**
   * Binds a root that already exists, such as one inflated elsewhere. The lookups run in the order
   * written and the block stops at the first absent view, so when several ids are missing only the
   * earliest in that order is reported. If both btn_submit and tv_status were absent, for example,
   * the exception names btn_submit.
   */
  @NonNull
  public static ActivityUrgentRepairViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A labelled block rather than a loop: each break jumps past the return to the exception code
    // at the end, and the only information it carries is the id variable declared above.
    missingId: {
      id = R.id.btn_process_report;
      // findChildViewById returns its result as the type the assignment asks for, so a view under
      // this id that is not a Button fails here with ClassCastException rather than with the
      // missing-view exception. The search covers the subtrees of rootView's children, not
      // rootView itself, and returns null when the id is absent.
      Button btnProcessReport = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessReport == null) {
        break missingId;
      }

      // Every lookup sets id before searching, even though the previous value is no longer needed.
      // The exception path reads id, so a lookup added without this assignment would, on failure,
      // report the name of the view before it.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_use_unit_copy_link;
      Button btnUseUnitCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnUseUnitCopyLink == null) {
        break missingId;
      }

      id = R.id.btn_wb_pass;
      Button btnWbPass = ViewBindings.findChildViewById(rootView, id);
      if (btnWbPass == null) {
        break missingId;
      }

      id = R.id.btn_wb_refuse;
      Button btnWbRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnWbRefuse == null) {
        break missingId;
      }

      // Containers are found by the same search as leaf views. Each child's findViewById walks its
      // whole subtree, so how deeply a view is nested does not affect whether it is found. If two
      // views share an id, the first one reached in that walk is bound and the other goes
      // unreferenced.
      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_debug_fee;
      ConstraintLayout clDebugFee = ViewBindings.findChildViewById(rootView, id);
      if (clDebugFee == null) {
        break missingId;
      }

      id = R.id.cl_end_time;
      ConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clEndTime == null) {
        break missingId;
      }

      id = R.id.cl_finish_repair_person;
      ConstraintLayout clFinishRepairPerson = ViewBindings.findChildViewById(rootView, id);
      if (clFinishRepairPerson == null) {
        break missingId;
      }

      id = R.id.cl_finish_repair_person_sign;
      ConstraintLayout clFinishRepairPersonSign = ViewBindings.findChildViewById(rootView, id);
      if (clFinishRepairPersonSign == null) {
        break missingId;
      }

      id = R.id.cl_handle_result;
      ConstraintLayout clHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (clHandleResult == null) {
        break missingId;
      }

      id = R.id.cl_handle_result_pics;
      ConstraintLayout clHandleResultPics = ViewBindings.findChildViewById(rootView, id);
      if (clHandleResultPics == null) {
        break missingId;
      }

      id = R.id.cl_human_fee;
      ConstraintLayout clHumanFee = ViewBindings.findChildViewById(rootView, id);
      if (clHumanFee == null) {
        break missingId;
      }

      id = R.id.cl_lift;
      ConstraintLayout clLift = ViewBindings.findChildViewById(rootView, id);
      if (clLift == null) {
        break missingId;
      }

      id = R.id.cl_lift_own_number;
      ConstraintLayout clLiftOwnNumber = ViewBindings.findChildViewById(rootView, id);
      if (clLiftOwnNumber == null) {
        break missingId;
      }

      id = R.id.cl_lift_register_code;
      ConstraintLayout clLiftRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (clLiftRegisterCode == null) {
        break missingId;
      }

      id = R.id.cl_lift_stop_time;
      ConstraintLayout clLiftStopTime = ViewBindings.findChildViewById(rootView, id);
      if (clLiftStopTime == null) {
        break missingId;
      }

      id = R.id.cl_malfunction_detail;
      ConstraintLayout clMalfunctionDetail = ViewBindings.findChildViewById(rootView, id);
      if (clMalfunctionDetail == null) {
        break missingId;
      }

      id = R.id.cl_malfunction_type;
      ConstraintLayout clMalfunctionType = ViewBindings.findChildViewById(rootView, id);
      if (clMalfunctionType == null) {
        break missingId;
      }

      id = R.id.cl_parts_fee;
      ConstraintLayout clPartsFee = ViewBindings.findChildViewById(rootView, id);
      if (clPartsFee == null) {
        break missingId;
      }

      id = R.id.cl_repair_person;
      ConstraintLayout clRepairPerson = ViewBindings.findChildViewById(rootView, id);
      if (clRepairPerson == null) {
        break missingId;
      }

      id = R.id.cl_repair_reason;
      ConstraintLayout clRepairReason = ViewBindings.findChildViewById(rootView, id);
      if (clRepairReason == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_use_unit_person;
      ConstraintLayout clUseUnitPerson = ViewBindings.findChildViewById(rootView, id);
      if (clUseUnitPerson == null) {
        break missingId;
      }

      id = R.id.cl_use_unit_person_sign;
      ConstraintLayout clUseUnitPersonSign = ViewBindings.findChildViewById(rootView, id);
      if (clUseUnitPersonSign == null) {
        break missingId;
      }

      id = R.id.cl_use_unit_sign_time;
      ConstraintLayout clUseUnitSignTime = ViewBindings.findChildViewById(rootView, id);
      if (clUseUnitSignTime == null) {
        break missingId;
      }

      id = R.id.cl_wb_person;
      ConstraintLayout clWbPerson = ViewBindings.findChildViewById(rootView, id);
      if (clWbPerson == null) {
        break missingId;
      }

      id = R.id.cl_wb_person_sign;
      ConstraintLayout clWbPersonSign = ViewBindings.findChildViewById(rootView, id);
      if (clWbPersonSign == null) {
        break missingId;
      }

      id = R.id.cl_wb_sign_time;
      ConstraintLayout clWbSignTime = ViewBindings.findChildViewById(rootView, id);
      if (clWbSignTime == null) {
        break missingId;
      }

      id = R.id.cl_whether_block_person;
      ConstraintLayout clWhetherBlockPerson = ViewBindings.findChildViewById(rootView, id);
      if (clWhetherBlockPerson == null) {
        break missingId;
      }

      id = R.id.iv_finish_repair_person_sign_content;
      ImageView ivFinishRepairPersonSignContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishRepairPersonSignContent == null) {
        break missingId;
      }

      // The three handle-result images are looked up one after another under separate ids. None of
      // them is optional, so a layout that drops any one makes bind throw even when the other two
      // are present.
      id = R.id.iv_handle_result_0;
      ImageView ivHandleResult0 = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleResult0 == null) {
        break missingId;
      }

      id = R.id.iv_handle_result_1;
      ImageView ivHandleResult1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleResult1 == null) {
        break missingId;
      }

      id = R.id.iv_handle_result_2;
      ImageView ivHandleResult2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleResult2 == null) {
        break missingId;
      }

      id = R.id.iv_log_enter;
      ImageView ivLogEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivLogEnter == null) {
        break missingId;
      }

      id = R.id.iv_use_unit_person_sign_content;
      ImageView ivUseUnitPersonSignContent = ViewBindings.findChildViewById(rootView, id);
      if (ivUseUnitPersonSignContent == null) {
        break missingId;
      }

      id = R.id.iv_wb_person_sign_content;
      ImageView ivWbPersonSignContent = ViewBindings.findChildViewById(rootView, id);
      if (ivWbPersonSignContent == null) {
        break missingId;
      }

      id = R.id.ll_fee_info;
      LinearLayout llFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFeeInfo == null) {
        break missingId;
      }

      id = R.id.ll_handle_result;
      LinearLayout llHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (llHandleResult == null) {
        break missingId;
      }

      id = R.id.ll_malfunction_type;
      LinearLayout llMalfunctionType = ViewBindings.findChildViewById(rootView, id);
      if (llMalfunctionType == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_submit_info;
      LinearLayout llSubmitInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitInfo == null) {
        break missingId;
      }

      id = R.id.ll_use_unit_sign_info;
      LinearLayout llUseUnitSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUseUnitSignInfo == null) {
        break missingId;
      }

      id = R.id.ll_wb_sign_info;
      LinearLayout llWbSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWbSignInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // TextViews make up most of the lookups. Each lookup walks the tree, so bind's cost grows
      // with both the number of ids and the size of the layout; it is best to bind once per
      // inflated root and keep the result rather than rebinding on each use.
      id = R.id.tv_debug_fee_content;
      TextView tvDebugFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugFeeContent == null) {
        break missingId;
      }

      id = R.id.tv_debug_fee_title;
      TextView tvDebugFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time_content;
      TextView tvEndTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      TextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish_repair_person_content;
      TextView tvFinishRepairPersonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRepairPersonContent == null) {
        break missingId;
      }

      id = R.id.tv_finish_repair_person_sign_title;
      TextView tvFinishRepairPersonSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRepairPersonSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish_repair_person_title;
      TextView tvFinishRepairPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishRepairPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_handle_result_content;
      TextView tvHandleResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleResultContent == null) {
        break missingId;
      }

      id = R.id.tv_handle_result_title;
      TextView tvHandleResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_human_fee_content;
      TextView tvHumanFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanFeeContent == null) {
        break missingId;
      }

      id = R.id.tv_human_fee_title;
      TextView tvHumanFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_lift_content;
      TextView tvLiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_own_number_content;
      TextView tvLiftOwnNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftOwnNumberContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_own_number_title;
      TextView tvLiftOwnNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftOwnNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_lift_register_code_content;
      TextView tvLiftRegisterCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftRegisterCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_register_code_title;
      TextView tvLiftRegisterCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftRegisterCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_lift_stop_time_content;
      TextView tvLiftStopTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftStopTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_stop_time_title;
      TextView tvLiftStopTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftStopTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_lift_title;
      TextView tvLiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_malfunction_detail_content;
      TextView tvMalfunctionDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMalfunctionDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_malfunction_detail_title;
      TextView tvMalfunctionDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMalfunctionDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_malfunction_type_content;
      TextView tvMalfunctionTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMalfunctionTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_malfunction_type_title;
      TextView tvMalfunctionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMalfunctionTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_parts_fee_content;
      TextView tvPartsFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsFeeContent == null) {
        break missingId;
      }

      id = R.id.tv_parts_fee_title;
      TextView tvPartsFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_repair_person_content;
      TextView tvRepairPersonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairPersonContent == null) {
        break missingId;
      }

      id = R.id.tv_repair_person_title;
      TextView tvRepairPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_repair_reason_content;
      TextView tvRepairReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairReasonContent == null) {
        break missingId;
      }

      id = R.id.tv_repair_reason_title;
      TextView tvRepairReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_repair_report_person;
      TextView tvRepairReportPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairReportPerson == null) {
        break missingId;
      }

      id = R.id.tv_repair_report_person_phone;
      TextView tvRepairReportPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairReportPersonPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_person_content;
      TextView tvUseUnitPersonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitPersonContent == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_person_sign_title;
      TextView tvUseUnitPersonSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitPersonSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_person_title;
      TextView tvUseUnitPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_sign_time_content;
      TextView tvUseUnitSignTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitSignTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_use_unit_sign_time_title;
      TextView tvUseUnitSignTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseUnitSignTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_wb_person_content;
      TextView tvWbPersonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWbPersonContent == null) {
        break missingId;
      }

      id = R.id.tv_wb_person_sign_title;
      TextView tvWbPersonSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWbPersonSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_wb_person_title;
      TextView tvWbPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWbPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_wb_sign_time_content;
      TextView tvWbSignTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWbSignTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_wb_sign_time_title;
      TextView tvWbSignTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWbSignTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_whether_block_person_content;
      TextView tvWhetherBlockPersonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherBlockPersonContent == null) {
        break missingId;
      }

      id = R.id.tv_whether_block_person_title;
      TextView tvWhetherBlockPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherBlockPersonTitle == null) {
        break missingId;
      }

      id = R.id.v_status_line1;
      View vStatusLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vStatusLine1 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every lookup succeeded, and the
      // only failure still possible is the cast of the root.
      id = R.id.v_status_line2;
      View vStatusLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vStatusLine2 == null) {
        break missingId;
      }

      // Runs only when no break fired. The root is cast here, after all lookups, so a root of the
      // wrong class throws ClassCastException rather than the missing-view exception. The
      // arguments follow the constructor's parameter order one for one.
      return new ActivityUrgentRepairViewBinding((CoordinatorLayout) rootView, btnProcessReport,
          btnSubmit, btnUseUnitCopyLink, btnWbPass, btnWbRefuse, clAction, clDebugFee, clEndTime,
          clFinishRepairPerson, clFinishRepairPersonSign, clHandleResult, clHandleResultPics,
          clHumanFee, clLift, clLiftOwnNumber, clLiftRegisterCode, clLiftStopTime,
          clMalfunctionDetail, clMalfunctionType, clPartsFee, clRepairPerson, clRepairReason,
          clStatus, clUseUnitPerson, clUseUnitPersonSign, clUseUnitSignTime, clWbPerson,
          clWbPersonSign, clWbSignTime, clWhetherBlockPerson, ivFinishRepairPersonSignContent,
          ivHandleResult0, ivHandleResult1, ivHandleResult2, ivLogEnter, ivUseUnitPersonSignContent,
          ivWbPersonSignContent, llFeeInfo, llHandleResult, llMalfunctionType, llStatus,
          llSubmitInfo, llUseUnitSignInfo, llWbSignInfo, toolbar, tvDebugFeeContent,
          tvDebugFeeTitle, tvEndTimeContent, tvEndTimeTitle, tvFinishRepairPersonContent,
          tvFinishRepairPersonSignTitle, tvFinishRepairPersonTitle, tvHandleResultContent,
          tvHandleResultTitle, tvHumanFeeContent, tvHumanFeeTitle, tvLiftContent,
          tvLiftOwnNumberContent, tvLiftOwnNumberTitle, tvLiftRegisterCodeContent,
          tvLiftRegisterCodeTitle, tvLiftStopTimeContent, tvLiftStopTimeTitle, tvLiftTitle,
          tvMalfunctionDetailContent, tvMalfunctionDetailTitle, tvMalfunctionTypeContent,
          tvMalfunctionTypeTitle, tvPartsFeeContent, tvPartsFeeTitle, tvRepairPersonContent,
          tvRepairPersonTitle, tvRepairReasonContent, tvRepairReasonTitle, tvRepairReportPerson,
          tvRepairReportPersonPhone, tvStatus, tvUseUnitPersonContent, tvUseUnitPersonSignTitle,
          tvUseUnitPersonTitle, tvUseUnitSignTimeContent, tvUseUnitSignTimeTitle,
          tvWbPersonContent, tvWbPersonSignTitle, tvWbPersonTitle, tvWbSignTimeContent,
          tvWbSignTimeTitle, tvWhetherBlockPersonContent, tvWhetherBlockPersonTitle, vStatusLine1,
          vStatusLine2);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // that integer into the full name in package:type/entry form, for example
    // <package>:id/btn_submit, which can be matched against the layout XML. It throws
    // Resources.NotFoundException if id is not known to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers of bind and inflate need not
    // check the result for null. The message is "Missing required view with ID: " followed by the
    // resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
