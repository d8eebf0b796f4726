/*
 * View binding for activity_self_repair_summary, exposing forty views: five ConstraintLayout
 * sections, a signature ImageView, an action LinearLayout, two image RecyclerViews, a Toolbar,
 * four button TextViews, twenty-two content TextViews and four non-text views. bind walks all
 * forty ids in alphabetical order under the LinearLayout root. The first id it cannot find ends
 * the walk with a NullPointerException carrying that id's resource name. A returned binding
 * therefore always has every field set, and this class sets no text, image or visibility on any of
 * them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.torsaro.weibao.module_task.R;

/** Binding for activity_self_repair_summary with a LinearLayout root. */
public final class ActivitySelfRepairSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five ConstraintLayout sections start here (handle images, complaint, trap, problem images and
   * status). Each is held as a whole container, separately from the content views with related
   * names.
   */
  @NonNull
  public final ConstraintLayout clHandleImages;

  @NonNull
  public final ConstraintLayout clIsComplain;

  @NonNull
  public final ConstraintLayout clIsTrap;

  @NonNull
  public final ConstraintLayout clProblemImages;

  @NonNull
  public final ConstraintLayout clStatus;

  /**
   * This class only locates the view under iv_repair_person_sign and loads no image into it.
   */
  @NonNull
  public final ImageView ivRepairPersonSign;

  /**
   * llAction is held next to the four button TextViews below, and those buttons are separate
   * fields rather than being reached through it.
   */
  @NonNull
  public final LinearLayout llAction;

  /**
   * Two image lists follow. No adapter or layout manager is set here, so a RecyclerView shows no
   * items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvHandleImages;

  @NonNull
  public final RecyclerView rvProblemImages;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The four action buttons are TextViews. tv_btn_request_help also appears in
   * activity_self_repair_start, but each bind searches only its own root, so each binding finds
   * its own view.
   */
  @NonNull
  public final TextView tvBtnAccept;

  @NonNull
  public final TextView tvBtnComplete;

  @NonNull
  public final TextView tvBtnFinish;

  @NonNull
  public final TextView tvBtnRequestHelp;

  /**
   * The content TextViews run from here to tvTaskSourceContent. Every id among them ends in
   * _content except tv_status and tv_task_source_alarms.
   */
  @NonNull
  public final TextView tvCreateUserContent;

  @NonNull
  public final TextView tvCreateUserPhoneContent;

  @NonNull
  public final TextView tvDebugFeeContent;

  @NonNull
  public final TextView tvDeviceIdContent;

  @NonNull
  public final TextView tvHandleResultContent;

  @NonNull
  public final TextView tvHumanFeeContent;

  @NonNull
  public final TextView tvIsComplainContent;

  @NonNull
  public final TextView tvIsTrapContent;

  @NonNull
  public final TextView tvLiftDescriptionContent;

  @NonNull
  public final TextView tvLiftTypeContent;

  @NonNull
  public final TextView tvNeedRepairContent;

  @NonNull
  public final TextView tvOrderNoContent;

  @NonNull
  public final TextView tvPartsFeeContent;

  @NonNull
  public final TextView tvProblemDescriptionContent;

  @NonNull
  public final TextView tvProblemTypeContent;

  @NonNull
  public final TextView tvRegisterCodeContent;

  @NonNull
  public final TextView tvRepairPersonContent;

  @NonNull
  public final TextView tvRepairPersonPhoneContent;

  @NonNull
  public final TextView tvRepairReportTimeContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskSourceAlarms;

  @NonNull
  public final TextView tvTaskSourceContent;

  /**
   * The last four fields are non-text views. vProblemImagesDivider is typed ViewPager, while the
   * other three are typed View.
   */
  @NonNull
  public final View vHandleImagesDivider;

  @NonNull
  public final ViewPager vProblemImagesDivider;

  @NonNull
  public final View vStatusLine1;

  @NonNull
  public final View vStatusLine2;

  /**
   * Parameter order matches both the field order and bind's lookup order, so adding a view means
   * changing all three together.
   */
  private ActivitySelfRepairSummaryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clHandleImages, @NonNull ConstraintLayout clIsComplain, @NonNull ConstraintLayout clIsTrap, @NonNull ConstraintLayout clProblemImages, @NonNull ConstraintLayout clStatus, @NonNull ImageView ivRepairPersonSign, @NonNull LinearLayout llAction, @NonNull RecyclerView rvHandleImages, @NonNull RecyclerView rvProblemImages, @NonNull Toolbar toolbar, @NonNull TextView tvBtnAccept, @NonNull TextView tvBtnComplete, @NonNull TextView tvBtnFinish, @NonNull TextView tvBtnRequestHelp, @NonNull TextView tvCreateUserContent, @NonNull TextView tvCreateUserPhoneContent, @NonNull TextView tvDebugFeeContent, @NonNull TextView tvDeviceIdContent, @NonNull TextView tvHandleResultContent, @NonNull TextView tvHumanFeeContent, @NonNull TextView tvIsComplainContent, @NonNull TextView tvIsTrapContent, @NonNull TextView tvLiftDescriptionContent, @NonNull TextView tvLiftTypeContent, @NonNull TextView tvNeedRepairContent, @NonNull TextView tvOrderNoContent, @NonNull TextView tvPartsFeeContent, @NonNull TextView tvProblemDescriptionContent, @NonNull TextView tvProblemTypeContent, @NonNull TextView tvRegisterCodeContent, @NonNull TextView tvRepairPersonContent, @NonNull TextView tvRepairPersonPhoneContent, @NonNull TextView tvRepairReportTimeContent, @NonNull TextView tvStatus, @NonNull TextView tvTaskSourceAlarms, @NonNull TextView tvTaskSourceContent, @NonNull View vHandleImagesDivider, @NonNull ViewPager vProblemImagesDivider, @NonNull View vStatusLine1, @NonNull View vStatusLine2) {
    this.rootView = rootView;
    this.clHandleImages = clHandleImages;
    this.clIsComplain = clIsComplain;
    this.clIsTrap = clIsTrap;
    this.clProblemImages = clProblemImages;
    this.clStatus = clStatus;
    this.ivRepairPersonSign = ivRepairPersonSign;
    this.llAction = llAction;
    this.rvHandleImages = rvHandleImages;
    this.rvProblemImages = rvProblemImages;
    this.toolbar = toolbar;
    this.tvBtnAccept = tvBtnAccept;
    this.tvBtnComplete = tvBtnComplete;
    this.tvBtnFinish = tvBtnFinish;
    this.tvBtnRequestHelp = tvBtnRequestHelp;
    this.tvCreateUserContent = tvCreateUserContent;
    this.tvCreateUserPhoneContent = tvCreateUserPhoneContent;
    this.tvDebugFeeContent = tvDebugFeeContent;
    this.tvDeviceIdContent = tvDeviceIdContent;
    this.tvHandleResultContent = tvHandleResultContent;
    this.tvHumanFeeContent = tvHumanFeeContent;
    this.tvIsComplainContent = tvIsComplainContent;
    this.tvIsTrapContent = tvIsTrapContent;
    this.tvLiftDescriptionContent = tvLiftDescriptionContent;
    this.tvLiftTypeContent = tvLiftTypeContent;
    this.tvNeedRepairContent = tvNeedRepairContent;
    this.tvOrderNoContent = tvOrderNoContent;
    this.tvPartsFeeContent = tvPartsFeeContent;
    this.tvProblemDescriptionContent = tvProblemDescriptionContent;
    this.tvProblemTypeContent = tvProblemTypeContent;
    this.tvRegisterCodeContent = tvRegisterCodeContent;
    this.tvRepairPersonContent = tvRepairPersonContent;
    this.tvRepairPersonPhoneContent = tvRepairPersonPhoneContent;
    this.tvRepairReportTimeContent = tvRepairReportTimeContent;
    this.tvStatus = tvStatus;
    this.tvTaskSourceAlarms = tvTaskSourceAlarms;
    this.tvTaskSourceContent = tvTaskSourceContent;
    this.vHandleImagesDivider = vHandleImagesDivider;
    this.vProblemImagesDivider = vProblemImagesDivider;
    this.vStatusLine1 = vStatusLine1;
    this.vStatusLine2 = vStatusLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfRepairSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in activity_self_repair_summary have nothing to
    // resolve against, and LayoutInflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfRepairSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. Attaching is a separate
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_self_repair_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfRepairSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Forty lookups follow, and each sets id before searching, so a break leaves id naming the
    // view that failed. For example, if only tv_status were absent, it is the 34th lookup: the 33
    // before it succeed, the last six never run, and the message names tv_status.
    missingId: {
      id = R.id.cl_handle_images;
      // findChildViewById searches the root's descendants and returns null when nothing matches,
      // which sends control to the shared error path after the block.
      ConstraintLayout clHandleImages = ViewBindings.findChildViewById(rootView, id);
      if (clHandleImages == null) {
        break missingId;
      }

      id = R.id.cl_is_complain;
      ConstraintLayout clIsComplain = ViewBindings.findChildViewById(rootView, id);
      if (clIsComplain == null) {
        break missingId;
      }

      id = R.id.cl_is_trap;
      ConstraintLayout clIsTrap = ViewBindings.findChildViewById(rootView, id);
      if (clIsTrap == null) {
        break missingId;
      }

      id = R.id.cl_problem_images;
      ConstraintLayout clProblemImages = ViewBindings.findChildViewById(rootView, id);
      if (clProblemImages == null) {
        break missingId;
      }

      id = R.id.cl_status;
      // cl_status is looked up separately from tv_status and the two status lines at the end, and
      // all four must exist.
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.iv_repair_person_sign;
      ImageView ivRepairPersonSign = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairPersonSign == null) {
        break missingId;
      }

      id = R.id.ll_action;
      // ll_action must be a LinearLayout; any other view group under this id throws
      // ClassCastException here.
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rv_handle_images;
      // rv_handle_images and rv_problem_images are distinct ids. Swapping them in the layout would
      // still bind, but each field would get the other list.
      RecyclerView rvHandleImages = ViewBindings.findChildViewById(rootView, id);
      if (rvHandleImages == null) {
        break missingId;
      }

      id = R.id.rv_problem_images;
      RecyclerView rvProblemImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProblemImages == null) {
        break missingId;
      }

      // The field is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under
      // this id would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The buttons are plain TextViews here, and this class sets no click listeners on them.
      id = R.id.tv_btn_accept;
      TextView tvBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAccept == null) {
        break missingId;
      }

      id = R.id.tv_btn_complete;
      TextView tvBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnComplete == null) {
        break missingId;
      }

      id = R.id.tv_btn_finish;
      TextView tvBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFinish == null) {
        break missingId;
      }

      id = R.id.tv_btn_request_help;
      TextView tvBtnRequestHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRequestHelp == null) {
        break missingId;
      }

      id = R.id.tv_create_user_content;
      TextView tvCreateUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUserContent == null) {
        break missingId;
      }

      id = R.id.tv_create_user_phone_content;
      TextView tvCreateUserPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUserPhoneContent == null) {
        break missingId;
      }

      // The three fee TextViews (debug, human and parts) are found at separate points in the
      // alphabetical order, not together.
      id = R.id.tv_debug_fee_content;
      TextView tvDebugFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugFeeContent == null) {
        break missingId;
      }

      id = R.id.tv_device_id_content;
      TextView tvDeviceIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdContent == null) {
        break missingId;
      }

      id = R.id.tv_handle_result_content;
      TextView tvHandleResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleResultContent == null) {
        break missingId;
      }

      id = R.id.tv_human_fee_content;
      TextView tvHumanFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanFeeContent == null) {
        break missingId;
      }

      // tv_is_complain_content and tv_is_trap_content are separate ids from the cl_is_complain and
      // cl_is_trap sections found earlier, and both kinds are required.
      id = R.id.tv_is_complain_content;
      TextView tvIsComplainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIsComplainContent == null) {
        break missingId;
      }

      id = R.id.tv_is_trap_content;
      TextView tvIsTrapContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTrapContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_description_content;
      TextView tvLiftDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tv_lift_type_content;
      TextView tvLiftTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_need_repair_content;
      TextView tvNeedRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRepairContent == null) {
        break missingId;
      }

      id = R.id.tv_order_no_content;
      TextView tvOrderNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoContent == null) {
        break missingId;
      }

      id = R.id.tv_parts_fee_content;
      TextView tvPartsFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsFeeContent == null) {
        break missingId;
      }

      id = R.id.tv_problem_description_content;
      TextView tvProblemDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tv_problem_type_content;
      TextView tvProblemTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_register_code_content;
      TextView tvRegisterCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_repair_person_content;
      TextView tvRepairPersonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairPersonContent == null) {
        break missingId;
      }

      id = R.id.tv_repair_person_phone_content;
      TextView tvRepairPersonPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairPersonPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_repair_report_time_content;
      TextView tvRepairReportTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairReportTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_task_source_alarms is one of the two content TextView ids here that do not end in
      // _content; the other is tv_status.
      id = R.id.tv_task_source_alarms;
      TextView tvTaskSourceAlarms = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSourceAlarms == null) {
        break missingId;
      }

      id = R.id.tv_task_source_content;
      TextView tvTaskSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSourceContent == null) {
        break missingId;
      }

      id = R.id.v_handle_images_divider;
      View vHandleImagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHandleImagesDivider == null) {
        break missingId;
      }

      // The result is assigned to a ViewPager variable, so the view under v_problem_images_divider
      // must be a ViewPager or the assignment throws ClassCastException.
      id = R.id.v_problem_images_divider;
      ViewPager vProblemImagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (vProblemImagesDivider == null) {
        break missingId;
      }

      // v_status_line1 and v_status_line2 are typed View, so any view class under these ids is
      // accepted.
      id = R.id.v_status_line1;
      View vStatusLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vStatusLine1 == null) {
        break missingId;
      }

      id = R.id.v_status_line2;
      View vStatusLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vStatusLine2 == null) {
        break missingId;
      }

      // Reached only after all forty lookups succeed. Arguments go in the constructor's order, and
      // the root cast needs a LinearLayout.
      return new ActivitySelfRepairSummaryBinding((LinearLayout) rootView, clHandleImages, clIsComplain, clIsTrap, clProblemImages, clStatus, ivRepairPersonSign, llAction, rvHandleImages, rvProblemImages, toolbar, tvBtnAccept, tvBtnComplete, tvBtnFinish, tvBtnRequestHelp, tvCreateUserContent, tvCreateUserPhoneContent, tvDebugFeeContent, tvDeviceIdContent, tvHandleResultContent, tvHumanFeeContent, tvIsComplainContent, tvIsTrapContent, tvLiftDescriptionContent, tvLiftTypeContent, tvNeedRepairContent, tvOrderNoContent, tvPartsFeeContent, tvProblemDescriptionContent, tvProblemTypeContent, tvRegisterCodeContent, tvRepairPersonContent, tvRepairPersonPhoneContent, tvRepairReportTimeContent, tvStatus, tvTaskSourceAlarms, tvTaskSourceContent, vHandleImagesDivider, vProblemImagesDivider, vStatusLine1, vStatusLine2);
    }
    // The message carries the resource name of the id left by the failed lookup, for example the
    // tv_status entry in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
