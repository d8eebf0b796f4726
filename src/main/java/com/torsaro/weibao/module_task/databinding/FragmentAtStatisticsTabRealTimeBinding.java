/*
 * Binds the real-time statistics tab layout to typed view references. inflate builds the tree from
 * the layout resource, and bind resolves 26 required children by id before handing them, together
 * with the root, to the private constructor. The lookups are chained, so the constructor runs only
 * when every lookup succeeded, and all public fields are then non-null. The first miss stops the
 * chain and throws with that view's resource name. The root must be a ConstraintLayout, and
 * getRoot returns exactly the view that bind received.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.lib_base.widget.RoundProgressView;
import com.torsaro.weibao.module_task.R;

public final class FragmentAtStatisticsTabRealTimeBinding implements ViewBinding {
  /**
   * This is the view passed to bind and cast there. It is kept separately from the children so
   * that getRoot can return it.
   */
  private final ConstraintLayout rootView;
  
  /**
   * clProgress, rpvProgress, tvProgress and tvProgressHint are separate lookups. Each one must
   * exist somewhere under the root, whatever their nesting in the layout is.
   */
  public final ConstraintLayout clProgress;
  
  public final ImageView ivDateSelect;
  
  public final ImageView ivEmpty;
  
  public final LinearLayout llDateSelect;
  
  public final LinearLayout llEmpty;
  
  /**
   * The container and each of its four status rows are bound as individual LinearLayout fields.
   * Each row also has a count TextView and a title TextView among the fields below, which gives
   * eight TextViews for the four rows.
   */
  public final LinearLayout llPunchStatus;
  
  public final LinearLayout llPunchStatusFieldwork;
  
  public final LinearLayout llPunchStatusLate;
  
  public final LinearLayout llPunchStatusNone;
  
  public final LinearLayout llPunchStatusNormal;
  
  /**
   * The type comes from the lib_base module. The lookup only checks that the view under
   * rpv_progress can be cast to this class.
   */
  public final RoundProgressView rpvProgress;
  
  public final RecyclerView rvList;
  
  /**
   * The type comes from the SmartRefreshLayout library. Here it is only found and cast, and no
   * refresh behaviour is set up in this class.
   */
  public final SmartRefreshLayout srlRefresh;
  
  public final TextView tvDateSelect;
  
  public final TextView tvEmpty;
  
  public final TextView tvProgress;
  
  public final TextView tvProgressHint;
  
  public final TextView tvPunchStatusFieldworkCount;
  
  public final TextView tvPunchStatusFieldworkTitle;
  
  public final TextView tvPunchStatusLateCount;
  
  public final TextView tvPunchStatusLateTitle;
  
  public final TextView tvPunchStatusNoneCount;
  
  public final TextView tvPunchStatusNoneTitle;
  
  public final TextView tvPunchStatusNormalCount;
  
  public final TextView tvPunchStatusNormalTitle;
  
  /**
   * This field is declared as a plain View, so its lookup below needs no cast and accepts any view
   * type with that id.
   */
  public final View vTabLine;
  
  /**
   * Each argument is stored unchanged. This constructor is called only from bind, after every
   * argument has been checked to be non-null.
   */
  private FragmentAtStatisticsTabRealTimeBinding(ConstraintLayout rootView, ConstraintLayout clProgress, ImageView ivDateSelect, ImageView ivEmpty, LinearLayout llDateSelect, LinearLayout llEmpty, LinearLayout llPunchStatus, LinearLayout llPunchStatusFieldwork, LinearLayout llPunchStatusLate, LinearLayout llPunchStatusNone, LinearLayout llPunchStatusNormal, RoundProgressView rpvProgress, RecyclerView rvList, SmartRefreshLayout srlRefresh, TextView tvDateSelect, TextView tvEmpty, TextView tvProgress, TextView tvProgressHint, TextView tvPunchStatusFieldworkCount, TextView tvPunchStatusFieldworkTitle, TextView tvPunchStatusLateCount, TextView tvPunchStatusLateTitle, TextView tvPunchStatusNoneCount, TextView tvPunchStatusNoneTitle, TextView tvPunchStatusNormalCount, TextView tvPunchStatusNormalTitle, View vTabLine) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.ivDateSelect = ivDateSelect;
    this.ivEmpty = ivEmpty;
    this.llDateSelect = llDateSelect;
    this.llEmpty = llEmpty;
    this.llPunchStatus = llPunchStatus;
    this.llPunchStatusFieldwork = llPunchStatusFieldwork;
    this.llPunchStatusLate = llPunchStatusLate;
    this.llPunchStatusNone = llPunchStatusNone;
    this.llPunchStatusNormal = llPunchStatusNormal;
    this.rpvProgress = rpvProgress;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvDateSelect = tvDateSelect;
    this.tvEmpty = tvEmpty;
    this.tvProgress = tvProgress;
    this.tvProgressHint = tvProgressHint;
    this.tvPunchStatusFieldworkCount = tvPunchStatusFieldworkCount;
    this.tvPunchStatusFieldworkTitle = tvPunchStatusFieldworkTitle;
    this.tvPunchStatusLateCount = tvPunchStatusLateCount;
    this.tvPunchStatusLateTitle = tvPunchStatusLateTitle;
    this.tvPunchStatusNoneCount = tvPunchStatusNoneCount;
    this.tvPunchStatusNoneTitle = tvPunchStatusNoneTitle;
    this.tvPunchStatusNormalCount = tvPunchStatusNormalCount;
    this.tvPunchStatusNormalTitle = tvPunchStatusNormalTitle;
    this.vTabLine = vTabLine;
  }
  
  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, so a view is found
   * however deeply it is nested. The ids are tried in the alphabetical order of their names, from
   * cl_progress to v_tab_line. When several views are missing, only the earliest in that order is
   * reported. For example, if tv_progress and v_tab_line are both absent, the message names
   * tv_progress.
   */
  public static FragmentAtStatisticsTabRealTimeBinding bind(View rootView) {
    // id ends up as the first required view that could not be found
    int id = R.id.cl_progress;
    // Each cast below expects the view with that id to be of the stated class or a subclass. A
    // view of another type throws a ClassCastException instead of the missing-view
    // NullPointerException.
    ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout != null) {
      id = R.id.iv_date_select;
      ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageView1 != null) {
        id = R.id.iv_empty;
        ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imageView2 != null) {
          id = R.id.ll_date_select;
          LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
          if (linearLayout1 != null) {
            id = R.id.ll_empty;
            LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 != null) {
              id = R.id.ll_punch_status;
              LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
              if (linearLayout3 != null) {
                id = R.id.ll_punch_status_fieldwork;
                LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (linearLayout4 != null) {
                  id = R.id.ll_punch_status_late;
                  LinearLayout linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (linearLayout5 != null) {
                    id = R.id.ll_punch_status_none;
                    LinearLayout linearLayout6 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout6 != null) {
                      id = R.id.ll_punch_status_normal;
                      LinearLayout linearLayout7 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                      if (linearLayout7 != null) {
                        id = R.id.rpv_progress;
                        // RoundProgressView is a custom view type, so the element declared under
                        // rpv_progress must actually be that class for this cast to succeed.
                        RoundProgressView roundProgressView = (RoundProgressView)ViewBindings.findChildViewById(rootView, id);
                        if (roundProgressView != null) {
                          id = R.id.rv_list;
                          RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                          if (recyclerView != null) {
                            id = R.id.srl_refresh;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                            if (smartRefreshLayout != null) {
                              id = R.id.tv_date_select;
                              TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (textView1 != null) {
                                id = R.id.tv_empty;
                                TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                  id = R.id.tv_progress;
                                  TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                  if (textView3 != null) {
                                    id = R.id.tv_progress_hint;
                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (textView4 != null) {
                                      id = R.id.tv_punch_status_fieldwork_count;
                                      TextView textView5 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                      if (textView5 != null) {
                                        id = R.id.tv_punch_status_fieldwork_title;
                                        TextView textView6 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (textView6 != null) {
                                          id = R.id.tv_punch_status_late_count;
                                          TextView textView7 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (textView7 != null) {
                                            id = R.id.tv_punch_status_late_title;
                                            TextView textView8 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (textView8 != null) {
                                              id = R.id.tv_punch_status_none_count;
                                              TextView textView9 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                              if (textView9 != null) {
                                                id = R.id.tv_punch_status_none_title;
                                                TextView textView10 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (textView10 != null) {
                                                  id = R.id.tv_punch_status_normal_count;
                                                  TextView textView11 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                  if (textView11 != null) {
                                                    id = R.id.tv_punch_status_normal_title;
                                                    TextView textView12 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (textView12 != null) {
                                                      id = R.id.v_tab_line;
                                                      // Unlike the other lookups this result is not cast,
                                                      // so only absence can make it fail.
                                                      View view = ViewBindings.findChildViewById(rootView, id);
                                                      // This point is reached only after all 26 lookups
                                                      // succeeded. Any earlier null skips every remaining
                                                      // lookup and falls out to the throw below.
                                                      if (view != null)
                                                        return new FragmentAtStatisticsTabRealTimeBinding((ConstraintLayout)rootView, constraintLayout, imageView1, imageView2, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, roundProgressView, recyclerView, smartRefreshLayout, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, view); 
                                                    } 
                                                  } 
                                                } 
                                              } 
                                            } 
                                          } 
                                        } 
                                      } 
                                    } 
                                  } 
                                } 
                              } 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // At this point id still holds the lookup that returned null, because each id assignment comes
    // just before its own lookup. getResourceName converts it into the package:type/entry form
    // used in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * With no parent, the root is inflated without container layout params and is not attached
   * anywhere.
   */
  public static FragmentAtStatisticsTabRealTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * The view is always inflated with attachToRoot set to false. When attachToParent is true it is
   * added to the parent before bind runs, which requires parent to be non-null in that case.
   */
  public static FragmentAtStatisticsTabRealTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_at_statistics_tab_real_time, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  /**
   * The return type is narrowed to the concrete ConstraintLayout root, as the cast in bind
   * guarantees.
   */
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
