/*
 * Shows a three-option type picker and reports the tapped option to the activity it is attached
 * to. onAttach requires that activity to implement OnFragmentInteractionListener and keeps it
 * until onDetach. Each option's click hands its index to onFragmentInteraction and then dismisses,
 * and onDismiss then calls onFragmentDismiss. A pick therefore produces both callbacks, while
 * closing the dialog any other way produces only the dismiss one.
 */
package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Type filter of the balance details: all (0), income (1), expense (2). The host activity gets the
 * chosen index and is told when the dialog goes away.
 */
public class BalanceDetailDialogFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private OnFragmentInteractionListener mListener;

    public static BalanceDetailDialogFragment newInstance(String param1, String param2) {
        BalanceDetailDialogFragment fragment = new BalanceDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_balance_detail_type, container, false);
        // The array order defines the reported index: the first view yields 0, the second 1 and
        // the third 2, so reordering it changes what the host receives.
        int[] ids = {R.id.tv_type_all, R.id.tv_type_income, R.id.tv_type_expense};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local so each lambda captures its own value rather than the loop
            // variable.
            final int index = i;
            view.findViewById(ids[i]).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onFragmentInteraction(index);
                }
                dismiss();
            });
        }
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time, so a host that cannot receive the result crashes at once
            // instead of dropping picks unnoticed.
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onFragmentDismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int index);

        void onFragmentDismiss();
    }
}
