package com.torsaro.weibao.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.databinding.ActivityMainBinding;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppMessageHandler;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;

import java.util.List;

/**
 * The home screen: the bottom tabs that the user's permissions allow (MainPresenter), each tab's
 * fragment shown in R.id.fragment_container. The extra change_main_tab selects a tab by code; a
 * tapped notification (msg_type, msg_obj) opens its page.
 */
@Route(path = "/main/home")
public class MainActivity extends BaseActivity implements MainContract.View {
    public static final String EXTRA_CHANGE_MAIN_TAB = "change_main_tab";

    private ActivityMainBinding binding;
    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navigationView.setOnItemSelectedListener(code -> presenter.jump(code));
        presenter = new MainPresenter(this);
        presenter.init(getSupportFragmentManager());
        presenter.created();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String tab = intent.getStringExtra(EXTRA_CHANGE_MAIN_TAB);
        if (!TextUtils.isEmpty(tab)) {
            binding.navigationView.select(tab);
        }
        String msgType = intent.getStringExtra("msg_type");
        Notice notice = (Notice) intent.getSerializableExtra("msg_obj");
        if (msgType != null && notice != null) {
            IAppMessageHandler handler = ARouter.getInstance().navigation(IAppMessageHandler.class);
            if (handler != null) {
                handler.handleMessage(this, msgType, notice, "外部通知", 202);
            }
        }
        if ("noticeFragment".equals(intent.getStringExtra("direction"))) {
            binding.navigationView.select("message");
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

    @Override
    public void changeTab(String tab) {
        // The bottom bar already marks the tab it selected; nothing else follows the tab here.
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
