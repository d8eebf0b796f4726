/*
 * Ties the activity_unit_certificate_view layout to typed references for the views of a
 * certificate detail screen: a toolbar, containers, an image list and pairs of title and content
 * text views. Callers get a binding through either inflate overload or by calling bind on an
 * inflated tree. bind searches the tree once for all seventeen child ids and fails fast on the
 * first one absent. The binding itself fills in no text and sets up no list; it only hands out the
 * views, and their contents are set by whatever code holds the binding.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityUnitCertificateViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Held like every other field; bind only checks that a view with this id exists somewhere
     * under the root, not where it sits or what it contains.
     */
    @NonNull
    public final ConstraintLayout clImages;

    @NonNull
    public final LinearLayout llImages;

    /**
     * The binding sets no adapter or layout manager on this list, and RecyclerView shows no items
     * until both are supplied by the code using the binding.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final ScrollView svItems;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each detail shown here comes as a Title and a Content view; the binding writes into neither,
     * so both stay as the layout defines them until other code sets them.
     */
    @NonNull
    public final TextView tvApproveDateContent;

    @NonNull
    public final TextView tvApproveDateTitle;

    @NonNull
    public final TextView tvCertificateIdContent;

    @NonNull
    public final TextView tvCertificateIdTitle;

    @NonNull
    public final TextView tvCertificateNameContent;

    @NonNull
    public final TextView tvCertificateNameTitle;

    @NonNull
    public final TextView tvEffectiveDateContent;

    @NonNull
    public final TextView tvEffectiveDateTitle;

    @NonNull
    public final TextView tvExpiredRemindDaysContent;

    @NonNull
    public final TextView tvExpiredRemindDaysTitle;

    @NonNull
    public final TextView tvImagesTitle;

    /**
     * Private so that every instance comes from bind, which guarantees all eighteen arguments are
     * non-null before they are stored.
     */
    private ActivityUnitCertificateViewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clImages,
            @NonNull LinearLayout llImages, @NonNull RecyclerView rvImages,
            @NonNull ScrollView svItems, @NonNull Toolbar toolbar,
            @NonNull TextView tvApproveDateContent, @NonNull TextView tvApproveDateTitle,
            @NonNull TextView tvCertificateIdContent, @NonNull TextView tvCertificateIdTitle,
            @NonNull TextView tvCertificateNameContent, @NonNull TextView tvCertificateNameTitle,
            @NonNull TextView tvEffectiveDateContent, @NonNull TextView tvEffectiveDateTitle,
            @NonNull TextView tvExpiredRemindDaysContent,
            @NonNull TextView tvExpiredRemindDaysTitle, @NonNull TextView tvImagesTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clImages = clImages;
        this.llImages = llImages;
        this.rvImages = rvImages;
        this.svItems = svItems;
        this.toolbar = toolbar;
        this.tvApproveDateContent = tvApproveDateContent;
        this.tvApproveDateTitle = tvApproveDateTitle;
        this.tvCertificateIdContent = tvCertificateIdContent;
        this.tvCertificateIdTitle = tvCertificateIdTitle;
        this.tvCertificateNameContent = tvCertificateNameContent;
        this.tvCertificateNameTitle = tvCertificateNameTitle;
        this.tvEffectiveDateContent = tvEffectiveDateContent;
        this.tvEffectiveDateTitle = tvEffectiveDateTitle;
        this.tvExpiredRemindDaysContent = tvExpiredRemindDaysContent;
        this.tvExpiredRemindDaysTitle = tvExpiredRemindDaysTitle;
        this.tvImagesTitle = tvImagesTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // The outermost view of the tree; every child field lies somewhere beneath it.
        return rootView;
    }

    @NonNull
    public static ActivityUnitCertificateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the root has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitCertificateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that root is the layout's own CoordinatorLayout
        // rather than parent; attaching, when asked, happens by hand on the next lines. Passing
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_unit_certificate_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnitCertificateViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // Every failed lookup breaks out of this block with id still set to the failing id, which
        // is the only way the code after it is reached.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_images;
            ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
            if (clImages == null) {
                break missingId;
            }

            id = R.id.ll_images;
            LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
            if (llImages == null) {
                break missingId;
            }

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.sv_items;
            ScrollView svItems = ViewBindings.findChildViewById(rootView, id);
            if (svItems == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Title and content lookups interleave because ids are checked in alphabetical order
            // of name; for example, if both tv_images_title and tv_approve_date_title are missing,
            // the error names tv_approve_date_title, since it comes first.
            id = R.id.tv_approve_date_content;
            TextView tvApproveDateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvApproveDateContent == null) {
                break missingId;
            }

            id = R.id.tv_approve_date_title;
            TextView tvApproveDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApproveDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_certificate_id_content;
            TextView tvCertificateIdContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificateIdContent == null) {
                break missingId;
            }

            id = R.id.tv_certificate_id_title;
            TextView tvCertificateIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificateIdTitle == null) {
                break missingId;
            }

            id = R.id.tv_certificate_name_content;
            TextView tvCertificateNameContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificateNameContent == null) {
                break missingId;
            }

            id = R.id.tv_certificate_name_title;
            TextView tvCertificateNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificateNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_effective_date_content;
            TextView tvEffectiveDateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectiveDateContent == null) {
                break missingId;
            }

            id = R.id.tv_effective_date_title;
            TextView tvEffectiveDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectiveDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_expired_remind_days_content;
            TextView tvExpiredRemindDaysContent = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiredRemindDaysContent == null) {
                break missingId;
            }

            id = R.id.tv_expired_remind_days_title;
            TextView tvExpiredRemindDaysTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiredRemindDaysTitle == null) {
                break missingId;
            }

            id = R.id.tv_images_title;
            TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvImagesTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CoordinatorLayout; another root type throws
            // ClassCastException here even though all children were found.
            return new ActivityUnitCertificateViewBinding((CoordinatorLayout) rootView, clContent,
                    clImages, llImages, rvImages, svItems, toolbar, tvApproveDateContent,
                    tvApproveDateTitle, tvCertificateIdContent, tvCertificateIdTitle,
                    tvCertificateNameContent, tvCertificateNameTitle, tvEffectiveDateContent,
                    tvEffectiveDateTitle, tvExpiredRemindDaysContent, tvExpiredRemindDaysTitle,
                    tvImagesTitle);
        }
        // Turns the numeric id into a readable name of the form package:id/name for the message;
        // an id with no resource entry would throw Resources.NotFoundException from this call
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
