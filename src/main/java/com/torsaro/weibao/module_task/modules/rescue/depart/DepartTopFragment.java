/*
 * Shows three exclusive choices for the way of going to the rescue and keeps them in step with the
 * order. The starting choice comes from the arguments, defaulting to 2. A click updates the
 * highlight, stores the value under the order number, and broadcasts it, in that order.
 */
package com.torsaro.weibao.module_task.modules.rescue.depart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_task.R;

import butterknife.Unbinder;

/**
 * The way of going to the rescue: drive (1), ride (2) or walk (3). The choice is broadcast as
 * "Depart" (extra "Depart_data"), which the presenter and the maps follow, and stored for the order
 * (LocalCache.saveDepartType), which the readers of the way take on the next opening.
 */
public class DepartTopFragment extends Fragment {
    private static final String ARG_DEPART_TYPE = "departType";
    private static final String ARG_ORDER_NO = "orderNo";

    TextView tvDrive;
    TextView tvRide;
    TextView tvWalk;

    private Unbinder unbinder;

    /**
     * orderNo is the key that the choice is stored under, and departType is the starting
     * highlight.
     */
    public static DepartTopFragment newInstance(String orderNo, int departType) {
        DepartTopFragment fragment = new DepartTopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_NO, orderNo);
        args.putInt(ARG_DEPART_TYPE, departType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_fragment_depart_top, container, false);
        // The binding fills tvDrive, tvRide and tvWalk from the inflated view. It must run before
        // showSelected, which dereferences them.
        unbinder = new DepartTopFragment_ViewBinding(this, view);
        showSelected(getArguments() == null ? 2 : getArguments().getInt(ARG_DEPART_TYPE, 2));
        return view;
    }

    /**
     * Handles a click on one of the three choices. Any view other than tvDrive or tvWalk counts as
     * ride (2). requireArguments throws if the fragment was not made through newInstance.
     */
    void onViewClicked(View view) {
        int departType = view == tvDrive ? 1 : view == tvWalk ? 3 : 2;
        showSelected(departType);
        LocalCache.saveDepartType(requireArguments().getString(ARG_ORDER_NO), departType);
        Intent intent = new Intent("Depart");
        intent.putExtra("Depart_data", departType);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
    }

    /**
     * Exactly one view is selected for 1, 2 or 3. Any other value leaves all three unselected.
     */
    private void showSelected(int departType) {
        tvDrive.setSelected(departType == 1);
        tvRide.setSelected(departType == 2);
        tvWalk.setSelected(departType == 3);
    }

    @Override
    public void onDestroyView() {
        // Releases the view references before the view hierarchy goes away.
        unbinder.unbind();
        super.onDestroyView();
    }
}
