/*
 * Binds the views of the step-follow screen layout to typed, non-null fields, so screen code never
 * looks views up by id. The two inflate methods build the view tree from the layout and pass its
 * root to bind. bind looks up each required view in a fixed order, binds the two included
 * sub-layouts through their own binding classes, and builds the instance only when every lookup
 * succeeds. If any view is missing, the result is a NullPointerException naming the first missing
 * id, and no binding is returned. Instances hold references only and keep no other state.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.torsaro.weibao.lib_base.utils.view.MapContainer;
import com.torsaro.weibao.lib_base.widget.NestedScrollParent_SlideHeader;
import com.torsaro.weibao.module_task.R;

/**
 * Implementation of {@link ViewBinding} for the layout R.layout.activity_step_follow.
 */
public final class ActivityStepFollowBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view passed to bind, cast to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clLinkOrder;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * Holds a nested binding rather than a view. Its own fields reach the views inside the included
   * layout, and its root is the view found under the event_info id.
   */
  @NonNull
  public final StatusIncludeLiftEventInfoBinding eventInfo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivLastOrder;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNextOrder;

  @NonNull
  public final FrameLayout layoutEventInfo;

  /**
   * Holds the nested binding for the included progress layout, built the same way as eventInfo.
   */
  @NonNull
  public final TaskIncludeRescumeSummaryProgressBinding layoutProgressInfo;

  @NonNull
  public final LinearLayout layoutRescuePerson;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final FrameLayout layoutVideoFragment;

  /**
   * Typed as plain View, so only View members are reachable here without a cast.
   */
  @NonNull
  public final View layoutVideoPlaceholder;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llLastOrder;

  @NonNull
  public final LinearLayout llNextOrder;

  /**
   * Holds both the map container and the map view beneath it. They are separate lookups, and
   * either one missing makes bind fail.
   */
  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView rvRescue;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionAccept;

  @NonNull
  public final TextView tvActionDispatch;

  @NonNull
  public final TextView tvActionDispatchSelf;

  @NonNull
  public final TextView tvActionRefuse;

  @NonNull
  public final TextView tvActionReport;

  @NonNull
  public final TextView tvCurrentOrderType;

  @NonNull
  public final TextView tvLastOrderType;

  @NonNull
  public final TextView tvNextOrderType;

  @NonNull
  public final TextView tvRescuePerson;

  @NonNull
  public final TextView tvRescuePersonsDetail;

  @NonNull
  public final NestedScrollParent_SlideHeader viewSlideHeader;

  /**
   * Private, so bind is the only way to get an instance. By then every argument has passed a null
   * check or come from a nested bind call.
   */
  private ActivityStepFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clLinkOrder,
      @NonNull ConstraintLayout clTitleBar, @NonNull StatusIncludeLiftEventInfoBinding eventInfo,
      @NonNull ImageView imgBack, @NonNull ImageView ivCall, @NonNull ImageView ivLastOrder,
      @NonNull ImageView ivMore, @NonNull ImageView ivNextOrder,
      @NonNull FrameLayout layoutEventInfo,
      @NonNull TaskIncludeRescumeSummaryProgressBinding layoutProgressInfo,
      @NonNull LinearLayout layoutRescuePerson, @NonNull FrameLayout layoutVideo,
      @NonNull FrameLayout layoutVideoFragment, @NonNull View layoutVideoPlaceholder,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llLastOrder,
      @NonNull LinearLayout llNextOrder, @NonNull MapContainer mapContainer,
      @NonNull TextureMapView mapView, @NonNull RecyclerView rvRescue,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAction,
      @NonNull TextView tvActionAccept, @NonNull TextView tvActionDispatch,
      @NonNull TextView tvActionDispatchSelf, @NonNull TextView tvActionRefuse,
      @NonNull TextView tvActionReport, @NonNull TextView tvCurrentOrderType,
      @NonNull TextView tvLastOrderType, @NonNull TextView tvNextOrderType,
      @NonNull TextView tvRescuePerson, @NonNull TextView tvRescuePersonsDetail,
      @NonNull NestedScrollParent_SlideHeader viewSlideHeader) {
    // To add a view, give it a field, a constructor parameter, this assignment and a lookup in
    // bind, and keep the argument order in bind's constructor call in step.
    this.rootView = rootView;
    this.clAction = clAction;
    this.clLinkOrder = clLinkOrder;
    this.clTitleBar = clTitleBar;
    this.eventInfo = eventInfo;
    this.imgBack = imgBack;
    this.ivCall = ivCall;
    this.ivLastOrder = ivLastOrder;
    this.ivMore = ivMore;
    this.ivNextOrder = ivNextOrder;
    this.layoutEventInfo = layoutEventInfo;
    this.layoutProgressInfo = layoutProgressInfo;
    this.layoutRescuePerson = layoutRescuePerson;
    this.layoutVideo = layoutVideo;
    this.layoutVideoFragment = layoutVideoFragment;
    this.layoutVideoPlaceholder = layoutVideoPlaceholder;
    this.llCall = llCall;
    this.llLastOrder = llLastOrder;
    this.llNextOrder = llNextOrder;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.rvRescue = rvRescue;
    this.scrollView = scrollView;
    this.tvAction = tvAction;
    this.tvActionAccept = tvActionAccept;
    this.tvActionDispatch = tvActionDispatch;
    this.tvActionDispatchSelf = tvActionDispatchSelf;
    this.tvActionRefuse = tvActionRefuse;
    this.tvActionReport = tvActionReport;
    this.tvCurrentOrderType = tvCurrentOrderType;
    this.tvLastOrderType = tvLastOrderType;
    this.tvNextOrderType = tvNextOrderType;
    this.tvRescuePerson = tvRescuePerson;
    this.tvRescuePersonsDetail = tvRescuePersonsDetail;
    this.viewSlideHeader = viewSlideHeader;
  }

  /**
   * Returns the same layout root on every call, with no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root element's layout params are not built against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater would
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view. The parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_step_follow, parent, false);
    // Attaching needs a non-null parent. A null parent with attachToParent true fails at addView,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here. If the root was already attached, it stays in the
    // parent when that happens.
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout. Lookups search its descendants, and the
   * final cast needs a ConstraintLayout.
   */
  @NonNull
  public static ActivityStepFollowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Each failed check breaks out of this block with id still set, so the code after the block
    // serves every lookup. Only a full pass reaches the return inside.
    missingId: {
      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_link_order;
      ConstraintLayout clLinkOrder = ViewBindings.findChildViewById(rootView, id);
      if (clLinkOrder == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.event_info;
      // The included layout is first found as a plain View, because its root type is the nested
      // binding's concern.
      View eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and can throw its own missing-view
      // error. Such an error names an id inside the include, not one listed here.
      StatusIncludeLiftEventInfoBinding binding_eventInfo = StatusIncludeLiftEventInfoBinding.bind(eventInfo);

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_last_order;
      ImageView ivLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivLastOrder == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_next_order;
      ImageView ivNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivNextOrder == null) {
        break missingId;
      }

      id = R.id.layout_event_info;
      FrameLayout layoutEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventInfo == null) {
        break missingId;
      }

      id = R.id.layout_progress_info;
      // Same pattern as event_info: a null check on the include root, then a nested bind for its
      // contents.
      View layoutProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressInfo == null) {
        break missingId;
      }
      // Like the event_info include, a failure inside this nested bind stops the remaining lookups
      // below it from running.
      TaskIncludeRescumeSummaryProgressBinding binding_layoutProgressInfo = TaskIncludeRescumeSummaryProgressBinding.bind(layoutProgressInfo);

      id = R.id.layout_rescue_person;
      LinearLayout layoutRescuePerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutRescuePerson == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_video_fragment;
      FrameLayout layoutVideoFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoFragment == null) {
        break missingId;
      }

      id = R.id.layout_video_placeholder;
      View layoutVideoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_last_order;
      LinearLayout llLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (llLastOrder == null) {
        break missingId;
      }

      id = R.id.ll_next_order;
      LinearLayout llNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (llNextOrder == null) {
        break missingId;
      }

      id = R.id.map_container;
      // MapContainer and TextureMapView come from the app's base library and the map SDK. The
      // lookup's type parameter only fixes the variable's type, so a view of another class under
      // this id fails with a ClassCastException, not a null.
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_rescue;
      RecyclerView rvRescue = ViewBindings.findChildViewById(rootView, id);
      if (rvRescue == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Each lookup is independent of the earlier ones. Reordering them changes only which id is
      // reported when several are missing.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_accept;
      TextView tvActionAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvActionAccept == null) {
        break missingId;
      }

      id = R.id.tv_action_dispatch;
      TextView tvActionDispatch = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDispatch == null) {
        break missingId;
      }

      id = R.id.tv_action_dispatch_self;
      TextView tvActionDispatchSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDispatchSelf == null) {
        break missingId;
      }

      id = R.id.tv_action_refuse;
      TextView tvActionRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRefuse == null) {
        break missingId;
      }

      id = R.id.tv_action_report;
      TextView tvActionReport = ViewBindings.findChildViewById(rootView, id);
      if (tvActionReport == null) {
        break missingId;
      }

      id = R.id.tv_current_order_type;
      TextView tvCurrentOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOrderType == null) {
        break missingId;
      }

      id = R.id.tv_last_order_type;
      TextView tvLastOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrderType == null) {
        break missingId;
      }

      id = R.id.tv_next_order_type;
      TextView tvNextOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvNextOrderType == null) {
        break missingId;
      }

      id = R.id.tv_rescue_person;
      TextView tvRescuePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRescuePerson == null) {
        break missingId;
      }

      id = R.id.tv_rescue_persons_detail;
      TextView tvRescuePersonsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRescuePersonsDetail == null) {
        break missingId;
      }

      id = R.id.view_slideHeader;
      // This is the last required view. Reaching past this check means all lookups and both nested
      // binds succeeded.
      NestedScrollParent_SlideHeader viewSlideHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideHeader == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. If the root were, say, a FrameLayout
      // holding all these ids, bind would do every lookup and then throw a ClassCastException
      // here.
      return new ActivityStepFollowBinding((ConstraintLayout) rootView, clAction, clLinkOrder,
          clTitleBar, binding_eventInfo, imgBack, ivCall, ivLastOrder, ivMore, ivNextOrder,
          layoutEventInfo, binding_layoutProgressInfo, layoutRescuePerson, layoutVideo,
          layoutVideoFragment, layoutVideoPlaceholder, llCall, llLastOrder, llNextOrder,
          mapContainer, mapView, rvRescue, scrollView, tvAction, tvActionAccept, tvActionDispatch,
          tvActionDispatchSelf, tvActionRefuse, tvActionReport, tvCurrentOrderType, tvLastOrderType,
          tvNextOrderType, tvRescuePerson, tvRescuePersonsDetail, viewSlideHeader);
    }
    // Reached only by a break, so id holds the first missing view. getResourceName turns it into a
    // package:id/entry string. For example, if cl_link_order is missing, the message ends in
    // id/cl_link_order.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Lookups after it never ran, so other ids may be
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
