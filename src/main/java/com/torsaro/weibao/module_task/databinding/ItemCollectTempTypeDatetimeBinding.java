/*
 * Binds the item_collect_temp_type_datetime layout, whose root is a ConstraintLayout, to five
 * typed child views. Both inflate overloads build the tree without attaching it through the
 * inflater, optionally add it to the parent, and then call bind. bind resolves each child by id in
 * a fixed order, so a missing child is reported before any binding exists.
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

public final class ItemCollectTempTypeDatetimeBinding implements ViewBinding {
    public final ImageView ivEnter;
    public final LinearLayout llHint;
    /**
     * Private and typed as ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final TextView tvHint;
    public final TextView tvHintRequired;
    public final TextView tvValue;

    private ItemCollectTempTypeDatetimeBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.ivEnter = imageView;
        this.llHint = linearLayout;
        this.tvHint = textView;
        this.tvHintRequired = textView2;
        this.tvValue = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemCollectTempTypeDatetimeBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no parent layout params are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ItemCollectTempTypeDatetimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the result is the layout root; with true, inflate would
        // return the parent, and bind would cast the wrong view.
        View inflate = layoutInflater.inflate(R.layout.item_collect_temp_type_datetime, viewGroup, false);
        if (attachToParent) {
            // Requires viewGroup to be non-null when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCollectTempTypeDatetimeBinding bind(View view) {
        // Lookup order is iv_enter, ll_hint, tv_hint, tv_hint_required, tv_value, and id always
        // holds the id being looked up.
        int id = R.id.iv_enter;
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
                            // Only reached with all five children found, so the public fields are
                            // never null afterward.
                            return new ItemCollectTempTypeDatetimeBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // If iv_enter is the missing child, no further lookups run, and id still equals
        // R.id.iv_enter, which getResourceName turns into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
