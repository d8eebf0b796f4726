/*
 * Binds the activity_face_info_collect layout, a toolbar plus fifteen named children: four
 * ConstraintLayouts, the FrameLayout fl_camera_preview, three images, the no-permission
 * LinearLayout and five text views. inflate creates the layout and passes the root to bind. bind
 * finds each id in a fixed order and returns the object only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id. All sixteen references, root included,
 * are final and set once, and the object keeps no other state.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

public final class ActivityFaceInfoCollectBinding implements ViewBinding {
    /**
     * bind casts its argument to this type, so the layout's top element must be a
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clActions;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clFaceArea;

    @NonNull
    public final ConstraintLayout clFaceImage;

    /**
     * Held as a FrameLayout; this binding only finds it and puts nothing into it.
     */
    @NonNull
    public final FrameLayout flCameraPreview;

    @NonNull
    public final ImageView ivCameraPreviewBg;

    @NonNull
    public final ImageView ivFaceImage;

    /**
     * ivNoPermission, llNoPermission and tvNoPermission are three separate lookups. The binding
     * does not link them, so each must exist under its own id.
     */
    @NonNull
    public final ImageView ivNoPermission;

    @NonNull
    public final LinearLayout llNoPermission;

    /**
     * Like every field here, this is non-null once constructed, so holders of the binding need no
     * null check.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvFaceAreaHint;

    @NonNull
    public final TextView tvNoPermission;

    @NonNull
    public final TextView tvUpload;

    /**
     * Sixteen parameters, most sharing a type; their order must line up with the call in bind,
     * since a swap between two TextViews would still compile.
     */
    private ActivityFaceInfoCollectBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout clActions, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clFaceArea, @NonNull ConstraintLayout clFaceImage,
            @NonNull FrameLayout flCameraPreview, @NonNull ImageView ivCameraPreviewBg,
            @NonNull ImageView ivFaceImage, @NonNull ImageView ivNoPermission,
            @NonNull LinearLayout llNoPermission, @NonNull Toolbar toolbar,
            @NonNull TextView tvCollect, @NonNull TextView tvCountDown,
            @NonNull TextView tvFaceAreaHint, @NonNull TextView tvNoPermission,
            @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.clActions = clActions;
        this.clContent = clContent;
        this.clFaceArea = clFaceArea;
        this.clFaceImage = clFaceImage;
        this.flCameraPreview = flCameraPreview;
        this.ivCameraPreviewBg = ivCameraPreviewBg;
        this.ivFaceImage = ivFaceImage;
        this.ivNoPermission = ivNoPermission;
        this.llNoPermission = llNoPermission;
        this.toolbar = toolbar;
        this.tvCollect = tvCollect;
        this.tvCountDown = tvCountDown;
        this.tvFaceAreaHint = tvFaceAreaHint;
        this.tvNoPermission = tvNoPermission;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceInfoCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceInfoCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true, so the return value is the layout
        // root, which bind requires.
        View root = inflater.inflate(R.layout.activity_face_info_collect, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceInfoCollectBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id to the error below.
        int id;
        missingId: {
            // Checks start with the four ConstraintLayout ids. The first absent id is the one
            // reported, and no later view is looked up.
            id = R.id.cl_actions;
            ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
            if (clActions == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_face_area;
            ConstraintLayout clFaceArea = ViewBindings.findChildViewById(rootView, id);
            if (clFaceArea == null) {
                break missingId;
            }

            id = R.id.cl_face_image;
            ConstraintLayout clFaceImage = ViewBindings.findChildViewById(rootView, id);
            if (clFaceImage == null) {
                break missingId;
            }

            // The preview frame is found fifth; a layout that lacks both it and cl_actions reports
            // cl_actions instead.
            id = R.id.fl_camera_preview;
            FrameLayout flCameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (flCameraPreview == null) {
                break missingId;
            }

            id = R.id.iv_camera_preview_bg;
            ImageView ivCameraPreviewBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraPreviewBg == null) {
                break missingId;
            }

            id = R.id.iv_face_image;
            ImageView ivFaceImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFaceImage == null) {
                break missingId;
            }

            id = R.id.iv_no_permission;
            ImageView ivNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (ivNoPermission == null) {
                break missingId;
            }

            id = R.id.ll_no_permission;
            LinearLayout llNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (llNoPermission == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The five TextView lookups close the sequence, so tv_upload is checked last.
            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_face_area_hint;
            TextView tvFaceAreaHint = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceAreaHint == null) {
                break missingId;
            }

            id = R.id.tv_no_permission;
            TextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPermission == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // All fifteen lookups have succeeded here.
            return new ActivityFaceInfoCollectBinding((CoordinatorLayout) rootView, clActions,
                    clContent, clFaceArea, clFaceImage, flCameraPreview, ivCameraPreviewBg,
                    ivFaceImage, ivNoPermission, llNoPermission, toolbar, tvCollect, tvCountDown,
                    tvFaceAreaHint, tvNoPermission, tvUpload);
        }
        // id still holds the last value assigned, which is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is the fixed prefix followed by the resolved name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
