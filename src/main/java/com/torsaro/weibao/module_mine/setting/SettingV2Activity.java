/*
 * Settings hub screen. It builds a list of entries filtered by the user's permissions and sends
 * each click, by the entry's id, to another screen. The password entry either opens the
 * set-password screen for a result, or requests a verification code and then routes to the second
 * step of the forgot-password flow. A successful password result, or any new intent delivered to
 * this instance, relabels the password row as set. A static helper also opens the system
 * notification settings, picking the right intent for each Android version.
 */
package com.torsaro.weibao.module_mine.setting;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.SetLoginPasswordActivity;
import com.torsaro.weibao.module_mine.adapter.MineItemAdapter;
import com.torsaro.weibao.module_mine.bean.MineItemBean;
import com.torsaro.weibao.module_mine.setting.about.AboutUsV2Activity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SettingV2Activity extends BaseActivity {
    private static final String TAG = "SettingV2Activity";

    /**
     * Passed to SetLoginPasswordActivity.start and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_SET_LOGIN_PASSWORD = 520;

    public static final String EXTRA_USER_MY_INFO = "extra_user_my_info";

    /**
     * These are stable item ids, not list positions. initMineItems adds the entries in a different
     * order and skips some by permission, so clicks dispatch on getId.
     */
    private static final int ITEM_INDEX_PASSWORD = 0;
    private static final int ITEM_INDEX_VIDEO = 1;
    private static final int ITEM_INDEX_MESSAGE = 2;
    private static final int ITEM_INDEX_UPLOAD = 3;
    private static final int ITEM_INDEX_ABOUT = 4;
    private static final int ITEM_INDEX_VOICE_DING = 5;

    /**
     * Comes from the launching intent and is null when the activity is started without
     * EXTRA_USER_MY_INFO.
     */
    private UserMyInfo mUserMyInfo;

    private CompositeDisposable compositeDisposable;

    private List<MineItemBean> beans;
    private MineItemAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_v2);

        initData();
        initView();
    }


    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();

        RecyclerView recyclerView = findViewById(R.id.rv_list);

        initListView(recyclerView);

        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            onClickLogout();
        });
    }

    private void onClickLogout() {
        MyApp.getInstance().handleUserClickLogout();
    }


    private void initListView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());

        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);

        final Drawable divider = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.shape_line_divider_with_margin16);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new MineItemAdapter(beans, ((view, position) -> {
            // Looks up the id of the clicked row. A position maps to a different id depending on
            // which entries the user's permissions kept.
            int id = beans.get(position).getId();
            switch (id) {
                case ITEM_INDEX_PASSWORD:
                    // 密码设置
                    onClickPassword();
                    break;
                case ITEM_INDEX_VIDEO:
                    onClickVideo();
                    break;
                case ITEM_INDEX_MESSAGE:
                    // 消息设置
                    onClickMessage();
                    break;
                case ITEM_INDEX_UPLOAD:
                    // 上传设置
                    onClickUpload();
                    break;
                case ITEM_INDEX_ABOUT:
                    onClickAbout();
                    // 关于
                    break;
                case ITEM_INDEX_VOICE_DING:
                    onClickVoice();
                    break;
                default:
                    break;
            }

        }));
        recyclerView.setAdapter(adapter);
    }

    private void onClickVoice() {
        startActivity(new Intent(getActivity(), VolumeSettingV2Activity.class));
    }

    private void onClickPassword() {
        final UserMyInfo userMyInfo = mUserMyInfo;
        if (userMyInfo == null) {
            Toast.makeText(this, "用户信息为空", Toast.LENGTH_SHORT).show();
            return;
        }

        final String phone = userMyInfo.getMobilephone();

        // The route depends on the LocalCache flag, not on mUserMyInfo, which only decides the
        // row's label. If a password is set, the set-password screen opens for a result; otherwise
        // a verification code is requested first.
        final boolean isSetPassword = LocalCache.isSetPassword();
        if (isSetPassword) {
            SetLoginPasswordActivity.start(this, REQUEST_CODE_SET_LOGIN_PASSWORD, phone);
        } else {
            Disposable disposable = ServerManagerV2.INS.getUserService().setPasswordValidate(phone)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> {
                        // The loading dialog shows when the request is subscribed and hides in
                        // doFinally, which runs after success, after error and on disposal.
                        DialogDisplayHelper.Ins.show(getActivity());
                    }).doFinally(() -> {
                        DialogDisplayHelper.Ins.hide(getActivity());
                    })
                    .subscribe(result -> {
                                Toast.makeText(getActivity(), "获取验证码成功", Toast.LENGTH_SHORT).show();
                                // Only after the code request succeeds does it route to the second
                                // step, passing the phone and false for extra_goto_login.
                                ARouter.getInstance()
                                        .build("/global/ForgetPasswordStep2Activity")
                                        .withString("extra_phone", phone)
                                        .withBoolean("extra_goto_login", false)
                                        .navigation(getActivity());
                            }
                            , throwable -> {
                                Log.e(TAG, "获取验证码出错", throwable);
                                // The exception message is put into the toast text as is, so a
                                // throwable without a message shows "null".
                                String errorMsg = String.format("获取验证码出错(%s)", throwable.getMessage());
                                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                            });
            compositeDisposable.add(disposable);
        }
    }


    private void onClickVideo() {
        startActivity(new Intent(getActivity(), SettingPlayActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A result for request code 1111 with RESULT_OK and data just shows the returned
            // signaturePath in a toast.
            case 1111:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String signaturePath = data.getStringExtra("signaturePath");
                        Toast.makeText(this, signaturePath, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case REQUEST_CODE_SET_LOGIN_PASSWORD:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK return from the set-password screen relabels the row; a
                    // cancelled return leaves it unchanged.
                    notifyPasswordChange();
                }
                break;
            default:
                break;
        }
    }

    private void onClickMessage() {
        startActivity(new Intent(getActivity(), SettingMsgV2Activity.class));
    }

    private void onClickUpload() {
        startActivity(new Intent(getActivity(), UploadSettingV2Activity.class));
    }

    private void onClickAbout() {
        startActivity(new Intent(getActivity(), AboutUsV2Activity.class));
    }

    /**
     * Picks the settings intent by API level. On 26 and above it opens the given channel's page,
     * but only if that channel already exists; otherwise it shows a toast and returns. On 21–25 it
     * opens the app's notification page with package and uid extras. On 19 it opens the app
     * details page, and on every other level it opens the general settings. Any exception while
     * building or starting the intent, such as no activity to handle it, is caught and printed.
     */
    public static void gotoNotificationSetting(Activity context, String channelId) {
        String packageName = context.getApplicationContext().getPackageName();
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                    // getNotificationChannel returns null until the app has created the channel,
                    // so the channel page cannot be opened yet.
                    if (channel == null) {
                        CustomToast.showToast("未收到过此类通知，暂时无法设置");
                        return;
                    }
                    intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                } else {
                    //5.0以上到8.0以下
                    int uid = context.getApplicationInfo().uid;
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", packageName);
                    intent.putExtra("app_uid", uid);

                }
            } else if (Build.VERSION.SDK_INT == 19) {
                //4.4
                intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + packageName));
            } else {
                intent = new Intent(Settings.ACTION_SETTINGS);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        final Intent intent = getIntent();

        // mUserMyInfo is read before initMineItems, because the password row's label depends on
        // it.
        mUserMyInfo = intent.getParcelableExtra(EXTRA_USER_MY_INFO);

        initMineItems();
    }

    private void initMineItems() {
        // The password row shows "已设置" only when user info is present and reports a password;
        // otherwise the label is empty.
        String isSetPassword = mUserMyInfo != null && mUserMyInfo.isSetPassword() ? "已设置" : "";
        MineItemBean passwordItem = new MineItemBean(ITEM_INDEX_PASSWORD, "密码设置", isSetPassword, true);
        MineItemBean videoItem = new MineItemBean(ITEM_INDEX_VIDEO, "照片、视频设置", "", false);
        MineItemBean messageItem = new MineItemBean(ITEM_INDEX_MESSAGE, "消息设置", "", false);
        MineItemBean uploadItem = new MineItemBean(ITEM_INDEX_UPLOAD, "上传设置", "", false);
        MineItemBean aboutItem = new MineItemBean(ITEM_INDEX_ABOUT, "关于我们", "", false);
        MineItemBean voiceItem = new MineItemBean(ITEM_INDEX_VOICE_DING, "声音设置", "", false);

        final boolean hasPassword = UserPermissionUtil.hasPermission("WB_MINE_SETTING_PASSWORD");
        final boolean hasVideo = UserPermissionUtil.hasPermission("WB_MINE_SETTING_VIDEO");
        final boolean hasMessage = UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE");
        final boolean hasUpload = UserPermissionUtil.hasPermission("WB_MINE_SETTING_UPLOAD");
        final boolean hasAbout = UserPermissionUtil.hasPermission("WB_MINE_SETTING_ABOUT");
        final boolean hasVoiceDing = UserPermissionUtil.hasPermission("WB_MINE_SETTING_SOUND");

        beans = new ArrayList<>(5);
        // Rows are added in the order password, video, voice, message, upload, about, each only
        // with its permission. Without the password permission, for example, the video row (id 1)
        // sits at position 0.
        if (hasPassword) {
            beans.add(passwordItem);
        }
        if (hasVideo) {
            beans.add(videoItem);
        }
        if (hasVoiceDing) {
            beans.add(voiceItem);
        }
        if (hasMessage) {
            beans.add(messageItem);
        }
        if (hasUpload) {
            beans.add(uploadItem);
        }
        if (hasAbout) {
            beans.add(aboutItem);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notifyPasswordChange();
    }

    private void notifyPasswordChange() {
        // Searches by id because the password row may be missing or not first. Without the
        // password permission the loop ends with no change, and it stops at the first match.
        for (int i = 0; i < beans.size(); i++) {
            MineItemBean itemBean = beans.get(i);
            int id = itemBean.getId();
            if (id == ITEM_INDEX_PASSWORD) {
                itemBean.setSetText("已设置");
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Puts the user info into the intent under EXTRA_USER_MY_INFO, which initData reads back.
     */
    public static void start(Context context, UserMyInfo userMyInfo) {
        final Intent intent = new Intent(context, SettingV2Activity.class);
        intent.putExtra(EXTRA_USER_MY_INFO, userMyInfo);

        context.startActivity(intent);
    }

}
