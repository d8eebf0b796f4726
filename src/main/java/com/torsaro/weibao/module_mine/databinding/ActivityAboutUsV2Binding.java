/*
 * Wraps the inflated tree of the activity_about_us_v2 layout and exposes each required child as a
 * final field. Callers either inflate the layout through inflate, which hands the new root to
 * bind, or pass an existing root to bind directly. bind looks up every required id in a fixed
 * order and throws on the first one absent. Five of the children are included rows, and each is
 * wrapped in its own binding object during lookup rather than stored as a plain view; once built,
 * the object only holds these references.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityAboutUsV2Binding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to CoordinatorLayout, so a layout whose
     * top element is another type throws ClassCastException there.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * agreement, privacy, score and website all use ItemSettingCommonBinding, so one row layout
     * backs all four, each found under its own id.
     */
    @NonNull
    public final ItemSettingCommonBinding agreement;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llVersion;

    @NonNull
    public final ItemSettingCommonBinding privacy;

    @NonNull
    public final ItemSettingCommonBinding score;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvVersion;

    /**
     * Uses a different row binding from the other four included rows.
     */
    @NonNull
    public final ItemAboutVersionCheckBinding versionCheck;

    @NonNull
    public final ItemSettingCommonBinding website;

    /**
     * Private, so instances come only from bind, after every argument was found and is non-null.
     */
    private ActivityAboutUsV2Binding(@NonNull CoordinatorLayout rootView,
            @NonNull ItemSettingCommonBinding agreement, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llVersion, @NonNull ItemSettingCommonBinding privacy,
            @NonNull ItemSettingCommonBinding score, @NonNull Toolbar toolbar,
            @NonNull TextView tvVersion, @NonNull ItemAboutVersionCheckBinding versionCheck,
            @NonNull ItemSettingCommonBinding website) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.ivLogo = ivLogo;
        this.llVersion = llVersion;
        this.privacy = privacy;
        this.score = score;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
        this.versionCheck = versionCheck;
        this.website = website;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, while a
        // non-null parent still supplies its layout params; the root is attached by hand below.
        View root = inflater.inflate(R.layout.activity_about_us_v2, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsV2Binding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            id = R.id.agreement;
            View agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }
            // The nested bind runs right after its lookup, so any exception it raises ends this
            // method before later ids are checked.
            ItemSettingCommonBinding binding_agreement = ItemSettingCommonBinding.bind(agreement);

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_version;
            LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
            if (llVersion == null) {
                break missingId;
            }

            id = R.id.privacy;
            View privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }
            ItemSettingCommonBinding binding_privacy = ItemSettingCommonBinding.bind(privacy);

            id = R.id.score;
            View score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }
            ItemSettingCommonBinding binding_score = ItemSettingCommonBinding.bind(score);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.version_check;
            View versionCheck = ViewBindings.findChildViewById(rootView, id);
            if (versionCheck == null) {
                break missingId;
            }
            ItemAboutVersionCheckBinding binding_versionCheck = ItemAboutVersionCheckBinding.bind(versionCheck);

            id = R.id.website;
            View website = ViewBindings.findChildViewById(rootView, id);
            if (website == null) {
                break missingId;
            }
            ItemSettingCommonBinding binding_website = ItemSettingCommonBinding.bind(website);

            // Reached only when all nine lookups have succeeded.
            return new ActivityAboutUsV2Binding((CoordinatorLayout) rootView, binding_agreement,
                    ivLogo, llVersion, binding_privacy, binding_score, toolbar, tvVersion,
                    binding_versionCheck, binding_website);
        }
        // Converts the id of the first missing view into its full resource name; if iv_logo were
        // the first absent, the message would name iv_logo rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
