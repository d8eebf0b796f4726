/*
 * Builds the personal-center screen: a profile header, a points area and a menu list, each shown
 * or hidden according to the user's permission entries. onCreate builds the menu beans from
 * permissions sorted by their dorder value, onCreateView binds the views and first shows the
 * profile JSON cached for this user, and onResume and onHiddenChanged then refresh the profile
 * from the server. A successful refresh updates the header, rewrites that cache and refreshes the
 * signature row, so the cache key, the beans list and the binding are shared by every step. Menu
 * clicks are routed by each bean's fixed id, so their order can change without breaking the
 * routing.
 */
package com.torsaro.weibao.module_mine;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.browser.CommonClick;
import com.torsaro.weibao.lib_base.utils.browser.WeixiaobaoBrowserActivity_OriginalWebkit;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_mine.activity.FeedbackV2Activity;
import com.torsaro.weibao.module_mine.activity.MineAuthInfoV2Activity;
import com.torsaro.weibao.module_mine.activity.MineAuthV2Activity;
import com.torsaro.weibao.module_mine.activity.MySignActivity;
import com.torsaro.weibao.module_mine.activity.UnitCertificateListActivity;
import com.torsaro.weibao.module_mine.activity.UserCertificateListActivity;
import com.torsaro.weibao.module_mine.activity.UserCertificateTabActivity;
import com.torsaro.weibao.module_mine.adapter.MineItemAdapter;
import com.torsaro.weibao.module_mine.bean.MineItemBean;
import com.torsaro.weibao.module_mine.databinding.FragmentMineV2Binding;
import com.torsaro.weibao.module_mine.manage_company.ManageCompanyActivity;
import com.torsaro.weibao.module_mine.setting.SettingV3Activity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 个人中心
 */
public class MineV2Fragment extends Fragment {

