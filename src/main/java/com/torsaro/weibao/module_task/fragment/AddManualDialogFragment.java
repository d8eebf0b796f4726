/*
 * Shows a small dialog with a title, a hint and a text field. It checks that the trimmed input is
 * not empty and passes it to the host through OnFragmentInteractionListener before closing.
 * newInstance keeps the arguments in the fragment's Bundle so they survive recreation. The
 * listener is picked up in onAttach and dropped in onDetach, so it exists only while the fragment
 * is attached and only if the host implements the interface.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.torsaro.weibao.module_task.databinding.FragmentAddManualDialogBinding;

/**
 * Dialog of the scan screen for typing the code by hand (title and hint come from the caller); the code goes to
 * the host activity.
 */
public class AddManualDialogFragment extends DialogFragment {
    /**
     * Bundle keys: param1 carries the title and param2 the hint.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private OnFragmentInteractionListener mListener;
    private FragmentAddManualDialogBinding binding;

    /**
     * The framework needs an empty public constructor to recreate the fragment; use newInstance to
     * pass the title and hint.
     */
    public AddManualDialogFragment() { }

    public static AddManualDialogFragment newInstance(String title, String hint) {
        AddManualDialogFragment fragment = new AddManualDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, hint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener is accepted without error; confirm then only
        // closes the dialog.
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
        binding = FragmentAddManualDialogBinding.inflate(inflater, container, false);
        if (getDialog() != null) {
            // getDialog is null when the fragment is not shown as a dialog, so the window is
            // styled only in dialog use.
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // The width is 78% of the full screen width in pixels from system metrics.
                // Example: 1080 px gives (int)(1080 * 0.78) = 842 px.
                window.getAttributes().width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * .78);
            }
        }
        Bundle args = getArguments();
        if (args != null) {
            binding.tvTitle.setText(args.getString(ARG_PARAM1));
            binding.tvHint.setText(args.getString(ARG_PARAM2));
            // The hint is used twice, as the label text and as the input's placeholder. The
            // empty-input toast reads it back from tvHint.
            binding.etName.setHint(args.getString(ARG_PARAM2));
        }
        binding.tvActionCancel.setOnClickListener(v -> dismiss());
        binding.tvActionConfirm.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty and shows the hint toast
            // without closing.
            String code = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(v.getContext(), binding.tvHint.getText(), Toast.LENGTH_SHORT).show();
                return;
            }
            // mListener is null if the host lacks the interface or the fragment is detached; the
            // code is then dropped, but the dialog still closes.
            if (mListener != null) {
                mListener.onInputCodeFragmentInteraction(code);
            }
            dismiss();
        });
        return binding.getRoot();
    }

    public interface OnFragmentInteractionListener {
        /**
         * Called at most once per confirm, always with a non-empty, trimmed code.
         */
        void onInputCodeFragmentInteraction(String code);
    }
}
