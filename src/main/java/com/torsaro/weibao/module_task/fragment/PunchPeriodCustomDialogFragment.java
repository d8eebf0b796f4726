/*
 * Dialog for choosing weekdays with seven switches. The switches start checked for every Calendar
 * day constant passed to newInstance. Confirm collects the checked days, sends them to the host
 * activity's listener and then dismisses; cancel dismisses without any callback. The host must
 * implement OnFragmentInteractionListener, or attaching throws.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.torsaro.weibao.module_task.databinding.FragmentPunchPeriodCustomDialogBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PunchPeriodCustomDialogFragment extends DialogFragment {
    private static final String ARG_PARAM_CUSTOM_LIST = "param_custom_list";

    private ArrayList<Integer> mParamCustomList;
    private FragmentPunchPeriodCustomDialogBinding binding;
    private OnFragmentInteractionListener mListener;

    public PunchPeriodCustomDialogFragment() { }

    public static PunchPeriodCustomDialogFragment newInstance(ArrayList<Integer> customList) {
        PunchPeriodCustomDialogFragment fragment = new PunchPeriodCustomDialogFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList(ARG_PARAM_CUSTOM_LIST, customList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A private copy sized for seven days. When arguments or the list are missing it stays
        // empty, so every switch starts unchecked.
        mParamCustomList = new ArrayList<>(7);
        if (getArguments() != null) {
            ArrayList<Integer> integerList = getArguments().getIntegerArrayList(ARG_PARAM_CUSTOM_LIST);
            if (integerList != null) {
                mParamCustomList.addAll(integerList);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPunchPeriodCustomDialogBinding.inflate(inflater, container, false);

        // 默认选中
        binding.swMonday.setChecked(mParamCustomList.contains(Calendar.MONDAY));
        binding.swTuesday.setChecked(mParamCustomList.contains(Calendar.TUESDAY));
        binding.swWednesday.setChecked(mParamCustomList.contains(Calendar.WEDNESDAY));
        binding.swThursday.setChecked(mParamCustomList.contains(Calendar.THURSDAY));
        binding.swFriday.setChecked(mParamCustomList.contains(Calendar.FRIDAY));
        binding.swSaturday.setChecked(mParamCustomList.contains(Calendar.SATURDAY));
        binding.swSunday.setChecked(mParamCustomList.contains(Calendar.SUNDAY));

        // Cancel closes the dialog without calling the listener, so the host keeps its previous
        // selection.
        binding.tvActionCancel.setOnClickListener(v -> dismiss());

        binding.tvActionConfirm.setOnClickListener(v -> {
            // Days are always collected in Monday-to-Sunday order, whatever order the input list
            // had. For example, checking Sunday and Monday yields [Calendar.MONDAY (2),
            // Calendar.SUNDAY (1)].
            ArrayList<Integer> checkList = new ArrayList<>(7);

            if (binding.swMonday.isChecked()) {
                checkList.add(Calendar.MONDAY);
            }

            if (binding.swTuesday.isChecked()) {
                checkList.add(Calendar.TUESDAY);
            }

            if (binding.swWednesday.isChecked()) {
                checkList.add(Calendar.WEDNESDAY);
            }

            if (binding.swThursday.isChecked()) {
                checkList.add(Calendar.THURSDAY);
            }

            if (binding.swFriday.isChecked()) {
                checkList.add(Calendar.FRIDAY);
            }

            if (binding.swSaturday.isChecked()) {
                checkList.add(Calendar.SATURDAY);
            }

            if (binding.swSunday.isChecked()) {
                checkList.add(Calendar.SUNDAY);
            }

            // The listener receives the list before the dialog is dismissed. An empty list is
            // passed as is when no switch is checked.
            mListener.onPunchPeriodCustomFragmentInteraction(checkList);
            dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener fails here with a RuntimeException instead
        // of later, when confirm is pressed.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        /**
         * Receives the checked days as Calendar day-of-week constants.
         */
        void onPunchPeriodCustomFragmentInteraction(List<Integer> checkList);
    }
}
