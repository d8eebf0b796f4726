/*
 * Binds the item_collect_temp_type_date layout, whose root is a ConstraintLayout, to its image,
 * hint container, two hint texts and value text. Inflation and binding run as one sequence:
 * inflate builds the tree detached, attaches it on request, then hands it to bind. bind checks the
 * five children one after another and only constructs the binding once all are found.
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

public final class ItemCollectTempTypeDateBinding implements ViewBinding {
    public final ImageView ivEnter;
    public final LinearLayout llHint;
    /**
     * Private so the root is handed out only through getRoot with its concrete type.
     */
    private final ConstraintLayout rootView;
    public final TextView tvHint;
    public final TextView tvHintRequired;
    public final TextView tvValue;

    private ItemCollectTempTypeDateBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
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

    public static ItemCollectTempTypeDateBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    public static ItemCollectTempTypeDateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The false attachToRoot makes inflate return the layout root, which bind requires, even
        // when a parent is given for layout params.
        View inflate = layoutInflater.inflate(R.layout.item_collect_temp_type_date, viewGroup, false);
        if (attachToParent) {
            // Attaches after inflating; attachToParent true with a null viewGroup fails on this
            // call.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCollectTempTypeDateBinding bind(View view) {
        // Each lookup runs only if the previous one found its child, and id is updated first, so
        // the exception reports the earliest missing child.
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
                            // Every field passed here is non-null; the root cast throws
                            // ClassCastException for any other root type.
                            return new ItemCollectTempTypeDateBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // The numeric id is converted to its resource name so the message identifies the child;
        // for example, a missing ll_hint yields a name ending in id/ll_hint.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
