/*
 * Shows an app-upgrade screen for a VersionResponse.VersionInfo passed in the intent, and offers
 * two ways to fetch the new APK. "Update now" starts the UpdateDownloader foreground service and
 * switches to a progress view. That view is driven by broadcasts with action "actionUpdate",
 * handled by the progress receiver. The fallback link asks for storage permission, queues the APK
 * with the system DownloadManager, and opens the package installer when that download's completion
 * broadcast arrives. init runs from both onCreate and onNewIntent and replaces the progress
 * receiver each time; onDestroy unregisters whichever receivers are still held.
 */
package com.torsaro.weibao.module_global.update;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.ant.response.VersionResponse;
import com.torsaro.weibao.module_global.databinding.ActivityUpdateBinding;

import java.io.File;
import java.util.Locale;

/**
 * Registered under this route path so it can be opened through ARouter navigation rather than by
 * class.
 */
@Route(path = "/global/upgrade")
public class UpgradeActivity extends BaseActivity {

    private static final String TAG = "UpgradeActivity";

    /**
     * Set by init from the intent extra. Both download routes read it, and init finishes the
     * activity when it is missing, so the buttons are only wired once it is set.
     */
    private VersionResponse.VersionInfo versionInfo;

    private ActivityUpdateBinding binding;
    /**
     * When true, the "next time" button is hidden, every other activity is finished and the back
     * key is ignored.
     */
    private boolean forceUpdate = Boolean.FALSE;

    /**
     * Completion receiver, created only in requestDownload. It is held so that a repeated request
     * or onDestroy can unregister it.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Progress receiver, recreated on every init call.
     */
    private BroadcastReceiver progressReceiver;

    /**
     * Last percentage received from a progress broadcast; 0 is shown as the connecting state.
     */
    private int updatePro = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        setTitle("");

