/*
 * Runs the login screen as a two-page horizontal RecyclerView: page 0 is SMS-code login and page 1
 * is password login, both served by one LoginWayAdapter whose callback sends clicks, text changes
 * and checkbox changes back to this activity. The adapter hands each page's view holder back on
 * bind, and the activity caches it to prefill the phone, enable buttons and run the 60-second code
 * countdown. A login builds a LoginUsingPOSTRequest, switches on the returned code, and on success
 * saves the session through LocalCache. It then routes to a registration page, a default-password
 * reset (resumed in onActivityResult), or push login plus base-data loading before opening the
 * home route. An AMap location client is started and stopped with onResume and onPause, and every
 * Rx subscription is collected in one CompositeDisposable that onDestroy disposes.
 */
package com.torsaro.weibao.module_global.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.umeng.UMengModule;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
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
import com.torsaro.weibao.lib_network.user.inner.RegisterUserInfo;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.login.adapter.LoginWayAdapter;
import com.torsaro.weibao.module_global.login.bean.LoginWayBean;
import com.torsaro.weibao.module_global.login.fragment.LoginAppErrorDialogFragment;
import com.torsaro.weibao.module_global.register.RegisterQrActivity;
import com.torsaro.weibao.module_global.register.RegisterStep1Activity;
import com.torsaro.weibao.module_global.register.RegisterWaitUnitActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Route(path = "/global/login")
public class LoginV3Activity extends BaseActivity implements LoginAppErrorDialogFragment.OnFragmentInteractionListener {

    /**
     * Server result codes compared against CodeMsg.getCode() in the requestLogin switch; codes
     * with no matching case fall through to the default toast.
     */
    public static final int ACCOUNT_DISABLE = 805;
    public static final int PASSWORD_ERROR = 773;
    /**
     * Request codes: REQUEST_RESET_DEFAULT_PW is matched in onActivityResult to resume login after
     * the reset screen returns.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1111;
    public static final int REQUEST_RESET_DEFAULT_PW = 1112;

    public static final int PASSWORD_ERROR_FIVE_TIMES = 817;    //密码错误5次
    public static final int GET_USER_LOCATION_ERROR = 811;      //无法获取用户定位
    public static final int LOGIN_APP_ERROR_WY = 762;           //物业登录app版本错误，需要升级app
    public static final int LOGIN_APP_ERROR_WB = 763;           //维保登录app版本错误

    private static final String TAG = "LoginV3Activity";

    /**
     * Sent as the last argument of LoginUsingPOSTRequest; initLocalLoginData also compares the
     * cached type with LOGIN_TYPE_VISITOR to store the visitor flag.
     */
    public static final int LOGIN_TYPE_PASSWORD = 1;
    public static final int LOGIN_TYPE_CODE = 2;
    public static final int LOGIN_TYPE_VISITOR = 5;

    /**
     * Intent extra read in initData; any value above 0 opens the password page at start.
     */
    public static final String EXTRA_DEFAULT_PAGE_INDEX = "extra_page_index";

    private RecyclerView rv_login;
    private LinearLayout lay_visitors_login;
    /**
     * Holders of the two login pages, stored by the first onBind callback and read by every enable
     * check and by enableLoginButton, which guards against null.
     */
    private LoginWayAdapter.CodeViewHolder codeViewHolder;
    private LoginWayAdapter.PasswordViewHolder passwordViewHolder;
    private CustomLinearLayoutManager llm;
    private List<LoginWayBean> loginWayBeans;
    private LoginAppErrorDialogFragment loginAppErrorDialogFragment;
    /**
     * True while the code countdown runs, so phone edits don't re-enable the get-code button in
     * the middle of the countdown.
     */
    boolean isCountDown;
    /**
     * Counts page switches in both directions; the long-press on the title only acts when this is
     * a non-zero multiple of 4.
     */
    private int changeWayCount;

    /**
     * Holds every request, countdown and base-data subscription so onDestroy can cancel them
     * together.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * May stay null if creation fails in initData, so every use checks for null first.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Written by the location callback registered in initData.
     */
    private double lon, lat;
    /**
     * Result of checkPermission from the latest onResume; onLoginLocationError uses it to choose
     * between a wait toast and the settings dialog.
     */
    private boolean locationPermission;

    /**
     * Page index from the launching intent; 0 (the default) keeps the code page.
     */
    private int mDefaultPageIndex;
    /**
     * Set whenever the visible page changes: true for the password page, false for the code page.
     */
    private boolean isPasswordLogin = false;

    // 缓存登录的信息
    private LoginUsingPOSTResponse loginResponse;
    /**
     * Cached by requestLogin and loginSuccess so that initLocalLoginData and the reset-password
     * result path can reuse them after the response arrives.
     */
    private String loginPhone;
    private int loginType;

