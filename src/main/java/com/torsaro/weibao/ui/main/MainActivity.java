/*
 * Builds the binding and wires the bottom bar's selections to currentTab and MainPresenter.jump.
 * It then creates the presenter, registers two receivers and routes the starting intent;
 * onNewIntent routes later intents the same way. A tab change flows from bar to listener to
 * presenter. A unit switch ends in presenter.notifyUserUnitIdChange, and a permission change ends
 * in rebuildTabs. The CompositeDisposable holds the unit-switch and permission reloads, and
 * onDestroy undoes the registrations and subscriptions before super.
 */
package com.torsaro.weibao.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.TIMConversationType;
import com.torsaro.weibao.R;
import com.torsaro.weibao.databinding.ActivityMainBinding;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.utils.FragmentUtil;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.aroute.RouteUtils;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppMessageHandler;
import com.torsaro.weibao.lib_base.utils.yunba.MessagePushEntity;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.core.ConstantsNew;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.user.request.SwitchUnitRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.ui.main.fragment.ContactGuideDialogFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * The home screen: the bottom tabs that the user's permissions allow (MainPresenter), each tab's
 * fragment shown in R.id.fragment_container. The extra change_main_tab selects a tab by code; a
 * tapped notification (msg_type and msg_obj, a server message forwarded by the splash screen or
 * handed in by a vendor push, a chat message) opens its page. It carries out the unit switch, the
 * forced logout and the permission change that other parts broadcast, shows the create-unit guide
 * after a unit was created, the contact tab's first-load guide, and a bar while the network is down
 * ("net_change_refresh" is broadcast when it is back).
 */
@Route(path = "/main/home")
public class MainActivity extends BaseActivity implements MainContract.View {
    /**
     * A tab code, matched against the bar's menu codes in handleIntent. A code the user has no tab
     * for selects nothing.
     */
    public static final String EXTRA_CHANGE_MAIN_TAB = "change_main_tab";
    private static final String TAG = "MainActivity";

