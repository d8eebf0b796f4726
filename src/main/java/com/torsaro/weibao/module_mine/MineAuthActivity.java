/*
 * Collects a real name and ID card number, validates them, and runs a two-step server flow: a
 * verification request, then, only after it succeeds, a write of the same values to the
 * person-info record. Both endpoint URLs come from UserPermissionUtil, and an empty URL stops the
 * flow with a toast. Requests are held in a CompositeDisposable that is created in onCreate before
 * the views are wired and disposed in onDestroy, so callbacks still pending are dropped once the
 * screen is gone.
 */
package com.torsaro.weibao.module_mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.wxb.req.PersonInfoReq;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class MineAuthActivity extends BaseEmptyActivity {
    private static final String TAG = "MineAuthActivity";

    /**
     * Plain startActivity with no extras or result code; the screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent it = new Intent(context, MineAuthActivity.class);
        context.startActivity(it);
    }

    private EditText et_name;
    private EditText et_id_card;
    private Button btn_submit;
    /**
     * Created by initData and needed before any request is added; disposing it in onDestroy
     * cancels whichever of the two server calls is still running.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_auth);
        // initData runs first so compositeDisposable is set before any listener wired in initView
        // can start a request.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void initView() {
        setTitle("实名认证");

        et_name = findViewById(R.id.et_name);
        et_id_card = findViewById(R.id.et_id_card);
        btn_submit = findViewById(R.id.btn_submit);

        // One watcher is shared by both fields, so an edit in either re-runs checkInfo over both
        // current values.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInfo();
            }
        };
        et_name.addTextChangedListener(textWatcher);
        et_id_card.addTextChangedListener(textWatcher);

        btn_submit.setOnClickListener(v -> onClickSubmit());


    }

    /**
     * Checks run in order and stop at the first failure: empty name, empty ID number, then
     * StringUtil.isCertNo. Only input that passes all three reaches requestAuth.
     */
    private void onClickSubmit() {
        String name = et_name.getText().toString();
        String idCard = et_id_card.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(idCard)) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!StringUtil.isCertNo(idCard)) {
            Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            return;
        }

        requestAuth(name, idCard);

    }

    /**
     * Step one of the flow. When no URL is found for the verify permission key, the user may not
     * verify, so nothing is sent.
     */
    private void requestAuth(String name, String idCard) {
        String requestUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_VERIFY_EXECUTE");
        if (TextUtils.isEmpty(requestUrl)) {
            String message = "您没有权限实名认证";
            Log.e(TAG, message);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }

        // The call runs on the io scheduler and delivers on the main thread. FlatMapFunction is
        // applied to the response before subscribe sees it, and any error it raises goes to the
        // error handler.
        Disposable disposable = ServerManagerV2.INS.getUserService().idCardAuth(requestUrl, idCard, name)
                .flatMap(new FlatMapFunction<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    // Disabling the button while the request is in flight blocks duplicate
                    // submissions; doFinally re-enables it on success, error or disposal.
                    btn_submit.setEnabled(false);
                })
                .doFinally(() -> {
                    btn_submit.setEnabled(true);
                })
                .subscribe(e -> {
                    // A successful verification leads straight into the write, with the same name
                    // and number the user submitted.
                    updatePersonInfo(name, idCard);

                }, e -> {
                    String message = "实名认证失败";
                    Log.e(TAG, message, e);
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Step two, reached only from a successful verification. It has its own permission key, so a
     * user can pass verification yet be stopped here.
     */
    private void updatePersonInfo(String name, String idCard) {
        String requestUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_WRITE");
        if (TextUtils.isEmpty(requestUrl)) {
            String message = "您没有权限写入用户信息";
            Log.e(TAG, message);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            return;
        }

        PersonInfoReq request = new PersonInfoReq();
        request.setRealName(name);
        request.setIdCode(idCard);
        Disposable disposable = ServerManagerV2.INS.getAntService().personInfo(requestUrl, request)
                .flatMap(new FlatMapFunction<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    DialogDisplayHelper.Ins.hide(this);
                    Toast.makeText(this, "实名认证成功", Toast.LENGTH_SHORT).show();
                    // Success closes the screen; on failure the screen stays open with the input
                    // kept, so the user can retry.
                    finish();
                }, e -> {
                    DialogDisplayHelper.Ins.hide(this);
                    Toast.makeText(getActivity(), "实名认证失败", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Enables submit only when both fields are non-empty. The ID number's format is not checked
     * here; onClickSubmit checks it.
     */
    private void checkInfo() {
        String name = et_name.getText().toString();
        String idCard = et_id_card.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            btn_submit.setEnabled(false);
        } else {
            btn_submit.setEnabled(true);
        }

    }
}
