/*
 * Builds its screen in code: a phone field, prefilled from the Intent, and a button. A tap
 * validates the number, then calls the user service's setPasswordValidate off the main thread. On
 * success it routes to /global/ForgetPasswordStep2Activity with the same phone and closes itself;
 * any failure from the request shows a toast built by ErrorHandlerUtil.
 */
package com.torsaro.weibao.module_global.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Forgotten password, step 1: the phone number gets an SMS code, then step 2
 * (/global/ForgetPasswordStep2Activity) checks it and sets the new password.
 */
public class ForgetPasswordStep1Activity extends BaseActivity {
    /**
     * Uses step 2's key, so the phone travels under one extra name both in the start Intent here
     * and in the route to step 2.
     */
    private static final String EXTRA_PHONE = ForgetPasswordStep2Activity.EXTRA_PHONE;

    /**
     * phone may be null; the field then starts empty and the user types the number.
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, ForgetPasswordStep1Activity.class);
        starter.putExtra(EXTRA_PHONE, phone);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("忘记密码");
        EditText etPhone = new EditText(this);
        etPhone.setHint("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        etPhone.setText(getIntent().getStringExtra(EXTRA_PHONE));
        Button btnNext = new Button(this);
        btnNext.setText("获取验证码");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(etPhone);
        root.addView(btnNext);
        setContentView(root);

        btnNext.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // The input is trimmed before checking, so blank input is caught by isEmpty and the
            // format by checkPhone. Either failure stops here, before any request is sent.
            if (TextUtils.isEmpty(phone) || !Utils.checkPhone(phone)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The request is subscribed on the io scheduler and its result delivered on the main
            // thread, where the toast and navigation run. bindToLifecycle ties the subscription to
            // this activity, and each response passes through FlatMapFunction before reaching the
            // handlers.
            ServerManagerV2.INS.getUserService().setPasswordValidate(phone)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(result -> {
                        ARouter.getInstance().build("/global/ForgetPasswordStep2Activity").withString(EXTRA_PHONE, phone).navigation(this);
                        // finish runs after navigating, so pressing back in step 2 does not return
                        // to this screen.
                        finish();
                    }, throwable -> Toast.makeText(this, ErrorHandlerUtil.getExceptionTip(throwable, true), Toast.LENGTH_SHORT).show());
        });
    }
}
