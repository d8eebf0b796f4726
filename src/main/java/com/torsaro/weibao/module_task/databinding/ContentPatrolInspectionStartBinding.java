/*
 * Binds the content_patrol_inspection_start layout to typed fields so callers can reach its views
 * without calling findViewById themselves. Both inflate overloads end in bind, which looks up each
 * of the eleven child views by ID. If every lookup succeeds, bind builds the instance through the
 * private constructor. If any lookup fails, it throws and names the missing ID. The instance holds
 * only final references, so it keeps no state beyond the views it was built with.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.widget.WaveView;

/**
 * @see R.layout#content_patrol_inspection_start
 * 生成类
 */
public final class ContentPatrolInspectionStartBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the View it receives to this type,
     * so bind fails with a ClassCastException if the layout's root is not a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 按钮
     */
    @NonNull
    public final WaveView btnStart;

    @NonNull
    public final ConstraintLayout clLiftInfo;

    @NonNull
    public final ImageView ivEnter;

    @NonNull
    public final TextView tvInfoErrorHint;

    @NonNull
    public final TextView tvLiftEquipmentNo;

    @NonNull
    public final TextView tvLiftLastMaintenanceTime;

    @NonNull
    public final TextView tvLiftName;

    @NonNull
    public final TextView tvLiftRegisterCode;

    @NonNull
    public final TextView tvNextMaintenanceTime;

    @NonNull
    public final TextView tvOffline;

    @NonNull
    public final TextView tvStartTip;

    private ContentPatrolInspectionStartBinding(@NonNull ConstraintLayout rootView, @NonNull WaveView btnStart,
                                                @NonNull ConstraintLayout clLiftInfo, @NonNull ImageView ivEnter, @NonNull TextView tvInfoErrorHint,
                                                @NonNull TextView tvLiftEquipmentNo, @NonNull TextView tvLiftLastMaintenanceTime,
                                                @NonNull TextView tvLiftName, @NonNull TextView tvLiftRegisterCode,
                                                @NonNull TextView tvNextMaintenanceTime, @NonNull TextView tvOffline, @NonNull TextView tvStartTip) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.clLiftInfo = clLiftInfo;
        this.ivEnter = ivEnter;
        this.tvInfoErrorHint = tvInfoErrorHint;
        this.tvLiftEquipmentNo = tvLiftEquipmentNo;
        this.tvLiftLastMaintenanceTime = tvLiftLastMaintenanceTime;
        this.tvLiftName = tvLiftName;
        this.tvLiftRegisterCode = tvLiftRegisterCode;
        this.tvNextMaintenanceTime = tvNextMaintenanceTime;
        this.tvOffline = tvOffline;
        this.tvStartTip = tvStartTip;
    }

    /**
     * Returns the same view that was inflated or handed to bind. A caller passes this root to
     * setContentView or returns it from onCreateView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot build
     * layout params from the root's layout_ attributes, so the caller must add the root to a
     * container that supplies them.
     */
    @NonNull
    public static ContentPatrolInspectionStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true. Otherwise the addView
     * call below throws a NullPointerException.
     */
    @NonNull
    public static ContentPatrolInspectionStartBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets layout params be generated from it. False is passed to the
        // inflater because an attaching inflate returns the parent rather than the new root, and
        // bind needs the root. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.content_patrol_inspection_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so a missing child view throws even though the root has
        // already been attached to the parent.
        return bind(root);
    }

    @NonNull
    public static ContentPatrolInspectionStartBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one breaks out and is reported by its ID.
        int id;
        // The return at the end of this block is its only normal exit. The code after the block
        // runs only after a break, and at that point id holds the ID that was just tried.
        missingId:
        {
            // The lookup order sets which ID gets reported. For example, if btn_start is found but
            // cl_lift_info is not, the break leaves id equal to R.id.cl_lift_info, and only that
            // ID is named even if later views are also missing.
            id = R.id.btn_start;
            WaveView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.cl_lift_info;
            ConstraintLayout clLiftInfo = ViewBindings.findChildViewById(rootView, id);
            if (clLiftInfo == null) {
                break missingId;
            }

            id = R.id.iv_enter;
            ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivEnter == null) {
                break missingId;
            }

            id = R.id.tv_info_error_hint;
            TextView tvInfoErrorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoErrorHint == null) {
                break missingId;
            }

            id = R.id.tv_lift_equipment_no;
            TextView tvLiftEquipmentNo = ViewBindings.findChildViewById(rootView, id);
            if (tvLiftEquipmentNo == null) {
                break missingId;
            }

            id = R.id.tv_lift_last_maintenance_time;
            TextView tvLiftLastMaintenanceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiftLastMaintenanceTime == null) {
                break missingId;
            }

            id = R.id.tv_lift_name;
            TextView tvLiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvLiftName == null) {
                break missingId;
            }

            id = R.id.tv_lift_register_code;
            TextView tvLiftRegisterCode = ViewBindings.findChildViewById(rootView, id);
            if (tvLiftRegisterCode == null) {
                break missingId;
            }

            id = R.id.tv_next_maintenance_time;
            TextView tvNextMaintenanceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNextMaintenanceTime == null) {
                break missingId;
            }

            id = R.id.tv_offline;
            TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
            if (tvOffline == null) {
                break missingId;
            }

            id = R.id.tv_start_tip;
            TextView tvStartTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTip == null) {
                break missingId;
            }

            // The unchecked cast of rootView to ConstraintLayout happens only here, after every
            // child has been found.
            return new ContentPatrolInspectionStartBinding((ConstraintLayout) rootView, btnStart, clLiftInfo,
                    ivEnter, tvInfoErrorHint, tvLiftEquipmentNo, tvLiftLastMaintenanceTime, tvLiftName,
                    tvLiftRegisterCode, tvNextMaintenanceTime, tvOffline, tvStartTip);
        }
        // getResourceName returns the full "package:id/entry" name rather than the raw integer, so
        // the message shows which layout ID is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
