/*
 * Binds the item_cloud_lift_monitor_plot layout, whose root is a LinearLayout, to typed references
 * for five of its descendants. Both inflate overloads end in bind, which looks each child up by id
 * in a fixed order and passes the results, with the root, to the private constructor. Every
 * reference is final, so a binding stays tied to the one view tree it was built from.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemCloudLiftMonitorPlotBinding implements ViewBinding {
    public final ConstraintLayout clTitle;
    public final ImageView ivExpand;
    /**
     * Private and reached through getRoot, which returns it typed as LinearLayout rather than
     * View.
     */
    private final LinearLayout rootView;
    public final RecyclerView rvList;
    public final TextView tvTitle;
    public final View vListSplit;

    private ItemCloudLiftMonitorPlotBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, TextView textView, View view) {
        this.rootView = linearLayout;
        this.clTitle = constraintLayout;
        this.ivExpand = imageView;
        this.rvList = recyclerView;
        this.tvTitle = textView;
        this.vListSplit = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCloudLiftMonitorPlotBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflated root gets no parent layout params, and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static ItemCloudLiftMonitorPlotBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root,
        // which bind needs to cast; attaching happens separately below.
        View inflate = layoutInflater.inflate(R.layout.item_cloud_lift_monitor_plot, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or this call fails on null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemCloudLiftMonitorPlotBinding bind(View view) {
        // id is reassigned before each lookup, so after a failed lookup it still names the missing
        // child; if rv_list is absent, id holds R.id.rv_list when the exception below is built.
        int id = R.id.cl_title;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.iv_expand;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.rv_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.v_list_split;
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            // Reached only when all five lookups succeed, so no public field is
                            // ever null; the unchecked cast throws ClassCastException if the root
                            // is not a LinearLayout.
                            return new ItemCloudLiftMonitorPlotBinding((LinearLayout) view, constraintLayout, imageView, recyclerView, textView, findChildViewById);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
