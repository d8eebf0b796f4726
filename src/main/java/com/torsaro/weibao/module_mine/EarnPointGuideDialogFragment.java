/*
 * Shows the earn-points guide layout as a dialog that closes on any tap.
 */
package com.torsaro.weibao.module_mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * First-load guide to earning points on the older mine tab; a tap anywhere closes it.
 */
public class EarnPointGuideDialogFragment extends DialogFragment {

    public static EarnPointGuideDialogFragment newInstance() {
        return new EarnPointGuideDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_earn_point_guide, container, false);
        // The listener sits on the root of the inflated layout, so a tap anywhere on it that no
        // child consumes dismisses the dialog.
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
