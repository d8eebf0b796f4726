/*
 * Binds the item_collect_temp_type_enum layout, whose root is a ConstraintLayout, to an image, a
 * hint container, two hint texts and a value text. Every path to an instance goes through bind,
 * either directly on an existing root or after one of the inflate overloads. bind fails fast with
 * the name of the first missing child, so a constructed binding never holds null views.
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

public final class ItemCollectTempTypeEnumBinding implements ViewBinding {
    public final ImageView ivEnter;
    public final LinearLayout llHint;
    /**
     * Returned by getRoot; kept private so other code reaches it only through that method.
     */
    private final ConstraintLayout rootView;
    public final TextView tvHint;
    public final TextView tvHintRequired;
    public final TextView tvValue;

    private ItemCollectTempTypeEnumBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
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

    public static ItemCollectTempTypeEnumBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut for inflating with no parent, so nothing is attached and no parent layout
        // params apply.
        return inflate(layoutInflater, null, false);
    }

    public static ItemCollectTempTypeEnumBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // casts to ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.item_collect_temp_type_enum, viewGroup, false);
        if (attachToParent) {
            // Attaching is done here by hand; a null viewGroup with attachToParent true fails on
            // this call.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCollectTempTypeEnumBinding bind(View view) {
        // The nested checks stop at the first null lookup; because id is set before each one, it
        // names that child when the throw below runs.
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
                            // The unchecked root cast throws ClassCastException if the layout root
                            // is not a ConstraintLayout.
                            return new ItemCollectTempTypeEnumBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // For a missing tv_hint_required, id is R.id.tv_hint_required and the message carries its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
