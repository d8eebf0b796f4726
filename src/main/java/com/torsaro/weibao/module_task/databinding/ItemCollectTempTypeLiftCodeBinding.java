/*
 * Binds the item_collect_temp_type_lift_code layout, whose root is a ConstraintLayout, to a scan
 * image, a hint container, two hint texts and a value text. The inflate overloads inflate without
 * attaching through the inflater, add the root to the parent only on request, and pass it to bind.
 * bind resolves the five children in order and constructs the binding only after every lookup
 * succeeds.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemCollectTempTypeLiftCodeBinding implements ViewBinding {
    public final ImageView ivScan;
    public final LinearLayout llHint;
    /**
     * Held privately and returned by getRoot as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvHint;
    public final TextView tvHintRequired;
    public final TextView tvValue;

    private ItemCollectTempTypeLiftCodeBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.ivScan = imageView;
        this.llHint = linearLayout;
        this.tvHint = textView;
        this.tvHintRequired = textView2;
        this.tvValue = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemCollectTempTypeLiftCodeBinding inflate(LayoutInflater layoutInflater) {
        // No parent is used, so nothing is attached and no parent layout params are applied.
        return inflate(layoutInflater, null, false);
    }

    public static ItemCollectTempTypeLiftCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the layout root; passing true would
        // return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.item_collect_temp_type_lift_code, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true fails on this call.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCollectTempTypeLiftCodeBinding bind(View view) {
        // Children are resolved as iv_scan, ll_hint, tv_hint, tv_hint_required, tv_value; each
        // lookup runs only if the one before it found its view.
        int id = R.id.iv_scan;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ll_hint;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.tv_hint;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_hint_required;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_value;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // All five children are non-null here; the root cast throws
                            // ClassCastException for a root that is not a ConstraintLayout.
                            return new ItemCollectTempTypeLiftCodeBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // id still holds the child whose lookup returned null, so a missing iv_scan gives a
        // message naming R.id.iv_scan.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
