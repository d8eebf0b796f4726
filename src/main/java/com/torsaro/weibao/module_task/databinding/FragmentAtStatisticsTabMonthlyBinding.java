/*
 * Binds the monthly statistics tab layout to typed view references. inflate builds the view tree
 * from the layout resource, and bind looks up seven required child views by id and passes them to
 * the private constructor. getRoot returns the same root view that bind received. Instances are
 * created only through bind, so every public field is non-null once an object is returned. If a
 * child is missing, bind throws a NullPointerException naming that view's resource rather than
 * returning a partly filled binding.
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

public final class FragmentAtStatisticsTabMonthlyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivDateSelect;

    public final ImageView ivEmpty;

    public final LinearLayout llDateSelect;

    public final LinearLayout llEmpty;

    public final RecyclerView rvList;

    public final TextView tvDateSelect;

    public final TextView tvEmpty;

    private FragmentAtStatisticsTabMonthlyBinding(ConstraintLayout rootView, ImageView ivDateSelect, ImageView ivEmpty, LinearLayout llDateSelect, LinearLayout llEmpty, RecyclerView rvList, TextView tvDateSelect, TextView tvEmpty) {
        this.rootView = rootView;
        this.ivDateSelect = ivDateSelect;
        this.ivEmpty = ivEmpty;
        this.llDateSelect = llDateSelect;
        this.llEmpty = llEmpty;
        this.rvList = rvList;
        this.tvDateSelect = tvDateSelect;
        this.tvEmpty = tvEmpty;
    }

    /**
     * The lookups run in the alphabetical order of the id names, and the first one that returns
     * null ends the chain. For example, if ll_empty and rv_list are both missing, the chain stops
     * at ll_empty and the message names only that view. Restoring ll_empty and binding again would
     * then report rv_list.
     */
    public static FragmentAtStatisticsTabMonthlyBinding bind(View rootView) {
        // id ends up as the first required view that could not be found
        int id = R.id.iv_date_select;
        ImageView ivDateSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivDateSelect != null) {
            id = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty != null) {
                id = R.id.ll_date_select;
                LinearLayout llDateSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llDateSelect != null) {
                    id = R.id.ll_empty;
                    LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llEmpty != null) {
                        id = R.id.rv_list;
                        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (rvList != null) {
                            id = R.id.tv_date_select;
                            TextView tvDateSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvDateSelect != null) {
                                id = R.id.tv_empty;
                                TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvEmpty != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout. Any other root type fails here with a
                                    // ClassCastException, even when all seven children were found.
                                    return new FragmentAtStatisticsTabMonthlyBinding((ConstraintLayout) rootView, ivDateSelect, ivEmpty, llDateSelect, llEmpty, rvList, tvDateSelect, tvEmpty);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. getResourceName turns the numeric
        // id into its package:type/entry name, such as one ending in id/tv_empty, and that name is
        // appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With a null parent, the root gets no layout params from a container and is returned
     * unattached.
     */
    public static FragmentAtStatisticsTabMonthlyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives attachToRoot as false, so the parent only supplies layout
     * params here. Attaching is done explicitly below, which means a non-null parent is needed
     * whenever attachToParent is true.
     */
    public static FragmentAtStatisticsTabMonthlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_at_statistics_tab_monthly, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the concrete root type
     * without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
