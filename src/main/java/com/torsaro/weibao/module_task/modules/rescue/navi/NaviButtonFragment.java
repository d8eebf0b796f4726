/*
 * Holds the rescue screen's travel controls while the worker is on the way. It nests a
 * DepartTopFragment for the way of going, and it sends button presses to the host activity through
 * RescueFragmentListener. It also listens to three local broadcasts about the arrival range and
 * changes the arrive button's state and countdown text to match. The receiver exists only between
 * onCreateView and onDestroyView, and it ignores broadcasts meant for other orders.
 */
package com.torsaro.weibao.module_task.modules.rescue.navi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.TaskFragmentNaviButtonBinding;
import com.torsaro.weibao.module_task.modules.rescue.RescueFragmentListener;
import com.torsaro.weibao.module_task.modules.rescue.depart.DepartTopFragment;

/**
 * The rescue screen's bottom buttons while on the way: the way of going, navigate, arrived, and
 * arrived elsewhere (off-site). The rescue service tells it whether the worker is within the lift's
 * range: ARRIVED_AUTO counts down (extra "seconds") to an automatic arrival, UN_ARRIVED turns 到达
 * off, UNCHECK_LOCATION (no range for the lift) on.
 */
public class NaviButtonFragment extends Fragment {
    private static final String ARG_ALARM = "commonAlarm";
    private static final String ARG_DEPART_TYPE = "departType";
    private static final String ARG_MUTE = "mute";

    private TaskFragmentNaviButtonBinding binding;
    private RescueFragmentListener listener;
    /**
     * The order this screen belongs to, read from the alarm argument and used to filter
     * broadcasts.
     */
    private String orderId;
    private final BroadcastReceiver arriveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does nothing when the view is gone, the alarm extra is missing, or the broadcast is
            // for another order.
            CommonAlarm alarm = (CommonAlarm) intent.getSerializableExtra("commonAlarm");
            if (binding == null || alarm == null || !TextUtils.equals(alarm.getOrderId(), orderId)) {
                return;
            }
            // Only UN_ARRIVED disables the button. ARRIVED_AUTO and UNCHECK_LOCATION enable it.
            boolean inRange = !"UN_ARRIVED".equals(intent.getAction());
            binding.btnArrived.setEnabled(inRange);
            // A missing extra reads as -1 and shows plain "到达". For example, seconds 5 shows
            // "到达(5s)".
            long seconds = intent.getLongExtra("seconds", -1);
            binding.btnArrived.setText(seconds > 0 ? "到达(" + seconds + "s)" : "到达");
            // Arrival happens automatically only when ARRIVED_AUTO carries seconds exactly 0. A
            // missing extra gives -1, which never triggers it.
            if ("ARRIVED_AUTO".equals(intent.getAction()) && seconds == 0 && listener != null) {
                listener.arrived(true);
            }
        }
    };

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
        // The host must implement RescueFragmentListener, because the buttons call it without a
        // null check.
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
        orderId = ((CommonAlarm) args.getSerializable(ARG_ALARM)).getOrderId();
        // On recreation the child fragment manager restores DepartTopFragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.depart_container, DepartTopFragment.newInstance(orderId, args.getInt(ARG_DEPART_TYPE, 2)))
                    .commit();
        }
        binding.btnNavi.setOnClickListener(v -> listener.navi(true));
        binding.btnArrived.setOnClickListener(v -> listener.arrived(false));
        binding.btnOutSiteArrived.setOnClickListener(v -> listener.showOutSiteDialog());
        IntentFilter filter = new IntentFilter("ARRIVED_AUTO");
        filter.addAction("UN_ARRIVED");
        filter.addAction("UNCHECK_LOCATION");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(arriveReceiver, filter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before binding is cleared. A broadcast already in flight still finds
        // binding null and returns early.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(arriveReceiver);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared, so the receiver's auto-arrival never calls a detached host.
        listener = null;
    }
}
