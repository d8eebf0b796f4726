/*
 * Holds typed references to a read-only location row under a ConstraintLayout root, made of an
 * address container and two address text lines, with no delete control. inflate loads
 * item_punch_site_view and then calls bind. bind resolves the three ids in order and either
 * returns a binding with every field set or throws at the first id it cannot find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * <p>打卡地点查看</p>
 */
public final class ItemPunchSiteViewBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which keeps the ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final TextView tvAddress1;

    @NonNull
    public final TextView tvAddress2;

    /**
     * Private so that every instance passes through the presence checks in bind.
     */
    private ItemPunchSiteViewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LinearLayout llAddress, @NonNull TextView tvAddress1,
                                     @NonNull TextView tvAddress2) {
        this.rootView = rootView;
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
    public static ItemPunchSiteViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPunchSiteViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching applies the parent's LayoutParams and still
        // returns the row root; attaching, if requested, happens on the next line and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_punch_site_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPunchSiteViewBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so the exception after a break names exactly that view.
        int id;
        missingId:
        {
            // For example, if ll_address is present but tv_address1 is not, the block exits at the
            // second check and tv_address2 is never looked up.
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

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemPunchSiteViewBinding((ConstraintLayout) rootView, llAddress, tvAddress1,
                    tvAddress2);
        }
        // Uses the full package:type/entry resource name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
