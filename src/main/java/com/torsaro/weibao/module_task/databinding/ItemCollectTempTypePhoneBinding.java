/*
 * Binds the item_collect_temp_type_phone layout, whose root is a ConstraintLayout, to an EditText,
 * a hint container and two hint texts. Both inflate overloads finish in bind, which checks the
 * four children in a fixed order and constructs the binding only when all of them exist. The
 * references are final, so each binding belongs to the one view tree passed to bind.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemCollectTempTypePhoneBinding implements ViewBinding {
    public final EditText etValue;
    public final LinearLayout llHint;
    /**
     * Private; exposed as a ConstraintLayout through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView tvHint;
    public final TextView tvHintRequired;

    private ItemCollectTempTypePhoneBinding(ConstraintLayout constraintLayout, EditText editText, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.etValue = editText;
        this.llHint = linearLayout;
        this.tvHint = textView;
        this.tvHintRequired = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemCollectTempTypePhoneBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root is neither attached nor given parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ItemCollectTempTypePhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts, not the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.item_collect_temp_type_phone, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCollectTempTypePhoneBinding bind(View view) {
        // Four lookups run in this order: et_value, ll_hint, tv_hint, tv_hint_required; id is
        // reassigned before each so the error can name the missing one.
        int id = R.id.et_value;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.ll_hint;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.tv_hint;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_hint_required;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The root cast is unchecked, so a root of another type throws
                        // ClassCastException.
                        return new ItemCollectTempTypePhoneBinding((ConstraintLayout) view, editText, linearLayout, textView, textView2);
                    }
                }
            }
        }
        // If et_value is missing, no other lookup runs, and the message names R.id.et_value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
