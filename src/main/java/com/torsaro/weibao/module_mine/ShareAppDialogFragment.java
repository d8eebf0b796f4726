/*
 * Bottom sheet that shares a URL: to a WeChat chat or timeline, by copying it to the clipboard, or
 * by saving a QR image to the pictures folder. The URL passes from newInstance through the
 * fragment arguments into mParamUrl in onCreate. The share and QR methods read it from there. QR
 * drawing runs on the computation scheduler and delivers the bitmap on the main thread. Saving
 * decodes a bundled drawable on the computation scheduler, writes the JPEG on the io scheduler and
 * reports on the main thread, so the saved file is that drawable, not the code drawn from the URL.
 */
package com.torsaro.weibao.module_mine;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.WXShareUtil;
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb;
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

/**
 * 分享应用
 */
public class ShareAppDialogFragment extends DialogFragment {

    private static final String TAG = "ShareAppDialogFragment";

    //URL
    private static final String ARG_PARAM_URL = "arg_param_url";

    /**
     * Stays null when the fragment has no arguments. generateQrCode then draws nothing.
     */
    private String mParamUrl;

    public ShareAppDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ShareAppDialogFragment.
     */
    public static ShareAppDialogFragment newInstance(String url) {
        ShareAppDialogFragment fragment = new ShareAppDialogFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so the URL survives the fragment being recreated by the
        // system.
        args.putString(ARG_PARAM_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamUrl = getArguments().getString(ARG_PARAM_URL);
        }
        // Called in onCreate, before the dialog is built, so the style and theme apply to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so the window can be laid out here.
        Dialog dialog = getDialog();
        if(dialog != null){
            //点击外面消失
            dialog.setCanceledOnTouchOutside(true);

            // 设置宽度为屏宽, 靠近屏幕底部。
            if(dialog.getWindow() != null){
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                // Pins the window to the bottom edge at full screen width, giving the sheet look
                // set up by the BottomDialog style.
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(wlp);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_share_app_dialog, container, false);
        ConstraintLayout clWxSession = rootView.findViewById(R.id.cl_wx_session);
        ConstraintLayout clWxTimeline = rootView.findViewById(R.id.cl_wx_timeline);
        ConstraintLayout clCopyUrl = rootView.findViewById(R.id.cl_copy_url);
        ConstraintLayout clDownload = rootView.findViewById(R.id.cl_download);
        TextView tvCancelBtn = rootView.findViewById(R.id.tv_cancel_btn);
        final ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
        // Runs asynchronously, so the view is returned before the QR image is set.
        generateQrCode(ivQrCode);
        // The three share actions dismiss right after acting. Download dismisses only inside the
        // permission callbacks.
        clWxSession.setOnClickListener(v -> {
            shareAppUrl(rootView, false);
            dismiss();
        });
        clWxTimeline.setOnClickListener(v -> {
            shareAppUrl(rootView, true);
            dismiss();
        });
        clCopyUrl.setOnClickListener(v -> {
            shareUrl(rootView);
            dismiss();
        });
        clDownload.setOnClickListener(v -> check2Downdload(ivQrCode));
        tvCancelBtn.setOnClickListener(v -> dismiss());
        return rootView;
    }

    private void check2Downdload(final ImageView ivQrCode) {
        // Asks for write and read storage access. Every callback dismisses the sheet, but only
        // onPermitted saves the image, and onNeverAsked also hands off to doNeverAskRetry.
        PermissionHelper.INSTANCE.checkAndRequestPermission(getActivity(),
                new IPermissionCb() {
                    @Override
                    public void onPermitted() {
                        // Saving continues in the background after dismiss, and its toasts use the
                        // image view's context.
                        downloadQrCode(ivQrCode);
                        dismiss();
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(getActivity(), com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onDialogDenied() {
                        Toast.makeText(getActivity(), com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onNeverAsked() {
                        PermissionHelper.INSTANCE.doNeverAskRetry(getActivity(),
                                getActivity().getString(com.torsaro.weibao.lib_base.R.string.common_permission_storage));
                        dismiss();
                    }
                },
                getActivity().getString(com.torsaro.weibao.lib_base.R.string.common_permission_storage),
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                });
    }

    /**
     * 二维码转换
     *
     * @param ivQrCode 二维码ImageView
     */
    private void generateQrCode(ImageView ivQrCode) {
        if (!TextUtils.isEmpty(mParamUrl)) {
            // Any exception from encoding is routed to the error consumer below instead of
            // crashing.
            Observable.just(mParamUrl)
                    .map(text -> {
                        //二维码图片大小
                        final int width = Utils.dip2px(300);
                        final int height = Utils.dip2px(300);
                        //二维码颜色
                        int black = 0xff000000;
                        //背景颜色
                        int white = 0xffffffff;
                        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
                        //设置二维码字符的内容编码
                        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                        QRCodeWriter writer = new QRCodeWriter();
                        // Hints set UTF-8 so non-ASCII text in the URL is encoded correctly.
                        BitMatrix encode = writer.encode(text, BarcodeFormat.QR_CODE, width, height, hints);

                        // Row-major layout: with a width of 600, module (10, 2) lands at index
                        // 2*600+10 = 1210.
                        int[] pixs = new int[width * height];
                        for (int y = 0; y < height; y++) {
                            //宽
                            for (int x = 0; x < width; x++) {
                                if (encode.get(x, y)) {
                                    pixs[y * width + x] = black;
                                } else {
                                    pixs[y * width + x] = white;
                                }
                            }
                        }
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // Stride equals width, matching the row-major fill above.
                        bitmap.setPixels(pixs, 0, width, 0, 0, width, height);
                        return bitmap;
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ivQrCode::setImageBitmap, throwable -> {
                        // On failure the image view keeps whatever it showed before, and the user
                        // is told to use another method.
                        Log.e(TAG, "二维码转换失败", throwable);
                        Toast.makeText(ivQrCode.getContext(), "二维码转换失败，请使用其他分享方式", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    private void downloadQrCode(final ImageView ivQrCode) {
        // 获取二维码
        Observable.just(R.drawable.share_wxbcode_img)
                .map(drawable -> BitmapFactory.decodeResource(getResources(), drawable))
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .map(bitmap -> {
                    // Anything other than mounted throws, which routes to the failure toast.
                    final String state = Environment.getExternalStorageState();
                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                        File parentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        // Names carry time down to the second, so two saves within one second
                        // reuse the same name and the second overwrites the first.
                        final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                        String timeStamp = mDateFormat.format(new Date());
                        String name = String.format("维小保分享二维码_%s.jpg", timeStamp);
                        File parentFile = new File(parentDir, name);
                        FileOutputStream fos = new FileOutputStream(parentFile);
                        // JPEG at quality 90. The bitmap is recycled right after compressing
                        // because nothing uses it again.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        bitmap.recycle();
                        fos.close();
                        return parentFile;
                    } else {
                        throw new Exception("external storage not mounted");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    Toast.makeText(ivQrCode.getContext(), "已保存至相册", Toast.LENGTH_SHORT).show();
                    // Scanning adds the new file to the media store so galleries can list it; the
                    // callback only logs the result.
                    MediaScannerConnection.scanFile(ivQrCode.getContext(), new String[]{file.getAbsolutePath()}, null,
                            (path, uri) -> {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            });
                }, throwable -> {
                    Log.e(TAG, "保存二维码失败", throwable);
                    Toast.makeText(ivQrCode.getContext(), "保存二维码失败", Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * 复制url到剪切板
     */
    private void shareUrl(View view) {
        ClipboardManager systemService = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies mParamUrl as plain text labelled "url".
        ClipData clip = ClipData.newPlainText("url", mParamUrl);
        systemService.setPrimaryClip(clip);
        Toast.makeText(view.getContext(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    /**
     * 分享APP_URL到微信
     *
     * @param timeline 是否到朋友圈
     */
    private void shareAppUrl(View view, boolean timeline) {
        UserInfo userInfo = LocalCache.getUserInfo();
        // With no cached user, null is passed to StringUtil.emptyOrValue for the inviter's name.
        String userName = userInfo != null ? userInfo.getUserName() : null;
        SendMessageToWX.Req req = WXShareUtil.generateUrlReq(view.getContext(),
                mParamUrl,
                "向你推荐，维小保维保",
                String.format("%s邀请你，免费使用维小保维保平台，一键注册、无纸化办公、强化企业管理、让工作透明高效。", StringUtil.emptyOrValue(userName)),
                timeline);
        // Only a false return from sendReq shows a failure; true means the request was handed to
        // WeChat, not that the share completed.
        if (!WXShareUtil.getApi().sendReq(req)) {
            Toast.makeText(view.getContext(), "分享失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
