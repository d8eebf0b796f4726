/*
 * Runs a phone-number login screen whose two forms, a verification-code page and a password page,
 * sit side by side in a horizontal RecyclerView, with page changes made only from code. The
 * adapter reports clicks, text edits and checkbox changes back through numeric action codes. The
 * activity keeps the view holders it receives at bind time and uses them to enable buttons, copy
 * the phone number between pages and run the resend countdown. Network calls are RxJava chains
 * that run on the io scheduler, deliver on the main thread and are all held in one
 * CompositeDisposable. A successful login caches the session and loads base data before leaving
 * the screen, and each known error code gets its own dialog or toast.
 */
package com.torsaro.weibao.module_global.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.guid.GuidUtil;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.amap.AMapUtil;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_base.widget.CustomLinearLayoutManager;
import com.torsaro.weibao.lib_network.ant.AntService;
import com.torsaro.weibao.lib_network.ant.inner.ServiceInfo;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.login.adapter.LoginWayAdapter;
import com.torsaro.weibao.module_global.login.bean.LoginWayBean;
import com.torsaro.weibao.module_global.login.fragment.LoginAppErrorDialogFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements the error dialog's listener so the dialog can hand a download path back to
 * onLoginAppErrorDialogActionDownload.
 */
public class LoginTrailActivity extends BaseActivity implements LoginAppErrorDialogFragment.OnFragmentInteractionListener {

    private static final String TAG = "LoginV3Activity";
    /**
     * List order fixes page positions: position 0 is the code form and position 1 is the password
     * form, which the smoothScrollToPosition calls rely on.
     */
    private List<LoginWayBean> loginWayBeans;

    private CompositeDisposable compositeDisposable;
    /**
     * Both holders stay null until the adapter binds their page, and after that each keeps the
     * first holder it was given.
     */
    private LoginWayAdapter.PasswordViewHolder passwordViewHolder;
    private LoginWayAdapter.CodeViewHolder codeViewHolder;
    private RecyclerView rv_login;
    /**
     * True while the resend countdown runs, so typing in the phone field does not re-enable the
     * get-code button early.
     */
    boolean isCountDown;
    /**
     * Written by the location callback whenever a fix arrives, and 0.0 before the first one.
     */
    private double lon, lat;
    /**
     * Scrolling stays locked except during a page switch made from code; the scroll listener locks
     * it again once the list is idle.
     */
    private CustomLinearLayoutManager llm;
    private TextView tv_title2, visitors_login;
    private LinearLayout lay_visitors_login;
    /**
     * Stays null if building the client throws in initData, so every use checks for null first.
     */
    public AMapLocationClient mLocationClient = null;
    private LoginAppErrorDialogFragment loginAppErrorDialogFragment;

    /**
     * Read in initData with a default of 0, which selects the code page; any positive value opens
     * the password page.
     */
    public static final String EXTRA_DEFAULT_PAGE_INDEX = "extra_page_index";
    public static final int LOGIN_TYPE_PASSWORD = 1;
    public static final int LOGIN_TYPE_CODE = 2;
    public static final int LOGIN_TYPE_VISITOR = 5;

    /**
     * Server result codes matched by the switch in requestLogin; any code without a case there
     * gets the plain message toast.
     */
    public static final int LOGIN_APP_ERROR_WY = 762;
    public static final int LOGIN_APP_ERROR_WB = 763;
    public static final int PASSWORD_ERROR = 773;
    public static final int PASSWORD_ERROR_FIVE_TIMES = 817;
    public static final int ACCOUNT_DISABLE = 805;
    public static final int GET_USER_LOCATION_ERROR = 811;

