/*
 * Binds the item_collect_temp_type_image_video layout, whose root is a LinearLayout, to a title
 * container, a RecyclerView and three hint texts. The inflate overloads inflate the tree detached,
 * optionally add it to a parent, and then call bind. bind checks the five children in a fixed
 * order and builds the binding only when all are present, so each public field is non-null
 * afterward.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemCollectTempTypeImageVideoBinding implements ViewBinding {
    public final ConstraintLayout clTitle;
    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final RecyclerView rvList;
    public final TextView tvHint;
    public final TextView tvHintBottom;
    public final TextView tvHintRequired;

    private ItemCollectTempTypeImageVideoBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.clTitle = constraintLayout;
        this.rvList = recyclerView;
        this.tvHint = textView;
        this.tvHintBottom = textView2;
        this.tvHintRequired = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCollectTempTypeImageVideoBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, leaving the root unattached and
        // without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ItemCollectTempTypeImageVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes the result the layout root itself, which bind expects; the
        // parent, when given, only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.item_collect_temp_type_image_video, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true, since addView is called
            // on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCollectTempTypeImageVideoBinding bind(View view) {
        // Lookup order is cl_title, rv_list, tv_hint, tv_hint_bottom, tv_hint_required; id is
        // updated before each, so it always names the child being checked.
        int id = R.id.cl_title;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tv_hint;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_hint_bottom;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_hint_required;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root is cast to LinearLayout without a check; any other root
                            // type throws ClassCastException.
                            return new ItemCollectTempTypeImageVideoBinding((LinearLayout) view, constraintLayout, recyclerView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // When tv_hint_bottom is absent, the first three lookups succeed, and id is
        // R.id.tv_hint_bottom when the message is built.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
