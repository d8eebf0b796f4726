/*
 * Binds the attendance punch tab layout to typed references. bind resolves 17 required children by
 * id, and two of them, ll_punch_off and ll_punch_on, are included layouts. Those two are wrapped
 * in their own ComponentAttendancePunchInfoBinding instead of being stored as raw views. inflate
 * creates the tree from the layout resource and then calls bind. A missing child ends bind with a
 * NullPointerException naming its resource, so a returned binding has every field set.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class FragmentAttendanceTabPunchBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  
  public final ConstraintLayout clContent;
  
  public final ConstraintLayout clDateSelect;
  
  public final ConstraintLayout clUserInfo;
  
  public final ImageView ivDateSelect;
  
  public final ImageView ivEmpty;
  
  public final ImageView ivPunchOff;
  
  public final ImageView ivPunchOn;
  
  public final ImageView ivUserAvatar;
  
  public final LinearLayout llEmpty;
  
  /**
   * These two fields hold nested bindings rather than views. Their inner views are reached through
   * the nested object, and their own required views are checked by that class's bind.
   */
  public final ComponentAttendancePunchInfoBinding llPunchOff;
  
  public final ComponentAttendancePunchInfoBinding llPunchOn;
  
  public final NestedScrollView nsvContent;
  
  public final TextView tvDateSelect;
  
  public final TextView tvDepartmentName;
  
  public final TextView tvEmpty;
  
  public final TextView tvName;
  
  public final View vLine;
  
  /**
   * The two ComponentAttendancePunchInfoBinding arguments are the nested bindings built in bind,
   * not the raw included views.
   */
  private FragmentAttendanceTabPunchBinding(ConstraintLayout rootView, ConstraintLayout clContent, ConstraintLayout clDateSelect, ConstraintLayout clUserInfo, ImageView ivDateSelect, ImageView ivEmpty, ImageView ivPunchOff, ImageView ivPunchOn, ImageView ivUserAvatar, LinearLayout llEmpty, ComponentAttendancePunchInfoBinding llPunchOff, ComponentAttendancePunchInfoBinding llPunchOn, NestedScrollView nsvContent, TextView tvDateSelect, TextView tvDepartmentName, TextView tvEmpty, TextView tvName, View vLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clDateSelect = clDateSelect;
    this.clUserInfo = clUserInfo;
    this.ivDateSelect = ivDateSelect;
    this.ivEmpty = ivEmpty;
    this.ivPunchOff = ivPunchOff;
    this.ivPunchOn = ivPunchOn;
    this.ivUserAvatar = ivUserAvatar;
    this.llEmpty = llEmpty;
    this.llPunchOff = llPunchOff;
    this.llPunchOn = llPunchOn;
    this.nsvContent = nsvContent;
    this.tvDateSelect = tvDateSelect;
    this.tvDepartmentName = tvDepartmentName;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.vLine = vLine;
  }
  
  /**
   * The lookups follow the alphabetical order of the id names, from cl_content to v_line. When
   * several views are missing, the message names only the first of them in that order, for example
   * iv_punch_on ahead of tv_name.
   */
  public static FragmentAttendanceTabPunchBinding bind(View rootView) {
    // id ends up as the first required view that could not be found
    int id = R.id.cl_content;
    ConstraintLayout constraintLayout1 = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout1 != null) {
      id = R.id.cl_date_select;
      ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 != null) {
        id = R.id.cl_user_info;
        ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout3 != null) {
          id = R.id.iv_date_select;
          ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
          if (imageView1 != null) {
            id = R.id.iv_empty;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
              id = R.id.iv_punch_off;
              ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
              if (imageView3 != null) {
                id = R.id.iv_punch_on;
                ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (imageView4 != null) {
                  id = R.id.iv_user_avatar;
                  ImageView imageView5 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (imageView5 != null) {
                    id = R.id.ll_empty;
                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                      id = R.id.ll_punch_off;
                      // The included layout's root is looked up as a plain View, with no cast
                      // here. Checking its type is left to the nested bind.
                      View view1 = ViewBindings.findChildViewById(rootView, id);
                      if (view1 != null) {
                        // The nested bind runs before ll_punch_on is even looked up. Any exception
                        // it throws therefore propagates immediately, and the missing-view message
                        // below is not reached for later ids.
                        ComponentAttendancePunchInfoBinding componentAttendancePunchInfoBinding = ComponentAttendancePunchInfoBinding.bind(view1);
                        id = R.id.ll_punch_on;
                        View view2 = ViewBindings.findChildViewById(rootView, id);
                        if (view2 != null) {
                          // This is a second, independent nested binding built from the other
                          // included root with the same binding class.
                          ComponentAttendancePunchInfoBinding componentAttendancePunchInfoBinding1 = ComponentAttendancePunchInfoBinding.bind(view2);
                          id = R.id.nsv_content;
                          NestedScrollView nestedScrollView = (NestedScrollView)ViewBindings.findChildViewById(rootView, id);
                          if (nestedScrollView != null) {
                            id = R.id.tv_date_select;
                            TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (textView1 != null) {
                              id = R.id.tv_department_name;
                              TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (textView2 != null) {
                                id = R.id.tv_empty;
                                TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                  id = R.id.tv_name;
                                  TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                  if (textView4 != null) {
                                    id = R.id.v_line;
                                    // This result is used uncast, so any view type with the v_line
                                    // id is accepted.
                                    View view = ViewBindings.findChildViewById(rootView, id);
                                    // The constructor is reached only when all 17 lookups and both
                                    // nested binds completed without failing.
                                    if (view != null)
                                      return new FragmentAttendanceTabPunchBinding((ConstraintLayout)rootView, constraintLayout1, constraintLayout2, constraintLayout3, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout, componentAttendancePunchInfoBinding, componentAttendancePunchInfoBinding1, nestedScrollView, textView1, textView2, textView3, textView4, view); 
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
    // id still holds the last id assigned before the chain stopped. If a nested bind threw
    // instead, execution never gets here.
    String str = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  /**
   * Delegates with a null parent and no attaching, so the root has no container layout params.
   */
  public static FragmentAttendanceTabPunchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * The inflater never attaches the view itself. Attaching is done by addView only when
   * attachToParent is true, and a null parent in that case fails at that call before bind runs.
   */
  public static FragmentAttendanceTabPunchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_attendance_tab_punch, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  /**
   * This returns the root exactly as bind received it, typed as the ConstraintLayout that the cast
   * in bind required.
   */
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
