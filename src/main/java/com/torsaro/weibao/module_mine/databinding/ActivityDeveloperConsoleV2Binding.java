/*
 * Binds the activity_developer_console_v2 layout: a toolbar and four entries named environment,
 * image, logger and weex, each made of a ConstraintLayout, an ImageView and a TextView. inflate
 * creates the layout and hands its root to bind. bind looks up all thirteen ids, grouped by view
 * type rather than by entry, and builds the object only if every id is present. A missing id stops
 * the lookups at that point and becomes a NullPointerException that names it. The fields are final
 * and are set once in the private constructor.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityDeveloperConsoleV2Binding implements ViewBinding {
    /**
     * Root view. getRoot returns it, and bind requires it to be a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The four ConstraintLayout fields pair by suffix with an ImageView and a TextView below, for
     * example clLogger, ivLoggerEnter and tvLogger, but each is still looked up on its own.
     */
    @NonNull
    public final ConstraintLayout clEnvironment;

    @NonNull
    public final ConstraintLayout clImage;

    @NonNull
    public final ConstraintLayout clLogger;

    @NonNull
    public final ConstraintLayout clWeex;

    @NonNull
    public final ImageView ivEnvironmentEnter;

    @NonNull
    public final ImageView ivImageEnter;

    @NonNull
    public final ImageView ivLoggerEnter;

    @NonNull
    public final ImageView ivWeexEnter;

    /**
     * In bind, toolbar is looked up after the four image views and before the text views, so it is
     * ninth in the failure order.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEnvironment;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final TextView tvLogger;

    @NonNull
    public final TextView tvWeex;

    /**
     * Argument order must match the call in bind exactly; many parameters share a type, so
     * swapping two of the same type would compile but bind the wrong view.
     */
    private ActivityDeveloperConsoleV2Binding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clEnvironment, @NonNull ConstraintLayout clImage,
            @NonNull ConstraintLayout clLogger, @NonNull ConstraintLayout clWeex,
            @NonNull ImageView ivEnvironmentEnter, @NonNull ImageView ivImageEnter,
            @NonNull ImageView ivLoggerEnter, @NonNull ImageView ivWeexEnter,
            @NonNull Toolbar toolbar, @NonNull TextView tvEnvironment, @NonNull TextView tvImage,
            @NonNull TextView tvLogger, @NonNull TextView tvWeex) {
        this.rootView = rootView;
        this.clEnvironment = clEnvironment;
        this.clImage = clImage;
        this.clLogger = clLogger;
        this.clWeex = clWeex;
        this.ivEnvironmentEnter = ivEnvironmentEnter;
        this.ivImageEnter = ivImageEnter;
        this.ivLoggerEnter = ivLoggerEnter;
        this.ivWeexEnter = ivWeexEnter;
        this.toolbar = toolbar;
        this.tvEnvironment = tvEnvironment;
        this.tvImage = tvImage;
        this.tvLogger = tvLogger;
        this.tvWeex = tvWeex;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeveloperConsoleV2Binding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no parent: inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeveloperConsoleV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attach false returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_developer_console_v2, parent, false);
        if (attachToParent) {
            // bind receives root, not the parent, so the lookups search only under the inflated
            // layout even after it is attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeveloperConsoleV2Binding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            // The first four lookups cover the ConstraintLayout entries; a layout missing
            // cl_environment fails here before any other id is tried.
            id = R.id.cl_environment;
            ConstraintLayout clEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (clEnvironment == null) {
                break missingId;
            }

            id = R.id.cl_image;
            ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
            if (clImage == null) {
                break missingId;
            }

            id = R.id.cl_logger;
            ConstraintLayout clLogger = ViewBindings.findChildViewById(rootView, id);
            if (clLogger == null) {
                break missingId;
            }

            id = R.id.cl_weex;
            ConstraintLayout clWeex = ViewBindings.findChildViewById(rootView, id);
            if (clWeex == null) {
                break missingId;
            }

            // The image views are resolved next, in the same entry order as above: environment,
            // image, logger, weex.
            id = R.id.iv_environment_enter;
            ImageView ivEnvironmentEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivEnvironmentEnter == null) {
                break missingId;
            }

            id = R.id.iv_image_enter;
            ImageView ivImageEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivImageEnter == null) {
                break missingId;
            }

            id = R.id.iv_logger_enter;
            ImageView ivLoggerEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivLoggerEnter == null) {
                break missingId;
            }

            id = R.id.iv_weex_enter;
            ImageView ivWeexEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivWeexEnter == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_environment;
            TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvironment == null) {
                break missingId;
            }

            id = R.id.tv_image;
            TextView tvImage = ViewBindings.findChildViewById(rootView, id);
            if (tvImage == null) {
                break missingId;
            }

            id = R.id.tv_logger;
            TextView tvLogger = ViewBindings.findChildViewById(rootView, id);
            if (tvLogger == null) {
                break missingId;
            }

            id = R.id.tv_weex;
            TextView tvWeex = ViewBindings.findChildViewById(rootView, id);
            if (tvWeex == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null views.
            return new ActivityDeveloperConsoleV2Binding((CoordinatorLayout) rootView,
                    clEnvironment, clImage, clLogger, clWeex, ivEnvironmentEnter, ivImageEnter,
                    ivLoggerEnter, ivWeexEnter, toolbar, tvEnvironment, tvImage, tvLogger, tvWeex);
        }
        // Resolves the integer held in id when the block was left, so the message names the first
        // missing view, for example tv_weex if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
