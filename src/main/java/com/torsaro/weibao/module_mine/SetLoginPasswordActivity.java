/*
 * Lets a signed-in user change the login password by entering the old and new one. It also offers
 * a forgot-password path that requests a verification code for the phone number passed in. Text
 * watchers and focus listeners keep the clear icons and the submit button in step with the inputs.
 * Submit validates the passwords, encodes them and sends an update request, finishing on success.
 * Both network calls go through the CompositeDisposable created in initData and disposed in
 * onDestroy, and a loading dialog is shown for the length of each call.
 */
package com.torsaro.weibao.module_mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.wxb.req.UpdatePasswordReq;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class SetLoginPasswordActivity extends BaseActivity {
    private static final String TAG = "SetLoginPasswordA";
    public static final String EXTRA_PHONE = "extra_phone";

    /**
     * Launched with startActivityForResult, so the caller's onActivityResult runs when this screen
     * finishes. The phone extra is read in initData, shown, and used for the verification-code
     * request.
     */
    public static void start(BaseActivity activity, int requestCode, String phone) {
        Intent it = new Intent(activity, SetLoginPasswordActivity.class);
        it.putExtra(EXTRA_PHONE, phone);
        activity.startActivityForResult(it, requestCode);
    }

    private CompositeDisposable compositeDisposable;
    private boolean seeOldPassword; // 是否显示旧密码
    private boolean seeNewPassword; // 是否显示新密码

    /**
     * Null when the caller passes no phone extra; it is displayed and sent as it is.
     */
    private String mPhone; // 手机号
    private EditText et_old_password;
    private EditText et_new_password;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_login_password);
        // initData must run before initView, because initView shows mPhone and its listeners add
        // requests to compositeDisposable.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        mPhone = getIntent().getStringExtra(EXTRA_PHONE);
    }

    private void initView() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBackStyle();
        TextView tvPhone = findViewById(R.id.tv_phone);
        et_old_password = findViewById(R.id.et_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        ImageView ivSeeOldPassword = findViewById(R.id.iv_see_old_password);
        ImageView ivSeeNewPassword = findViewById(R.id.iv_see_new_password);
        ImageView iv_old_password_clear = findViewById(R.id.iv_old_password_clear);
        ImageView iv_new_password_clear = findViewById(R.id.iv_new_password_clear);
        TextView tvForgetPassword = findViewById(R.id.tv_forget_password);
        Button btn_submit = findViewById(R.id.btn_submit);

        tvPhone.setText(mPhone);
        // 是否显示清空旧密码按钮
        et_old_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read on every edit, so the button reflects the pair. It is
                // enabled only when each trimmed value has at least 8 characters; lengths of 8 and
                // 7 keep it disabled.
                String oldPassword = et_old_password.getText().toString().trim();
                String newPassword = et_new_password.getText().toString().trim();
                if (TextUtils.isEmpty(oldPassword)) {
                    iv_old_password_clear.setVisibility(View.GONE);
                } else {
                    iv_old_password_clear.setVisibility(View.VISIBLE);
                }
                btn_submit.setEnabled(oldPassword.length() >= 8 && newPassword.length() >= 8);
            }
        });
        // The clear icon shows only while the field has focus and its trimmed text is non-empty;
        // losing focus hides it even if text remains.
        et_old_password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                iv_old_password_clear.setVisibility(TextUtils.isEmpty(et_old_password.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            } else {
                iv_old_password_clear.setVisibility(View.GONE);
            }
        });
        // 是否显示清空新密码按钮
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the old-password watcher. Both watchers must use the same
                // threshold, or the button state would depend on which field changed last.
                String oldPassword = et_old_password.getText().toString().trim();
                String newPassword = et_new_password.getText().toString().trim();
                if (TextUtils.isEmpty(newPassword)) {
                    iv_new_password_clear.setVisibility(View.GONE);
                } else {
                    iv_new_password_clear.setVisibility(View.VISIBLE);
                }
                btn_submit.setEnabled(oldPassword.length() >= 8 && newPassword.length() >= 8);
            }
        });
        et_new_password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                iv_new_password_clear.setVisibility(TextUtils.isEmpty(et_new_password.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            } else {
                iv_new_password_clear.setVisibility(View.GONE);
            }
        });

        // 查看旧密码
        ivSeeOldPassword.setOnClickListener(v -> {
            // Each tap flips the flag. The flag starts false, so the first tap shows the text.
            seeOldPassword = !seeOldPassword;
            if (seeOldPassword) {
                ivSeeOldPassword.setImageResource(R.drawable.ic_base_input_see_click);
                et_old_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // The selection is set to the end of the text after the input type changes, so the
                // cursor sits after the last character.
                et_old_password.setSelection(et_old_password.getText().toString().length());
            } else {
                ivSeeOldPassword.setImageResource(R.drawable.ic_base_input_nosee_click);
                et_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et_old_password.setSelection(et_old_password.getText().toString().length());
            }
        });
        // 查看新密码
        ivSeeNewPassword.setOnClickListener(v -> {
            seeNewPassword = !seeNewPassword;
            if (seeNewPassword) {
                ivSeeNewPassword.setImageResource(R.drawable.ic_base_input_see_click);
                et_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                et_new_password.setSelection(et_new_password.getText().toString().length());
            } else {
                ivSeeNewPassword.setImageResource(R.drawable.ic_base_input_nosee_click);
                et_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et_new_password.setSelection(et_new_password.getText().toString().length());
            }
        });
        // 清空旧密码
        iv_old_password_clear.setOnClickListener(v -> et_old_password.setText(""));
        // 清空新密码
        iv_new_password_clear.setOnClickListener(v -> et_new_password.setText(""));
        // 忘记密码
        tvForgetPassword.setOnClickListener(this::onClickForgetPassword);
        // 提交密码
        btn_submit.setOnClickListener(this::onClickSubmit);
    }

    /**
     * Checks stop at the first failure, each with its own toast, in this order: empty old
     * password, empty new password, old format, new format. The format rules are in
     * Utils.checkPassword. Values are trimmed, so surrounding spaces are neither validated nor
     * sent.
     */
    private void onClickSubmit(View v) {
        Context context = v.getContext();
        String oldPassword = et_old_password.getText().toString().trim();
        String newPassword = et_new_password.getText().toString().trim();
        // 旧密码不能为空
        if (TextUtils.isEmpty(oldPassword)) {
            Toast.makeText(context, "请输入旧密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // 新密码不能为空
        if (TextUtils.isEmpty(newPassword)) {
            Toast.makeText(context, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // 校验旧密码格式
        if (!Utils.checkPassword(oldPassword)) {
            Toast.makeText(context, "旧密码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // 校验新密码格式
        if (!Utils.checkPassword(newPassword)) {
            Toast.makeText(context, "新密码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        requestChangePassword(oldPassword, newPassword);
    }

    /**
     * The loading dialog is shown on subscribe and hidden in doFinally, so it closes on success,
     * error or disposal. On error the toast adds the exception message in parentheses, and a null
     * message appears as the text null.
     */
    private void requestChangePassword(String oldPassword, String newPassword) {
        UpdatePasswordReq request = getUpdatePasswordRequest(oldPassword, newPassword);
        Disposable disposable = ServerManagerV2.INS.getUserService().updatePassword(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(e -> {
                    Toast.makeText(getActivity(), "修改密码成功", Toast.LENGTH_SHORT).show();
                    // Success closes the screen. On failure the entered values stay, so the user
                    // can correct them and submit again.
                    finish();
                }, e -> {
                    String tip = "修改密码失败";
                    Log.e(TAG, tip, e);
                    Toast.makeText(getActivity(), String.format("修改密码失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @NonNull
    private UpdatePasswordReq getUpdatePasswordRequest(String oldPassword, String newPassword) {
        UpdatePasswordReq request = new UpdatePasswordReq();
        request.setApplicationType(1);
        request.setPassword(Utils.encodePassword(newPassword)); // 新密码
        request.setPasswordConfirmed(Utils.encodePassword(newPassword)); // 确认新密码
        request.setPasswordOld(Utils.encodePassword(oldPassword));
        request.setUserId(LocalCache.getUserGuid());
        return request;
    }

    /**
     * Requests a verification code for mPhone. Only on success does it route to the second
     * forgot-password step, passing the same phone and extra_goto_login set to false; on error the
     * user stays here and sees the message. The loading dialog uses the clicked view's context,
     * while navigation uses getActivity().
     */
    private void onClickForgetPassword(View v) {
        Context context = v.getContext();
        Disposable disposable = ServerManagerV2.INS.getUserService().setPasswordValidate(mPhone)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(context))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(context))
                .subscribe(e -> {
                    Toast.makeText(context, "获取验证码成功", Toast.LENGTH_SHORT).show();
                    ARouter.getInstance().build("/global/ForgetPasswordStep2Activity")
                            .withString(EXTRA_PHONE, mPhone)
                            .withBoolean("extra_goto_login", false)
                            .navigation(getActivity());
                }, e -> {
                    String tip = "获取验证码出错";
                    Log.e(TAG, tip, e);
                    Toast.makeText(context, String.format("获取验证码出错(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }
}
