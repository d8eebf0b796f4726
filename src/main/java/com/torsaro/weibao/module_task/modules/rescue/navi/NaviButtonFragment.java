package com.torsaro.weibao.module_task.modules.rescue.navi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.TaskFragmentNaviButtonBinding;
import com.torsaro.weibao.module_task.modules.rescue.RescueFragmentListener;
import com.torsaro.weibao.module_task.modules.rescue.depart.DepartTopFragment;

/**
 * The rescue screen's bottom buttons while on the way: the way of going, navigate, arrived, and
 * arrived elsewhere (off-site).
 */
public class NaviButtonFragment extends Fragment {
    private static final String ARG_ALARM = "commonAlarm";
    private static final String ARG_DEPART_TYPE = "departType";
    private static final String ARG_MUTE = "mute";

    private TaskFragmentNaviButtonBinding binding;
    private RescueFragmentListener listener;

    public static NaviButtonFragment newInstance(CommonAlarm commonAlarm, int departType, boolean mute) {
        NaviButtonFragment fragment = new NaviButtonFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALARM, commonAlarm);
        args.putInt(ARG_DEPART_TYPE, departType);
        args.putBoolean(ARG_MUTE, mute);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof RescueFragmentListener)) {
            throw new RuntimeException(context + " must be RescueActivity");
        }
        listener = (RescueFragmentListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TaskFragmentNaviButtonBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.depart_container, DepartTopFragment.newInstance(args.getInt(ARG_DEPART_TYPE, 2)))
                    .commit();
        }
        binding.btnNavi.setOnClickListener(v -> listener.navi(true));
        binding.btnArrived.setOnClickListener(v -> listener.arrived(false));
        binding.btnOutSiteArrived.setOnClickListener(v -> listener.showOutSiteDialog());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