    /**
     * 获取接口信息
     */
    private void requestServiceInfo() {
        // Fetches the service list on the io scheduler and delivers it on the main thread, with
        // the loading dialog shown on subscribe and hidden in doFinally on success, error or
        // dispose.
        Disposable disposable = ServerManagerV2.INS.getServiceInfoManager()
                .create(AntService.class)
                .serviceInfo(1)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(serviceInfoResponse -> {
                    // A null or empty list only toasts; the selection dialog opens only when at
                    // least one entry exists.
                    List<ServiceInfo> serviceInfoList = serviceInfoResponse.getServiceInfoList();
                    if (serviceInfoList != null && serviceInfoList.size() > 0) {
                        SelectServiceDialog.startDialog(getActivity(), serviceInfoList);
                    } else {
                        Toast.makeText(getActivity(), "服务列表为空", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Log.e(TAG, "获取接口服务信息失败", throwable);
                    // The tip can be null, so the toast falls back to a fixed unknown-error text.
                    String exceptionTip = ErrorHandlerUtil.getExceptionTip(throwable, true);
                    Toast.makeText(getActivity(), String.format("获取接口服务信息失败(%s)", exceptionTip == null ? "未知错误" : exceptionTip), Toast.LENGTH_SHORT).show();
                });
        // Added to the composite so leaving the screen cancels the request and its dialog
        // callbacks.
        compositeDisposable.add(disposable);
    }

    /**
     * 定位权限是否打开
     */
    private boolean checkPermission() {
        // Returns whether fine location is granted and, as a side effect, starts location when it
        // is; onResume stores the result in locationPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean result = false;
            // For apps targeting M or later, a runtime check is used; for older targets,
            // PermissionChecker also looks at the app-op for the calling pid and uid.
            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                //Android6.0及以上先获取权限再定位
                int check = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (check == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                }
            } else {
                int check = PermissionChecker.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Binder.getCallingPid(), Binder.getCallingUid(), getPackageName());
                if (check == PermissionChecker.PERMISSION_GRANTED) {
                    result = true;
                }
            }
            // Starting location here means each onResume restarts it after onPause stopped it.
            if (result) {
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                }
            }