        // init uses the binding, so it must run after inflation.
        init();
    }

    @Override
    protected void onDestroy() {
        // 注销广播
        if (broadcastReceiver != null) {
            // Both receivers are registered on this activity, so they are released here when it
            // goes away.
            unregisterReceiver(broadcastReceiver);
        }
        // 注销广播
        if (progressReceiver != null) {
            unregisterReceiver(progressReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in init return the new intent; without it init would re-read
        // the old VersionInfo.
        setIntent(intent);
        init();
    }

    private void init() {
        Logger.d("init");
        Intent intent = getIntent();
        if (intent == null) {
            Log.d(TAG, "参数缺失");
            finish();
            return;
        }
        // A missing extra, or one that is not a VersionInfo, leaves this null (or fails the cast),
        // and the activity closes.
        versionInfo = (VersionResponse.VersionInfo) getIntent().getSerializableExtra("bundle_data_key1");
        if (null == versionInfo) {
            Log.d(TAG, "参数缺失");
            finish();
            return;
        }
        // Defaults to an optional update when the extra is absent.
        forceUpdate = intent.getBooleanExtra("bundle_data_key2", false);
        if (!TextUtils.isEmpty(versionInfo.getRemark())) {
            binding.tvContent.setText(versionInfo.getRemark());
        }

        if (forceUpdate) {
            binding.btnNextTime.setVisibility(View.GONE);
            // On a forced update this screen is left as the only activity, so the user cannot
            // return to the app without updating.
            AppActivityManager.INSTANCE.finishAllActivityExcept(this);
        } else {
            binding.btnNextTime.setVisibility(View.VISIBLE);
        }

        // 立即更新
        binding.btnUpdateNow.setOnClickListener(v -> {
            CustomToast.showToast("开始下载...");

            // 在内部启动下载
            Intent serviceIntent = new Intent(MyApp.getInstance(), UpdateDownloader.class);
            // The service receives the download URL and version under these keys.
            serviceIntent.putExtra("com.torsaro.sxkq.update_url", versionInfo.getUrl());
            serviceIntent.putExtra("com.torsaro.sxkq.update_version", versionInfo.getVersion());
            Utils.startForegroundService(MyApp.getInstance(), serviceIntent);
            // Hides the prompt and its buttons and shows the progress bar and the "got it" button.
            showDownloadView();

            // Checked after the service starts; if notifications are off, a dialog offers settings
            // or closes the screen.
            handleNotificationSwitch();
        });

        // 以后再说
        binding.btnNextTime.setOnClickListener(v -> finish());
        // 调用系统下载
        binding.tvProblem.setOnClickListener(v -> check2Downdload());
        // 知道了
        binding.btnUpdateKnow.setOnClickListener(v -> finish());

        // Unregistering first keeps a single progress receiver when init runs again from
        // onNewIntent.
        if (progressReceiver != null) {
            unregisterReceiver(progressReceiver);
        }
        progressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                if ("actionUpdate".equals(action)) {
                    // Percentage of the download, 0 when the extra is absent.
                    updatePro = intent.getIntExtra("updatePro", 0);
                    boolean updateComplete = intent.getBooleanExtra("updateComplete", false);
                    if (updateComplete) {
                        finish();
                    }
                    boolean updateFail = intent.getBooleanExtra("updateFail", false);
                    // On failure the bar is hidden and the text shows the failure; no progress is
                    // applied.
                    if (updateFail) {
                        binding.tvProgress.setText("下载失败");
                        binding.pbStep.setVisibility(View.GONE);
                        return;
                    }
                    // A value of 0 means no bytes reported yet, so only the connecting text is
                    // shown.
                    if (updatePro == 0) {
                        // 初次下载
                        binding.tvProgress.setText("正在连接中...");
                        return;
                    } else {
                        // 更新下载进度
                        binding.tvProgress.setText(String.format(Locale.CHINA, "下载中...%d%%", updatePro));
                        binding.pbStep.setProgress(updatePro);
                    }
                }
            }
        };
        // Only intents with action "actionUpdate" reach this receiver.
        registerReceiver(progressReceiver, new IntentFilter("actionUpdate"));

    }

    /**
     * Fallback download path: storage permission must be granted before requestDownload runs.
     */
    private void check2Downdload() {
        PermissionHelper.INSTANCE.checkAndRequestPermission(getActivity(), new IPermissionCb() {
            @Override
            public void onPermitted() {
                requestDownload();
            }

            @Override
            public void onDenied() {
                Toast.makeText(getActivity(), R.string.permission_refuse, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDialogDenied() {
                Toast.makeText(getActivity(), R.string.permission_refuse, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNeverAsked() {
                // When the user chose never to be asked again, PermissionHelper's retry prompt is
                // shown with the storage permission text.
                PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(), getActivity().getString(R.string.common_permission_storage));
            }
        }, getActivity().getString(R.string.common_permission_storage),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Queues the APK with DownloadManager and installs it once that exact download completes
     * successfully.
     */
    private void requestDownload() {
        Toast.makeText(getActivity(), "下载开始", Toast.LENGTH_SHORT).show();
        // 开始下载新版
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        String downloadUrl = versionInfo.getUrl();

        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(this, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The file name is taken after the last slash. For example, ".../app-2.apk" gives
        // "app-2.apk", and a URL ending in "/" gives an empty name, so the version name is used. A
        // URL with no slash gives -1 and is rejected.
        int idx = downloadUrl.lastIndexOf("/");
        final String filename;
        if (idx >= 0 && downloadUrl.length() > idx) {
            String name = downloadUrl.substring(idx+1);
            filename = TextUtils.isEmpty(name) ? versionInfo.getVersionName() : name;
        } else {
            Toast.makeText(this, "下载地址异常", Toast.LENGTH_SHORT).show();
            return;
        }

        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Saved into the public Downloads directory under that name, typed as an APK so the
        // installer accepts it.
        request.setTitle(filename)
                .setDescription("下载中...")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                .setMimeType("application/vnd.android.package-archive");
        // 开始下载并获取下载ID
        final long downloadId = downloadManager.enqueue(request);
        // 注册广播接收器
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Replacing the previous receiver means only the most recent request's completion triggers
        // an install.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    try {
                        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        // DownloadManager sends completion broadcasts for every download, so
                        // anything with another id is ignored.
                        if (downloadId == id) {
                            // 下载完毕，查询下载状态
                            DownloadManager.Query query = new DownloadManager.Query();
                            // The status filter leaves the cursor empty when the download did not
                            // succeed, so nothing is installed.
                            query.setFilterById(id)
                                    .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);

                            Cursor c = downloadManager.query(query);
                            if (c.moveToFirst()) {
                                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                if (id == c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID))
                                        && status == DownloadManager.STATUS_SUCCESSFUL) {
                                    Uri uri;
                                    // 使用下载管理器实际保存的文件（同名文件存在时可能被重命名）
                                    String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                    File apkFile = new File(Uri.parse(localUri).getPath());
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(context, "com.torsaro.weibao.wx.assessment.photoprovider", apkFile);
                                    } else {
                                        uri = Uri.fromFile(apkFile);
                                    }
                                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                                    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                                    startActivity(installIntent);
                                }
                            }

                            // The cursor is closed whether or not a matching successful row was
                            // found.
                            c.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Stays registered until the next request replaces it or onDestroy unregisters it.
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        // During a forced update the back key does nothing.
        if (!forceUpdate)
            super.onBackPressed();
    }


    private void handleNotificationSwitch() {
        //获取通知状态
        int notifyStatus;
        // Only the disabled case (0) leads anywhere; it shows the dialog.
        int notifyValue = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled() ? 1 : 0;

        if (notifyValue != 0) {
            notifyStatus = 1;
        } else {
            notifyStatus = 0;
        }
        if (notifyStatus == 0) {
            // Confirm opens this app's details page in system settings and finishes; cancel also
            // finishes. Either way the screen closes while the download service keeps running.
            CommonDialog dialog = new CommonDialog(this, "请打开允许通知权限，否则无法更新", new CommonDialog.OnConfirmLisener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MyApp.getContext(), "请打开允许通知，否则无法更新", Toast.LENGTH_LONG).show();

                    //引导至应用详情设置界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", MyApp.getInstance().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                }
            },
                    // 取消
                    new CommonDialog.OnCancelListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Swaps the update prompt for the progress bar, progress text and "got it" button.
     */
    private void showDownloadView() {
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvContent.setVisibility(View.GONE);
        binding.llBtn.setVisibility(View.GONE);
        binding.pbStep.setVisibility(View.VISIBLE);
        binding.tvProgress.setVisibility(View.VISIBLE);
        binding.btnUpdateKnow.setVisibility(View.VISIBLE);
    }
}