    /**
     * Format for the per-user preferences key that holds the profile JSON; the %d is filled with
     * the user guid.
     */
    public static final String KEY_MY_INFO = "key_my_info_%d";
    private static final String TAG = "MineV2Fragment";
    /**
     * Value of getIsVerified() that counts as verified; any other value shows the unverified
     * state.
     */
    public static final int VERIFY_STATE_OK = 1;
    /**
     * Filled once in initData from KEY_MY_INFO and the current user guid, so each user's cached
     * profile is kept under its own key.
     */
    private String key_my_info;
    /**
     * Latest profile, loaded from the cache in initView or from the server in updateServiceInfo;
     * it stays null until one of them succeeds, and the click handlers check for that.
     */
    private UserMyInfo userMyInfo;
    private FragmentMineV2Binding binding;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;
    /**
     * Set before a profile request starts and cleared in both result callbacks, so a second
     * request is ignored until the first one finishes.
     */
    private boolean requestingUserInfo;
    /**
     * Holds every network subscription so that onDestroy can cancel them all together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Menu rows in display order; the RecyclerView adapter uses this same list, so changes made
     * here must be followed by a notify call.
     */
    private List<MineItemBean> beans;
    /**
     * Created on the first share click and reused for later shares.
     */
    private ShareAppDialogFragment shareAppDialogFragment;
    /**
     * Fixed ids for the menu beans; the click switch in initListView and updateSignInfo match on
     * these values, not on list positions.
     */
    private static final int ITEM_INDEX_BUSINESS_MANAGEMENT = 0;// 单位管理
    private static final int ITEM_INDEX_FEEDBACK = 1; // 反馈
    private static final int ITEM_INDEX_CUSTOMER_SERVICE_HOT_LINE = 2; // 客服热线
    private static final int ITEM_INDEX_SETTING = 3; // 设置
    private static final int ITEM_INDEX_SHARE = 4; // 分享给好友
    private static final int ITEM_INDEX_HELP = 5; // 帮助
    private static final int ITEM_INDEX_USER_CERT = 6; // 个人证书
    private static final int ITEM_INDEX_UNIT_CERT = 7; // 单位证书
    private static final int ITEM_INDEX_SIGN = 8; // 签名


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initData runs here, before onCreateView, so beans already exists when initListView gives
        // it to the adapter.
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes quietly on each resume; a failure is only logged, with no toast.
        requestUserInfo(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks don't touch the binding after the fragment
        // is gone.
        compositeDisposable.clear();
        if (receiver != null) {
            // The receiver is only non-null once initView has registered it, so this check covers
            // a fragment that never created its view.
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden (as when switching tabs) refreshes, and this
        // time shows a toast if the request fails.
        if (!hidden) requestUserInfo(true);
    }

    /**
     * Request code for the signature screen; onActivityResult uses it to know when to refresh the
     * signature row.
     */
    public static final int REQUEST_SET_SIGN = 2000;

    /**
     * Loads the profile and, when it is needed, the signature image, then hands the result to
     * updateServiceInfo or updateServiceErr on the main thread; showError decides whether a
     * failure is shown to the user.
     */
    private void requestUserInfo(boolean showError) {
        // 请求进行中时不重复请求
        if (requestingUserInfo) return;
        requestingUserInfo = true;

        // The profile endpoint comes from the WB_MINE_INFO permission entry, so without that
        // permission no request is made.
        String url = UserPermissionUtil.getUrl("WB_MINE_INFO");
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "您没有权限获取我的信息");
            Toast.makeText(getActivity(), "您没有权限获取我的信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // FlatMapFunction is applied to unwrap the server response into the UserMyInfo payload,
        // and it is used the same way for every call in this class.
        Observable<UserMyInfo> observable1 = ServerManagerV2.INS.getUserService().authUserInfo(url)
                .flatMap(new FlatMapFunction<>());
        // 有签名权限且本地没有签名图片时，同时请求签名图片
        if (UserPermissionUtil.getPermission("WB_MINE_SIGN") != null && TextUtils.isEmpty(LocalCache.getSignPic())) {
            // The signature image is only fetched when the user has the sign permission and no
            // image is cached yet; once it is cached, later refreshes use only the profile call.
            Observable<String> observable2 = ServerManagerV2.INS.getUserService().getSignPic()
                    .flatMap(new FlatMapFunction<>());

            // zip waits for both calls and pairs the results, so one failed call fails the whole
            // refresh and nothing is saved from the other.
            Disposable disposable = Observable.zip(observable1, observable2, Pair::new)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(objects -> {
                        // The image is saved before updateServiceInfo runs, because
                        // updateServiceInfo ends with updateSignInfo, which reads this cache to
                        // label the sign row.
                        LocalCache.saveSignPic(objects.second);
                        updateServiceInfo(objects.first);
                    }, ex -> {
                        updateServiceErr(showError, ex);
                    });
            // Adding the subscription here is what lets onDestroy cancel it.
            compositeDisposable.add(disposable);
        } else {
            // This path is used when the sign permission is missing or an image is already cached,
            // and it fetches the profile alone.
            Disposable disposable = observable1
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(userMyInfo -> {
                        updateServiceInfo(userMyInfo);
                    }, ex -> {
                        updateServiceErr(showError, ex);
                    });
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Clears the in-flight flag so a later resume or unhide can try again, then logs the error and
     * shows a toast only when showError is true and the fragment is still attached.
     */
    private void updateServiceErr(boolean showError, Throwable ex) {
        requestingUserInfo = false;
        Log.e(TAG, "获取我的信息异常", ex);
        if (getActivity() != null && showError) {
            // getActivity() is called again inside the runnable to show the toast.
            getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "获取我的信息异常", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Handles a successful profile result on the main thread, in this order: it clears the flag,
     * stores the profile, caches it as JSON, records whether a password is set, redraws the header
     * and refreshes the signature row.
     */
    private void updateServiceInfo(UserMyInfo userMyInfo) {
        requestingUserInfo = false;
        this.userMyInfo = userMyInfo;
        // The JSON saved here is what initView reads on the next view creation, so the header can
        // show before the network replies.
        SharedPreferencesUtils.getInstance().saveString(key_my_info, JsonUtil.toJson(userMyInfo));
        LocalCache.saveSetPassword(userMyInfo.isSetPassword());
        initInfo(userMyInfo);
        updateSignInfo();
    }

    /**
     * Fills the header from a profile; it uses the binding, so it may only run after onCreateView
     * has set it.
     */
    private void initInfo(UserMyInfo userMyInfo) {
        FragmentMineV2Binding _binding = this.binding;
        _binding.tvName.setText(userMyInfo.getUserName());
        setVerifyState(userMyInfo.getIsVerified() == VERIFY_STATE_OK);
        _binding.tvUnit.setText(userMyInfo.getUnitName());
        _binding.tvCurrentPoint.setText(String.valueOf(userMyInfo.getPoints()));
        int unReceivePoints = userMyInfo.getUnReceivePoints();
        boolean hasPermission = UserPermissionUtil.hasPermission("WB_MINE_POINT_RECEIVE");
        // The receive-points banner needs both points waiting and the receive permission; for
        // example 30 waiting points with the permission shows "您有30积分待领取", while 0 points or no
        // permission hides it.
        boolean hint = unReceivePoints != 0 && hasPermission;

        _binding.tvPointReceiveHintPoint.setText(String.format(Locale.CHINA, "您有%d积分待领取", unReceivePoints));
        _binding.clPointReceiveHint.setVisibility(hint ? View.VISIBLE : View.GONE);
        String imageUrl = userMyInfo.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            // The avatar's current drawable is used as both placeholder and error image, so a slow
            // or failed load keeps whatever is already shown.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(_binding.ivAvatar.getDrawable())
                    .error(_binding.ivAvatar.getDrawable())
                    .priority(Priority.LOW);
            // The load is tied to this fragment, so Glide cancels it when the fragment is
            // destroyed.
            Glide.with(MineV2Fragment.this).load(imageUrl).apply(options).into(_binding.ivAvatar);
        }
    }

    private void onClickCurrentPoint() {

    }

    /**
     * The selected state lets the layout style verified and unverified labels differently, while
     * the text states the status.
     */
    private void setVerifyState(boolean verified) {
        binding.tvVerify.setSelected(verified);
        binding.tvVerify.setText(verified ? "已实名" : "未实名");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Sign-setting results are matched by request code only, so the row is refreshed whatever
        // resultCode the signature screen returns.
        super.onActivityResult(requestCode, resultCode, data);
        // 刷新签名设置状态
        if (requestCode == REQUEST_SET_SIGN) updateSignInfo();
    }

    /**
     * Finds the sign row by id rather than by position, because dorder sorting can put it
     * anywhere, then sets its label from the cached image: "已设置" when an image is present, empty
     * otherwise.
     */
    private void updateSignInfo() {
        String signPic = LocalCache.getSignPic();
        // beans is null only before initData has run; the check stops an early result from
        // crashing.
        if (beans == null) return;
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getId() == ITEM_INDEX_SIGN) {
                beans.get(i).setSetText(TextUtils.isEmpty(signPic) ? "" : "已设置");
                // Only the changed row is redrawn; this needs the view and adapter from
                // onCreateView to exist.
                binding.rvList.getAdapter().notifyItemChanged(i);
            }
        }
    }

    /**
     * Must run before onCreateView, because both the cache key and beans are read while the view
     * is built.
     */
    private void initData() {
        int userGuid = LocalCache.getUserGuid();
        // For example, user guid 42 gives the key "key_my_info_42".
        key_my_info = String.format(Locale.CHINA, KEY_MY_INFO, userGuid);
        compositeDisposable = new CompositeDisposable();

        // 初始化MineItem对象
        initMineItems();
    }

    /**
     * Turns each granted menu permission into a MineItemBean, ordered by the server's dorder, with
     * the permission's label as the row title.
     */
    private void initMineItems() {
        PermissionEntity bizPermission = UserPermissionUtil.getPermission("WB_MINE_BUSINESS_MANAGEMENT");
        PermissionEntity feedbackPermission = UserPermissionUtil.getPermission("WB_MINE_FEEDBACK");
        PermissionEntity servicePermission = UserPermissionUtil.getPermission("WB_MINE_CUSTOMER_SERVICE_HOT_LINE");
        PermissionEntity settingPermission = UserPermissionUtil.getPermission("WB_MINE_SETTING");
        PermissionEntity sharePermission = UserPermissionUtil.getPermission("WB_MINE_SHARE1");
        PermissionEntity helpPermission = UserPermissionUtil.getPermission("WB_MINE_HELP");
        PermissionEntity userCertPermission = UserPermissionUtil.getPermission("WB_MINE_USER_CERT");
        PermissionEntity unitCertPermission = UserPermissionUtil.getPermission("WB_MINE_UNIT_CERT");
        PermissionEntity signPermission = UserPermissionUtil.getPermission("WB_MINE_SIGN");

        // 是否显示单位证书
        boolean isShowUnitCert = LocalCache.isDepartmentAdmin();
        // 权限列表
        List<PermissionEntity> permissionList = new ArrayList<>(5);
        // A permission returned as null means the user lacks it, so that row is left out of the
        // menu.
        if (bizPermission != null) permissionList.add(bizPermission);
        if (feedbackPermission != null) permissionList.add(feedbackPermission);
        if (servicePermission != null) permissionList.add(servicePermission);
        if (settingPermission != null) permissionList.add(settingPermission);
        if (sharePermission != null) permissionList.add(sharePermission);
        if (helpPermission != null) permissionList.add(helpPermission);
        if (userCertPermission != null) permissionList.add(userCertPermission);
        // The unit-certificate row needs both its permission and department-admin status.
        if (unitCertPermission != null && isShowUnitCert) permissionList.add(unitCertPermission);
        if (signPermission != null) permissionList.add(signPermission);

        // 按dorder排序
        Collections.sort(permissionList, (o1, o2) -> {
            // A null pair compares as equal and keeps its relative order.
            if (o1 == null || o2 == null) return 0;
            int p1 = 0;
            int p2 = 0;
            String d1 = o1.getDorder();
            String d2 = o2.getDorder();
            // p2 is only parsed if p1 parses, so any dorder that isn't a number counts as 0; for
            // example "3" against "x" gives p1=3 and p2=0, so the first entry sorts after the
            // second.
            try {
                p1 = Integer.parseInt(d1);
                p2 = Integer.parseInt(d2);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The difference gives ascending order, so "1" comes before "2", which comes before
            // "10".
            return p1 - p2;
        });

        // 初始化菜单项数组
        beans = new ArrayList<>(5);
        // Each permission added above matches one case, so beans follows the sorted permission
        // list one to one.
        for (int i = 0; i < permissionList.size(); i++) {
            PermissionEntity permission = permissionList.get(i);
            // The switch uses the entry's resource code, not the lookup key, to pick the fixed
            // item id.
            switch (permission.getAttributes().getResourceCode()) {
                case "WB_MINE_BUSINESS_MANAGEMENT":
                    beans.add(new MineItemBean(ITEM_INDEX_BUSINESS_MANAGEMENT, permission.getLabel(), "", false));
                    break;
                case "WB_MINE_FEEDBACK":
                    beans.add(new MineItemBean(ITEM_INDEX_FEEDBACK, permission.getLabel(), "", false));
                    break;
                case "WB_MINE_CUSTOMER_SERVICE_HOT_LINE":
                    beans.add(new MineItemBean(ITEM_INDEX_CUSTOMER_SERVICE_HOT_LINE, permission.getLabel(), "", false));
                    break;
                case "WB_MINE_SETTING":
                    beans.add(new MineItemBean(ITEM_INDEX_SETTING, permission.getLabel(), "", false));
                    break;
                case "WB_MINE_SHARE1":
                    beans.add(new MineItemBean(ITEM_INDEX_SHARE, permission.getLabel(), "", false));
                    break;
                case "WB_MINE_HELP":
                    beans.add(new MineItemBean(ITEM_INDEX_HELP, permission.getLabel(), "", false));
                    break;
                case "WB_MINE_USER_CERT":
                    beans.add(new MineItemBean(ITEM_INDEX_USER_CERT, permission.getLabel(), "", false));
                    break;
                case "WB_MINE_UNIT_CERT":
                    beans.add(new MineItemBean(ITEM_INDEX_UNIT_CERT, permission.getLabel(), "", false));
                    break;
                case "WB_MINE_SIGN":
                    // Only the sign row starts with a status label ("已设置" when a signature image
                    // is cached) and passes true as its last flag, unlike every other row.
                    beans.add(new MineItemBean(ITEM_INDEX_SIGN, permission.getLabel(), !TextUtils.isEmpty(LocalCache.getSignPic()) ? "已设置" : "", true));
                    break;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because initInfo, updateSignInfo and the click handlers
        // all use it later.
        binding = FragmentMineV2Binding.inflate(inflater, container, false);
        initView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Sets up the header, the points area, the menu and the share receiver, then shows the cached
     * profile so the screen has content before the network request started in onResume returns.
     */
    @SuppressLint("AutoDispose")
    private void initView(View rootView) {
        // 为状态栏留出顶部空间
        int statusBarHeight = Utils.getStatusBarHeight(getActivity());
        // Adds the status bar height to the top padding only; the other three sides keep their
        // layout values.
        if (statusBarHeight > 0) {
            binding.layContent.setPadding(binding.layContent.getPaddingStart(), binding.layContent.getPaddingTop() + statusBarHeight, binding.layContent.getPaddingEnd(), binding.layContent.getPaddingBottom());
        }

        // The receive-points banner starts hidden and only initInfo can show it, once a profile
        // with waiting points is loaded.
        binding.clPointReceiveHint.setVisibility(View.GONE);
        // 积分操作权限
        boolean signInPermission = UserPermissionUtil.hasPermission("WB_MINE_POINT_SIGN_IN");
        boolean earnPointPermission = UserPermissionUtil.hasPermission("WB_MINE_POINT_EARN");
        boolean pointWithdrawPermission = UserPermissionUtil.hasPermission("WB_MINE_POINT_WITHDRAW");
        // With at least one point action, each button is shown or hidden on its own; with none,
        // the whole action bar is hidden.
        if (signInPermission || earnPointPermission || pointWithdrawPermission) {
            binding.llPointActionSignIn.setVisibility(signInPermission ? View.VISIBLE : View.GONE);
            binding.llPointActionPointEarn.setVisibility(earnPointPermission ? View.VISIBLE : View.GONE);
            binding.llPointActionPointWithdraw.setVisibility(pointWithdrawPermission ? View.VISIBLE : View.GONE);
        } else {
            binding.clPointAction.setVisibility(View.GONE);
        }
        if (signInPermission) {
            // The server's label replaces the layout text only when it is not empty; the other two
            // point actions follow the same rule.
            PermissionEntity permission = UserPermissionUtil.getPermission("WB_MINE_POINT_SIGN_IN");
            String label = permission.getLabel();
            if (!TextUtils.isEmpty(label)) binding.tvPointActionSignIn.setText(label);
        }
        if (earnPointPermission) {
            PermissionEntity permission = UserPermissionUtil.getPermission("WB_MINE_POINT_EARN");
            String label = permission.getLabel();
            if (!TextUtils.isEmpty(label)) binding.tvPointActionPointEarn.setText(label);
        }
        if (pointWithdrawPermission) {
            PermissionEntity permission = UserPermissionUtil.getPermission("WB_MINE_POINT_WITHDRAW");
            String label = permission.getLabel();
            if (!TextUtils.isEmpty(label)) binding.tvPointActionPointWithdraw.setText(label);
        }
        // The points block has its own permission, separate from the three action permissions.
        binding.clPoint.setVisibility(UserPermissionUtil.hasPermission("WB_MINE_POINT") ? View.VISIBLE : View.GONE);
        binding.llPointActionSignIn.setOnClickListener(this::onClickPointActionSignIn);
        binding.llPointActionPointEarn.setOnClickListener(this::onClickPointActionPointEarn);
        binding.llPointActionPointWithdraw.setOnClickListener(this::onClickPointActionPointWithdraw);

        // 点击认证状态
        binding.tvVerify.setOnClickListener(this::onClickVerify);
        // 点击基本信息
        binding.clBaseInfo.setOnClickListener(this::onClickBaseInfo);
        // 点击待领取积分
        binding.clPointReceiveHint.setOnClickListener(this::onClickReceivePoint);
        // 点击中间积分栏
        binding.clCurrentPoint.setOnClickListener(view -> onClickCurrentPoint());

        // 初始化菜单列表
        initListView(binding.rvList);

        // 指引弹框
        boolean mine_point_guide_first_load = SharedPreferencesUtils.getInstance().getBoolean("wb_mine_point_guide_first_load", true);
        // The guide dialog opens once per install: the flag defaults to true and is set to false
        // as soon as the dialog is shown.
        boolean mine_point_guide = UserPermissionUtil.hasPermission("WB_MINE_POINT_GUIDE");
        if (mine_point_guide && mine_point_guide_first_load) {
            // Posting waits until the view is attached before showing the dialog through the child
            // fragment manager.
            rootView.post(() -> {
                EarnPointGuideDialogFragment.newInstance().show(getChildFragmentManager(), "wb_mine_point_guide_first_load");
                SharedPreferencesUtils.getInstance().saveBoolean("wb_mine_point_guide_first_load", false);
            });
        }

        // 首先获取本地信息
        String key = SharedPreferencesUtils.getInstance().getString(key_my_info);
        // A cached profile for this user fills the header right away; an empty or unreadable entry
        // leaves it blank until the server replies.
        if (!TextUtils.isEmpty(key)) {
            UserMyInfo userMyInfo = JsonUtil.fromJson(key, UserMyInfo.class);
            this.userMyInfo = userMyInfo;
            if (userMyInfo != null) initInfo(userMyInfo);
        }

        // A local "mine_share_app" broadcast opens the share dialog from outside this fragment.
        IntentFilter filter = new IntentFilter();
        filter.addAction("mine_share_app");
        localBroadcastManager = LocalBroadcastManager.getInstance(binding.getRoot().getContext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The dialog opens 200 ms after the broadcast rather than during onReceive itself.
                binding.ivAvatar.postDelayed(() -> {
                    onClickShare();
                }, 200);
            }
        };
        // This registration is undone in onDestroy.
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * Opens the points mall, but only for a loaded, verified profile; otherwise the user is
     * offered identity verification or told to wait. The permission's URL is used to ask the
     * server for the mall address, which then opens in the in-app browser.
     */
    private void onClickPointActionPointWithdraw(View view) {
        UserMyInfo userMyInfo = this.userMyInfo;
        if (userMyInfo != null) {
            if (userMyInfo.getIsVerified() == 1) {
                PermissionEntity permission = UserPermissionUtil.getPermission("WB_MINE_POINT_WITHDRAW");
                // The permission's resource URL is not the page to open; it is the endpoint that
                // returns the mall address.
                String url = permission.getAttributes().getResourceUrl();
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(view.getContext(), "积分商城url为空", Toast.LENGTH_SHORT).show();
                } else {
                    Disposable disposable = ServerManagerV2.INS.getUserService().pointsMallAddress(url)
                            .flatMap(new FlatMapFunction<>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(old_url -> {
                                // An empty address from the server gives a toast instead of
                                // opening a blank browser page.
                                if (TextUtils.isEmpty(old_url)) {
                                    Toast.makeText(view.getContext(), "获取服务端积分商城url为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(getActivity(), WeixiaobaoBrowserActivity_OriginalWebkit.class);
                                    intent.putExtra("browser_url", old_url);
                                    startActivity(intent);
                                }
                            }, e -> {
                                Log.e(TAG, "获取服务端积分商城url失败", e);
                                Toast.makeText(view.getContext(), "获取服务端积分商城url失败", Toast.LENGTH_SHORT).show();
                            });
                    compositeDisposable.add(disposable);
                }
            } else {
                // "去认证" opens the verification screen; "取消" has a null handler.
                new CommonDialog(getActivity(), "抱歉，您还未实名认证，无法继续进行操作，可以取消，或者去认证?", "去认证", "取消", v -> {
                    startActivity(new Intent(getActivity(), MineAuthV2Activity.class));
                }, null).show();
            }
        } else {
            // No profile has loaded yet from the cache or the server.
            Toast.makeText(view.getContext(), "请稍候，还未获取到个人信息", Toast.LENGTH_SHORT).show();
        }
    }

    private void onClickPointActionPointEarn(View view) {
        // Tab 1 of the points center; sign-in uses tab 0.
        gotoPointCenter(view, 1);
    }

    private void onClickPointActionSignIn(View view) {
        gotoPointCenter(view, 0);
    }

    private void gotoPointCenter(View view, int tab) {
        Intent intent = new Intent(view.getContext(), WXPageActivity.class);
        String weexUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
        intent.setData(Uri.parse(String.format(Locale.CHINA, "%s/wb/page/integral/integrationCenter.js?tab=%d",
                weexUrl,
                tab
        )));
        // Adds the new-task flag to the intent before it is started from the fragment.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Unverified users go to the verification flow; verified users see their real name and ID
     * number on the auth-info screen.
     */
    private void onClickVerify(View view) {
        UserMyInfo userMyInfo = this.userMyInfo;
        if (userMyInfo != null) {
            if (userMyInfo.getIsVerified() != VERIFY_STATE_OK) {
                startActivity(new Intent(view.getContext(), MineAuthV2Activity.class));
            } else {
                // 跳转到认证信息界面
                MineAuthInfoV2Activity.start(view.getContext(), this.userMyInfo.getRealName(), this.userMyInfo.getIdCode());
            }
        } else {
            Toast.makeText(view.getContext(), "请稍候，还未获取到个人信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化菜单列表
     * @param rv 列表
     */
    private void initListView(RecyclerView rv) {
        // A vertical list with dividers, where the decoration class by its use leaves out the line
        // under the last row.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        DividerItemDecorationWithoutLast dividerItemDecoration = new DividerItemDecorationWithoutLast(rv.getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(rv.getContext(), R.drawable.shape_line_divider_with_margin16);
        // If the divider drawable can't be loaded, the decoration keeps its default divider.
        if (drawable != null) dividerItemDecoration.setDrawable(drawable);
        rv.addItemDecoration(dividerItemDecoration);

        // The click handler looks up the clicked bean's id, so routing stays right whatever order
        // dorder gives the rows.
        MineItemAdapter adapter = new MineItemAdapter(beans, (view, position) -> {
            switch (beans.get(position).getId()) {
                case ITEM_INDEX_BUSINESS_MANAGEMENT:
                    onClickBusinessManagement(view);
                    break;
                case ITEM_INDEX_FEEDBACK:
                    onClickFeedback(view);
                    break;
                case ITEM_INDEX_CUSTOMER_SERVICE_HOT_LINE:
                    onClickCustomerServiceHotLine(view);
                    break;
                case ITEM_INDEX_SETTING:
                    onClickSetting(view);
                    break;
                case ITEM_INDEX_SHARE:
                    onClickShare();
                    break;
                case ITEM_INDEX_HELP:
                    onClickHelp();
                    break;
                case ITEM_INDEX_USER_CERT:
                    onClickUserCertificate();
                    break;
                case ITEM_INDEX_UNIT_CERT:
                    onClickUnitCertificate();
                    break;
                case ITEM_INDEX_SIGN:
                    onClickSetSign();
                    break;
            }
        });
        rv.setAdapter(adapter);
    }

    // 跳转到设置签名界面
    private void onClickSetSign() {
        // The extra asks MySignActivity to open in its setting mode, and the result comes back to
        // onActivityResult under REQUEST_SET_SIGN.
        Intent intent = new Intent(getContext(), MySignActivity.class);
        intent.putExtra("goSetting", true);
        // 跳转到设置签名的界面
        startActivityForResult(intent, REQUEST_SET_SIGN);
    }

    /**
     * 点击用户证书
     */
    private void onClickUserCertificate() {
        // 判断是否部门管理员
        if (LocalCache.isDepartmentAdmin()) {
            // Department admins get the tabbed certificate screen; other users get the plain list.
            startActivity(new Intent(binding.getRoot().getContext(), UserCertificateTabActivity.class));
        } else {
            startActivity(new Intent(binding.getRoot().getContext(), UserCertificateListActivity.class));
        }
    }

    /**
     * 点击单位证书
     */
    private void onClickUnitCertificate() {
        // Only reachable for department admins, because initMineItems adds this row only for them.
        startActivity(new Intent(binding.getRoot().getContext(), UnitCertificateListActivity.class));
    }

    /**
     * 点击帮助
     */
    private void onClickHelp() {
        // Needs an attached activity; a detached fragment ignores the click.
        if (getActivity() != null) CommonClick.Companion.startUseHelp(getActivity());
    }

    /**
     * 点击分享app
     */
    private void onClickShare() {
        // The share URL is built once, when the dialog is created, and the same dialog is shown
        // again for later shares.
        if (shareAppDialogFragment == null) {
            int userGuid = LocalCache.getUserGuid();
            String weexUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
            // For example, user guid 42 gives a download link ending in shareUser=42 and the
            // current time in milliseconds.
            String url = String.format(Locale.CHINA, "%s/page/download/wbDownload.html?shareUser=%d&t=%d",weexUrl, userGuid, System.currentTimeMillis());
            shareAppDialogFragment = ShareAppDialogFragment.newInstance(url);
        }
        shareAppDialogFragment.show(getChildFragmentManager(), "shareApp");
    }

    /**
     * 点击设置
     * @param view view
     */
    private void onClickSetting(View view) {
        // The loaded profile is passed to the settings screen as an extra, so the screen is only
        // opened once a profile exists.
        if (userMyInfo != null) {
            Intent intent = new Intent(getActivity(), SettingV3Activity.class);
            intent.putExtra("extra_user_my_info", userMyInfo);
            startActivity(intent);
        } else {
            Toast.makeText(view.getContext(), "请稍候，还未获取到个人信息.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点击客服热线
     * @param view view
     */
    private void onClickCustomerServiceHotLine(View view) {
        // The phone-line handling is delegated to CommonClick, which is given the clicked view.
        CommonClick.onClickHotLine(view);
    }

    /**
     * 点击反馈
     * @param view view
     */
    private void onClickFeedback(View view) {
        // Opens the feedback screen with no extras.
        startActivity(new Intent(view.getContext(), FeedbackV2Activity.class));
    }

    /**
     * 点击业务管理查询
     * @param view view
     */
    private void onClickBusinessManagement(View view) {
        // Opens the company management screen for the business-management row.
        startActivity(new Intent(view.getContext(), ManageCompanyActivity.class));
    }

    /**
     * 点击未领取积分栏
     *
     * @param view view
     */
    private void onClickReceivePoint(View view) {
        // The receive-points banner opens tab 0 of the points center, the same tab as sign-in.
        gotoPointCenter(view, 0);
    }

    /**
     * 点击基本信息
     *
     * @param view view
     */
    private void onClickBaseInfo(View view) {
        // Opens the personal-info screen with the loaded profile; without one the user is asked to
        // wait.
        if (userMyInfo != null) {
            PersonInfoV2Activity.start(view.getContext(), userMyInfo);
        } else {
            Toast.makeText(view.getContext(), "请稍候，还未获取到个人信息.", Toast.LENGTH_SHORT).show();
        }
    }
}
