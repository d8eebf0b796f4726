/*
 * Holds typed references to the views of one patrol-inspection position row whose root is a
 * LinearLayout, so callers reach each child without repeated id lookups. A caller gets an instance
 * either through inflate, which builds the tree from item_patrol_inspection_order_position_item
 * and passes it to bind, or through bind on a tree that already exists. bind resolves all sixteen
 * child views in a fixed order and returns a binding only when every one is found, otherwise it
 * throws. As a result, each public field is assigned once, is final, and is never null on a
 * returned instance.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.widget.RecyclerViewEditText;
import com.torsaro.weibao.module_task.R;

/**
 * <p>巡查工单巡查位置item布局</p>
 */
public final class ItemPatrolInspectionOrderPositionItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so the ViewBinding contract hands back the
     * concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clCompatible;

    @NonNull
    public final ConstraintLayout clIncompatible;

    @NonNull
    public final ConstraintLayout clItemDetail;

    @NonNull
    public final ConstraintLayout clPhoto;

    /**
     * Declared as the project's RecyclerViewEditText, so the et_remark view in the layout must be
     * that class or a subclass; any other type fails with a ClassCastException when bind assigns
     * the lookup result.
     */
    @NonNull
    public final RecyclerViewEditText etRemark;

    @NonNull
    public final ImageView ivCompatibleSelected;

    @NonNull
    public final ImageView ivIncompatibleSelected;

    @NonNull
    public final ImageView ivItemDetailEnter;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvCompatibleName;

    @NonNull
    public final TextView tvIncompatibleName;

    @NonNull
    public final TextView tvIncompatibleScore;

    @NonNull
    public final TextView tvItemPhotoCount;

    @NonNull
    public final TextView tvItemTitle;

    @NonNull
    public final TextView tvRemarkTitle;

    /**
     * Typed as a plain View because bind only needs it to exist; no widget-specific API is used.
     */
    @NonNull
    public final View vSplitPhoto;

    /**
     * Private so that instances come only from bind, after every view has been checked for
     * presence.
     */
    private ItemPatrolInspectionOrderPositionItemBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clCompatible, @NonNull ConstraintLayout clIncompatible,
            @NonNull ConstraintLayout clItemDetail, @NonNull ConstraintLayout clPhoto,
            @NonNull RecyclerViewEditText etRemark, @NonNull ImageView ivCompatibleSelected,
            @NonNull ImageView ivIncompatibleSelected, @NonNull ImageView ivItemDetailEnter,
            @NonNull ImageView ivPhoto, @NonNull TextView tvCompatibleName,
            @NonNull TextView tvIncompatibleName, @NonNull TextView tvIncompatibleScore,
            @NonNull TextView tvItemPhotoCount, @NonNull TextView tvItemTitle,
            @NonNull TextView tvRemarkTitle, @NonNull View vSplitPhoto) {
        this.rootView = rootView;
        this.clCompatible = clCompatible;
        this.clIncompatible = clIncompatible;
        this.clItemDetail = clItemDetail;
        this.clPhoto = clPhoto;
        this.etRemark = etRemark;
        this.ivCompatibleSelected = ivCompatibleSelected;
        this.ivIncompatibleSelected = ivIncompatibleSelected;
        this.ivItemDetailEnter = ivItemDetailEnter;
        this.ivPhoto = ivPhoto;
        this.tvCompatibleName = tvCompatibleName;
        this.tvIncompatibleName = tvIncompatibleName;
        this.tvIncompatibleScore = tvIncompatibleScore;
        this.tvItemPhotoCount = tvItemPhotoCount;
        this.tvItemTitle = tvItemTitle;
        this.tvRemarkTitle = tvRemarkTitle;
        this.vSplitPhoto = vSplitPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPatrolInspectionOrderPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater creates no LayoutParams for the root, so the root's
        // layout_* attributes are dropped; inside a list, use the three-argument form with the
        // real parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPatrolInspectionOrderPositionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams of the parent's type, but
        // attach is false so the call returns the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_patrol_inspection_order_position_item, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPatrolInspectionOrderPositionItemBinding bind(@NonNull View rootView) {
        // Declared outside the block and overwritten before each lookup, so after a break it still
        // holds the id that was not found.
        int id;
        missingId: {
            id = R.id.cl_compatible;
            // findChildViewById searches rootView's descendants. For example, if cl_compatible is
            // found but cl_incompatible is not, the break happens at the second check, the message
            // names cl_incompatible, and the remaining fourteen lookups never run.
            ConstraintLayout clCompatible = ViewBindings.findChildViewById(rootView, id);
            if (clCompatible == null) {
                break missingId;
            }

            id = R.id.cl_incompatible;
            ConstraintLayout clIncompatible = ViewBindings.findChildViewById(rootView, id);
            if (clIncompatible == null) {
                break missingId;
            }

            id = R.id.cl_item_detail;
            ConstraintLayout clItemDetail = ViewBindings.findChildViewById(rootView, id);
            if (clItemDetail == null) {
                break missingId;
            }

            id = R.id.cl_photo;
            ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clPhoto == null) {
                break missingId;
            }

            id = R.id.et_remark;
            RecyclerViewEditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.iv_compatible_selected;
            ImageView ivCompatibleSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivCompatibleSelected == null) {
                break missingId;
            }

            id = R.id.iv_incompatible_selected;
            ImageView ivIncompatibleSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivIncompatibleSelected == null) {
                break missingId;
            }

            id = R.id.iv_item_detail_enter;
            ImageView ivItemDetailEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivItemDetailEnter == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_compatible_name;
            TextView tvCompatibleName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompatibleName == null) {
                break missingId;
            }

            id = R.id.tv_incompatible_name;
            TextView tvIncompatibleName = ViewBindings.findChildViewById(rootView, id);
            if (tvIncompatibleName == null) {
                break missingId;
            }

            id = R.id.tv_incompatible_score;
            TextView tvIncompatibleScore = ViewBindings.findChildViewById(rootView, id);
            if (tvIncompatibleScore == null) {
                break missingId;
            }

            id = R.id.tv_item_photo_count;
            TextView tvItemPhotoCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPhotoCount == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_remark_title;
            TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkTitle == null) {
                break missingId;
            }

            id = R.id.v_split_photo;
            View vSplitPhoto = ViewBindings.findChildViewById(rootView, id);
            if (vSplitPhoto == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here, even when all sixteen children were found.
            return new ItemPatrolInspectionOrderPositionItemBinding((LinearLayout) rootView, clCompatible,
                    clIncompatible, clItemDetail, clPhoto, etRemark, ivCompatibleSelected,
                    ivIncompatibleSelected, ivItemDetailEnter, ivPhoto, tvCompatibleName,
                    tvIncompatibleName, tvIncompatibleScore, tvItemPhotoCount, tvItemTitle,
                    tvRemarkTitle, vSplitPhoto);
        }
        // getResourceName returns the full package:type/entry form, so the exception text
        // identifies both the module and the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
