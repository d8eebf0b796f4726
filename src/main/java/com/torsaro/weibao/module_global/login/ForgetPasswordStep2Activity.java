/*
 * Builds the step-2 form in code and, on submit, runs two requests in order: first the code and
 * encoded password are checked, then the password is updated. Both requests carry the same encoded
 * value, and the update starts only after the check emits. Input errors stop before any request is
 * sent. Request errors show a toast and leave the form open for another try.
 */
package com.torsaro.weibao.module_global.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.PasswordValidateCheckRequest;
import com.torsaro.weibao.lib_network.wxb.req.UpdatePasswordReq;
import com.torsaro.weibao.module_global.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Forgotten password, step 2: the SMS code sent to "extra_phone" and the new password are checked, then the new
 * password is set; "extra_goto_login" (default true) returns to the login screen's password page afterwards.
 * From the login screen no user is logged in: the request names none (0), and the server sets the password of the
 * phone whose code was just checked; the settings screens pass false and name the logged-in user.
 */
@Route(path = "/global/ForgetPasswordStep2Activity")
public class ForgetPasswordStep2Activity extends BaseActivity {
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_GOTO_LOGIN = "extra_goto_login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("忘记密码");
        // Captured by the click handler and sent unchanged in the check request.
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        TextView tvPhone = new TextView(this);
        tvPhone.setText("验证码已发送至" + phone);
        EditText etCode = new EditText(this);
        etCode.setHint("请输入验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText etPassword = new EditText(this);
        etPassword.setHint("请输入新密码");
        // The password variation only takes effect together with TYPE_CLASS_TEXT, so both flags
        // are combined to hide the typed characters.
        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        Button btnSubmit = new Button(this);
        btnSubmit.setText("确定");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tvPhone);
        root.addView(etCode);
        root.addView(etPassword);
        root.addView(btnSubmit);
        setContentView(root);

        btnSubmit.setOnClickListener(v -> {
            // The code is trimmed but the password is not, so leading or trailing spaces count as
            // part of the new password and go through checkPassword.
            String code = etCode.getText().toString().trim();
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The password rules live in Utils.checkPassword; on failure the tip resource is shown
            // and nothing is sent.
            if (!Utils.checkPassword(password, false)) {
                Toast.makeText(this, R.string.password_err_tips, Toast.LENGTH_SHORT).show();
                return;
            }
            // Encoded once, so the check and the update send the identical value, which is passed
            // twice to UpdatePasswordReq.
            String encoded = Utils.encodePassword(password);
            // Each response passes through FlatMapFunction before the next step, so an error at
            // the check skips the update and goes straight to the error toast. bindToLifecycle
            // from the base activity ties the chain to this screen's lifecycle.
            ServerManagerV2.INS.getUserService()
                    .setPasswordValidateCheck(new PasswordValidateCheckRequest(phone, code, encoded))
                    .flatMap(new FlatMapFunction<>())
                    .flatMap(checked -> ServerManagerV2.INS.getUserService()
                            .updatePassword(new UpdatePasswordReq(1, encoded, encoded, null,
                                    getIntent().getBooleanExtra(EXTRA_GOTO_LOGIN, true) ? 0 : LocalCache.getUserGuid()))
                            .subscribeOn(Schedulers.io()))
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(result -> {
                        Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
                        // Re-reads the same extra with the same default, so the screen opened
                        // afterwards matches the user id chosen for the request; the screen
                        // finishes in both cases.
                        if (getIntent().getBooleanExtra(EXTRA_GOTO_LOGIN, true)) {
                            LoginV3Activity.start(this, 1);
                        }
                        finish();
                    }, throwable -> Toast.makeText(this, ErrorHandlerUtil.getExceptionTip(throwable, true), Toast.LENGTH_SHORT).show());
        });
    }
}
