/*
 * A DialogFragment created through newInstance, which stores the message and download URL as
 * arguments so they are kept when the fragment is recreated. onCreateView shows the message.
 * Cancel only dismisses; confirm dismisses and then passes the download URL to the host if the
 * host implements OnFragmentInteractionListener.
 */
package com.torsaro.weibao.module_global.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torsaro.weibao.module_global.databinding.FragmentLoginAppErrorDialogBinding;

/**
 * Tells the user that this app version can't log in; confirm downloads the right version.
 */
public class LoginAppErrorDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_DOWNLOAD_URL = "download_url";

    public interface OnFragmentInteractionListener {
        void onLoginAppErrorDialogActionDownload(String downloadUrl);
    }

    /**
     * Set in onAttach only when the host context implements the interface. Otherwise it stays null
     * and confirm just closes the dialog.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Use this rather than the constructor: onCreateView calls requireArguments, which throws
     * IllegalStateException when no arguments were set. Either value may be null and is passed
     * through unchanged.
     */
    public static LoginAppErrorDialogFragment newInstance(String message, String downloadUrl) {
        LoginAppErrorDialogFragment fragment = new LoginAppErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_DOWNLOAD_URL, downloadUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLoginAppErrorDialogBinding binding = FragmentLoginAppErrorDialogBinding.inflate(inflater, container, false);
        binding.tvMessage.setText(requireArguments().getString(ARG_MESSAGE));
        binding.tvCancelBtn.setOnClickListener(v -> dismiss());
        binding.tvConfirmBtn.setOnClickListener(v -> {
            // The dialog is dismissed before the listener is told, so the host handles the
            // download with the dialog already closing.
            dismiss();
            if (listener != null) {
                listener.onLoginAppErrorDialogActionDownload(requireArguments().getString(ARG_DOWNLOAD_URL));
            }
        });
        return binding.getRoot();
    }
}
