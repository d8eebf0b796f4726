/*
 * Wraps the view tree of the activity_self_repair_submit layout in an object whose public final
 * fields point at its widgets, so each widget is found by ID once rather than at every use.
 * Control runs from either inflate overload into bind, which resolves every required ID in a fixed
 * order and calls the private constructor only after all lookups succeed, so a binding exists only
 * when all its views were found. The one-argument inflate delegates to the three-argument one with
 * no parent. bind can also be called directly on a view tree inflated elsewhere. Nothing is shared
 * between instances; each holds only references into its own tree.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * Implements ViewBinding so generic code can accept any binding and call getRoot on it. An
 * instance holds nothing but view references and registers no listeners, so it adds no behaviour
 * to the views it exposes.
 */
public final class ActivitySelfRepairSubmitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to CoordinatorLayout so callers get that type without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHandleResult;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ConstraintLayout clNeedRepair;

  /**
   * Declared as a LinearLayout, unlike the ConstraintLayout fields above that share its prefix;
   * the element with this ID in the layout must be a LinearLayout or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clProblemType;

  /**
   * The four EditText fields hold editable input; reading them returns whatever the user has typed
   * at that moment, since this class caches no text.
   */
  @NonNull
  public final EditText etDebugFeeContent;

  @NonNull
  public final EditText etHandleResult;

  @NonNull
  public final EditText etHumanFeeContent;

  @NonNull
  public final EditText etPartsFeeContent;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llSign;

  /**
   * Found but not configured here; the caller must give it a layout manager and an adapter before
   * it shows any items.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * Typed as the AndroidX AppCompat Toolbar, not android.widget.Toolbar; a framework Toolbar under
   * this ID would fail the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDebugFeeTitle;

  @NonNull
  public final TextView tvDebugFeeTitleTip;

  @NonNull
  public final TextView tvHandleResultContent;

  @NonNull
  public final TextView tvHandleResultTitle;

  @NonNull
  public final TextView tvHandleResultTitleMark;

  @NonNull
  public final TextView tvHumanFeeTitle;

  @NonNull
  public final TextView tvHumanFeeTitleTip;

  @NonNull
  public final TextView tvImagesContent;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvImagesTitleMark;

  @NonNull
  public final TextView tvNeedRepair;

  @NonNull
  public final TextView tvNeedRepairTitle;

  @NonNull
  public final TextView tvNeedRepairTitleMark;

  @NonNull
  public final TextView tvPartsFeeTitle;

  @NonNull
  public final TextView tvPartsFeeTitleTip;

  @NonNull
  public final TextView tvProblemTypeContent;

  @NonNull
  public final TextView tvProblemTypeTitle;

  @NonNull
  public final TextView tvResign;

  /**
   * Private, so bind is the only way to obtain an instance, and bind has already null-checked
   * every argument; the constructor itself only stores the references and checks nothing.
   */
  private ActivitySelfRepairSubmitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSign, @NonNull Button btnSubmit, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clHandleResult, @NonNull ConstraintLayout clImages,
      @NonNull ConstraintLayout clNeedRepair, @NonNull LinearLayout clProblemType,
      @NonNull EditText etDebugFeeContent, @NonNull EditText etHandleResult,
      @NonNull EditText etHumanFeeContent, @NonNull EditText etPartsFeeContent,
      @NonNull ImageView ivSign, @NonNull LinearLayout llAction, @NonNull LinearLayout llSign,
      @NonNull RecyclerView rvImages, @NonNull Toolbar toolbar, @NonNull TextView tvDebugFeeTitle,
      @NonNull TextView tvDebugFeeTitleTip, @NonNull TextView tvHandleResultContent,
      @NonNull TextView tvHandleResultTitle, @NonNull TextView tvHandleResultTitleMark,
      @NonNull TextView tvHumanFeeTitle, @NonNull TextView tvHumanFeeTitleTip,
      @NonNull TextView tvImagesContent, @NonNull TextView tvImagesTitle,
      @NonNull TextView tvImagesTitleMark, @NonNull TextView tvNeedRepair,
      @NonNull TextView tvNeedRepairTitle, @NonNull TextView tvNeedRepairTitleMark,
      @NonNull TextView tvPartsFeeTitle, @NonNull TextView tvPartsFeeTitleTip,
      @NonNull TextView tvProblemTypeContent, @NonNull TextView tvProblemTypeTitle,
      @NonNull TextView tvResign) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.clHandleResult = clHandleResult;
    this.clImages = clImages;
    this.clNeedRepair = clNeedRepair;
    this.clProblemType = clProblemType;
    this.etDebugFeeContent = etDebugFeeContent;
    this.etHandleResult = etHandleResult;
    this.etHumanFeeContent = etHumanFeeContent;
    this.etPartsFeeContent = etPartsFeeContent;
    this.ivSign = ivSign;
    this.llAction = llAction;
    this.llSign = llSign;
    this.rvImages = rvImages;
    this.toolbar = toolbar;
    this.tvDebugFeeTitle = tvDebugFeeTitle;
    this.tvDebugFeeTitleTip = tvDebugFeeTitleTip;
    this.tvHandleResultContent = tvHandleResultContent;
    this.tvHandleResultTitle = tvHandleResultTitle;
    this.tvHandleResultTitleMark = tvHandleResultTitleMark;
    this.tvHumanFeeTitle = tvHumanFeeTitle;
    this.tvHumanFeeTitleTip = tvHumanFeeTitleTip;
    this.tvImagesContent = tvImagesContent;
    this.tvImagesTitle = tvImagesTitle;
    this.tvImagesTitleMark = tvImagesTitleMark;
    this.tvNeedRepair = tvNeedRepair;
    this.tvNeedRepairTitle = tvNeedRepairTitle;
    this.tvNeedRepairTitleMark = tvNeedRepairTitleMark;
    this.tvPartsFeeTitle = tvPartsFeeTitle;
    this.tvPartsFeeTitleTip = tvPartsFeeTitleTip;
    this.tvProblemTypeContent = tvProblemTypeContent;
    this.tvProblemTypeTitle = tvProblemTypeTitle;
    this.tvResign = tvResign;
  }

  /**
   * Returns the same CoordinatorLayout on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, which leaves the caller to place the
   * returned root view.
   */
  @NonNull
  public static ActivitySelfRepairSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivitySelfRepairSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot so LayoutInflater returns the layout's own root rather than the
    // parent; a given parent only supplies layout params. Attaching is done by hand below so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_self_repair_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown while
    // root already sits inside parent.
    return bind(root);
  }

  /**
   * Resolves each child ID in declaration order and stops at the first one not found. Each result
   * is assigned to a typed local, so a view of the wrong class throws a ClassCastException here
   * instead of the missing-ID exception. Example: if btn_sign resolves but btn_submit does not, id
   * still holds R.id.btn_submit when the block is left, and that resource name goes into the
   * message.
   */
  @NonNull
  public static ActivitySelfRepairSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it with id
    // naming that view; the block cannot end normally because its last statement returns.
    missingId: {
      // id is reassigned before each lookup and never after one, so at any break it equals the ID
      // whose view was just not found.
      id = R.id.btn_sign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_handle_result;
      ConstraintLayout clHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (clHandleResult == null) {
        break missingId;
      }

      id = R.id.cl_images;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.cl_need_repair;
      ConstraintLayout clNeedRepair = ViewBindings.findChildViewById(rootView, id);
      if (clNeedRepair == null) {
        break missingId;
      }

      // Resolved into a LinearLayout local to match the field type, whatever its name suggests.
      id = R.id.cl_problem_type;
      LinearLayout clProblemType = ViewBindings.findChildViewById(rootView, id);
      if (clProblemType == null) {
        break missingId;
      }

      id = R.id.et_debug_fee_content;
      EditText etDebugFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (etDebugFeeContent == null) {
        break missingId;
      }

      id = R.id.et_handle_result;
      EditText etHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (etHandleResult == null) {
        break missingId;
      }

      id = R.id.et_human_fee_content;
      EditText etHumanFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (etHumanFeeContent == null) {
        break missingId;
      }

      id = R.id.et_parts_fee_content;
      EditText etPartsFeeContent = ViewBindings.findChildViewById(rootView, id);
      if (etPartsFeeContent == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_debugFee_title;
      TextView tvDebugFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_debugFee_title_tip;
      TextView tvDebugFeeTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugFeeTitleTip == null) {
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

      id = R.id.tv_handle_result_title_mark;
      TextView tvHandleResultTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleResultTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_human_fee_title;
      TextView tvHumanFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_human_fee_title_tip;
      TextView tvHumanFeeTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanFeeTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_images_content;
      TextView tvImagesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesContent == null) {
        break missingId;
      }

      id = R.id.tv_images_title;
      TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_images_title_mark;
      TextView tvImagesTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_need_repair;
      TextView tvNeedRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRepair == null) {
        break missingId;
      }

      id = R.id.tv_need_repair_title;
      TextView tvNeedRepairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRepairTitle == null) {
        break missingId;
      }

      id = R.id.tv_need_repair_title_mark;
      TextView tvNeedRepairTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRepairTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_parts_fee_title;
      TextView tvPartsFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_parts_fee_title_tip;
      TextView tvPartsFeeTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsFeeTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_problem_type_content;
      TextView tvProblemTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_problem_type_title;
      TextView tvProblemTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTypeTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every ID in the block resolved to a non-null
      // view.
      id = R.id.tv_resign;
      TextView tvResign = ViewBindings.findChildViewById(rootView, id);
      if (tvResign == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here, after all children are found, so a root
      // of another type passes every lookup and then fails at this point with a
      // ClassCastException.
      return new ActivitySelfRepairSubmitBinding((CoordinatorLayout) rootView, btnSign, btnSubmit,
          clContent, clHandleResult, clImages, clNeedRepair, clProblemType, etDebugFeeContent,
          etHandleResult, etHumanFeeContent, etPartsFeeContent, ivSign, llAction, llSign, rvImages,
          toolbar, tvDebugFeeTitle, tvDebugFeeTitleTip, tvHandleResultContent, tvHandleResultTitle,
          tvHandleResultTitleMark, tvHumanFeeTitle, tvHumanFeeTitleTip, tvImagesContent,
          tvImagesTitle, tvImagesTitleMark, tvNeedRepair, tvNeedRepairTitle, tvNeedRepairTitleMark,
          tvPartsFeeTitle, tvPartsFeeTitleTip, tvProblemTypeContent, tvProblemTypeTitle, tvResign);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception at bind time rather than as a null field that would
    // fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
