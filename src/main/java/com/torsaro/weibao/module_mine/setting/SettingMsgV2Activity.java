/*
 * Message-notification settings screen with two switch lists. The server-backed list
 * (beans/adapter) is fetched with getNoticeState, and each user toggle is sent with setNoticeState
 * before the list is reloaded. The local list (openBeans/openAdapter) holds voice and vibration
 * switches stored in SharedPreferences, and it is only attached below Android 8. On Android 8 and
 * above, a row opens the system settings page for a notification channel instead. onCreate must
 * run initData before initView and requestNoticeList, because the lists, adapters and
 * CompositeDisposable created there are used by both.
 */
package com.torsaro.weibao.module_mine.setting;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_network.ant.response.NoticeStateRequest;
import com.torsaro.weibao.lib_network.ant.response.UserNoticeDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.R2;
import com.torsaro.weibao.module_mine.setting.adapter.SettingMsgAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SettingMsgV2Activity extends BaseActivity {
    private static final String TAG = "SettingMsgV2Activity";
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.rv_close_msg)
    RecyclerView rvCloseMsg;
    @BindView(R2.id.rv_open_msg)
    RecyclerView rvOpenMsg;
    @BindView(R2.id.rl_setting_msg_v2)
    RelativeLayout mRlSettingMsgV2;

    /**
     * Read once from SharedPreferences in initData and used only to set the initial state of the
     * voice and vibration rows.
     */
    private boolean mVoice;
    private boolean mVibration;
    private CompositeDisposable compositeDisposable;


    /**
     * The adapters hold these exact list objects, so refreshes change their contents in place and
     * then notify, rather than replacing the lists.
     */
    private ArrayList<UserNoticeDTO> beans;
    private SettingMsgAdapter adapter;
    private ArrayList<UserNoticeDTO> openBeans;
    private SettingMsgAdapter openAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_msg_v2);

        // Binds the annotated views before initView uses toolbar, rvCloseMsg and mRlSettingMsgV2.
        ButterKnife.bind(this);

        initData();
        initView();

        requestNoticeList();
    }

    private void requestNoticeList() {
        // On success the server list fully replaces beans. On failure only a toast is shown and
        // the previous rows stay as they were.
        Disposable disposable = ServerManagerV2.INS.getUserService().getNoticeState("1")
                .flatMap(new FlatMapFunction<List<UserNoticeDTO>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserNoticeDTO>>() {
                    @Override
                    public void accept(List<UserNoticeDTO> noticeDTOS) throws Exception {
                        beans.clear();
                        beans.addAll(noticeDTOS);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "获取用户通知配置信息错误", throwable);
                        Toast.makeText(getActivity(), "获取用户通知配置信息错误", Toast.LENGTH_SHORT).show();
                    }
                });
        // Each request's subscription is collected in the same CompositeDisposable created in
        // initData.
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        mVoice = SharedPreferencesUtils.getInstance().getBoolean("Checked_open_voice");
        mVibration = SharedPreferencesUtils.getInstance().getBoolean("Checked_open_vibration");

        beans = new ArrayList<>();
        openBeans = new ArrayList<>();

        // The voice and vibration rows are built locally from the stored flags; the server is
        // never asked about them.
        final UserNoticeDTO voiceBean = new UserNoticeDTO();
        voiceBean.setOptionLab("声音");
        voiceBean.setNoticeState(
                mVoice ? "open" : "close"
        );
        final UserNoticeDTO vibrationBean = new UserNoticeDTO();
        vibrationBean.setOptionLab("震动");
        vibrationBean.setNoticeState(
                mVibration ? "open" : "close"
        );
        boolean cannot_voice = !UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_OPEN_VOICE");
        boolean cannot_vibrate = !UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_OPEN_SHAKE");
        // Each local row is added only with its permission, so openBeans can hold zero, one or
        // both rows, in the order voice then vibration.
        if (!cannot_voice) {
            openBeans.add(voiceBean);
        }
        if (!cannot_vibrate) {
            openBeans.add(vibrationBean);
        }
        adapter = new SettingMsgAdapter(beans, new SettingMsgAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(CompoundButton buttonView, int position, boolean isChecked) {
                // Only touches by the user pass this check. Programmatic changes, such as the
                // toggle() that reverts a switch in requestSetNotice, also fire this callback and
                // must not send another request.
                if (!buttonView.isPressed()) {
                    return;
                }
                requestSetNotice(buttonView, isChecked, beans.get(position));
            }
        });
        openAdapter = new SettingMsgAdapter(openBeans, new SettingMsgAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(CompoundButton buttonView, int position, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                UserNoticeDTO clickedBean = openBeans.get(position);
                // Compares by identity with the two local beans rather than by position, because a
                // missing permission shifts the rows. Without the voice permission, for example,
                // the vibration row sits at position 0.
                if (clickedBean == voiceBean) {
                    SharedPreferencesUtils.getInstance().saveBoolean("Checked_open_voice", isChecked);
                    Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                } else if (clickedBean == vibrationBean) {
                    SharedPreferencesUtils.getInstance().saveBoolean("Checked_open_vibration", isChecked);
                    Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void requestSetNotice(final CompoundButton buttonView, boolean isChecked, UserNoticeDTO bean) {
        // An empty URL for the close-list permission is treated as no right to change settings.
        // The switch is toggled back so it matches the unchanged state.
        if (TextUtils.isEmpty(UserPermissionUtil.getUrl("WB_MINE_SETTING_MESSAGE_CLOSE_LIST"))) {
            Log.e(TAG, "您没有权限设置通知配置");
            Toast.makeText(this, "您没有权限设置通知配置", Toast.LENGTH_SHORT).show();
            buttonView.toggle();
            return;
        }
        // The new state is sent as "open" or "close" to match the switch, keyed by the option from
        // the server row.
        NoticeStateRequest request = new NoticeStateRequest(bean.getOption(), isChecked ? "open" : "close");
        Disposable disposable = ServerManagerV2.INS.getUserService().setNoticeState(request)
                .flatMap(new FlatMapFunction<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                        // After a successful change the whole list is fetched again, so the rows
                        // show the server's state.
                        requestNoticeList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "设置失败", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "设置失败", throwable);
                        // On failure the switch is flipped back to its previous state. The
                        // isPressed check keeps this from sending a new request.
                        buttonView.toggle();
                    }
                });
        compositeDisposable.add(disposable);
    }


    private void initView() {

        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();

        initCloseListView();

        // Hidden by default. It is only shown, with a click handler, on Android 8 and above.
        mRlSettingMsgV2.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //android 8及以上
            mRlSettingMsgV2.setVisibility(View.VISIBLE);
            mRlSettingMsgV2.setOnClickListener(v -> {
                SettingV2Activity.gotoNotificationSetting(this, "com.torsaro.weibao.channelId_du1");
            });
        } else {
            //android 8以下
            mRlSettingMsgV2.setVisibility(View.GONE);
            // The local voice/vibration list is set up only on older versions. On Android 8 and
            // above rvOpenMsg never gets an adapter.
            initOpenListView();
        }
    }

    private void initCloseListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rvCloseMsg.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        final Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        rvCloseMsg.addItemDecoration(itemDecoration);
        rvCloseMsg.setAdapter(adapter);
        LinearLayout llAppClose = findViewById(R.id.ll_app_close);
        boolean cannot_close_app = !UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_CLOSE");
        // The close-list section is shown only with the WB_MINE_SETTING_MESSAGE_CLOSE permission.
        llAppClose.setVisibility(!cannot_close_app ? View.VISIBLE : View.GONE);

    }

    private void initOpenListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rvOpenMsg.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        final Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        rvOpenMsg.addItemDecoration(itemDecoration);
        rvOpenMsg.setAdapter(openAdapter);
        LinearLayout llAppOpen = findViewById(R.id.ll_app_open);
        boolean cannot_open_app = !UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_OPEN");
        // The open-list section is shown only with the WB_MINE_SETTING_MESSAGE_OPEN permission.
        llAppOpen.setVisibility(cannot_open_app ? View.GONE : View.VISIBLE);

    }
}
