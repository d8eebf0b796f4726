/*
 * A dialog that asks for a punch-site name. On confirm it passes the typed text to the host
 * activity through the listener, if the host implements it; both buttons then close the dialog.
 * Before returning the view, it makes the window transparent and sets its width to a fixed
 * fraction of the screen.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.torsaro.weibao.module_task.databinding.FragmentPunchSiteRemarkDialogBinding;

/**
 * Dialog asking for the name of a punch site; the name goes to the host activity.
 */
public class PunchSiteRemarkDialogFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private OnFragmentInteractionListener mListener;
    private FragmentPunchSiteRemarkDialogBinding binding;

    public PunchSiteRemarkDialogFragment() { }

    public static PunchSiteRemarkDialogFragment newInstance(String param1, String param2) {
        PunchSiteRemarkDialogFragment fragment = new PunchSiteRemarkDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mListener is set only for hosts implementing the interface. If it stays null, confirming
        // closes the dialog without passing the name on.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPunchSiteRemarkDialogBinding.inflate(inflater, container, false);
        // getDialog() and its window can be null, so sizing is skipped in that case. The width is
        // 0.78 of the display width in pixels, truncated; for example 720 px gives 561 px.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.getAttributes().width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * .78);
            }
        }
        binding.tvActionCancel.setOnClickListener(v -> dismiss());
        // The name is passed without trimming or an empty check. dismiss runs afterwards in every
        // case.
        binding.tvActionConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPunchSiteRemarkFragmentInteraction(binding.etName.getText().toString());
            }
            dismiss();
        });
        return binding.getRoot();
    }

    public interface OnFragmentInteractionListener {
        void onPunchSiteRemarkFragmentInteraction(String remark);
    }
}
