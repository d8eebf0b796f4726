package com.torsaro.weibao.module_task.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.room.tables.PatrolInspectOrderTable;
import com.torsaro.weibao.lib_base.utils.room.util.PatrolInspectOrderConvertUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_base.weex.WXPageFragment;
import com.torsaro.weibao.lib_network.ant.response.PatrolInspectOrderDataBean;
import com.torsaro.weibao.lib_network.ant.response.QrAnnualDataBean;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.AddTaskCodeActivity;
import com.torsaro.weibao.module_task.activity.CollectReportActivity;
import com.torsaro.weibao.module_task.activity.MyCaptureActivity;
import com.torsaro.weibao.module_task.activity.OfflineMaintenanceListActivity;
import com.torsaro.weibao.module_task.activity.PatrolInspectionOrderActivity;
import com.torsaro.weibao.module_task.activity.PatrolInspectionOrderSummaryActivity;
import com.torsaro.weibao.module_task.activity.PatrolInspectionStartActivity;
import com.torsaro.weibao.module_task.activity.SelfRepairStartActivity;
import com.torsaro.weibao.module_task.activity.UrgentRepairDispatchActivity;
import com.torsaro.weibao.module_task.databinding.FragmentTaskTabBinding;
import com.torsaro.weibao.module_task.databinding.TaskPopupTaskTabMenuMoreBinding;
import com.torsaro.weibao.module_task.home_page.WbPopupGetCashViewHelper;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The page list and the title list are filled together in onCreateView and handed to the pager
 * adapter by reference, so each index in fragments matches the same index in tabTitles and the tab
 * at that position. The badge and tab-switch code finds pages by their type rather than by a fixed
 * index, because which pages exist differs from user to user.
 */
@Route(path = "/task/main")
public class TaskTabFragment extends Fragment {
    /**
     * View binding inflated in onCreateView; the badge methods, tab switching and the request
     * callbacks that use its root context all assume the view has been created.
     */
    private FragmentTaskTabBinding binding;
    /**
     * Helper attached to the root layout in onCreateView; it is shrunk when the fragment is hidden
     * and detached in onDestroy.
     */
    WbPopupGetCashViewHelper wbpopCashHelper;
    private String registerCode;
    private int comeFrom;

    private List<Fragment> fragments;
    private List<String> tabTitles;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Request codes come in capture/manual pairs, one pair per flow (maintenance, patrol
     * inspection, annual inspection, offline maintenance). onActivityResult handles both codes of
     * a pair in one case, so the code only records which screen was opened, not how its result is
     * processed.
     */
    private static final int REQUEST_CODE_ADD_TASK_BY_CAPTURE = 213;
    private static final int REQUEST_CODE_ADD_TASK_BY_MANUAL = 214;
    private static final int REQUEST_CODE_ADD_PATROL_INSPECT_BY_CAPTURE = 215;
    private static final int REQUEST_CODE_ADD_PATROL_INSPECT_BY_MANUAL = 216;
    private static final int REQUEST_CODE_ADD_ANNUAL_INSPECT_BY_CAPTURE = 217;
    private static final int REQUEST_CODE_ADD_ANNUAL_INSPECT_BY_MANUAL = 218;
    private static final int REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE = 219;
    private static final int REQUEST_CODE_ADD_TASK_OFFLINE_BY_MANUAL = 220;

    /**
     * Created by registerRedPointBroad and unregistered in onDetach; it stays null until the view
     * has been created.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Created in onCreateView and disposed in onDestroy; every network and database subscription
     * started in this class is added to it, so all of them are disposed together with the
     * fragment.
     */
    private CompositeDisposable compositeDisposable;

    private static final String TAG = "TaskTabFragment";

    public TaskTabFragment() {
    }

