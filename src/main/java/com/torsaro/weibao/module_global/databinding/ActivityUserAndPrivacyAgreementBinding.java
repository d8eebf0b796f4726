/*
 * Wraps the root of the activity_user_and_privacy_agreement layout as a CoordinatorLayout and
 * exposes nothing else, since bind looks up no child views. inflate builds the tree and passes it
 * to bind, which rejects a null root and then casts it.
 */
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torsaro.weibao.module_global.R;

import java.util.Objects;

public final class ActivityUserAndPrivacyAgreementBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    private ActivityUserAndPrivacyAgreementBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityUserAndPrivacyAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActivityUserAndPrivacyAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_and_privacy_agreement, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true with a null parent throws a NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserAndPrivacyAgreementBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is reached.
        Objects.requireNonNull(rootView, "rootView");
        // A root whose class is not CoordinatorLayout or a subclass of it throws a
        // ClassCastException.
        return new ActivityUserAndPrivacyAgreementBinding ((CoordinatorLayout) rootView);
    }

}