            return result;
        } else {
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        }
        // Below M, permissions are granted at install, so true is returned after starting
        // location.
        return true;
    }

    /**
     * 定位权限返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_CODE_PERMISSIONS is handled; for example, grants {GRANTED, DENIED} give
        // granted = 1 and location starts, while all denied shows the settings dialog.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                int granted = 0;
                for (int part : grantResults) {
                    granted += part == PackageManager.PERMISSION_GRANTED ? 1 : 0;
                }
                if (granted > 0) {
                    if (mLocationClient != null) {
                        mLocationClient.startLocation();
                    }
                } else {
                    showRequestLocationPermissionDialog();
                }
                break;
        }
    }

    private void showRequestLocationPermissionDialog() {
        // OK first tries the generic app-details settings action; if starting it throws, it falls
        // back to the top-level settings screen.
        View.OnClickListener onOkClickListener = view -> {
            Intent intent = new Intent();
            try {
                // NEW_TASK opens settings in its own task; the user returns to this screen, where
                // onResume checks the permission again.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Log.e("PermissionSettings", "APPLICATION_DETAILS_SETTINGS");
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                startActivity(intent);
            } catch (Exception localException) {
                Log.e("PermissionSettings", localException.getLocalizedMessage());
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        };
        // The null fourth argument leaves the cancel action to CommonDialog's own handling.
        CommonDialog locationPermissionDialog = new CommonDialog(getActivity(), "没有定位权限，是否去设置？", onOkClickListener, null);
        locationPermissionDialog.show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v3);
        // The AMap privacy consent and display flags are set before initData, because initData
        // creates the AMapLocationClient and the SDK requires consent before a client is
        // constructed.
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // initData must run before initView because the adapter is built from loginWayBeans and
        // reads mDefaultPageIndex.
        initData();
        initView();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Rechecked on every resume so that a permission granted in system settings takes effect
        // when the user comes back.
        locationPermission = checkPermission();
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Location stops while the screen is hidden and restarts through checkPermission in
        // onResume.
        if(mLocationClient != null){
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(mLocationClient != null){
            mLocationClient.onDestroy();
        }
        // Disposing cancels any pending login, service-info request and running countdown; the
        // countdown's doFinally still runs on disposal.
        compositeDisposable.dispose();
    }

    private void initData() {
        // Defaults to 0, the code-login page, when the extra is absent.
        mDefaultPageIndex = getIntent().getIntExtra(EXTRA_DEFAULT_PAGE_INDEX, 0);
        changeWayCount = 0;
        compositeDisposable = new CompositeDisposable();
        try {
            // Client creation can throw, so it is wrapped; on failure mLocationClient stays null
            // and lon and lat keep their default 0.
            mLocationClient = AMapUtil.getBaiduCoordinate(getActivity(), latLng -> {
                lon = latLng.longitude;
                lat = latLng.latitude;
            });
        } catch (Exception e) {
            Log.e(TAG, "定位失败", e);
        }
        // Adapter position equals list order: 0 is code login and 1 is password login, which the
        // scroll and snap calls below rely on.
        loginWayBeans = Arrays.asList(
                new LoginWayBean(0, "验证码登录"),
                new LoginWayBean(1, "密码登录")
        );
    }

    private void initView() {
        final TextView tvAppType = findViewById(R.id.tv_app_type);
        // Shows the app-type label with a fixed version text.
        tvAppType.setText(String.format("维保版%s", "v4.1.9"));

        lay_visitors_login = findViewById(R.id.lay_visitors_login);
        rv_login = findViewById(R.id.rv_login);

        final TextView tvTitle = findViewById(R.id.tv_title1);
        tvTitle.setOnLongClickListener(v -> {
            // A hidden entry to the service picker: for example, after four page switches (count
            // 4) a long-press opens it, at count 5 it does nothing, and at 8 it works again.
            if (changeWayCount > 0 && changeWayCount % 4 == 0) {
                requestServiceInfo();
                return true;
            }
            return false;
        });

        // 防滑动
        rv_login.setNestedScrollingEnabled(false);
        // Scrolling stays locked so a swipe cannot change the page; each programmatic switch
        // unlocks it, and the scroll listener locks it again once scrolling becomes idle.
        llm = new CustomLinearLayoutManager(this);
        llm.setScrollEnabled(false);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_login.setLayoutManager(llm);
        rv_login.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-locks as soon as a programmatic smooth scroll settles, so only the code paths
                // that unlock first can move pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //禁止滑动
                    llm.setScrollEnabled(false);
                }
            }
        });
        LoginWayAdapter adapter = new LoginWayAdapter(loginWayBeans, new LoginWayAdapter.Callback() {
            @Override
            public void onClickItemCodeAction(LoginWayAdapter.CodeViewHolder viewHolder, int position, int actionId) {
                switch (actionId) {
                    case LoginWayAdapter.CODE_ACTION_GET_CODE: // 获取验证码
                        onClickCodeGet(viewHolder);
                        break;
                    case LoginWayAdapter.CODE_ACTION_LOGIN: // 登录
                        onClickCodeLogin(viewHolder);
                        break;
                    case LoginWayAdapter.CODE_ACTION_CHANGE_WAY: // 切换到密码登录
                        // Switching to page 1 unlocks scrolling, counts the switch and marks
                        // password mode.
                        changeWayCount++;
                        llm.setScrollEnabled(true);
                        rv_login.smoothScrollToPosition(1);
                        isPasswordLogin = true;

                        // After 300 ms the password page has had time to scroll in and bind. The
                        // phone number is copied over; focus and the soft keyboard then go to the
                        // phone field if it is empty, or else to the password field if that one is
                        // empty.
                        viewHolder.itemView.postDelayed(() -> {
                            if (passwordViewHolder != null) {
                                String pwdCode = passwordViewHolder.et_code.getText().toString().trim();
                                String phoneCode = viewHolder.et_phone.getText().toString().trim();
                                passwordViewHolder.et_phone.setText(TextUtils.isEmpty(phoneCode) ? "" : phoneCode);
                                if (TextUtils.isEmpty(phoneCode)) {
                                    passwordViewHolder.et_phone.requestFocus();
                                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                            .showSoftInput(passwordViewHolder.et_phone, InputMethodManager.SHOW_IMPLICIT);
                                } else if (TextUtils.isEmpty(pwdCode)) {
                                    passwordViewHolder.et_code.requestFocus();
                                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                            .showSoftInput(passwordViewHolder.et_code, InputMethodManager.SHOW_IMPLICIT);
                                }
                            }
                        }, 300);
                        break;
                    case LoginWayAdapter.CODE_ACTION_PRIVACY: // 隐私政策
                        onClickPrivacy();
                        break;
                    case LoginWayAdapter.CODE_ACTION_USER_AGREE: // 用户协议
                        onClickUserAgree();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClickItemPasswordAction(LoginWayAdapter.PasswordViewHolder viewHolder, int position, int actionId) {
                switch (actionId) {
                    case LoginWayAdapter.PASSWORD_ACTION_LOGIN: // 登录
                        onClickPasswordLogin(viewHolder);
                        break;
                    case LoginWayAdapter.PASSWORD_ACTION_FORGET_PASSWORD: // 忘记密码
                        onClickPasswordForgetPassword(viewHolder);
                        break;
                    case LoginWayAdapter.PASSWORD_ACTION_CHANGE_WAY: // 切换到验证码登录
                        changeWayCount++;
                        llm.setScrollEnabled(true);
                        rv_login.smoothScrollToPosition(0);
                        isPasswordLogin = false;
                        // Going back to the code page carries over the phone typed on the password
                        // page, if the code holder is already bound.
                        String inputPhone = viewHolder.et_phone.getText().toString().trim();
                        if (codeViewHolder != null) {
                            codeViewHolder.et_phone.setText(TextUtils.isEmpty(inputPhone) ? "" : inputPhone);
                        }
                        break;
                    case LoginWayAdapter.PASSWORD_ACTION_PRIVACY: // 隐私政策
                        onClickPrivacy();
                        break;
                    case LoginWayAdapter.PASSWORD_ACTION_USER_AGREE: // 用户协议
                        onClickUserAgree();
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable, int position, int itemType) {
                switch (itemType) {
                    case LoginWayAdapter.EDIT_TEXT_INDEX_PASSWORD_PHONE:
                        checkPasswordButtonEnable();
                        break;
                    case LoginWayAdapter.EDIT_TEXT_INDEX_CODE_PHONE:
                        // During the countdown the get-code button stays disabled whatever the
                        // phone text, and the countdown's doFinally decides its final state.
                        if (!isCountDown) {
                            checkGetCodeButtonEnable(editable);
                        }
                        checkCodeButtonEnable();
                        break;
                    case LoginWayAdapter.EDIT_TEXT_INDEX_CODE_CODE:
                        checkCodeButtonEnable();
                        break;
                    case LoginWayAdapter.EDIT_TEXT_INDEX_PASSWORD_PASSWORD:
                        checkPasswordButtonEnable();
                        break;
                }
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked, int code) {
                switch (code) {
                    case LoginWayAdapter.CHECK_BOX_INDEX_CODE:
                        checkCodeButtonEnable();
                        break;
                    case LoginWayAdapter.CHECK_BOX_INDEX_PASSWORD:
                        checkPasswordButtonEnable();
                        break;
                }
            }

            @Override
            public void onBindViewHolderCode(LoginWayAdapter.CodeViewHolder viewHolder) {
                // Only the first bound holder is kept; the last saved login name prefills the
                // phone field with the cursor placed at its end.
                setCodeViewHolder(viewHolder);

                String lastLoginName = LocalCache.getLastLoginName();
                if (!TextUtils.isEmpty(lastLoginName)) {
                    codeViewHolder.et_phone.setText(lastLoginName);
                    codeViewHolder.et_phone.setSelection(lastLoginName.length());
                }
            }

            @Override
            public void onBindViewHolderPassword(LoginWayAdapter.PasswordViewHolder viewHolder) {
                // When the password page binds, it copies the current phone from the code page
                // rather than reading the cache again.
                setPasswordViewHolder(viewHolder);

                if (codeViewHolder != null) {
                    String lastLoginName = codeViewHolder.et_phone.getText().toString().trim();
                    if (passwordViewHolder != null) {
                        passwordViewHolder.et_phone.setText(lastLoginName);
                        passwordViewHolder.et_phone.setSelection(lastLoginName.length());
                    }
                }
            }
        });
        rv_login.setAdapter(adapter);
        // The snap helper keeps each scroll aligned to exactly one page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv_login);

        // The scroll is posted with a 100 ms delay so that it runs after the RecyclerView's first
        // layout; password mode is marked immediately.
        if (mDefaultPageIndex > 0) {
            rv_login.postDelayed(() -> rv_login.scrollToPosition(mDefaultPageIndex), 100);
            isPasswordLogin = true;
        }

        // The visitor entry opens the trial login screen with argument 0.
        lay_visitors_login.setOnClickListener(v -> LoginTrailActivity.start(getActivity(), 0));
    }

    /**
     * 检查获取验证码按钮是否可用
     */
    private void checkGetCodeButtonEnable(Editable editable) {
        // Disables the get-code button for empty or invalid phones; a fixed text that fails the
        // phone check also opens the service picker.
        String et = editable.toString().trim();
        if (TextUtils.isEmpty(et) || !Utils.checkPhone(et)) {
            codeViewHolder.tv_phone_code.setEnabled(false);
            if (et.equals("89757")) {
                requestServiceInfo();
            }
        } else {
            codeViewHolder.tv_phone_code.setEnabled(true);
        }
    }

    /**
     * 检查用户密码登录按钮是否可用
     */
    private void checkPasswordButtonEnable() {
        String phone = passwordViewHolder.et_phone.getText().toString().trim();
        String code = passwordViewHolder.et_code.getText().toString().trim();
        boolean cb_privacy = passwordViewHolder.cb_privacy.isChecked();
        // Login is enabled only when the phone is non-empty and valid, the password is non-empty
        // and the privacy box is checked.
        passwordViewHolder.btn_login.setEnabled(!TextUtils.isEmpty(phone) && Utils.checkPhone(phone) && !TextUtils.isEmpty(code) && cb_privacy);
    }

    /**
     * 检查验证码登录按钮是否可用
     */
    private void checkCodeButtonEnable() {
        String phone = codeViewHolder.et_phone.getText().toString().trim();
        String code = codeViewHolder.et_code.getText().toString().trim();
        boolean cb_privacy = codeViewHolder.cb_privacy.isChecked();
        // Same rule as the password page, with the SMS code in place of the password.
        codeViewHolder.btn_login.setEnabled(!TextUtils.isEmpty(phone) && Utils.checkPhone(phone) && !TextUtils.isEmpty(code) && cb_privacy);
    }

    /**
     * 忘记密码按钮
     */
    private void onClickPasswordForgetPassword(LoginWayAdapter.PasswordViewHolder viewHolder) {
        String phone = viewHolder.et_phone.getText().toString().trim();
        // Passes the trimmed phone, which may be empty, to the first step of the forgot-password
        // flow.
        ForgetPasswordStep1Activity.start(getActivity(), phone);
    }

    /**
     * The URL appends the current time as a t query parameter, so each opening requests a distinct
     * URL, such as <weexUrl>/page/app/wbuserAgreement.html?t=<millis>.
     */
    private void onClickUserAgree() {
        // 用户协议
        String url = String.format(Locale.CHINA, "%s%s?t=%d",
                MyApp.getInstance().getRetrofitConfig().getWeexUrl(),
                "/page/app/wbuserAgreement.html", System.currentTimeMillis());
        ARouter.getInstance()
                .build("/global/privacy")
                .withString("title", "用户协议")
                .withString("url", url)
                .navigation(getActivity());
    }

    /**
     * Builds the privacy-policy URL the same way as the user agreement, with a timestamp query,
     * and opens the same privacy route.
     */
    private void onClickPrivacy() {
        //隐私政策
        String url = String.format(Locale.CHINA, "%s%s?t=%d",
                MyApp.getInstance().getRetrofitConfig().getWeexUrl(),
                "/page/app/wbprivacy.html", System.currentTimeMillis());
        ARouter.getInstance()
                .build("/global/privacy")
                .withString("title", "隐私政策")
                .withString("url", url)
                .navigation(getActivity());
    }

    /**
     * 获取验证码的点击事件
     */
    private void onClickCodeGet(LoginWayAdapter.CodeViewHolder viewHolder) {

        // Checks run in order (empty, then format), so only the first failing rule is toasted.
        String phone = viewHolder.et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.checkPhone(phone)) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts only after the validate request succeeds; on failure the raw
        // throwable message is shown and the button state is left as it was.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .validate(phone)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(aBoolean -> countDownGetCode(), throwable -> {
                    Log.e(TAG, "获取验证码出错", throwable);
                    Toast.makeText(getActivity(), String.format("获取验证码出错(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 获取验证码倒计时
     */
    private void countDownGetCode() {
        // Ticks once per second, and take(61) with map(60 - n) turns ticks 0..60 into 60..0; for
        // example, the first tick, after 1 s, shows "60秒" and the 61st shows "0秒", after which the
        // stream completes.
        Disposable disposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60L - aLong)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    // Setting the flag on subscribe stops afterTextChanged from re-enabling the
                    // button while the countdown runs.
                    isCountDown = true;
                    codeViewHolder.tv_phone_code.setEnabled(false);
                })
                .doFinally(() -> {
                    // Runs on completion, error or disposal: it clears the flag, re-enables the
                    // button, shows the resend text and refreshes the login button.
                    isCountDown = false;
                    codeViewHolder.tv_phone_code.setEnabled(true);
                    codeViewHolder.tv_phone_code.setText("重新发送");
                    checkCodeButtonEnable();
                })
                .subscribe(aLong -> codeViewHolder.tv_phone_code.setText(String.format(
                        Locale.CHINA, "%d秒", aLong)
                ), throwable -> Log.e(TAG, "倒计时出错啦", throwable));
        compositeDisposable.add(disposable);
    }

    /**
     * 密码登录
     */
    private void onClickPasswordLogin(LoginWayAdapter.PasswordViewHolder viewHolder) {

        // Empty phone is checked first, then empty password, then phone format, so the first
        // failing rule sets the toast text.
        String phone = viewHolder.et_phone.getText().toString().trim();
        String password = viewHolder.et_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.checkPhone(phone)) {
            Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // 请求登录
        requestLogin(phone, password, LOGIN_TYPE_PASSWORD);
    }

    /**
     * 验证码登录
     */
    private void onClickCodeLogin(LoginWayAdapter.CodeViewHolder viewHolder) {
        // Mirrors password validation, with an empty-code message instead of empty password.
        String phone = viewHolder.et_phone.getText().toString().trim();
        String code = viewHolder.et_code.getText().toString().trim();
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
        // 请求登录
        requestLogin(phone, code, LOGIN_TYPE_CODE);
    }

    /**
     * 请求登录
     */
    private void requestLogin(String phoneStr, String codeStr, Integer codeType) {
        // Type and phone are cached before the call so the success path and later steps can read
        // them without the original arguments.
        loginType = codeType;
        loginPhone = phoneStr;
        // Only password logins encode the secret with Utils.encodePassword; SMS codes are sent as
        // typed.
        LoginUsingPOSTRequest request = new LoginUsingPOSTRequest(
                phoneStr,
                codeType == LOGIN_TYPE_PASSWORD ? Utils.encodePassword(codeStr) : codeStr,
                1,
                codeType
        );

        Disposable disposable = ServerManagerV2.INS.getUserService()
                .loginUsingPOST(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    DialogDisplayHelper.Ins.show(getActivity());
                    enableLoginButton(false);
                })
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(loginUsingPOSTResponseCodeMsg -> {
                    // A null body returns without re-enabling the buttons.
                    if (loginUsingPOSTResponseCodeMsg == null) {
                        return;
                    }
                    switch (loginUsingPOSTResponseCodeMsg.getCode()) {
                        case PASSWORD_ERROR:
                            onLoginPasswordError(loginUsingPOSTResponseCodeMsg);
                            enableLoginButton(true);
                            break;
                        case PASSWORD_ERROR_FIVE_TIMES:
                            onLoginErrorManyTimes(loginUsingPOSTResponseCodeMsg);
                            enableLoginButton(true);
                            break;
                        case GET_USER_LOCATION_ERROR:
                            onLoginLocationError();
                            enableLoginButton(true);
                            break;
                        case ACCOUNT_DISABLE:
                            onLoginAccountDisable(loginUsingPOSTResponseCodeMsg);
                            enableLoginButton(true);
                            break;
                        case LOGIN_APP_ERROR_WY:
                            // The dialog fragment is built once, from the first response that
                            // carries data, and reused afterwards; if no data arrives, the server
                            // message is toasted instead.
                            if (loginAppErrorDialogFragment == null) {
                                LoginUsingPOSTResponse response = loginUsingPOSTResponseCodeMsg.getData();
                                if (response != null) {
                                    loginAppErrorDialogFragment = LoginAppErrorDialogFragment.newInstance(response.getShowMsg(), response.getDownloadUrl());
                                }
                            }
                            if (loginAppErrorDialogFragment != null) {
                                loginAppErrorDialogFragment.show(getSupportFragmentManager(), "loginAppErrorDialogFragment");
                            } else {
                                Toast.makeText(getActivity(), loginUsingPOSTResponseCodeMsg.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            enableLoginButton(true);
                            break;
                        // On 200, the buttons stay disabled while post-login steps run.
                        case 200:
                            loginSuccess(phoneStr, codeStr, loginUsingPOSTResponseCodeMsg);
                            break;
                        default:
                            Toast.makeText(getActivity(), loginUsingPOSTResponseCodeMsg.getMessage(), Toast.LENGTH_SHORT).show();
                            enableLoginButton(true);
                            break;
                    }
                }, throwable -> {
                    Log.e(TAG, "登录失败", throwable);
                    Toast.makeText(getActivity(), String.format("登录失败(%s)", ErrorHandlerUtil.getExceptionTip(throwable, true)), Toast.LENGTH_SHORT).show();
                    enableLoginButton(true);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 错误密码
     */
    private void onLoginPasswordError(CodeMsg<LoginUsingPOSTResponse> loginUsingPOSTResponseCodeMsg) {

        // A click is simulated on the password-visibility icon when its tag is missing or Boolean
        // false, letting the adapter's click handler change its state; a true tag leaves it alone.
        Object tag = passwordViewHolder.iv_see_password.getTag();
        if (tag == null) {
            passwordViewHolder.iv_see_password.performClick();
        } else if (tag instanceof Boolean && !(boolean) tag) {
            passwordViewHolder.iv_see_password.performClick();
        }

        // The password field is cleared so the user re-enters it; this runs even if the error came
        // from a code login, because the password holder is used directly.
        passwordViewHolder.et_code.setText("");
        Toast.makeText(getActivity(), loginUsingPOSTResponseCodeMsg.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 密码尝试错误5次
     */
    private void onLoginErrorManyTimes(CodeMsg<LoginUsingPOSTResponse> loginUsingPOSTResponseCodeMsg) {
        // The confirm button moves to the code page the same way the change-way action does, but
        // it does not count toward changeWayCount.
        CommonDialog dialog = new CommonDialog(getActivity(), loginUsingPOSTResponseCodeMsg.getMessage(),
                "验证码登录", "取消", view -> {
            llm.setScrollEnabled(true);
            rv_login.smoothScrollToPosition(0);
            isPasswordLogin = false;
        }, null);
        dialog.show();
    }

    /**
     * 账号被禁用
     */
    private void onLoginAccountDisable(CodeMsg<LoginUsingPOSTResponse> loginUsingPOSTResponseCodeMsg) {
        // Confirm dials the service phone from the response data; missing data or an empty number
        // each get their own toast.
        CommonDialog dialog = new CommonDialog(getActivity(), loginUsingPOSTResponseCodeMsg.getMessage(),
                "联系客服", "取消", view -> {
            LoginUsingPOSTResponse accountDisable = loginUsingPOSTResponseCodeMsg.getData();
            if (accountDisable != null) {
                String serviceTel = accountDisable.getServiceTel();
                if (TextUtils.isEmpty(serviceTel)) {
                    Toast.makeText(getActivity(), "返回号码为空", Toast.LENGTH_SHORT).show();
                } else {
                    PhoneActionUtil.callOrDial(getActivity(), serviceTel);
                }
            } else {
                Toast.makeText(getActivity(), "返回数据为空", Toast.LENGTH_SHORT).show();
            }
        }, null);
        dialog.show();
    }

    private void onLoginLocationError() {
        // Uses the permission state from the last onResume: granted means a fix is still pending,
        // so the user is asked to wait, and otherwise the settings dialog is offered.
        if (locationPermission) {
            Toast.makeText(getActivity(), "等待定位中，请稍候", Toast.LENGTH_SHORT).show();
        } else {
            showRequestLocationPermissionDialog();
        }
    }

    private void loginSuccess(String phoneStr, String codeStr, CodeMsg<LoginUsingPOSTResponse> loginUsingPOSTResponseCodeMsg) {
        loginPhone = phoneStr;
        // Stores the response for initLocalLoginData and aftReviseDefaultPw, which read
        // loginResponse rather than taking parameters.
        loginResponse = loginUsingPOSTResponseCodeMsg.getData();
        UMengModule.INSTANCE.login(null, loginPhone);

        initLocalLoginData();
    }

    /**
     * 1、保存登录信息
     * 2、判断是否需要注册或重置默认密码
     */
    private void initLocalLoginData() {
        // Every session field is saved before routing, so register, reset and home screens all
        // find the token, user id and auth response in LocalCache.
        LoginUsingPOSTResponse response = loginResponse;

        LocalCache.setMsgId(response.getMsgId());
        LocalCache.setLastLoginName(loginPhone);
        LocalCache.saveUserTokenV2(response.getToken());
        LocalCache.saveUserGuid(response.getUserId());
        LocalCache.saveAuthResponse(response);
        // The visitor flag is true only when the cached loginType equals LOGIN_TYPE_VISITOR.
        LocalCache.saveVisitorLogin(loginType == LOGIN_TYPE_VISITOR);
        LocalCache.SetInitialLogin(response.isInitialLogin());

        if (response.getUnitId() == null) {// 未加入单位
            // 跳转到注册界面
            RegisterUserInfo info = new RegisterUserInfo();
            // A null unit id means the user has no unit yet. Apply status 1 maps to register
            // status 3 (QR page) and status 2 maps to 5 (wait page); any other value keeps the
            // default status and goes to the first register step.
            info.setGuid(response.getUserId());
            info.setName(response.getUserName());
            info.setPhone(response.getUserInfo().getBaseInfo().getMobilephone());
            if (response.getApplyStatus() == 1) {
                info.setStatus(3);
            } else if (response.getApplyStatus() == 2) {
                info.setStatus(5);
            }
            LocalCache.saveRegisterResponse(info);
            jumpRegisterPage(info);
        } else {// 已注册用户登录
            // A first login shows a tip and opens the reset screen for a result; onActivityResult
            // continues with aftReviseDefaultPw only when RESULT_OK comes back.
            if (loginResponse.isInitialLogin()) {
                // 首次登录：提示重置默认密码
                Toast.makeText(this, R.string.revise_default_password_tip, Toast.LENGTH_SHORT).show();
                ResetDefaultPwActivity.Companion.startResult(getActivity(), loginPhone, REQUEST_RESET_DEFAULT_PW);
            } else {
                aftReviseDefaultPw();
            }
        }
    }

    /**
     * 根据注册状态进入对应的注册页面
     */
    private void jumpRegisterPage(RegisterUserInfo registerInfo) {
        // A null info starts the first register step, as the default case does.
        if (registerInfo == null) {
            RegisterStep1Activity.start(getActivity());
        } else {
            switch (registerInfo.getStatus()) {
                case 3:
                    // 进入到【我的二维码】页面
                    RegisterQrActivity.start(getActivity());
                    break;
                case 5:// 等待单位审核
                    RegisterWaitUnitActivity.start(getActivity(), null);
                    break;
                default:
                    // 注册第一步：填写基本信息
                    RegisterStep1Activity.start(getActivity());
                    break;
            }
        }
    }

    /**
     * Logs in to the push provider with the account and signature from the response, then loads
     * base data; both steps need loginResponse to have been set by loginSuccess.
     */
    private void aftReviseDefaultPw() {
        //登录成功-tim登录
        IPushProvider provider = ARouter.getInstance().navigation(IPushProvider.class);

        WXBLog.INSTANCE.d("logintest", "logintest login success:timcount:"
                + loginResponse.getTimAccount());
        provider.pushLogin(loginResponse.getTimAccount(), loginResponse.getTimSig());

        // 请求服务端数据
        requestBaseServerData();
    }

    /**
     * 请求服务端数据
     */
    private void requestBaseServerData() {
        // 请求基础数据
        Utils.baseServerData(compositeDisposable, unused -> {
            // On success, login is re-enabled, the loading dialog is hidden and the home route
            // opens.
            enableLoginButton(true);
            DialogDisplayHelper.Ins.hide(LoginV3Activity.this);
            ARouter.getInstance().build("/main/home").navigation();
        }, throwable -> {
            // The error path posts to the UI thread before touching views, and the tip may be
            // null, so an empty string is used in the message.
            runOnUiThread(() -> {
                enableLoginButton(true);
                DialogDisplayHelper.Ins.hide(LoginV3Activity.this);
                Log.e(TAG, "请求服务数据失败", throwable);
                String exceptionTip = ErrorHandlerUtil.getExceptionTip(throwable, true);
                Toast.makeText(LoginV3Activity.this,
                        String.format("请求服务数据失败(%s)", exceptionTip == null ? "" : exceptionTip), Toast.LENGTH_SHORT).show();
            });
        });
    }

    /**
     * 设置登录按钮相关
     *
     * @param enable true 状态恢复 false 请求中
     */
    private void enableLoginButton(boolean enable) {
        // Each holder is touched only if it has been bound, since a page that was never shown has
        // no holder yet.
        if (codeViewHolder != null) {
            codeViewHolder.btn_login.setEnabled(enable);
        }
        if (passwordViewHolder != null) {
            passwordViewHolder.btn_login.setEnabled(enable);
        }
    }

    /**
     * Keeps the first holder passed in; later binds are ignored.
     */
    private void setCodeViewHolder(LoginWayAdapter.CodeViewHolder viewHolder) {
        if (codeViewHolder == null) {
            codeViewHolder = viewHolder;
        }
    }

    private void setPasswordViewHolder(LoginWayAdapter.PasswordViewHolder viewHolder) {
        if (passwordViewHolder == null) {
            passwordViewHolder = viewHolder;
        }
    }

    /**
     * Launches this screen with the page index read later by initData; pass 1 to open the password
     * page.
     */
    public static void start(Context context, int extraDefaultPage) {
        Intent starter = new Intent(context, LoginV3Activity.class);
        starter.putExtra(EXTRA_DEFAULT_PAGE_INDEX, extraDefaultPage);
        context.startActivity(starter);
    }

    @Override
    public void onLoginAppErrorDialogActionDownload(String downloadUrl) {
        // Joins the server URL and the download path with a slash and opens the result with an
        // ACTION_VIEW intent.
        String url = String.format("%s/%s", MyApp.getInstance().getRetrofitConfig().serverUrl(), downloadUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reset-default-password result is handled: OK continues the login, and any other
        // result only re-enables the login buttons.
        switch (requestCode) {
            case REQUEST_RESET_DEFAULT_PW:
                if (resultCode == Activity.RESULT_OK) {
                    aftReviseDefaultPw();
                } else {
                    enableLoginButton(true);
                }
                break;
        }
    }
}
