/*
 * Ties the activity_upload_setting_v2 layout to typed references for its toolbar and a single
 * switch. Callers get a binding through either inflate overload or by calling bind on an inflated
 * tree; bind finds both children by id and returns them with the CoordinatorLayout root, or throws
 * naming the first id not found.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torsaro.weibao.module_mine.R;

public final class ActivityUploadSettingV2Binding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Only a reference: the binding neither reads nor sets the checked state nor adds a listener,
     * so storing the choice is left to the code using the binding.
     */
    @NonNull
    public final SwitchMaterial swUploadLater;

    @NonNull
    public final Toolbar toolbar;

    private ActivityUploadSettingV2Binding(@NonNull CoordinatorLayout rootView,
            @NonNull SwitchMaterial swUploadLater, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.swUploadLater = swUploadLater;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadSettingV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the layout's own root; a given parent only
        // supplies layout params, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_upload_setting_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadSettingV2Binding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // sw_upload_later is checked before toolbar, so if both are missing the error names
        // sw_upload_later.
        missingId: {
            id = R.id.sw_upload_later;
            SwitchMaterial swUploadLater = ViewBindings.findChildViewById(rootView, id);
            if (swUploadLater == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout, or ClassCastException
            // is thrown after both lookups pass.
            return new ActivityUploadSettingV2Binding((CoordinatorLayout) rootView, swUploadLater,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
