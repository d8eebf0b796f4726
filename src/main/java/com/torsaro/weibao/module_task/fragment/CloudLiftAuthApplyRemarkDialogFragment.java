/*
 * A dialog that collects a free-text remark for a cloud lift access application. When Submit is
 * tapped, it hands the text to the host activity if that activity implements the listener, then
 * closes. Cancel just closes it. The dialog window is made transparent and sized to a fixed share
 * of the screen width before the view is returned.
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

import com.torsaro.weibao.module_task.databinding.FragmentCloudLiftAuthApplyRemarkBinding;

/**
 * Dialog asking for the remark of a cloud lift access application; the remark goes to the host activity.
 */
public class CloudLiftAuthApplyRemarkDialogFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private OnFragmentInteractionListener mListener;
    private FragmentCloudLiftAuthApplyRemarkBinding binding;

    public CloudLiftAuthApplyRemarkDialogFragment() { }

    public static CloudLiftAuthApplyRemarkDialogFragment newInstance(String param1, String param2) {
        CloudLiftAuthApplyRemarkDialogFragment fragment = new CloudLiftAuthApplyRemarkDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The remark only reaches the host when the attaching context implements the listener.
        // Otherwise submitting just closes the dialog.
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
        binding = FragmentCloudLiftAuthApplyRemarkBinding.inflate(inflater, container, false);
        // The window only exists when the fragment is shown as a dialog, hence the two null
        // checks. The transparent background lets the layout's own background show. The width is
        // 78% of the physical screen width, for example 1080 px gives (int) 842.4 = 842 px.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.getAttributes().width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * .78);
            }
        }
        binding.btnCancel.setOnClickListener(v -> dismiss());
        // The text is sent as typed, even if empty. The dialog closes whether or not a listener
        // was present.
        binding.btnSubmit.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCloudLiftAuthApplyRemarkFragmentInteraction(binding.etRemark.getText().toString());
            }
            dismiss();
        });
        return binding.getRoot();
    }

    public interface OnFragmentInteractionListener {
        void onCloudLiftAuthApplyRemarkFragmentInteraction(String remark);
    }
}
