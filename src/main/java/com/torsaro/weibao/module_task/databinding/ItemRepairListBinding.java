/*
 * Holds typed references to the six child views of a repair list row under a ConstraintLayout
 * root: two images and four text views. inflate loads item_repair_list and hands the result to
 * bind. bind checks img_enter, img_lift, tv_from, tv_lift, tv_status and tv_time, in that order.
 * It returns a binding only if all six are present; otherwise it throws a NullPointerException
 * naming the first id not found. Fields are final, so one instance stays tied to the one view tree
 * it was bound to.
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

/**
 * <p>维修列表</p>
 */
public final class ItemRepairListBinding implements ViewBinding {
    /**
     * Private and handed out by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgEnter;

    @NonNull
    public final ImageView imgLift;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvLift;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    /**
     * Private so that the only path to an instance is bind, after all six views have been
     * confirmed.
     */
    private ItemRepairListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEnter,
                                  @NonNull ImageView imgLift, @NonNull TextView tvFrom,
                                  @NonNull TextView tvLift, @NonNull TextView tvStatus,
                                  @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imgEnter = imgEnter;
        this.imgLift = imgLift;
        this.tvFrom = tvFrom;
        this.tvLift = tvLift;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRepairListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent LayoutParams and its layout_*
        // attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRepairListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build matching LayoutParams, while attach false
        // keeps the return value as the row root.
        View root = inflater.inflate(R.layout.item_repair_list, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRepairListBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, when a check fails, it still holds the id reported
        // in the exception.
        int id;
        missingId:
        {
            // The first failed check ends the search; for example, a layout lacking both tv_from
            // and tv_time reports tv_from, since that lookup runs third and tv_time is never
            // reached.
            id = R.id.img_enter;
            ImageView imgEnter = ViewBindings.findChildViewById(rootView, id);
            if (imgEnter == null) {
                break missingId;
            }

            id = R.id.img_lift;
            ImageView imgLift = ViewBindings.findChildViewById(rootView, id);
            if (imgLift == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_lift;
            TextView tvLift = ViewBindings.findChildViewById(rootView, id);
            if (tvLift == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new ItemRepairListBinding((ConstraintLayout) rootView, imgEnter, imgLift, tvFrom,
                    tvLift, tvStatus, tvTime);
        }
        // Turns the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
