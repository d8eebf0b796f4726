/*
 * Declares the typed view references for the order review layout and the two ways to get a binding
 * for it. inflate builds the view tree from R.layout.activity_submit_order_v2, while bind attaches
 * to a view tree that already exists; both go through the default binding component. The concrete
 * subclass collects the views and fills these final fields through the protected constructor. It
 * also implements setSubmitOrder, where the view model is stored and observed; getSubmitOrder only
 * reads that stored reference.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.maintenance.submit.videomodel.SubmitOrderViewModel;

/**
 * Data-binding base for activity_submit_order_v2: the order review page, driven by the submitOrder
 * view model (SubmitOrderViewModel) whose observable fields fill the texts and show or hide the blocks.
 */
public abstract class ActivitySubmitOrderV2Binding extends ViewDataBinding {
  /**
   * These fields are views the subclass picks out of its collected bindings array. They are final,
   * set once in the constructor and never reassigned, so they stay valid for the binding's whole
   * life.
   */
  @NonNull
  public final ConstraintLayout clReplacePartsFold;

  @NonNull
  public final ConstraintLayout clWorker2Select;

  @NonNull
  public final EditText etDebugFeeContent;

  @NonNull
  public final EditText etEvaluationDetail;

  @NonNull
  public final EditText etHumanFeeContent;

  @NonNull
  public final EditText etPartsFeeContent;

  @NonNull
  public final EditText etTotalRemark;

  @NonNull
  public final FrameLayout flReplacePartsHead;

  @NonNull
  public final ImageView ivReplacePartsFoldMark;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final LinearLayout llMaintUnitManagerSignBlock;

  @NonNull
  public final LinearLayout llReplaceParts;

  @NonNull
  public final LinearLayout llWorkerSign2;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final TextView orderDetermineResult;

  @NonNull
  public final TextView orderDetermineResultDetectTime;

  @NonNull
  public final TextView orderDetermineResultInbound;

  @NonNull
  public final TextView orderDetermineResultMaintTime;

  @NonNull
  public final TextView orderDetermineResultRatio;

  @NonNull
  public final RecyclerView rvReplaceParts;

  @NonNull
  public final LinearLayout signBlock;

  @NonNull
  public final Switch switchReplaceParts;

  @NonNull
  public final TextView tvReplacePartsFoldContent;

  @Bindable
  protected SubmitOrderViewModel mSubmitOrder;

  /**
   * Takes the root, the number of observed local fields and every view in field order. The
   * subclass passes each view already cast from its bindings array, so the argument order must
   * match this parameter list, or views land in the wrong fields or fail their casts.
   */
  protected ActivitySubmitOrderV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clReplacePartsFold, ConstraintLayout clWorker2Select, EditText etDebugFeeContent, EditText etEvaluationDetail, EditText etHumanFeeContent, EditText etPartsFeeContent, EditText etTotalRemark, FrameLayout flReplacePartsHead, ImageView ivReplacePartsFoldMark, LinearLayout llEvaluation, LinearLayout llMaintUnitManagerSignBlock, LinearLayout llReplaceParts, LinearLayout llWorkerSign2, NestedScrollView nsvContainer, TextView orderDetermineResult, TextView orderDetermineResultDetectTime, TextView orderDetermineResultInbound, TextView orderDetermineResultMaintTime, TextView orderDetermineResultRatio, RecyclerView rvReplaceParts, LinearLayout signBlock, Switch switchReplaceParts, TextView tvReplacePartsFoldContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clReplacePartsFold = clReplacePartsFold;
    this.clWorker2Select = clWorker2Select;
    this.etDebugFeeContent = etDebugFeeContent;
    this.etEvaluationDetail = etEvaluationDetail;
    this.etHumanFeeContent = etHumanFeeContent;
    this.etPartsFeeContent = etPartsFeeContent;
    this.etTotalRemark = etTotalRemark;
    this.flReplacePartsHead = flReplacePartsHead;
    this.ivReplacePartsFoldMark = ivReplacePartsFoldMark;
    this.llEvaluation = llEvaluation;
    this.llMaintUnitManagerSignBlock = llMaintUnitManagerSignBlock;
    this.llReplaceParts = llReplaceParts;
    this.llWorkerSign2 = llWorkerSign2;
    this.nsvContainer = nsvContainer;
    this.orderDetermineResult = orderDetermineResult;
    this.orderDetermineResultDetectTime = orderDetermineResultDetectTime;
    this.orderDetermineResultInbound = orderDetermineResultInbound;
    this.orderDetermineResultMaintTime = orderDetermineResultMaintTime;
    this.orderDetermineResultRatio = orderDetermineResultRatio;
    this.rvReplaceParts = rvReplaceParts;
    this.signBlock = signBlock;
    this.switchReplaceParts = switchReplaceParts;
    this.tvReplacePartsFoldContent = tvReplacePartsFoldContent;
  }

  /**
   * The subclass implements this by storing the model, moving field observation to it and
   * scheduling a full rebind.
   */
  public abstract void setSubmitOrder(@Nullable SubmitOrderViewModel submitOrder);

  @Nullable
  public SubmitOrderViewModel getSubmitOrder() {
    // Returns the stored reference as is; it is null before any model is set.
    return mSubmitOrder;
  }

  @NonNull
  public static ActivitySubmitOrderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id ties this binding type to activity_submit_order_v2. Using the default
    // component means a component set through DataBindingUtil applies here as well.
    return ViewDataBinding.<ActivitySubmitOrderV2Binding>inflateInternal(inflater, R.layout.activity_submit_order_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubmitOrderV2Binding bind(@NonNull View view) {
    // The cast assumes the given view was inflated from activity_submit_order_v2.
    return (ActivitySubmitOrderV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_submit_order_v2);
  }
}