    /**
     * Stores both values in the argument bundle so they survive recreation by the system; onCreate
     * reads them back, with comeFrom defaulting to 0 when absent.
     */
    public static TaskTabFragment newInstance(String register, int comeFrom) {
        TaskTabFragment fragment = new TaskTabFragment();
        Bundle args = new Bundle();
        args.putInt("come_from",comeFrom);
        args.putString("register_mode",register);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built through the no-argument constructor, which
        // leaves registerCode null and comeFrom 0.
        if (getArguments() != null) {
            registerCode = getArguments().getString("register_mode");
            comeFrom = getArguments().getInt("come_from");
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard is needed because onCreateView, which creates both objects, may never have run
        // if the fragment is destroyed before its view exists.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if(wbpopCashHelper!=null){
            wbpopCashHelper.onDetach();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentTaskTabBinding.inflate(inflater);
        // The welfare entry requires the point sign-in permission. The more-menu button is kept
        // only if scanning or location upload is allowed, although the pop-up it opens also shows
        // further items gated by their own permissions.
        boolean hasPointSignIn = UserPermissionUtil.hasPermission("WB_MINE_POINT_SIGN_IN");
        boolean hasTaskScan = UserPermissionUtil.hasPermission("WB_TASK_SCAN");
        boolean hasCollectionUpload = UserPermissionUtil.hasPermission("WB_TASK_COLLECTIONLOCATIONUPLOAD");
        if (hasPointSignIn) {
            binding.clMenuWelfare.setVisibility(View.VISIBLE);
            binding.clMenuWelfare.startAnimation(AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.task_welfare));
            binding.clMenuWelfare.setOnClickListener(view -> onClickWelfare());
        } else {
            binding.clMenuWelfare.setVisibility(View.GONE);
        }
        // When neither permission is held, the button is hidden and gets no listener, so none of
        // the pop-up shortcuts can be reached even if their own permissions are granted.
        if (hasTaskScan || hasCollectionUpload) {
            binding.clMenuMore.setOnClickListener(view -> onClickMore());
        } else {
            binding.clMenuMore.setVisibility(View.GONE);
        }

        // Created before any page is added or any request can start, because the request methods
        // add to it without a null check.
        this.compositeDisposable = new CompositeDisposable();
        fragments = new ArrayList<>(4);

        tabTitles = new ArrayList<>(4);
        addTodoPage();
        addAttentionPage();
        addTodayMaintenance();
        if(UserPermissionUtil.hasPermission("WB_TASK_OASP")){
            addOATaskPage();
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), fragments, tabTitles);

        // With at most four pages, a limit of three keeps every other page retained from any
        // position, so switching tabs never destroys and rebuilds a page's view.
        binding.vpContainer.setOffscreenPageLimit(3);
        binding.vpContainer.setSwipeEnabled(false);
        binding.vpContainer.setAdapter(mSectionsPagerAdapter);
        binding.vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page is read from the same list the adapter serves, so the selected position
                // maps straight to a fragment.
                Fragment fragment = fragments.get(position);

                binding.vpContainer.setSwipeEnabled(!(fragment instanceof TodoTaskFragment));
                // Broadcasts need an activity context. If the fragment is detached, the swipe flag
                // is still updated but no page change is announced.
                if(getActivity()==null)return;
                // Announces the newly selected page with a local broadcast named after it;
                // selecting the OA approval page sends nothing.
                if(fragment instanceof TodoTaskFragment){
                    Intent intent = new Intent("TASK_TAB_CHANGE_TODO");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }else if (fragment instanceof TodayMaintenanceFragment){
                    Intent intent = new Intent("TASK_TAB_CHANGE_TODAY_MAINTENANCE");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }else if (fragment instanceof AttentionTaskFragment){
                    Intent intent = new Intent("TASK_TAB_CHANGE_ATTENTION");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // setupWithViewPager creates one tab per adapter page using getPageTitle, so the tab count
        // below equals fragments.size() and tab i belongs to fragments.get(i).
        binding.tlTab.setupWithViewPager(binding.vpContainer);

        int size = binding.tlTab.getTabCount();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = binding.tlTab.getTabAt(i);
            if (tab == null) continue;
            // Each tab gets a custom layout holding a title and a badge (tv_num). The badge
            // methods later find that view again through getCustomView, so they rely on this step
            // having run.
            tab.setCustomView(R.layout.task_item_task_tab);
            View view = tab.getCustomView();
            if (view == null) continue;
            TextView tvTitle = view.findViewById(R.id.tv_title);
            // The title is chosen by page type, which gives the same text as tabTitles holds at
            // this index.
            Fragment tmpFrag = fragments.get(i);
            if (tmpFrag instanceof TodoTaskFragment) {
                tvTitle.setText("待办");
            } else if (tmpFrag instanceof TodayMaintenanceFragment) {
                tvTitle.setText("今日维保");
            }  else if (tmpFrag instanceof AttentionTaskFragment) {
                tvTitle.setText("需关注");
            } else if (tmpFrag instanceof OAApproveFragment) {
                tvTitle.setText("OA审核");
            }
        }

