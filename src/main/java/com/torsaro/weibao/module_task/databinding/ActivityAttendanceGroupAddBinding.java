/*
 * Gives typed, ready-made references to the 39 child views of the attendance-group-add screen,
 * plus its CoordinatorLayout root, so that callers use fields instead of repeated id lookups.
 * Either inflate method builds the view tree from the layout resource and passes its root to bind.
 * bind looks up each required child by id in a fixed order and hands the full set to the private
 * constructor. If any one view is absent, bind stops at the first such view and throws, so no
 * half-filled binding is ever returned. All fields are final and set once, so one instance always
 * reflects exactly one inflated tree.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * Holds one final field per looked-up view. An instance can only come from bind, directly or
 * through inflate, because the constructor is private.
 */
public final class ActivityAttendanceGroupAddBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to CoordinatorLayout. It is kept private and
     * exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout clActions;

    @NonNull
    public final ConstraintLayout clAutoAdd;

    @NonNull
    public final ConstraintLayout clClockSetType;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clGroupMember;

    @NonNull
    public final ConstraintLayout clGroupName;

    @NonNull
    public final ConstraintLayout clPunchOffTime;

    @NonNull
    public final ConstraintLayout clPunchOnTime;

    @NonNull
    public final ConstraintLayout clPunchPeriod;

    @NonNull
    public final ConstraintLayout clPunchScope;

    /**
     * The only editable text field among the bound views. Reading or writing its content is left
     * to the caller, since nothing in this class touches view state.
     */
    @NonNull
    public final EditText etGroupName;

    @NonNull
    public final ImageView ivAutoAddEnter;

    @NonNull
    public final ImageView ivClockSetTypeEnter;

    @NonNull
    public final ImageView ivGroupMemberEnter;

    @NonNull
    public final ImageView ivPunchOffTimeEnter;

    @NonNull
    public final ImageView ivPunchOnTimeEnter;

    @NonNull
    public final ImageView ivPunchPeriodEnter;

    @NonNull
    public final ImageView ivPunchScopeEnter;

    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * Bound as a plain RecyclerView. No adapter or layout manager is set here, so the caller must
     * attach them before the list shows anything.
     */
    @NonNull
    public final RecyclerView rvSiteList;

    /**
     * This is the androidx.appcompat Toolbar type. If the view with this id were a different
     * Toolbar class, the typed lookup in bind would fail with a ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAutoAddTitle;

    @NonNull
    public final TextView tvAutoAddValue;

    @NonNull
    public final TextView tvClockSetTypeTitle;

    @NonNull
    public final TextView tvClockSetTypeValue;

    @NonNull
    public final TextView tvGroupMemberTitle;

    @NonNull
    public final TextView tvGroupMemberValue;

    @NonNull
    public final TextView tvGroupNameTitle;

    @NonNull
    public final TextView tvPunchOffTimeTitle;

    @NonNull
    public final TextView tvPunchOffTimeValue;

    @NonNull
    public final TextView tvPunchOnTimeTitle;

    @NonNull
    public final TextView tvPunchOnTimeValue;

    @NonNull
    public final TextView tvPunchPeriodTitle;

    @NonNull
    public final TextView tvPunchPeriodValue;

    @NonNull
    public final TextView tvPunchScopeTitle;

    @NonNull
    public final TextView tvPunchScopeValue;

    @NonNull
    public final TextView tvPunchSiteAdd;

    @NonNull
    public final TextView tvPunchSiteTitle;

    private ActivityAttendanceGroupAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSave,
            @NonNull ConstraintLayout clActions, @NonNull ConstraintLayout clAutoAdd,
            @NonNull ConstraintLayout clClockSetType, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clGroupMember, @NonNull ConstraintLayout clGroupName,
            @NonNull ConstraintLayout clPunchOffTime, @NonNull ConstraintLayout clPunchOnTime,
            @NonNull ConstraintLayout clPunchPeriod, @NonNull ConstraintLayout clPunchScope,
            @NonNull EditText etGroupName, @NonNull ImageView ivAutoAddEnter,
            @NonNull ImageView ivClockSetTypeEnter, @NonNull ImageView ivGroupMemberEnter,
            @NonNull ImageView ivPunchOffTimeEnter, @NonNull ImageView ivPunchOnTimeEnter,
            @NonNull ImageView ivPunchPeriodEnter, @NonNull ImageView ivPunchScopeEnter,
            @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvSiteList,
            @NonNull Toolbar toolbar, @NonNull TextView tvAutoAddTitle, @NonNull TextView tvAutoAddValue,
            @NonNull TextView tvClockSetTypeTitle, @NonNull TextView tvClockSetTypeValue,
            @NonNull TextView tvGroupMemberTitle, @NonNull TextView tvGroupMemberValue,
            @NonNull TextView tvGroupNameTitle, @NonNull TextView tvPunchOffTimeTitle,
            @NonNull TextView tvPunchOffTimeValue, @NonNull TextView tvPunchOnTimeTitle,
            @NonNull TextView tvPunchOnTimeValue, @NonNull TextView tvPunchPeriodTitle,
            @NonNull TextView tvPunchPeriodValue, @NonNull TextView tvPunchScopeTitle,
            @NonNull TextView tvPunchScopeValue, @NonNull TextView tvPunchSiteAdd,
            @NonNull TextView tvPunchSiteTitle) {
        // Stores the root without copying it. getRoot later hands back this same instance.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clActions = clActions;
        this.clAutoAdd = clAutoAdd;
        this.clClockSetType = clClockSetType;
        this.clContent = clContent;
        this.clGroupMember = clGroupMember;
        this.clGroupName = clGroupName;
        this.clPunchOffTime = clPunchOffTime;
        this.clPunchOnTime = clPunchOnTime;
        this.clPunchPeriod = clPunchPeriod;
        this.clPunchScope = clPunchScope;
        this.etGroupName = etGroupName;
        this.ivAutoAddEnter = ivAutoAddEnter;
        this.ivClockSetTypeEnter = ivClockSetTypeEnter;
        this.ivGroupMemberEnter = ivGroupMemberEnter;
        this.ivPunchOffTimeEnter = ivPunchOffTimeEnter;
        this.ivPunchOnTimeEnter = ivPunchOnTimeEnter;
        this.ivPunchPeriodEnter = ivPunchPeriodEnter;
        this.ivPunchScopeEnter = ivPunchScopeEnter;
        this.nsvContent = nsvContent;
        this.rvSiteList = rvSiteList;
        this.toolbar = toolbar;
        this.tvAutoAddTitle = tvAutoAddTitle;
        this.tvAutoAddValue = tvAutoAddValue;
        this.tvClockSetTypeTitle = tvClockSetTypeTitle;
        this.tvClockSetTypeValue = tvClockSetTypeValue;
        this.tvGroupMemberTitle = tvGroupMemberTitle;
        this.tvGroupMemberValue = tvGroupMemberValue;
        this.tvGroupNameTitle = tvGroupNameTitle;
        this.tvPunchOffTimeTitle = tvPunchOffTimeTitle;
        this.tvPunchOffTimeValue = tvPunchOffTimeValue;
        this.tvPunchOnTimeTitle = tvPunchOnTimeTitle;
        this.tvPunchOnTimeValue = tvPunchOnTimeValue;
        this.tvPunchPeriodTitle = tvPunchPeriodTitle;
        this.tvPunchPeriodValue = tvPunchPeriodValue;
        this.tvPunchScopeTitle = tvPunchScopeTitle;
        this.tvPunchScopeValue = tvPunchScopeValue;
        this.tvPunchSiteAdd = tvPunchSiteAdd;
        this.tvPunchSiteTitle = tvPunchSiteTitle;
    }

    /**
     * Satisfies ViewBinding. Activities typically pass this root to setContentView when they
     * inflate with no parent.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout_* attributes therefore have no
     * parent to resolve against, and the returned tree is detached until the caller adds it
     * somewhere.
     */
    @NonNull
    public static ActivityAttendanceGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because it is
     * dereferenced to add the view. When attachToParent is false, parent may be null and then only
     * supplies nothing.
     */
    @NonNull
    public static ActivityAttendanceGroupAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so that the call returns the inflated layout root rather
        // than the parent. A supplied parent still serves to generate matching layout params for
        // that root.
        View root = inflater.inflate(R.layout.activity_attendance_group_add, parent, false);
        // Attaching is done here, separately from inflation, so that bind below always receives
        // the layout's own root. Passing the parent to bind would fail both the child lookups and
        // the CoordinatorLayout cast.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view surfaces here as the exception thrown by bind. The already-added root
        // then stays attached to the parent.
        return bind(root);
    }

    /**
     * Expects the root of this layout. If rootView is not a CoordinatorLayout, the cast at the end
     * throws a ClassCastException, but only after all 39 lookups have succeeded.
     */
    @NonNull
    public static ActivityAttendanceGroupAddBinding bind(@NonNull View rootView) {
        // The first view that is not found leaves the block; its id is reported below.
        int id;
        // A break from anywhere in this labeled block skips the return and falls through to the
        // throw after the block. Because id is assigned just before each lookup, it always holds
        // the id of the lookup that failed.
        missingId: {
            // Each lookup searches the descendants of rootView for the id. The generic return is
            // cast to the declared local type, so a view of the wrong class fails at assignment
            // rather than returning null.
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // Example: if btn_save is found but cl_actions is not, the break happens with id equal
            // to R.id.cl_actions. The exception message then names that resource.
            id = R.id.cl_actions;
            ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
            if (clActions == null) {
                break missingId;
            }

            id = R.id.cl_auto_add;
            ConstraintLayout clAutoAdd = ViewBindings.findChildViewById(rootView, id);
            if (clAutoAdd == null) {
                break missingId;
            }

            id = R.id.cl_clock_set_type;
            ConstraintLayout clClockSetType = ViewBindings.findChildViewById(rootView, id);
            if (clClockSetType == null) {
                break missingId;
            }

            // Every container is looked up by its own id against the root, not against its parent
            // container. Nesting inside the layout therefore does not affect whether a view is
            // found.
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_group_member;
            ConstraintLayout clGroupMember = ViewBindings.findChildViewById(rootView, id);
            if (clGroupMember == null) {
                break missingId;
            }

            id = R.id.cl_group_name;
            ConstraintLayout clGroupName = ViewBindings.findChildViewById(rootView, id);
            if (clGroupName == null) {
                break missingId;
            }

            id = R.id.cl_punch_off_time;
            ConstraintLayout clPunchOffTime = ViewBindings.findChildViewById(rootView, id);
            if (clPunchOffTime == null) {
                break missingId;
            }

            id = R.id.cl_punch_on_time;
            ConstraintLayout clPunchOnTime = ViewBindings.findChildViewById(rootView, id);
            if (clPunchOnTime == null) {
                break missingId;
            }

            id = R.id.cl_punch_period;
            ConstraintLayout clPunchPeriod = ViewBindings.findChildViewById(rootView, id);
            if (clPunchPeriod == null) {
                break missingId;
            }

            id = R.id.cl_punch_scope;
            ConstraintLayout clPunchScope = ViewBindings.findChildViewById(rootView, id);
            if (clPunchScope == null) {
                break missingId;
            }

            // The order of these checks decides which id is reported when several views are
            // missing. For example, if both et_group_name and toolbar are absent, et_group_name is
            // named because it is checked first.
            id = R.id.et_group_name;
            EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
            if (etGroupName == null) {
                break missingId;
            }

            id = R.id.iv_auto_add_enter;
            ImageView ivAutoAddEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoAddEnter == null) {
                break missingId;
            }

            id = R.id.iv_clock_set_type_enter;
            ImageView ivClockSetTypeEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivClockSetTypeEnter == null) {
                break missingId;
            }

            id = R.id.iv_group_member_enter;
            ImageView ivGroupMemberEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupMemberEnter == null) {
                break missingId;
            }

            id = R.id.iv_punch_off_time_enter;
            ImageView ivPunchOffTimeEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivPunchOffTimeEnter == null) {
                break missingId;
            }

            id = R.id.iv_punch_on_time_enter;
            ImageView ivPunchOnTimeEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivPunchOnTimeEnter == null) {
                break missingId;
            }

            id = R.id.iv_punch_period_enter;
            ImageView ivPunchPeriodEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivPunchPeriodEnter == null) {
                break missingId;
            }

            id = R.id.iv_punch_scope_enter;
            ImageView ivPunchScopeEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivPunchScopeEnter == null) {
                break missingId;
            }

            // A missing scroll container is reported like any other view. The check does not treat
            // layout roles differently from plain text views.
            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            // Only the RecyclerView itself must exist. Its items come from an adapter at runtime
            // and are not part of these checks.
            id = R.id.rv_site_list;
            RecyclerView rvSiteList = ViewBindings.findChildViewById(rootView, id);
            if (rvSiteList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The TextView lookups from here to the end come in title/value pairs per row. Each
            // member of a pair is checked on its own, so a row missing only its value view still
            // aborts the bind.
            id = R.id.tv_auto_add_title;
            TextView tvAutoAddTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoAddTitle == null) {
                break missingId;
            }

            id = R.id.tv_auto_add_value;
            TextView tvAutoAddValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoAddValue == null) {
                break missingId;
            }

            id = R.id.tv_clock_set_type_title;
            TextView tvClockSetTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClockSetTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_clock_set_type_value;
            TextView tvClockSetTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvClockSetTypeValue == null) {
                break missingId;
            }

            id = R.id.tv_group_member_title;
            TextView tvGroupMemberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupMemberTitle == null) {
                break missingId;
            }

            id = R.id.tv_group_member_value;
            TextView tvGroupMemberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupMemberValue == null) {
                break missingId;
            }

            id = R.id.tv_group_name_title;
            TextView tvGroupNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_punch_off_time_title;
            TextView tvPunchOffTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchOffTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_punch_off_time_value;
            TextView tvPunchOffTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchOffTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_punch_on_time_title;
            TextView tvPunchOnTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchOnTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_punch_on_time_value;
            TextView tvPunchOnTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchOnTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_punch_period_title;
            TextView tvPunchPeriodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchPeriodTitle == null) {
                break missingId;
            }

            id = R.id.tv_punch_period_value;
            TextView tvPunchPeriodValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchPeriodValue == null) {
                break missingId;
            }

            id = R.id.tv_punch_scope_title;
            TextView tvPunchScopeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchScopeTitle == null) {
                break missingId;
            }

            id = R.id.tv_punch_scope_value;
            TextView tvPunchScopeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchScopeValue == null) {
                break missingId;
            }

            // tv_punch_site_add and tv_punch_site_title are the only TextViews without a paired
            // value view. They are still required, like every other lookup.
            id = R.id.tv_punch_site_add;
            TextView tvPunchSiteAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchSiteAdd == null) {
                break missingId;
            }

            // This is the last required lookup. Only when it succeeds does control reach the
            // return that builds the binding.
            id = R.id.tv_punch_site_title;
            TextView tvPunchSiteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPunchSiteTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly. Several
            // parameters share a type, so swapping two ConstraintLayouts or two TextViews would
            // still compile and silently bind the wrong views.
            return new ActivityAttendanceGroupAddBinding((CoordinatorLayout) rootView, btnSave, clActions,
                    clAutoAdd, clClockSetType, clContent, clGroupMember, clGroupName, clPunchOffTime,
                    clPunchOnTime, clPunchPeriod, clPunchScope, etGroupName, ivAutoAddEnter,
                    ivClockSetTypeEnter, ivGroupMemberEnter, ivPunchOffTimeEnter, ivPunchOnTimeEnter,
                    ivPunchPeriodEnter, ivPunchScopeEnter, nsvContent, rvSiteList, toolbar, tvAutoAddTitle,
                    tvAutoAddValue, tvClockSetTypeTitle, tvClockSetTypeValue, tvGroupMemberTitle,
                    tvGroupMemberValue, tvGroupNameTitle, tvPunchOffTimeTitle, tvPunchOffTimeValue,
                    tvPunchOnTimeTitle, tvPunchOnTimeValue, tvPunchPeriodTitle, tvPunchPeriodValue,
                    tvPunchScopeTitle, tvPunchScopeValue, tvPunchSiteAdd, tvPunchSiteTitle);
        }
        // Converts the numeric id into its full resource name, package, type and entry, to make
        // the message readable. If the id has no name in the resources, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, guarantees that every returned binding has
        // all fields set. Callers of bind and inflate see this NullPointerException whenever the
        // layout and this class disagree about the required ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
