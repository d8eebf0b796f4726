/*
 * Ties the activity_unit_certificate_list layout to typed references for its toolbar, refresh
 * wrapper, list and empty-state views. Both inflate overloads end in bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up every child by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find. The fields are set
 * once and never change, so a binding stays tied to the tree it was built from.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_mine.R;

public final class ActivityUnitCertificateListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Stores the references without checking them; it is private, so bind is the only way in, and
     * bind has already ruled out nulls.
     */
    private ActivityUnitCertificateListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ImageView ivEmpty,
            @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList,
            @NonNull SmartRefreshLayout srlRefresh, @NonNull Toolbar toolbar,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivEmpty = ivEmpty;
        this.llEmpty = llEmpty;
        this.rvList = rvList;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnitCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitCertificateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand below, so root is the
        // layout's own root and never parent. A parent, if given, only supplies layout params;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_unit_certificate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnitCertificateListBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout; any other root type
            // throws ClassCastException here, after every lookup has passed.
            return new ActivityUnitCertificateListBinding((CoordinatorLayout) rootView, clContent,
                    ivEmpty, llEmpty, rvList, srlRefresh, toolbar, tvEmpty);
        }
        // Gives the full resource name, of the form package:id/tv_empty when only tv_empty is
        // absent. Lookups run in alphabetical order of id name and only the first gap is reported,
        // so with two views missing, the second shows up only after the first is restored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
