/*
 * Binds the content_plot_name_search_v2 layout to typed fields. It covers two ConstraintLayouts,
 * an EditText, three ImageViews, two LinearLayouts, two RecyclerViews and two TextViews. Callers
 * obtain an instance either by inflating through one of the two inflate methods or by passing an
 * already inflated root to bind. bind finds the twelve children in a fixed order and constructs
 * the binding only when all of them exist. If one is absent, it throws a NullPointerException that
 * names that view's resource ID. The fields are final and are set once, so a binding always refers
 * to the views of a single inflation.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

/**
 * @see R.layout#content_plot_name_search_v2
 * 生成类
 */
public final class ContentPlotNameSearchV2Binding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from the View passed to bind, cast to ConstraintLayout, so the
     * layout file's root element must be of that type or bind throws a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clActionBar;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClearSearchBtn;

    @NonNull
    public final ImageView ivSearchIcon;

    /**
     * 历史记录
     */
    @NonNull
    public final LinearLayout llHistory;

    /**
     * 显示新增对话框
     */
    @NonNull
    public final LinearLayout llShowAddDialog;

    /**
     * 这是历史列表
     */
    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvClearHistory;

    @NonNull
    public final TextView tvSearchBtn;

    /**
     * Reachable only from bind, which calls it with twelve looked-up views that are all non-null,
     * in the same order as the parameters.
     */
    private ContentPlotNameSearchV2Binding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout clActionBar, @NonNull ConstraintLayout clSearch,
                                           @NonNull EditText etSearch, @NonNull ImageView ivBack,
                                           @NonNull ImageView ivClearSearchBtn, @NonNull ImageView ivSearchIcon,
                                           @NonNull LinearLayout llHistory, @NonNull LinearLayout llShowAddDialog,
                                           @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvList,
                                           @NonNull TextView tvClearHistory, @NonNull TextView tvSearchBtn) {
        this.rootView = rootView;
        this.clActionBar = clActionBar;
        this.clSearch = clSearch;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClearSearchBtn = ivClearSearchBtn;
        this.ivSearchIcon = ivSearchIcon;
        this.llHistory = llHistory;
        this.llShowAddDialog = llShowAddDialog;
        this.rvHistory = rvHistory;
        this.rvList = rvList;
        this.tvClearHistory = tvClearHistory;
        this.tvSearchBtn = tvSearchBtn;
    }

    /**
     * Gives back the root held by this binding, which is the view to set as content or to return
     * from a fragment's onCreateView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach. The root's layout_width and layout_height therefore go
     * unapplied until some container later adds it with its own params.
     */
    @NonNull
    public static ContentPlotNameSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because the addView call below would
     * throw a NullPointerException on it.
     */
    @NonNull
    public static ContentPlotNameSearchV2Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the inflater can create matching layout params, while
        // false keeps the inflated root as the return value. Attaching is done separately by
        // addView when requested.
        View root = inflater.inflate(R.layout.content_plot_name_search_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing one of these IDs throws with the root
        // already placed in the parent.
        return bind(root);
    }

    @NonNull
    public static ContentPlotNameSearchV2Binding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one breaks out and is reported by its ID.
        int id;
        // Falling out of this block happens only through a break, so the throw below is never
        // reached when all twelve lookups succeed.
        missingId:
        {
            // Each step first writes id and then searches, which keeps id in step with the view
            // that failed. For example, if cl_action_bar and cl_search exist but et_search does
            // not, id equals R.id.et_search when control reaches the throw.
            id = R.id.cl_action_bar;
            ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
            if (clActionBar == null) {
                break missingId;
            }

            id = R.id.cl_search;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clear_search_btn;
            ImageView ivClearSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearchBtn == null) {
                break missingId;
            }

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.ll_show_add_dialog;
            LinearLayout llShowAddDialog = ViewBindings.findChildViewById(rootView, id);
            if (llShowAddDialog == null) {
                break missingId;
            }

            id = R.id.rv_history;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_clear_history;
            TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvClearHistory == null) {
                break missingId;
            }

            id = R.id.tv_search_btn;
            TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchBtn == null) {
                break missingId;
            }

            // All twelve views are non-null here, so the cast of the root is the only step that
            // can still fail.
            return new ContentPlotNameSearchV2Binding((ConstraintLayout) rootView, clActionBar, clSearch, etSearch,
                    ivBack, ivClearSearchBtn, ivSearchIcon, llHistory, llShowAddDialog, rvHistory, rvList,
                    tvClearHistory, tvSearchBtn);
        }
        // Resolves the integer ID to its "package:id/entry" resource name so that the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
