/*
 * Drives the main screen: it builds the bottom navigation from the user's permission codes,
 * switches the content fragment when a tab code is chosen, and fetches a task reminder that
 * decides whether the mine tab shows its popup. The view calls created() once to build the menu
 * and start the request, then calls jump() with a menu code; the codes produced by
 * getNavigationMenus are cases that jump handles. The view must be a MainActivity, because
 * fragment swaps use its support FragmentManager. detach() drops the view and disposes the
 * reminder request, so it is meant to be the last call.
 */
package com.torsaro.weibao.ui.main;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.R;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.FragmentUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.weex.WXPageFragment;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainPresenter implements MainContract.Presenter {
    private static final String TAG = "MainPresenter";
    private MainContract.View mView;
    /**
     * Kept only so detach() can cancel the reminder request; it stays null when the user has no
     * reminder URL.
     */
    private Disposable newTaskRemindDisposable;
    /**
     * Weak so the presenter does not keep a FragmentManager alive after its activity is gone.
     */
    private WeakReference<FragmentManager> fragmentManagerWR;

    MainPresenter(MainContract.View view) {
        mView = view;
    }

    /**
     * Called once when the view is ready; it builds the menu from the current permissions and then
     * starts the reminder request.
     */
    @Override
    public void created() {
        // 显示底部导航菜单
        mView.initBottomNavigation(getNavigationMenus(), 0);

        requestNewTaskRemind();
    }

    /**
     * Rebuilds the menu after the user's unit changes, because the permissions and so the visible
     * tabs may differ; "service" is passed where created() passes 0.
     */
    public void notifyUserUnitIdChange() {
        mView.initBottomNavigation(getNavigationMenus(), "service");
    }

    private void requestNewTaskRemind() {
        // The request URL comes from the permission table, and an empty or missing URL means no
        // permission, so nothing is fetched and no disposable is kept.
        String url = UserPermissionUtil.getUrl("WB_MAIN_TASKREMIND");
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限获取任务提醒");
            return;
        }
        // Fetched on the IO scheduler and delivered on the main thread, because the result updates
        // the view.
        newTaskRemindDisposable = ServerManagerV2.INS.getAntService().newTaskRemind(url)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskRemind -> {
                    if (taskRemind != null) {
                        int taskId = LocalCache.getNewTaskRemind();
                        // A reminder is new only if its id is greater than the stored one. For
                        // example, stored 41 and server 42 give isNew true, the popup shows and 42
                        // is saved; a later fetch that still returns 42 gives 42 > 42 false and
                        // hides it.
                        boolean isNew = taskRemind.getTaskId() > taskId;
                        mView.showMineTaskPopup(isNew);
                        if (isNew) {
                            LocalCache.saveNewTaskRemind(taskRemind.getTaskId());
                        }
                    } else {
                        Log.e(TAG, "任务提醒失败");
                    }
                }, throwable -> Log.e(TAG, "任务提醒失败", throwable));
    }

    /**
     * Swaps the fragment in R.id.fragment_container under the given tag, and the callback creates
     * that fragment; the cast requires the view to be a MainActivity.
     */
    private void showFragment(String tag, FragmentUtil.NewFragmentCallback callback) {
        FragmentManager fm = ((MainActivity) mView).getSupportFragmentManager();
        FragmentUtil.startFragment(fm, R.id.fragment_container, tag, callback);
    }

    @Override
    public void init(FragmentManager fm) {
        if (fragmentManagerWR != null) {
            fragmentManagerWR.clear();
        }
        fragmentManagerWR = new WeakReference<>(fm);
    }

    @Override
    public void jump(String destination) {
        // destination must be non-null, because switching on a null String throws
        // NullPointerException; unknown codes fall to default and do nothing, and "mission" and
        // "workspace" open the same fragment.
        switch (destination) {
            case "examine":
                showFragment("Examine", () -> (Fragment) ARouter.getInstance().build("/examine/main").navigation());
                break;
            case "mission":
            case "workspace":
                showFragment("WorkSpace", () -> (Fragment) ARouter.getInstance().build("/work/main").navigation());
                break;
            case "mine":
                showFragment("Mine", () -> (Fragment) ARouter.getInstance().build("/mine/main").navigation());
                // Opening the mine tab hides the task popup, while the stored reminder id is left
                // unchanged.
                mView.showMineTaskPopup(false);
                mView.changeTab("main_tab_mine");
                break;
            case "service":
                showFragment("Service", () -> (Fragment) ARouter.getInstance().build("/service/main").navigation());
                mView.changeTab("main_tab_service");
                UMengModule.INSTANCE.reportEvent(mView.context(), "e_service");
                break;
            case "contact":
                // The contact page needs the logged-in unit; with no cached auth response no
                // fragment is shown, but the tab still changes below.
                LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                if (authResponse != null) {
                    showFragment("Contact", () -> {
                        String host = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
                        // Example: host H, unit id 7 and unit name N give
                        // H/wb/page/addressBook/organizationalStructure.js?unitId=7&unitName=N.
                        String weexUrl = String.format(Locale.CHINA, "%s%s?unitId=%d&unitName=%s", host, "/wb/page/addressBook/organizationalStructure.js", authResponse.getUnitId(), authResponse.getUnitName());
                        return WXPageFragment.newInstance(weexUrl, "organizationalStructure.js", WXPageFragment.PAGE_TYPE_CONTACT);
                    });
                }
                mView.changeTab("main_tab_contact");
                break;
            case "message":
                showFragment("Message", () -> (Fragment) ARouter.getInstance().build("/message/main").navigation());
                mView.changeTab("main_tab_message");
                UMengModule.INSTANCE.reportEvent(mView.context(), "e_message");
                break;
            default:
                break;
        }
    }

    @Override
    public void detach() {
        // The disposal below keeps a late reminder result from calling into the now-null view.
        mView = null;
        if (fragmentManagerWR != null) {
            fragmentManagerWR.clear();
            fragmentManagerWR = null;
        }
        if (newTaskRemindDisposable != null) {
            newTaskRemindDisposable.dispose();
        }
    }

    /**
     * Static, so the menu can be built without a presenter. Tabs appear in the fixed order
     * workspace, message, service, contact, mine, and each one appears only if its permission is
     * held. For example, holding only WB_MESSAGE and WB_MINE yields [message, mine], and holding
     * none yields an empty list.
     */
    public static List<Navigation_Menu> getNavigationMenus() {
        UserPermissionUtil.hasPermission("WB_ALARM");
        final boolean mine = UserPermissionUtil.hasPermission("WB_MINE");
        UserPermissionUtil.hasPermission("WB_STATISTICS");
        final boolean service = UserPermissionUtil.hasPermission("WB_SERVICE");
        final boolean message = UserPermissionUtil.hasPermission("WB_MESSAGE");
        final boolean maillist = UserPermissionUtil.hasPermission("WB_MAILLLIST");
        final boolean workbench = UserPermissionUtil.hasPermission("WB_WORKBENCH");

        List<Navigation_Menu> menus = new ArrayList<>();
        if (workbench) {
            menus.add(new Navigation_Menu("工作台", "workspace", R.drawable.main_navigation_menu_workbench_selector));
        }
        if (message) {
            menus.add(new Navigation_Menu("消息", "message", R.drawable.main_navigation_menu_message_selector));
        }
        if (service) {
            menus.add(new Navigation_Menu("服务", "service", R.drawable.main_navigation_menu_service_selector));
        }
        if (maillist) {
            menus.add(new Navigation_Menu("通讯录", "contact", R.drawable.main_navigation_menu_contact_selector));
        }
        if (mine) {
            menus.add(new Navigation_Menu("我的", "mine", R.drawable.main_navigation_menu_mine_selector));
        }
        return menus;
    }

    /**
     * One bottom tab: name is the label, code is the value handed to jump(), and drawableResouce
     * is the selector drawable's resource id.
     */
    public static class Navigation_Menu {
        private String name;
        private String code;
        private int drawableResouce;

        public Navigation_Menu(String name, String code, int drawableResouce) {
            this.name = name;
            this.code = code;
            this.drawableResouce = drawableResouce;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getDrawableResouce() {
            return drawableResouce;
        }

        public void setDrawableResouce(int drawableResouce) {
            this.drawableResouce = drawableResouce;
        }
    }
}