        // Registered here rather than in onCreate because the receiver updates tab views and the
        // pager, which exist only after this method has built them.
        this.registerRedPointBroad();
        // Attached to the root layout and asked to load its content right away; onHiddenChanged
        // and onDestroy later shrink and detach it.
        wbpopCashHelper=new WbPopupGetCashViewHelper(this,binding.layoutRoot);
        wbpopCashHelper.getActive();
        return binding.getRoot();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to hidden is handled; showing the fragment again leaves the helper
        // as it is.
        if(this.isHidden()){
            if(wbpopCashHelper!=null){
                wbpopCashHelper.changeToSmall();
            }
        }
    }

    /**
     * Builds a new focusable pop-up each time the menu button is tapped. Each item is shown only
     * when its permission holds, and urgent repair, annual inspection and patrol inspection also
     * require the department-admin flag. Every item's click runs its action first and then
     * dismisses the pop-up.
     */
    private void onClickMore() {
        Context context = getContext();
        if (context == null) return;
        TaskPopupTaskTabMenuMoreBinding bindingPop = TaskPopupTaskTabMenuMoreBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout fl = bindingPop.getRoot();
        PopupWindow popupWindow = new PopupWindow(fl, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        boolean hasTaskScan = UserPermissionUtil.hasPermission("WB_TASK_SCAN");
        boolean hasOfflineMaintenance = UserPermissionUtil.hasPermission("WB_TASK_WB_OFFLINE");
        boolean hasCollectionUpload = UserPermissionUtil.hasPermission("WB_TASK_COLLECTIONLOCATIONUPLOAD");
        boolean hasAssessment = UserPermissionUtil.hasPermission("WB_TASK_ASSESSMENT");
        boolean hasUrgentRepair = UserPermissionUtil.hasPermission("WB_TASK_URGENTREPAIR");
        boolean hasAnnualInspection = UserPermissionUtil.hasPermission("WB_TASK_ANNUALINSPECTION");
        boolean hasPatrolInspection = UserPermissionUtil.hasPermission("WB_TASK_PATROLINSPECTION");
        boolean hasSelfRepair = UserPermissionUtil.hasPermission("WB_TASK_SELFREPAIR");

        boolean isDepartmentAdmin = LocalCache.isDepartmentAdmin();
        bindingPop.clScan.setVisibility(hasTaskScan ? View.VISIBLE : View.GONE);
        bindingPop.clWbOffline.setVisibility(hasOfflineMaintenance ? View.VISIBLE : View.GONE);
        bindingPop.clCollect.setVisibility(hasCollectionUpload ? View.VISIBLE : View.GONE);
        bindingPop.clAssessment.setVisibility(hasAssessment ? View.VISIBLE : View.GONE);
        bindingPop.clUrgentRepair.setVisibility(hasUrgentRepair && isDepartmentAdmin? View.VISIBLE : View.GONE);
        bindingPop.clAnnualInspection.setVisibility(hasAnnualInspection && isDepartmentAdmin? View.VISIBLE : View.GONE);
        bindingPop.clPatrolInspection.setVisibility(hasPatrolInspection && isDepartmentAdmin? View.VISIBLE : View.GONE);
        bindingPop.clSelfRepair.setVisibility(hasSelfRepair ? View.VISIBLE : View.GONE);

        // The scan item starts the add-maintenance flow, which first checks whether a network is
        // available.
        bindingPop.clScan.setOnClickListener((View v) -> {
            onClickAddTask();
            popupWindow.dismiss();
        });

        bindingPop.clWbOffline.setOnClickListener((View v) -> {
            onClickWbOffline(v);
            popupWindow.dismiss();
        });

        bindingPop.clCollect.setOnClickListener(v -> {
            onClickCollectReport();
            popupWindow.dismiss();
        });

        bindingPop.clAssessment.setOnClickListener(v -> {
            onClickAssessment(v);
            popupWindow.dismiss();
        });

        bindingPop.clUrgentRepair.setOnClickListener(v -> {
            onClickUrgentRepair(v);
            popupWindow.dismiss();
        });
        bindingPop.clAnnualInspection.setOnClickListener(v -> {
            onClickAnnualInspection(v);
            popupWindow.dismiss();
        });
        bindingPop.clPatrolInspection.setOnClickListener(v -> {
            onClickPatrolInspection(v);
            popupWindow.dismiss();
        });

        bindingPop.clSelfRepair.setOnClickListener(v -> {
            onClickSelfRepair(v);
            popupWindow.dismiss();
        });


        // Outside touches close the pop-up; the transparent background is set only when the
        // fragment has an activity to load the drawable from.
        popupWindow.setOutsideTouchable(true);
        if (getActivity() != null) {
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_normal_transparent));
        }
        // Drops the pop-up below the menu button, shifted up by 24 pixels so it slightly overlaps
        // the button.
        popupWindow.showAsDropDown(binding.clMenuMore, 0, -24);
        // Must come after showAsDropDown: the dim flag is written into the pop-up window's layout
        // parameters, which exist only once the pop-up is showing.
        dimBehind(popupWindow);
    }

    private void onClickWbOffline(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, OfflineMaintenanceListActivity.class);
        startActivity(intent);
    }

    private void onClickSelfRepair(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, SelfRepairStartActivity.class);
        startActivity(intent);
    }

    /**
     * Dims the screen behind a pop-up that is already showing. The root of the content view is the
     * view the pop-up added to the window manager, so its layout params are
     * WindowManager.LayoutParams. Adding FLAG_DIM_BEHIND with dimAmount 0.3 (on a scale from 0, no
     * dim, to 1, fully dark) and pushing the params back with updateViewLayout darkens everything
     * under the pop-up.
     */
    private static void dimBehind(PopupWindow popupWindow) {
        View container = popupWindow.getContentView().getRootView();
        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    /**
     * 点击巡检，如果
     * 选择的是手动输入，则跳转到输入注册代码页
     * 选择的是扫码输入，则跳转带扫码页面
     *
     * @param v 点击控件
     */
    private void onClickPatrolInspection(View v) {
        // A stored way of 0 means the last successful add went through scanning, so the scanner
        // opens; any other value opens manual entry. The annual-inspection flow and both
        // add-maintenance flows follow the same rule.
        if (LocalCache.getLatestAddTaskWay() != 0) {
            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_PATROL_INSPECT_BY_MANUAL, "添加巡检任务", "addPatrolInspect");
        } else {
            gotoCaptureActivity(REQUEST_CODE_ADD_PATROL_INSPECT_BY_CAPTURE, "addPatrolInspect");
        }
    }

    /**
     * 跳转年检逻辑
     *
     * @param v 点击控件
     */
    private void onClickAnnualInspection(View v) {
        if (LocalCache.getLatestAddTaskWay() == 0) {
            gotoCaptureActivity(REQUEST_CODE_ADD_ANNUAL_INSPECT_BY_CAPTURE, "addAnnualInspect");
        } else {
            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_ANNUAL_INSPECT_BY_MANUAL, "添加年检任务", "addAnnualInspect");
        }
    }

    private void onClickUrgentRepair(View v) {
        // Uses getActivity() as the intent context. This screen is reachable from the pop-up only
        // for department admins who hold the urgent-repair permission.
        Intent intent = new Intent(getActivity(), UrgentRepairDispatchActivity.class);
        startActivity(intent);
    }

    private void onClickAssessment(View v) {
        // The page address is the configured Weex base URL with a fixed path and query appended,
        // opened in the Weex page activity.
        Intent intent = new Intent(v.getContext(), WXPageActivity.class);
        intent.setData(Uri.parse(String.format(
                "%s%s",
                MyApp.getInstance().getRetrofitConfig().getWeexUrl(),
                "/wb/page/serveDetail/checkDetail.js?isWXBWB=1")));
        startActivity(intent);
    }

    private void onClickCollectReport() {
        Intent intent = new Intent(getContext(), CollectReportActivity.class);
        startActivity(intent);
    }

    private void addTodoPage() {
        TodoTaskFragment tmpFrag = TodoTaskFragment.newInstance(registerCode);
        fragments.add(tmpFrag);
        tabTitles.add("待办");
    }

    /**
     * Added only when the maintenance permission is held; the two string arguments are fixed
     * values.
     */
    private void addTodayMaintenance() {
        if (UserPermissionUtil.hasPermission("WB_TASK_WEIBAO")) {
            TodayMaintenanceFragment tmpFrag = TodayMaintenanceFragment.newInstance("a", "b");
            fragments.add(tmpFrag);
            tabTitles.add("今日维保");
        }
    }

    private void addAttentionPage() {
        if(LocalCache.isDepartmentAdmin()) {
            AttentionTaskFragment tmpFrag = AttentionTaskFragment.newInstance(registerCode);
            fragments.add(tmpFrag);
            tabTitles.add("需关注");
        }
    }

    /**
     * Called only when the OA permission holds and after every other page has been added, so when
     * present it is always the last tab.
     */
    private void addOATaskPage(){
        OAApproveFragment tmpFrag = new OAApproveFragment();
        fragments.add(tmpFrag);
        tabTitles.add("OA审核");
    }

    /**
     * 点击福利
     */
    private void onClickWelfare() {
        // Formats with Locale.CHINA so the %d tab number is written in ASCII digits, giving
        // ".../integrationCenter.js?tab=0" after the base URL; the intent also carries
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(binding.getRoot().getContext(), WXPageActivity.class);
        String weexUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
        intent.setData(Uri.parse(String.format(
                Locale.CHINA,
                "%s/wb/page/integral/integrationCenter.js?tab=%d", weexUrl, 0)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showTodoRedNum(int jb) {
        int size = binding.tlTab.getTabCount();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = binding.tlTab.getTabAt(i);
            if (tab == null) continue;
            View view = tab.getCustomView();
            if (view == null) continue;
            TextView number = view.findViewById(R.id.tv_num);
            Fragment tmpFrag = fragments.get(i);
            if (tmpFrag instanceof TodoTaskFragment) {
                number.setText(jb <= 99 ? String.valueOf(jb) : "99+");
                number.setVisibility(jb <= 0 ? View.GONE : View.VISIBLE);
                view.invalidate();
                break;
            }
        }
    }

    /**
     * Applies the same badge rule as showTodoRedNum to the needs-attention tab. Non-admins have no
     * such tab, so for them the call changes nothing.
     */
    private void showAttentionRedNum(int jb) {
        int size = binding.tlTab.getTabCount();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = binding.tlTab.getTabAt(i);
            if (tab == null) continue;
            View view = tab.getCustomView();
            if (view == null) continue;
            TextView number = view.findViewById(R.id.tv_num);
            Fragment tmpFrag = fragments.get(i);
            if (tmpFrag instanceof AttentionTaskFragment) {
                number.setText(jb <= 99 ? String.valueOf(jb) : "99+");
                number.setVisibility(jb <= 0 ? View.GONE : View.VISIBLE);
                view.invalidate();
                break;
            }
        }
    }
    /**
     * Applies the same badge rule to the today's-maintenance tab, which exists only when the
     * maintenance permission is held.
     */
    private void showTodayMaintenanceRedNum(int jb) {
        int size = binding.tlTab.getTabCount();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = binding.tlTab.getTabAt(i);
            if (tab == null) continue;
            View view = tab.getCustomView();
            if (view == null) continue;
            TextView number = view.findViewById(R.id.tv_num);
            Fragment tmpFrag = fragments.get(i);
            if (tmpFrag instanceof TodayMaintenanceFragment) {
                number.setText(jb <= 99 ? String.valueOf(jb) : "99+");
                number.setVisibility(jb <= 0 ? View.GONE : View.VISIBLE);
                view.invalidate();
                break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterRedPointBroad();
    }

    /**
     * Listens on the local broadcast bus for three badge counts and one tab-switch request. Each
     * count action carries its number under KEY_ACTION_COUNT (0 if missing) and is routed to the
     * badge method for its tab. ACTION_CHANGE_TAB reuses the same extra as a page selector,
     * handled by changeTab, and can also close every activity except this fragment's host.
     */
    private void registerRedPointBroad() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_TODO_COUNT");
        intentFilter.addAction("ACTION_ATTENTION_COUNT");
        intentFilter.addAction("ACTION_TODAY_MAINTENANCE_COUNT");
        intentFilter.addAction("ACTION_CHANGE_TAB");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TextUtils.equals("ACTION_TODO_COUNT", action)) {
                    int jb = intent.getIntExtra("KEY_ACTION_COUNT", 0);
                    showTodoRedNum(jb);
                } else if (TextUtils.equals("ACTION_TODAY_MAINTENANCE_COUNT", action)) {
                    int jb = intent.getIntExtra("KEY_ACTION_COUNT", 0);
                    showTodayMaintenanceRedNum(jb);
                } else if (TextUtils.equals("ACTION_ATTENTION_COUNT", action)) {
                    int jb = intent.getIntExtra("KEY_ACTION_COUNT", 0);
                    showAttentionRedNum(jb);
                } else if (TextUtils.equals("ACTION_CHANGE_TAB", action)) {
                    changeTab(intent);

                    //关闭其他页面
                    boolean isFinishOtherActivities = intent.getBooleanExtra("KEY_ACTION_FINISH_OTHER_ACTIVITY", false);
                    if (isFinishOtherActivities) {
                        AppActivityManager.INSTANCE.finishAllActivityExcept(getActivity());
                    }
                }
            }
        };
        // Without a context the receiver object is still created but never registered, so no badge
        // or tab broadcast reaches this fragment.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private void changeTab(Intent intent) {
        int jb = intent.getIntExtra("KEY_ACTION_COUNT", 0);
        if (jb == 0) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fr = fragments.get(i);
                if (fr instanceof TodoTaskFragment) {
                    binding.vpContainer.setCurrentItem(i);
                    break;
                }
            }
        } else if (jb == 1) {//如果显示需关注，切换到 需关注页面
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fr = fragments.get(i);
                if (fr instanceof AttentionTaskFragment) {
                    binding.vpContainer.setCurrentItem(i);
                    break;
                }
            }
        }else if (jb == 2) {//如果显示tab今日维保，切换到 今日维保页面
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fr = fragments.get(i);
                if (fr instanceof TodayMaintenanceFragment) {
                    binding.vpContainer.setCurrentItem(i);
                    break;
                }
            }
        }else if (jb == 3) {//切换到 Weex 页面
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fr = fragments.get(i);
                if (fr instanceof WXPageFragment) {
                    binding.vpContainer.setCurrentItem(i);
                    break;
                }
            }
        }else if (jb == 4) {//切换到 OA审核页面并刷新
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fr = fragments.get(i);
                // Besides selecting the page, asks it to reload its list, which none of the other
                // targets does.
                if (fr instanceof OAApproveFragment) {
                    binding.vpContainer.setCurrentItem(i);
                    ((OAApproveFragment)fr).refreshList();
                    break;
                }
            }
        }
    }

    /**
     * Undoes registerRedPointBroad; it does nothing when no receiver was created or no context is
     * available.
     */
    private void unregisterRedPointBroad() {
        if (broadcastReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * 点击添加维保任务，
     * 如果有网，判断最后一次操作（扫码或者手输）
     * 跳转到扫码页面或者手输页面
     * 如果没有网，弹框接入离线维保
     */
    private void onClickAddTask() {
        FragmentActivity atv = getActivity();
        if (atv == null) return;
        // With no ConnectivityManager the tap does nothing. A network counts as present only when
        // there is an active network and it reports itself available; otherwise the user is asked
        // whether to start offline maintenance.
        ConnectivityManager cm = (ConnectivityManager) atv.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return;
        @SuppressLint("MissingPermission") NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            onClickAddTaskOnline();
        } else {
            showAddTaskOfflineDialog(atv);
        }
    }

    /**
     * 点击添加维保任务，并且有网络
     */
    private void onClickAddTaskOnline() {
        // The online flow uses the add-task request codes. The offline variant below differs only
        // in its codes and type string, which decide how onActivityResult turns the entered code
        // into an order.
        if (LocalCache.getLatestAddTaskWay() != 0) {
            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_TASK_BY_MANUAL, "添加维保任务", "addTask");
        } else {
            gotoCaptureActivity(REQUEST_CODE_ADD_TASK_BY_CAPTURE, "addTask");
        }
    }

    /**
     * 显示是否允许跳转离线页面 Dialog
     *
     * @param atv 上下文
     */
    private void showAddTaskOfflineDialog(FragmentActivity atv) {
        // No handler is passed for the second action, so declining starts nothing here.
        DialogUtil.show(
                atv,
                "当前没有网络，是否开始离线维保？",
                view -> onClickAddTaskOffline(),
                null);
    }

    /**
     * 点击确定
     */
    private void onClickAddTaskOffline() {
        if (LocalCache.getLatestAddTaskWay() != 0) {
            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_TASK_OFFLINE_BY_MANUAL, "添加维保任务", "addTaskOffline");
        } else {
            gotoCaptureActivity(REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE, "addTaskOffline");
        }
    }


    /**
     * Opens manual entry for result with a fixed label and hint, the given screen title, and the
     * flow type under "zxingType", the same key the scanner receives, so both screens are told
     * which flow they serve. The result comes back to onActivityResult under requestCode.
     */
    private void gotoAddTaskCodeActivity(int requestCode, String title, String type) {
        Intent intent = new Intent(getActivity(), AddTaskCodeActivity.class);
        intent.putExtra("extra_register_code_title", "请输入注册代码/设备编号");
        intent.putExtra("extra_register_code_hint", "请输入注册代码/设备编号");
        intent.putExtra("extra_title", title);
        intent.putExtra("zxingType", type);
        startActivityForResult(intent, requestCode);
    }

    /**
     * @param requestCode 场景码
     */
    private void gotoCaptureActivity(int requestCode, String type) {
        // Opens the scanner only after the camera and storage permissions are granted. A refusal,
        // either in the system prompt or in the explanation dialog, shows a short toast, and a
        // permanent refusal is handed to the helper's retry with the same permission names. The
        // scan result comes back to onActivityResult under requestCode.
        PermissionHelper.INSTANCE.checkAndRequestPermission(
                getActivity(),
                new IPermissionCb() {
                    @Override
                    public void onPermitted() {
                        Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
                        intent.putExtra("zxingType", type);
                        startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(getActivity(), com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDialogDenied() {
                        Toast.makeText(getActivity(), com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNeverAsked() {
                        PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(), getString(R.string.common_permission_camera) + "、" + getString(R.string.common_permission_storage));
                    }
                },
                getString(R.string.common_permission_camera) + "、" + getString(R.string.common_permission_storage),
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
        );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every flow reads the code from "ZXING_RESULT" when the result is RESULT_OK. On
        // RESULT_CANCELED, a "manualDialog" flag of true means the user chose to type the code, so
        // manual entry opens with that flow's capture code and its result lands back in the same
        // case. A result without data is ignored.
        switch (requestCode) {
            case REQUEST_CODE_ADD_TASK_BY_CAPTURE:
            case REQUEST_CODE_ADD_TASK_BY_MANUAL:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String registerCode = data.getStringExtra("ZXING_RESULT");
                        onGetAddTaskRegisterCode(registerCode);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        boolean dialog = data.getBooleanExtra("manualDialog", false);
                        if (dialog) {
                            //转为手动输入
                            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_TASK_BY_CAPTURE, "添加维保任务", "addTask");
                        }
                    }
                }
                break;
            case REQUEST_CODE_ADD_PATROL_INSPECT_BY_CAPTURE:
            case REQUEST_CODE_ADD_PATROL_INSPECT_BY_MANUAL:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String registerCode = data.getStringExtra("ZXING_RESULT");
                        onGetPatrolInspectRegisterCode(registerCode);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        boolean dialog = data.getBooleanExtra("manualDialog", false);
                        if (dialog) {
                            //转为手动输入
                            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_PATROL_INSPECT_BY_CAPTURE, "添加巡检任务", "addPatrolInspect");
                        }
                    }
                }
                break;
            case REQUEST_CODE_ADD_ANNUAL_INSPECT_BY_CAPTURE:
            case REQUEST_CODE_ADD_ANNUAL_INSPECT_BY_MANUAL:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String registerCode = data.getStringExtra("ZXING_RESULT");
                        onGetAnnualInspectRegisterCode(registerCode);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        boolean dialog = data.getBooleanExtra("manualDialog", false);
                        if (dialog) {
                            //转为手动输入
                            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_ANNUAL_INSPECT_BY_CAPTURE, "添加年检任务", "addAnnualInspect");
                        }
                    }
                }
                break;
            case REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE:
            case REQUEST_CODE_ADD_TASK_OFFLINE_BY_MANUAL:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String registerCode = data.getStringExtra("ZXING_RESULT");
                        // isCapture defaults to true, so a result without that extra counts as
                        // scanned and isManual is false.
                        boolean isManual = !data.getBooleanExtra("isCapture", true);
                        // Offline orders are built locally from the code instead of being
                        // requested from a server, then opened like any other order and followed
                        // by the same post-add steps.
                        CommonOrder commonOrder = MaintenanceUtil.createOfflineCommonOrder(registerCode, isManual);
                        CommonOrderClickHelp.onClickWeibaoItem(getActivity(), commonOrder, false);
                        successAddTask();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        boolean dialog = data.getBooleanExtra("manualDialog", false);
                        if (dialog) {
                            //转为手动输入
                            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE, "添加维保任务", "addTaskOffline");
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 通过扫码获取到注册代码/设备编号，进行接口请求
     *
     * @param registerCode 注册代码
     */
    private void onGetAddTaskRegisterCode(String registerCode) {
        requestAddTask(registerCode);
    }

    /**
     * Only users with the add-task permission trigger a request; others get a logged error and a
     * toast. On success the returned order is opened and successAddTask runs, and the disposable
     * is kept so the request is disposed together with the fragment.
     */
    private void requestAddTask(String verificationCode) {
        if (UserPermissionUtil.hasPermission("WB_TASK_ADD")) {
            //有添加任务的权限
            Disposable disposable = MaintenanceUtil.requestAddTask(getActivity(), verificationCode, null, 0, false, msg -> {
                CommonOrderClickHelp.onClickWeibaoItem(getActivity(), msg.getData(), false);
                successAddTask();
            });
            compositeDisposable.add(disposable);
        } else {
            Log.e(TAG, "您没有权限添加任务");
            Toast.makeText(getActivity(), "您没有权限添加任务", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 通过扫码获取到注册代码/设备编号，进行接口请求
     *
     * @param registerCode 注册代码
     */
    private void onGetAnnualInspectRegisterCode(String registerCode) {
        // Sends the code to the server's annual-inspection check, passes the response through
        // FlatMapFunction, works on the IO scheduler and delivers on the main thread. A blocking
        // overlay is shown from subscription until the stream ends either way. Success opens the
        // annual-inspection Weex page with the register code as a query value, and failure shows a
        // toast with the error message.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .qrAnnual(registerCode)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable13 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(
                        (QrAnnualDataBean dataBean) -> {
                            Intent intent = new Intent(binding.getRoot().getContext(), WXPageActivity.class);
                            intent.setData(Uri.parse(String.format(
                                    "%s%s?registerCode=%s",
                                    MyApp.getInstance().getRetrofitConfig().getWeexUrl(),
                                    "/wb/page/yearlyInspection/liftYearlyInspection.js",
                                    registerCode)));
                            startActivity(intent);
                        },
                        throwable -> {
                            Toast.makeText(getActivity(), String.format("扫码年检失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                            Log.e(TAG, "扫码年检失败", throwable);
                        }
                );
        compositeDisposable.add(disposable);
    }


    /**
     * 通过扫码获取到注册代码/设备编号，进行接口请求
     *
     * @param registerCode 注册代码
     */
    private void onGetPatrolInspectRegisterCode(String registerCode) {
        //获取用户信息
        LoginUsingPOSTResponse response = LocalCache.getAuthResponse();
        // Without cached login data nothing happens, because the lookup needs the user and unit
        // ids.
        if (response == null) return;
        //先去缓存里面找，找不到再去服务器取
        MaintDaoAccess dao = MaintDaoAccess.getInstance();
        // Looks for a locally stored patrol order matching this user, code and unit. A found order
        // whose end time is 0 or less opens the order screen so it can be continued; a positive
        // end time opens its summary instead. Any error from the lookup falls back to
        // requestInspectContent on the server.
        Disposable disposable = dao.getDb().inspectDao().getOrderByKeys(
                response.getUserId(),
                registerCode,
                response.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable13 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(
                        (PatrolInspectOrderTable order) -> {
                            PatrolInspectOrderDataBean patrolInspectOrder = PatrolInspectOrderConvertUtil.orderEntityToBean(order);

                            if (order.getEndTime() <= 0) {
                                PatrolInspectionOrderActivity.start(getActivity(), patrolInspectOrder, true, false);
                            } else {
                                PatrolInspectionOrderSummaryActivity.start(getActivity(), patrolInspectOrder, false);
                            }
                        },
                        (Throwable throwable) -> {
                            Log.e(TAG, "缓存获取巡检单失败", throwable);
                            requestInspectContent(registerCode);
                        });

        compositeDisposable.add(disposable);

    }

    /**
     * Server fallback for patrol inspection: requests the inspection content for the code with a
     * null second argument, shows the overlay meanwhile, and starts the patrol start screen with
     * the result. Failures are logged and shown as a toast carrying the tip from ErrorHandlerUtil.
     */
    private void requestInspectContent(String registerCode) {
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getInspectContent(registerCode, null)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(
                        (PatrolInspectOrderDataBean patrolInspectOrder) -> PatrolInspectionStartActivity.start(binding.getRoot().getContext(), patrolInspectOrder),
                        throwable -> {
                            Log.e(TAG, "获取巡检任务失败", throwable);
                            Context context = binding.getRoot().getContext();
                            Toast.makeText(context, String.format("获取巡检任务失败(%s)", ErrorHandlerUtil.getExceptionTip(throwable, true)), Toast.LENGTH_SHORT).show();
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * 成功添加维保记录后，刷新列表
     */
    private void successAddTask() {
        // Resets the remembered entry way to 0, so the next add in any flow opens the scanner
        // first.
        LocalCache.setLatestAddTaskWay(0);
        // LocalBroadcastManager delivers asynchronously on the main thread, so the switch to
        // today's maintenance happens after this method returns, and getCurrentItem below still
        // reads the tab the user was on.
        sendChangeTabBroad();
        FragmentActivity atv = getActivity();
        if (atv != null) {
            int tabSelect = binding.vpContainer.getCurrentItem();
            // The refresh broadcast is sent only when that earlier tab was already today's
            // maintenance; otherwise the pending tab switch brings that page to the front.
            if (fragments.get(tabSelect) instanceof TodayMaintenanceFragment) {
                //如果在今日维保的Tab，则刷新今日维保页面
                Intent intent = new Intent("TASK_TAB_ADD_MAINTENANCE");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
    }

    /**
     * 发送切换tab的广播
     */
    private void sendChangeTabBroad() {
        // A value of 2 under KEY_ACTION_COUNT makes changeTab select today's maintenance. Going
        // through the application context reaches the same manager instance that the receiver was
        // registered on.
        Intent changeTabIntent = new Intent("ACTION_CHANGE_TAB");
        changeTabIntent.putExtra("KEY_ACTION_COUNT", 2);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(changeTabIntent);
    }


    /**
     * Serves the prebuilt page instances from the lists it is given, so the fragment creates the
     * pages, not the adapter. Both lists are shared by reference and must keep the same length,
     * since getCount uses only fragments while getPageTitle indexes tabTitles.
     */
    static public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> tabTitles;

        SectionsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> tabTitles) {
            super(fm);
            this.fragments = fragments;
            this.tabTitles = tabTitles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
