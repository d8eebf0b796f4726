/*
 * Shows one SIP intercom call, looked up by the session id in its intent. The call ends on the
 * hang-up button, on a TERMINATED invite event for that session, or when the screen is destroyed
 * for any reason other than a configuration change, and all three paths go through finishCall. A
 * broadcast receiver registered in onCreate and removed in onDestroy keeps only the stack's invite
 * events for the current session and updates the state text. When the intent carries a non-empty
 * alarm number, an IntercomOperatorHelp is built and told of the start, the connection and the
 * close, and the connected flag set by the receiver decides what the close reports.
 */
package com.torsaro.weibao.module_task.modules.talk.imsdroid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.video.IntercomOperatorHelp;

import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.sip.NgnAVSession;

/**
 * SIP对讲通话页：显示通话的电梯和状态，挂断后结束（"id" 为会话id，"liftInfo" 电梯名称，
 * "bundle_data_key1" 告警单号，用于上报对讲状态）
 */
public class CallActivity extends BaseActivity {
    /**
     * Null when no session was found for the intent's id, or after finishCall has hung up; the
     * receiver and finishCall both take null as meaning there is no call.
     */
    private NgnAVSession mSession;
    private TextView tv_state;
    private IntercomOperatorHelp operatorHelp;
    /**
     * Set only by a CONNECTED event. Hanging up while the screen still shows "正在呼叫..." leaves it
     * false, so finishCall passes true to sendCloseState.
     */
    private boolean connected = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NgnInviteEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
            // Events of other sessions are dropped, and so is any event that arrives after
            // finishCall has cleared mSession.
            if (args == null || mSession == null || args.getSessionId() != mSession.getId()) {
                return;
            }
            switch (args.getEventType()) {
                case CONNECTED:
                    connected = true;
                    tv_state.setText("通话中");
                    if (operatorHelp != null) {
                        operatorHelp.sendConnectedState();
                    }
                    break;
                case TERMINATED:
                    tv_state.setText("通话结束");
                    // The session has already ended, but finishCall still hangs it up, clears
                    // mSession and reports the close before the screen finishes.
                    finishCall(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity_call);

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // The id extra holds the session number as decimal text; without it there is no session
        // and the state shows "通话不存在".
        mSession = id == null ? null : NgnAVSession.getSession(Long.parseLong(id));
        String errorNo = intent.getStringExtra("bundle_data_key1");
        // Without an alarm number the helper stays null, and no intercom state is reported at any
        // step.
        if (errorNo != null && !errorNo.isEmpty()) {
            operatorHelp = new IntercomOperatorHelp(errorNo, null);
            operatorHelp.sendStartState();
        }

        TextView tv_lift = findViewById(R.id.tv_lift);
        tv_lift.setText(intent.getStringExtra("liftInfo"));
        tv_state = findViewById(R.id.tv_state);
        tv_state.setText(mSession == null ? "通话不存在" : "正在呼叫...");
        findViewById(R.id.tv_hangup).setOnClickListener(v -> finishCall(false));

        // The SIP stack's events are the app's own broadcasts; from Android 14 (target 34) a receiver must say so
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(NgnInviteEventArgs.ACTION_INVITE_EVENT), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(NgnInviteEventArgs.ACTION_INVITE_EVENT));
        }
    }

    private void finishCall(boolean hasError) {
        if (mSession != null) {
            mSession.hangUpCall();
            // Clearing the session makes a second call, such as onDestroy after the hang-up
            // button, skip both the hang-up and the close report.
            mSession = null;
            if (operatorHelp != null) {
                // An unconnected call is reported as failed even when hasError is false: for
                // example, false || !false gives true.
                operatorHelp.sendCloseState(hasError || !connected);
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so that the receiver is not left registered
        // after the screen is gone.
        unregisterReceiver(receiver);
        // Leaving the screen (back, or destroyed by the system) ends the call as the hang-up button does
        if (!isChangingConfigurations()) {
            finishCall(false);
        }
        super.onDestroy();
    }
}
