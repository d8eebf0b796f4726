/*
 * Binds the item_collect_temp_type_coordinate layout, whose root is a ConstraintLayout, to an
 * image, a hint container, two hint texts and a value text. Callers either inflate through the
 * overloads, which always finish in bind, or call bind on an existing root. bind resolves the
 * children in a fixed order and fails on the first one missing, so a returned binding always holds
 * five non-null views.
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

public final class ItemCollectTempTypeCoordinateBinding implements ViewBinding {
    public final ImageView ivEnter;
    public final LinearLayout llHint;
    /**
     * Exposed only through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvHint;
    public final TextView tvHintRequired;
    public final TextView tvValue;

    private ItemCollectTempTypeCoordinateBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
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

    public static ItemCollectTempTypeCoordinateBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ItemCollectTempTypeCoordinateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root itself, not
        // the parent.
        View inflate = layoutInflater.inflate(R.layout.item_collect_temp_type_coordinate, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCollectTempTypeCoordinateBinding bind(View view) {
        // Children are resolved in this order: iv_enter, ll_hint, tv_hint, tv_hint_required,
        // tv_value; id tracks the current lookup so the error can name it.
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
                            // The root is cast without a check, so a view whose root is not a
                            // ConstraintLayout throws ClassCastException.
                            return new ItemCollectTempTypeCoordinateBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // If only tv_value is missing, id is R.id.tv_value and the message ends with that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
