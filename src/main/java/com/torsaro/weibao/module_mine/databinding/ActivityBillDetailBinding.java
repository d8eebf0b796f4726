/*
 * Holds the root of the activity_bill_detail layout, its toolbar and eight text views, which form
 * four value views each paired with a Hint view. inflate creates the layout from its resource and
 * passes the root to bind. bind resolves the ids one at a time and throws, naming the first id
 * that is missing. The object sets no text or listeners of its own; it only holds the references.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityBillDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view passed to bind, cast to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each value field has a matching Hint field under a separate id, and both must exist in the
     * layout for bind to succeed.
     */
    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountHint;

    @NonNull
    public final TextView tvBillNo;

    @NonNull
    public final TextView tvBillNoHint;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvCreateTimeHint;

    @NonNull
    public final TextView tvTradeType;

    @NonNull
    public final TextView tvTradeTypeHint;

    /**
     * Private; its only caller is bind, after every lookup has returned a non-null view.
     */
    private ActivityBillDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Toolbar toolbar, @NonNull TextView tvAmount, @NonNull TextView tvAmountHint,
            @NonNull TextView tvBillNo, @NonNull TextView tvBillNoHint,
            @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeHint,
            @NonNull TextView tvTradeType, @NonNull TextView tvTradeTypeHint) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvAmount = tvAmount;
        this.tvAmountHint = tvAmountHint;
        this.tvBillNo = tvBillNo;
        this.tvBillNoHint = tvBillNoHint;
        this.tvCreateTime = tvCreateTime;
        this.tvCreateTimeHint = tvCreateTimeHint;
        this.tvTradeType = tvTradeType;
        this.tvTradeTypeHint = tvTradeTypeHint;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root itself, which bind needs to cast;
        // inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first failure, so if both tv_amount and
            // tv_bill_no are missing, the error names only tv_amount.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_amount_hint;
            TextView tvAmountHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountHint == null) {
                break missingId;
            }

            id = R.id.tv_bill_no;
            TextView tvBillNo = ViewBindings.findChildViewById(rootView, id);
            if (tvBillNo == null) {
                break missingId;
            }

            id = R.id.tv_bill_no_hint;
            TextView tvBillNoHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBillNoHint == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_create_time_hint;
            TextView tvCreateTimeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTimeHint == null) {
                break missingId;
            }

            id = R.id.tv_trade_type;
            TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeType == null) {
                break missingId;
            }

            id = R.id.tv_trade_type_hint;
            TextView tvTradeTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeTypeHint == null) {
                break missingId;
            }

            // All nine views are non-null at this point, which matches the NonNull contract on the
            // fields.
            return new ActivityBillDetailBinding((CoordinatorLayout) rootView, toolbar, tvAmount,
                    tvAmountHint, tvBillNo, tvBillNoHint, tvCreateTime, tvCreateTimeHint,
                    tvTradeType, tvTradeTypeHint);
        }
        // getResourceName throws Resources.NotFoundException if the id is not a valid resource,
        // and that exception would then surface instead of the one below.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name resolved above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