    private ActivityMainBinding binding;
    private MainPresenter presenter;
    /**
     * Code of the last tab the bar reported. It is null until the first selection, and rebuildTabs
     * then falls back to the first tab.
     */
    private String currentTab;
    /**
     * Holds the unit-switch and permission-reload requests. It is disposed in onDestroy so their
     * callbacks no longer reach this screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Registered on the local broadcast manager for the three actions set in onCreate, so no other
     * action reaches the switch.
     */
    private final BroadcastReceiver appReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "unit_change":
                    // A missing unit id arrives as -1 and is still sent to the server.
                    switchUnit(intent.getIntExtra("bundle_data_key1", -1));
                    break;
                case "yunba_force_offline":
                    MyApp.getInstance().handleLogout(true, false);
                    break;
                case "yunba_permission_change":
                    // The tabs are rebuilt only after the permission data has loaded. On failure
                    // the old tabs stay and the error is only logged.
                    Utils.baseServerData(disposables, loaded -> rebuildTabs(), e -> Log.e(TAG, "权限更新失败", e));
                    break;
                default:
                    break;
            }
        }
    };

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean lost = !NetUtil.isLocalNetAvailable();
            // The bar's own visibility is the only record of the previous state, so it is read
            // before it is changed. Example: bar shown and network back gives bar hidden and
            // net_change_refresh sent; a broadcast while already connected sends nothing.
            boolean wasLost = binding.clNetStatus.getVisibility() == View.VISIBLE;
            binding.clNetStatus.setVisibility(lost ? View.VISIBLE : View.GONE);
            if (wasLost && !lost) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("net_change_refresh"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The listener calls presenter.jump, so the presenter must be assigned before anything
        // selects a tab. It is, because init and created only run after the assignment.
        binding.navigationView.setOnItemSelectedListener(code -> {
            currentTab = code;
            presenter.jump(code);
        });
        presenter = new MainPresenter(this);
        presenter.init(getSupportFragmentManager());
        presenter.created();
        initCreateUnitGuide();
        binding.clNetStatus.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
        IntentFilter filter = new IntentFilter("unit_change");
        filter.addAction("yunba_force_offline");
        filter.addAction("yunba_permission_change");
        LocalBroadcastManager.getInstance(this).registerReceiver(appReceiver, filter);
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs after the presenter's setup, so a tab code in the starting intent is matched
        // against whatever menus the bar holds by then.
        handleIntent(getIntent());
    }

    /** After a unit was created (RegisterCreateSimplifyActivity), a guide leads to the unit's details. */
    private void initCreateUnitGuide() {
        View guide = binding.layCreateUnitGuid.getRoot();
        // Shown only while LocalCache's create-unit flag is set. Either button clears the flag, so
        // the guide appears on each onCreate until it is closed.
        guide.setVisibility(LocalCache.isCreateUnitLogin() ? View.VISIBLE : View.GONE);
        binding.layCreateUnitGuid.guid1Close.setOnClickListener(v -> closeCreateUnitGuide());
        binding.layCreateUnitGuid.guidCreate.setOnClickListener(v -> {
            closeCreateUnitGuide();
            LoginUsingPOSTResponse login = LocalCache.getAuthResponse();
            // Without a stored login the guide just closes and no page opens.
            if (login != null) {
                ARouter.getInstance().build(RouteUtils.ALTER_UNIT_INFO)
                        .withString("unitMasterId", String.valueOf(login.getUnitId()))
                        .withString("unitMasterName", login.getUnitName())
                        .navigation(this);
            }
        });
    }

    private void closeCreateUnitGuide() {
        binding.layCreateUnitGuid.getRoot().setVisibility(View.GONE);
        LocalCache.removeCreateUnitLogin();
    }

    /** Switches the login to the unit picked in the service tab or a Weex page, then rebuilds the tabs for it. */
    private void switchUnit(int unitId) {
        // The request runs on an io thread, and its answer is handled on the main thread, where
        // LocalCache is written and the views are touched.
        disposables.add(ServerManagerV2.INS.getUserService().switchUnit(new SwitchUnitRequest(unitId))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(login -> {
                    // Stores the new login (message id, phone, token, user id, full response) and
                    // marks the user as not a visitor before reloading the unit's base data.
                    LocalCache.setMsgId(login.getMsgId());
                    LocalCache.setLastLoginName(login.getUserInfo().getBaseInfo().getMobilephone());
                    LocalCache.saveUserTokenV2(login.getToken());
                    LocalCache.saveUserGuid(login.getUserId());
                    LocalCache.saveAuthResponse(login);
                    LocalCache.saveVisitorLogin(false);
                    // Both outcomes end in unitChanged: on a failed reload, unitChangeFailed shows
                    // a toast and then calls it too.
                    Utils.baseServerData(disposables, loaded -> unitChanged(), this::unitChangeFailed);
                }, this::unitChangeFailed));
    }

    /**
     * Reached from a failed switch request or a failed reload. Either way the tabs are reopened
     * after the toast.
     */
    private void unitChangeFailed(Throwable e) {
        Log.e(TAG, "切换单位失败", e);
        Toast.makeText(this, String.format("切换单位失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
        unitChanged();
    }

    /** The tabs' fragments belong to the unit they were opened in (the service tab stops its requests when it asks for the switch): they are opened anew. */
    private void unitChanged() {
        // Removes only the fragments that sit in the tab container.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_container) {
                FragmentUtil.deleteFragment(getSupportFragmentManager(), fragment);
            }
        }
        // Carries out any queued removals now, so notifyUserUnitIdChange starts with the container
        // empty.
        getSupportFragmentManager().executePendingTransactions();
        presenter.notifyUserUnitIdChange();
    }

    /** The tabs the changed permissions allow, keeping the one shown where it is still there. */
    private void rebuildTabs() {
        // The last menu whose code equals currentTab wins; with no match, or currentTab null, the
        // index stays 0. Example: tabs home, message, mine with mine shown; if message is removed,
        // mine is found at index 1.
        List<MainPresenter.Navigation_Menu> menus = MainPresenter.getNavigationMenus();
        int index = 0;
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getCode().equals(currentTab)) {
                index = i;
            }
        }
        // Selecting calls the bar's listener, so presenter.jump runs for the kept tab.
        initBottomNavigation(menus, index);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Each part below acts on its own extras, so one intent can both change the tab and open
        // one or more pages.
        String tab = intent.getStringExtra(EXTRA_CHANGE_MAIN_TAB);
        if (!TextUtils.isEmpty(tab)) {
            binding.navigationView.select(tab);
        }
        String msgType = intent.getStringExtra("msg_type");
        Notice notice = (Notice) intent.getSerializableExtra("msg_obj");
        // Both extras are needed. The handler service is looked up through ARouter, and when none
        // is registered the notice is dropped.
        if (msgType != null && notice != null) {
            IAppMessageHandler handler = ARouter.getInstance().navigation(IAppMessageHandler.class);
            if (handler != null) {
                handler.handleMessage(this, msgType, notice, "外部通知", 202);
            }
        }
        if ("noticeFragment".equals(intent.getStringExtra("direction"))) {
            binding.navigationView.select("message");
        }
        // a server message whose notification was tapped while no screen was open (through the splash
        // screen), or that a vendor push's notification hands in
        String message = intent.getStringExtra("bundle_push_msg_delivery");
        IPushProvider push = ARouter.getInstance().navigation(IPushProvider.class);
        // The push provider is asked only when no server message came in the extras.
        if (TextUtils.isEmpty(message) && push != null) {
            message = push.initOfflinePushData(intent);
        }
        if (!TextUtils.isEmpty(message)) {
            // Parsed as a YunBaNotice; its type and notice go to the same handler as msg_type and
            // msg_obj above.
            YunBaNotice yunBaNotice = JsonUtil.fromJson(message, YunBaNotice.class);
            IAppMessageHandler handler = ARouter.getInstance().navigation(IAppMessageHandler.class);
            if (handler != null) {
                handler.handleMessage(this, yunBaNotice.getMsgType(), yunBaNotice.getNotice(), "外部通知", 202);
            }
        }
        // a chat message's notification
        MessagePushEntity chat = (MessagePushEntity) intent.getSerializableExtra(ConstantsNew.BUNDLE_MSG_INFO_SPLASH_DELIVERY);
        // The splash screen's extra is checked first. The main-delivery extra is read only when
        // the intent carries the matching action.
        if (chat == null && ConstantsNew.ACTION_MSG_INFO_MAIN_DELIVERY.equals(intent.getAction())) {
            chat = (MessagePushEntity) intent.getSerializableExtra(ConstantsNew.BUNDLE_MSG_INFO_MAIN_DELIVERY);
        }
        if (chat != null) {
            // Opens a one-to-one chat, with the sender's id as the conversation id and the
            // sender's name as the title.
            ARouter.getInstance().build(RouteUtils.Message_Chat_C2C)
                    .withInt("chat_info_type", TIMConversationType.C2C.value())
                    .withString("chat_info_id", chat.getSenderID())
                    .withString("chat_info_title", chat.getSender())
                    .navigation(this);
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void initBottomNavigation(List<MainPresenter.Navigation_Menu> menus, int selectIndex) {
        binding.navigationView.setMenus(menus);
        binding.navigationView.select(selectIndex);
    }

    @Override
    public void initBottomNavigation(List<MainPresenter.Navigation_Menu> menus, String selectCode) {
        binding.navigationView.setMenus(menus);
        binding.navigationView.select(selectCode);
    }

    @Override
    public void showMineTaskPopup(boolean show) {
        binding.ivMineTaskPopup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the contact guide each time changeTab gets the contact tab while the stored first-load
     * flag is true or was never stored.
     */
    @Override
    public void changeTab(String tab) {
        // The bottom bar already marks the tab it selected; the contact tab shows its guide the first time.
        if ("main_tab_contact".equals(tab)
                && SharedPreferencesUtils.getInstance().getBoolean(ContactGuideDialogFragment.CONTACT_FIRST_LOAD_KEY, true)) {
            ContactGuideDialogFragment.newInstance("我知道了", false).show(getSupportFragmentManager(), "contact_guide");
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both receiver registrations, stops pending requests and detaches the presenter
        // before the base class is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appReceiver);
        unregisterReceiver(netReceiver);
        disposables.dispose();
        presenter.detach();
        super.onDestroy();
    }
}