    /**
     * Only permission results carrying this request code are handled in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1111;
    private int mDefaultPageIndex;
    /**
     * Counts page switches in either direction. A long press on the first title opens the service
     * picker only when the count is a positive multiple of 4, so 4 or 8 qualify but 0 or 6 do not.
     */
    private int changeWayCount;
    /**
     * Refreshed on every onResume and read by onLoginLocationError to pick between a wait toast
     * and the settings dialog.
     */
    private boolean locationPermission;
    private int loginType;
    /**
     * Set to true whenever the password page is shown and to false when the user goes back to the
     * code page.
     */
    private boolean isPasswordLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v3);

        // The AMap SDK expects privacy display and consent to be reported before an
        // AMapLocationClient is built, and initData builds one right after this, so the order must
        // stay.
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);

        // Must run before initView, because the adapter takes loginWayBeans and the callbacks add
        // work to compositeDisposable, both created here.
        initData();

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkPermission both records the result and starts location when it is granted, which
        // restarts the updates that onPause stopped.
        locationPermission = checkPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();//停止定位
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
        // Cancels pending requests and the countdown so none of their callbacks run after
        // teardown; initData always creates the container, so it is not null here.
        compositeDisposable.dispose();
    }

    /**
     * Fetches the service list with argument 1 and shows the loading dialog for the whole call. A
     * non-empty list opens SelectServiceDialog, and an empty or null list shows a toast. It is
     * reached only through the long press on the title and the special phone-field input.
     */
    private void requestServiceInfo() {
        Disposable subscribe = ServerManagerV2.INS.getServiceInfoManager()
                .create(AntService.class)
                .serviceInfo(1)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(response -> {
                    List<ServiceInfo> serviceInfoList = response.getServiceInfoList();
                    // A null list and an empty list both take the toast branch.
                    if (serviceInfoList != null && serviceInfoList.size() > 0) {
                        // 显示对话框
                        SelectServiceDialog.startDialog(getActivity(), serviceInfoList);
                    } else {
                        Toast.makeText(getActivity(), "服务列表为空", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // 失败
                    Log.e(TAG, "获取接口服务信息失败", e);
                    Toast.makeText(getActivity(), String.format("获取接口服务信息失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(subscribe);
    }

    /**
     * Before API 23 permissions are granted at install, so the method returns true. On API 23 and
     * above it uses ActivityCompat when the app targets 23 or higher. For older targets it uses
     * PermissionChecker, which also consults app-ops, where the user can revoke a legacy app's
     * permission. Every granted branch starts the location client if it exists.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果 API level 是大于等于 23(Android 6.0) 时
            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                //判断是否具有权限
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    if (null != mLocationClient) {
                        mLocationClient.startLocation();
                    }
                    return true;
                }else {
                    return false;
                }
            } else {
                // Called outside a binder transaction, getCallingPid and getCallingUid return this
                // process's own ids, so the check is made against this app.
                if (PermissionChecker.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Binder.getCallingPid(), Binder.getCallingUid(), getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                    if (null != mLocationClient) {
                        mLocationClient.startLocation();
                    }
                    return true;
                }else {
                    return false;
                }
            }
        } else {
            if (null != mLocationClient) {
                mLocationClient.startLocation();
            }
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Counts granted entries. If coarse location is granted but fine is denied, sum is 1
            // and location still starts. An empty result array, as from a cancelled request, gives
            // 0 and shows the settings dialog.
            int sum = 0;
            for (int result : grantResults) {
                sum += (result == PackageManager.PERMISSION_GRANTED) ? 1 : 0;
            }
            if (sum > 0) {//只要有一个同意定位权限，就开启定位，
                if (null != mLocationClient) {
                    mLocationClient.startLocation();
                }
            } else {
                showRequestLocationPermissionDialog();
            }
        }
    }

    private void showRequestLocationPermissionDialog() {
        // Tries the app details settings screen first. If starting it throws, the catch opens the
        // general settings screen instead.
        View.OnClickListener listener = view -> {
            //跳转到应用详细设置界面
            Intent intent = new Intent();
            try {
                // NEW_TASK lets the settings screen open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Log.e("SettingsJump", "APPLICATION_DETAILS_SETTINGS");
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                startActivity(intent);
            } catch (Exception e) {
                Log.e("SettingsJump", e.getLocalizedMessage());
                startActivity(new Intent("android.settings.SETTINGS"));
            }
        };
        // The last argument is null, so the dialog's other button has no action of its own.
        CommonDialog dialog = new CommonDialog(getActivity(),
                "没有定位权限，是否去设置？", listener, null);
        dialog.show();
    }

    private void initData() {
        mDefaultPageIndex = getIntent().getIntExtra(EXTRA_DEFAULT_PAGE_INDEX, 0);
        changeWayCount = 0;

        compositeDisposable = new CompositeDisposable();

        // If the location client cannot be built, the failure is only logged and the screen still
        // works without coordinates.
        try {
            // 获取手机当前位置(坐标)
            mLocationClient = AMapUtil.getBaiduCoordinate(getActivity(), latLng -> {
                lon = latLng.longitude;
                lat = latLng.latitude;
            });
        } catch (Exception e) {
            Log.e(TAG, "定位失败", e);
        }

        LoginWayBean codeWay = new LoginWayBean(0, "验证码登录");
        LoginWayBean passWord = new LoginWayBean(1, "密码登录");
        // Arrays.asList gives a fixed-size list, so the page set cannot grow at runtime.
        loginWayBeans = Arrays.asList(codeWay, passWord);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_app_type)).setText(String.format("维保版%s", "v4.1.9"));
        lay_visitors_login = findViewById(R.id.lay_visitors_login);
        visitors_login = findViewById(R.id.visitors_login);
        tv_title2 = findViewById(R.id.tv_title2);
        visitors_login.setText("用户登录");
        ImageView visitors_img = findViewById(R.id.visitors_img);
        Glide.with(getActivity()).load(R.drawable.login_user).into(visitors_img);

        rv_login = findViewById(R.id.rv_login);

        TextView tv_title1 = findViewById(R.id.tv_title1);
        // Returns true only when the long press triggered the picker, so other long presses are
        // left unconsumed.
        tv_title1.setOnLongClickListener(v -> {
            if (changeWayCount > 0 && changeWayCount % 4 == 0) {
                requestServiceInfo();
                return true;
            }
            return false;
        });

        tv_title2.setText(getString(R.string.login_trail_subtitle));

        // 禁止rv的嵌套滚动
        rv_login.setNestedScrollingEnabled(false);

        llm = new CustomLinearLayoutManager(this);
        // Blocks user swipes, so the page changes only through the explicit scroll calls below.
        llm.setScrollEnabled(false);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_login.setLayoutManager(llm);

        rv_login.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Locks scrolling again once a programmatic scroll settles, so the user cannot
                // swipe during the unlocked window.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 禁用掉滚动，统一使用changeWay进行更改
                    llm.setScrollEnabled(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Each callback switches on the action code the adapter sends, and unknown codes fall into
        // empty default branches.
        LoginWayAdapter adapter = new LoginWayAdapter(
                loginWayBeans,
                new LoginWayAdapter.Callback() {
                    @Override
                    public void onClickItemCodeAction(LoginWayAdapter.CodeViewHolder holder, int position, int action) {
                        // Code-page actions: 10000 requests a code, 10020 moves to the password
                        // page, 10050 and 10040 open the user agreement and the privacy page, and
                        // 10010 logs in.
                        switch (action) {
                            case 10000:
                                onClickCodeGet(holder);
                                break;
                            case 10020:
                                changeWayCount++;

                                // 滑动到密码登录页
                                llm.setScrollEnabled(true);
                                rv_login.smoothScrollToPosition(1);
                                isPasswordLogin = true;
                                // After 300 ms the phone number is copied across. Focus then goes
                                // to the password page's phone field if the phone is empty,
                                // otherwise to its password field if that is empty, and otherwise
                                // stays put. Nothing happens if the password page has never been
                                // bound.
                                holder.itemView.postDelayed(() -> {
                                    // 把手机号同步到密码登录页，并聚焦到未填写的输入框
                                    if (passwordViewHolder != null) {
                                        String pwd = passwordViewHolder.et_code.getText().toString().trim();
                                        String phone = holder.et_phone.getText().toString().trim();
                                        passwordViewHolder.et_phone.setText(TextUtils.isEmpty(phone) ? "" : phone);
                                        if (TextUtils.isEmpty(phone)) {
                                            passwordViewHolder.et_phone.requestFocus();
                                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                            imm.showSoftInput(passwordViewHolder.et_phone, InputMethodManager.SHOW_IMPLICIT);
                                        } else if (TextUtils.isEmpty(pwd)) {
                                            passwordViewHolder.et_code.requestFocus();
                                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                            imm.showSoftInput(passwordViewHolder.et_code, InputMethodManager.SHOW_IMPLICIT);
                                        }
                                    }
                                }, 300);
                                break;
                            case 10050:
                                onClickUserAgree();
                                break;
                            case 10040:
                                onClickPrivacy();
                                break;
                            case 10010:
                                onClickCodeLogin(holder);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onClickItemPasswordAction(LoginWayAdapter.PasswordViewHolder holder, int position, int action) {
                        // Password-page actions: 20010 logs in, 20030 opens forgot-password, 20020
                        // returns to the code page, and 20050 and 20040 open the two policy pages.
                        switch (action) {
                            case 20010:
                                onClickPasswordLogin(holder);
                                break;
                            case 20030:
                                onClickPasswordForgetPassword(holder);
                                break;
                            case 20020:
                                changeWayCount++;

                                // 滑动到验证码登录页
                                llm.setScrollEnabled(true);
                                // Unlike the forward switch, the phone number is copied at once
                                // with no delay, and only if the code page has been bound.
                                rv_login.smoothScrollToPosition(0);
                                isPasswordLogin = false;
                                // 同步手机号到验证码登录页
                                String phone = holder.et_phone.getText().toString().trim();
                                if (codeViewHolder != null) {
                                    codeViewHolder.et_phone.setText(TextUtils.isEmpty(phone) ? "" : phone);
                                }
                                break;
                            case 20050:
                                onClickUserAgree();
                                break;
                            case 20040:
                                onClickPrivacy();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s, int position, int action) {
                        // Phone edits on the code page (10000) re-check the get-code button only
                        // while no countdown runs, then re-check the login button. Code edits
                        // (10010) re-check only the login button. Both 2000 and 20010 re-check the
                        // password page button.
                        switch (action) {
                            case 10000:
                                if (!isCountDown) {
                                    checkGetCodeButtonEnable(s);
                                }
                                checkCodeButtonEnable();
                                break;
                            case 10010:
                                checkCodeButtonEnable();
                                break;
                            case 2000:
                            case 20010:
                                checkPasswordButtonEnable();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onBindViewHolderCode(LoginWayAdapter.CodeViewHolder holder) {
                        // Only the first holder is kept, and the setup below writes to that stored
                        // holder.
                        setCodeViewHolder(holder);

                        codeViewHolder.tv_change_way.setVisibility(View.GONE);
                        codeViewHolder.btn_login.setText("登录");
                        codeViewHolder.btn_login.setBackgroundResource(R.drawable.select_trail_login_bt);

                        // Pre-fills the phone with the name saved by the last successful login and
                        // puts the cursor at the end.
                        final String str = LocalCache.getLastLoginName();
                        if (!TextUtils.isEmpty(str)) {
                            codeViewHolder.et_phone.setText(str);
                            codeViewHolder.et_phone.setSelection(str.length());
                        }

                    }

                    @Override
                    public void onBindViewHolderPassword(LoginWayAdapter.PasswordViewHolder holder) {
                        // Each bind of the password page copies the code page's current phone
                        // number and moves the cursor to the end. This is skipped if either holder
                        // is missing.
                        setPasswordViewHolder(holder);

                        // 验证码和密码登录的页面，保持用户手机号获取刷新
                        if (codeViewHolder != null) {
                            String phone = codeViewHolder.et_phone.getText().toString().trim();
                            if (passwordViewHolder != null) {
                                passwordViewHolder.et_phone.setText(phone);
                                passwordViewHolder.et_phone.setSelection(phone.length());
                            }
                        }

                    }

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int action) {
                        // A checked-state change re-runs the matching page's login check, since
                        // cb_privacy is one of that check's inputs.
                        switch (action) {
                            case 10060:
                                checkCodeButtonEnable();
                                break;
                            case 20060:
                                checkPasswordButtonEnable();
                                break;
                            default:
                                break;
                        }
                    }
                }
        );

        rv_login.setAdapter(adapter);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Snaps to whole pages, so every programmatic scroll ends with exactly one form in view.
        pagerSnapHelper.attachToRecyclerView(rv_login);

        if (mDefaultPageIndex > 0) {
            // The 100 ms delay lets the adapter lay out first, and the index is passed straight to
            // scrollToPosition, so 1 shows the password page.
            rv_login.postDelayed(() -> rv_login.scrollToPosition(mDefaultPageIndex), 100);
            isPasswordLogin = true;
        }


        // Tapping the visitor row only closes this screen.
        lay_visitors_login.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * The button is enabled only for a non-empty number that passes Utils.checkPhone. That special
     * input fails the check, so it lands in the else branch and opens the service picker each time
     * the text equals it.
     */
    private void checkGetCodeButtonEnable(Editable s) {
        String mobile = s.toString().trim();
        if (!TextUtils.isEmpty(mobile) && Utils.checkPhone(mobile)) {
            codeViewHolder.tv_phone_code.setEnabled(true);
        } else {
            codeViewHolder.tv_phone_code.setEnabled(false);
            // 隐藏触发,输入89757,选择服务接口
            if (mobile.equals("89757")) {
                requestServiceInfo();
            }
        }
    }

    private void checkPasswordButtonEnable() {
        String phone = passwordViewHolder.et_phone.getText().toString().trim();
        String pwd = passwordViewHolder.et_code.getText().toString().trim();
        boolean isAgree = passwordViewHolder.cb_privacy.isChecked();

        // All four conditions must hold. For example, a valid phone and a non-empty password with
        // the box unchecked still leave the button disabled.
        passwordViewHolder.btn_login.setEnabled(!TextUtils.isEmpty(phone) && Utils.checkPhone(phone) && !TextUtils.isEmpty(pwd) && isAgree);
    }

    private void checkCodeButtonEnable() {
        String phone = codeViewHolder.et_phone.getText().toString().trim();
        String code = codeViewHolder.et_code.getText().toString().trim();
        boolean isAgree = codeViewHolder.cb_privacy.isChecked();

        // Same rule as the password page, with the verification code in place of the password.
        codeViewHolder.btn_login.setEnabled(!TextUtils.isEmpty(phone) && Utils.checkPhone(phone) && !TextUtils.isEmpty(code) && isAgree);
    }

    private void onClickPasswordForgetPassword(LoginWayAdapter.PasswordViewHolder holder) {
        String phone = holder.et_phone.getText().toString().trim();
        // The phone is passed on even when it is empty.
        ForgetPasswordStep1Activity.start(getActivity(), phone);
    }


    private void onClickUserAgree() {
        // Joins the configured base URL, the page path and the current time in milliseconds, so
        // each open asks for a fresh copy of the page.
        String url = String.format(Locale.CHINA, "%s%s?t=%d",
                MyApp.getInstance().getRetrofitConfig().getWeexUrl(),
                "/page/app/wbuserAgreement.html",
                System.currentTimeMillis());
        // Both policy pages go through the same route and differ only in title and URL.
        ARouter.getInstance()
                .build("/global/privacy")
                .withString("title", "用户协议")
                .withString("url", url)
                .navigation(getActivity());
    }

    private void onClickPrivacy() {
        String url = String.format(Locale.CHINA, "%s%s?t=%d",
                MyApp.getInstance().getRetrofitConfig().getWeexUrl(),
                "/page/app/wbprivacy.html",
                System.currentTimeMillis());
        ARouter.getInstance()
                .build("/global/privacy")
                .withString("title", "隐私政策")
                .withString("url", url)
                .navigation(getActivity());
    }

    /**
     * Checks for an empty phone first and then its format, toasting and returning on the first
     * failure. Only a successful send starts the countdown, and errors are shown in a toast.
     */
    private void onClickCodeGet(LoginWayAdapter.CodeViewHolder holder) {
        String phone = holder.et_phone.getText().toString().trim();
        // 检查手机号合法性
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.checkPhone(phone)) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // 请求获取验证码
        Disposable subscribe = ServerManagerV2.INS.getUserService()
                .validate(phone)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogDisplayHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    DialogDisplayHelper.Ins.hide(getActivity());
                })
                .subscribe(result -> {
                    // 请求成功
                    countDownGetCode();

                }, e -> {
                    Log.e(TAG, "获取验证码出错", e);
                    Toast.makeText(getActivity(), String.format("获取验证码出错(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(subscribe);

    }


    private void countDownGetCode() {
        // interval emits 0, 1, 2 and so on, one per second, starting after the first second.
        // take(61) stops after 0 through 60, and map turns these into 60 down to 0. The label
        // reads 60秒 after one second and 0秒 after 61 seconds, and then doFinally runs.
        Disposable subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .map(time -> 60 - time)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Disables the get-code button and sets the flag that stops text edits from
                    // enabling it again.
                    isCountDown = true;
                    codeViewHolder.tv_phone_code.setEnabled(false);
                })
                .doFinally(() -> {
                    // Runs on completion, error or disposal. It enables the button whatever the
                    // phone text is, until the next edit checks again.
                    isCountDown = false;
                    codeViewHolder.tv_phone_code.setEnabled(true);
                    codeViewHolder.tv_phone_code.setText("重新发送");
                    checkCodeButtonEnable();
                })
                .subscribe(second -> {
                    codeViewHolder.tv_phone_code.setText(String.format(Locale.CHINA, "%d秒", second));
                }, e -> Log.e(TAG, "倒计时出错啦", e));
        compositeDisposable.add(subscribe);
    }

    /**
     * Checks run in order: empty phone, then empty password, then phone format. The first one that
     * fails shows its toast and stops.
     */
    private void onClickPasswordLogin(LoginWayAdapter.PasswordViewHolder holder) {
        String phone = holder.et_phone.getText().toString().trim();
        String pwd = holder.et_code.getText().toString().trim();
        // 检查手机号合法性
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.checkPhone(phone)) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        requestLogin(phone, pwd, LOGIN_TYPE_PASSWORD);
    }

    /**
     * Uses the same check order as onClickPasswordLogin, with the verification code in place of
     * the password.
     */
    private void onClickCodeLogin(LoginWayAdapter.CodeViewHolder holder) {
        String phone = holder.et_phone.getText().toString().trim();
        String code = holder.et_code.getText().toString().trim();
        // 验证手机号和验证码是否为空
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.checkPhone(phone)) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // 登录
        requestLogin(phone, code, LOGIN_TYPE_CODE);
    }


    private void requestLogin(String username, String credential, Integer loginTime) {
        // Sets the type before the request is built, because both the credential encoding test and
        // the later saveVisitorLogin read this field.
        loginType = LOGIN_TYPE_VISITOR;
        Disposable subscribe = ServerManagerV2.INS.getUserService()
                .loginUsingPOST(new LoginUsingPOSTRequest(username, loginType == LOGIN_TYPE_PASSWORD ? Utils.encodePassword(credential) : credential, 1, loginType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogDisplayHelper.Ins.show(getActivity());
                    // Both login buttons are disabled while the call runs. Every non-200 branch
                    // and the error handler enable them again. The 200 path leaves them off until
                    // requestBaseServerData finishes.
                    enableLoginButton(false);
                })
                .doFinally(() -> {
                    DialogDisplayHelper.Ins.hide(getActivity());
                })
                .subscribe(resultResponse -> {
                    if (resultResponse != null) {
                        switch (resultResponse.getCode()) {
                            // 登录成功
                            case 200:
                                loginSuccess(username, credential, resultResponse);
                                break;
                            case LOGIN_APP_ERROR_WY:
                                // The fragment is built once and reused for later replies with
                                // this code, keeping the first message and URL. If the reply has
                                // no data, no dialog appears, but the buttons still come back.
                                if (loginAppErrorDialogFragment == null) {
                                    LoginUsingPOSTResponse data = resultResponse.getData();
                                    if (data != null) {
                                        loginAppErrorDialogFragment = LoginAppErrorDialogFragment.newInstance(data.getShowMsg(), data.getDownloadUrl());
                                    }
                                }
                                if (loginAppErrorDialogFragment != null) {
                                    loginAppErrorDialogFragment.show(getSupportFragmentManager(), "loginAppErrorDialogFragment");
                                }
                                enableLoginButton(true);
                                break;
                            case PASSWORD_ERROR:
                                onLoginPasswordError(resultResponse);
                                enableLoginButton(true);
                                break;
                            case ACCOUNT_DISABLE:
                                onLoginAccountDisable(resultResponse);
                                enableLoginButton(true);
                                break;
                            case GET_USER_LOCATION_ERROR:
                                onLoginLocationError();
                                enableLoginButton(true);
                                break;
                            case PASSWORD_ERROR_FIVE_TIMES:
                                onLoginErrorManyTimes(resultResponse);
                                enableLoginButton(true);
                                break;
                            default:
                                Toast.makeText(getActivity(), resultResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                enableLoginButton(true);
                                break;
                        }
                    }
                }, e -> {
                    // 登录失败
                    Log.e(TAG, "登录失败", e);
                    Toast.makeText(getActivity(), String.format("登录失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                    enableLoginButton(true);
                });
        compositeDisposable.add(subscribe);
    }

    /**
     * Taps iv_see_password when its tag is null or Boolean false; a true tag or a non-Boolean tag
     * leaves it alone. Then it clears the password field and shows the server message.
     */
    private void onLoginPasswordError(CodeMsg<LoginUsingPOSTResponse> resultResponse) {
        Object tag = passwordViewHolder.iv_see_password.getTag();
        if (tag == null) {
            passwordViewHolder.iv_see_password.performClick();
        } else if (tag instanceof Boolean && !(Boolean) tag) { // 不为空，并且为false
            passwordViewHolder.iv_see_password.performClick();
        }
        passwordViewHolder.et_code.setText("");

        Toast.makeText(getActivity(), resultResponse.getMessage(), Toast.LENGTH_SHORT).show();
    }


    private void onLoginErrorManyTimes(CodeMsg<LoginUsingPOSTResponse> resultResponse) {
        // Confirming scrolls back to the code page in the same way as the manual switch. Cancel
        // has no action.
        CommonDialog dialog = new CommonDialog(getActivity(), resultResponse.getMessage(),
                "验证码登录", "取消",
                view -> {
                    // 切换到验证码登录页
                    llm.setScrollEnabled(true);
                    rv_login.smoothScrollToPosition(0);
                    isPasswordLogin = false;
                },
                null);
        dialog.show();

    }

    private void onLoginAccountDisable(CodeMsg<LoginUsingPOSTResponse> resultResponse) {
        // Confirming dials the service number returned by the server. A missing number or missing
        // data each shows its own toast.
        CommonDialog dialog = new CommonDialog(getActivity(), resultResponse.getMessage(),
                "联系客服", "取消",
                view -> {
                    LoginUsingPOSTResponse data = resultResponse.getData();
                    if (data != null) {
                        String sn = data.getServiceTel();
                        if (!TextUtils.isEmpty(sn)) {
                            PhoneActionUtil.callOrDial(getActivity(), sn);
                        } else {
                            Toast.makeText(getActivity(), "返回号码为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "返回数据为空", Toast.LENGTH_SHORT).show();
                    }
                },
                null);
        dialog.show();

    }

    /**
     * Relies on the permission state cached at the last onResume, not a fresh check.
     */
    private void onLoginLocationError() {
        // 1.先判断权限
        // 2.如果权限则提示正在定位中，
        // 3.没权限则提示需要授权
        if (locationPermission) {
            Toast.makeText(getActivity(), "等待定位中，请稍候", Toast.LENGTH_SHORT).show();
        } else {
            showRequestLocationPermissionDialog();
        }

    }

    /**
     * Binds the analytics alias and the push login, then caches the message id, login name, token,
     * user id, full response and visitor flag. Only then does it load base data, which decides
     * where the user goes next.
     */
    private void loginSuccess(String phone, String password, CodeMsg<LoginUsingPOSTResponse> resultResponse) {
        LoginUsingPOSTResponse authResponse = resultResponse.getData();

        // 登陆后再绑定别名
        UMengModule umModule = UMengModule.INSTANCE;
        umModule.login(null, phone);

        // ARouter resolves the registered IPushProvider implementation by its interface.
        IPushProvider iPushProvider = (IPushProvider) ARouter.getInstance().navigation(IPushProvider.class);
        WXBLog.INSTANCE.d("logintest", "logintest login success:timcount:" + authResponse.getTimAccount());
        iPushProvider.pushLogin(authResponse.getTimAccount(), authResponse.getTimSig());

        // 消息id
        LocalCache.setMsgId(authResponse.getMsgId());
        // 本地保存用户当前登录成功的用于登录的用户名
        LocalCache.setLastLoginName(phone);
        // token
        LocalCache.saveUserTokenV2(authResponse.getToken());
        LocalCache.saveUserGuid(authResponse.getUserId());
        // 用户信息
        LocalCache.saveAuthResponse(authResponse);

        // 保存是否游客登录
        LocalCache.saveVisitorLogin(loginType == LOGIN_TYPE_VISITOR);
        // 请求其它数据
        requestBaseServerData();

    }

    // 请求基础数据，出错时提示
    private void requestBaseServerData() {
        // Base data loads through Utils with this activity's disposable container. Both callbacks
        // enable the buttons again and hide the loading dialog. The error callback posts its work
        // to the UI thread before touching views.
        Utils.baseServerData(compositeDisposable, url -> {
            enableLoginButton(true);
            DialogDisplayHelper.Ins.hide(this);
            // sp_first_guid defaults to true, so a visitor sees the guide on the first such login
            // and the flag is then stored as false. Every other login goes to the home route.
            if (LocalCache.isVisitorLogin() && SharedPreferencesUtils.getInstance().getBoolean("sp_first_guid", true)) {
                SharedPreferencesUtils.getInstance().saveBoolean("sp_first_guid", false);
                GuidUtil.show(getActivity(), false, 100);
            } else {
                ARouter.getInstance().build("/main/home").navigation();
            }
        }, e ->
                runOnUiThread(() -> {
                            enableLoginButton(true);
                            DialogDisplayHelper.Ins.hide(this);
                            Log.e(TAG, "请求服务数据失败", e);
                            Toast.makeText(this, String.format("请求服务数据失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                )
        );
    }


    /**
     * Does nothing for a page that has not been bound yet.
     */
    private void enableLoginButton(boolean enable) {
        if (codeViewHolder != null) {
            codeViewHolder.btn_login.setEnabled(enable);
        }

        if (passwordViewHolder != null) {
            passwordViewHolder.btn_login.setEnabled(enable);
        }
    }

    /**
     * Later calls are ignored, so the field always holds the first holder bound.
     */
    private void setCodeViewHolder(LoginWayAdapter.CodeViewHolder holder) {
        if (codeViewHolder == null) {
            codeViewHolder = holder;
        }
    }

    private void setPasswordViewHolder(LoginWayAdapter.PasswordViewHolder holder) {
        if (passwordViewHolder == null) {
            passwordViewHolder = holder;
        }
    }

    /**
     * A defaultPageIndex of 0 opens the code page and any positive value opens the password page.
     */
    public static void start(Context context, int defaultPageIndex) {
        Intent intent = new Intent(context, LoginTrailActivity.class);
        intent.putExtra(EXTRA_DEFAULT_PAGE_INDEX, defaultPageIndex);
        context.startActivity(intent);
    }

    @Override
    public void onLoginAppErrorDialogActionDownload(String downloadUrl) {
        // Joins the two parts with one slash, so "A" and "b" give "A/b". A downloadUrl that
        // already starts with a slash ends up with two.
        String url = String.format("%s/%s", MyApp.getInstance().getRetrofitConfig().serverUrl(), downloadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
