/*
 * Holds typed references to a location row with a delete icon, an address container and two
 * address text lines, under a ConstraintLayout root. inflate loads item_punch_site and passes the
 * tree to bind. bind checks the four ids in order and stops at the first absent one with a
 * NullPointerException. Because of this, a returned binding always carries four non-null, final
 * view fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * <p>打卡地点</p>
 */
public final class ItemPunchSiteBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as the ConstraintLayout it is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final TextView tvAddress1;

    @NonNull
    public final TextView tvAddress2;

    /**
     * Private; bind is the only caller and passes views it has already found.
     */
    private ItemPunchSiteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
                                 @NonNull LinearLayout llAddress, @NonNull TextView tvAddress1,
                                 @NonNull TextView tvAddress2) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.llAddress = llAddress;
        this.tvAddress1 = tvAddress1;
        this.tvAddress2 = tvAddress2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPunchSiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent means no parent LayoutParams are applied to the row root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPunchSiteBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root proper LayoutParams, while the return
        // value stays the row itself rather than the parent.
        View root = inflater.inflate(R.layout.item_punch_site, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPunchSiteBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it identifies the view that was
        // not found.
        int id;
        missingId:
        {
            // Order matters only for the error message: if both iv_delete and tv_address2 are
            // absent, the exception names iv_delete because that lookup runs first.
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.tv_address1;
            TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress1 == null) {
                break missingId;
            }

            id = R.id.tv_address2;
            TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemPunchSiteBinding((ConstraintLayout) rootView, ivDelete, llAddress, tvAddress1,
                    tvAddress2);
        }
        // Looks up the full resource name of the failed id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
