/*
 * Drives the password screens of the login module against the test backend that AppTestSupport
 * sets up. Each test reads the SMS code that backend sent and proves the new password by logging
 * in with it. Two tests enter through the login screen's forgotten-password link: one checks the
 * phone format, and one checks that the account of the typed phone is changed rather than that of
 * the earlier cached user. One enters from the settings screen for a user flagged as having no
 * password, which goes straight to step 2. The last starts the reset of a first login's default
 * password with startResult and checks both its own validation and the server's rejection.
 */
package com.torsaro.weibao.module_global.login;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import static com.torsaro.weibao.AppTestSupport.WORKER_PASSWORD;
import static com.torsaro.weibao.AppTestSupport.WORKER_PHONE;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.AppTestSupport.backend;
import static com.torsaro.weibao.AppTestSupport.awaitNext;
import static com.torsaro.weibao.AppTestSupport.backendWith;
import static com.torsaro.weibao.AppTestSupport.click;
import static com.torsaro.weibao.AppTestSupport.lastToast;
import static com.torsaro.weibao.AppTestSupport.openApp;
import static com.torsaro.weibao.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_global.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2 passwords: forgotten (from the login screen and from settings) and the first login's own password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void theLoginScreensForgottenPasswordIsResetByTheCodeSentToThePhone() throws Exception {
        // With no phone and password, openApp stops at the login screen, as the next line asserts.
        backendWith(null, null);
        Activity login = openApp();
        assertEquals(LoginV3Activity.class, login.getClass());
        RecyclerView pages = login.findViewById(R.id.rv_login);
        // The login screen's modes are pages of a RecyclerView, and page 1 is the password login;
        // the idle lets it be bound so its view holder is not null.
        pages.scrollToPosition(1);
        idle(1);
        View passwordPage = pages.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) passwordPage.findViewById(R.id.et_phone)).setText(WORKER_PHONE);
        passwordPage.findViewById(R.id.tv_forget_password).performClick();
        Activity step1 = next();
        // Step 1 is found by the phone typed on the login page, which shows that the number
        // carries over.
        EditText phone = (EditText) findText(step1.getWindow().getDecorView(), WORKER_PHONE);
        phone.setText("138000000O1"); // an O for a 0
        tap(step1, "获取验证码");
        // The format check rejects the letter with this toast.
        assertEquals("请输入正确的手机号", lastToast());
        phone.setText(WORKER_PHONE);
        tap(step1, "获取验证码");
        // awaitNext waits for step 2, which opens after the code request.
        Activity step2 = awaitNext();
        // Step 2's fields are found by position in the content view's first child: child 1 takes
        // the code and child 2 the new password.
        ViewGroup form = (ViewGroup) ((ViewGroup) step2.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(backend.lastSmsCode(WORKER_PHONE));
        ((EditText) form.getChildAt(2)).setText("Weibao2025");
        tap(step2, "确定");
        assertEquals("修改密码成功", lastToast());
        // A successful reset returns to the login screen.
        assertEquals(LoginV3Activity.class, next().getClass());
        // Getting a token by logging in with the new password shows that the backend stored it.
        assertNotNull(AppTestSupport.logIn(WORKER_PHONE, "Weibao2025").getToken());
    }

    @Test
    public void aForgottenPasswordIsResetForThePhonesOwnerNotTheUserBefore() throws Exception {
        backendWith(null, null);
        LocalCache.saveUserGuid(1); // the worker who used the app before
        Activity login = openApp();
        RecyclerView pages = login.findViewById(R.id.rv_login);
        pages.scrollToPosition(1);
        idle(1);
        View passwordPage = pages.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) passwordPage.findViewById(R.id.et_phone)).setText("13800000002");
        passwordPage.findViewById(R.id.tv_forget_password).performClick();
        Activity step1 = next();
        tap(step1, "获取验证码");
        Activity step2 = awaitNext();
        ViewGroup form = (ViewGroup) ((ViewGroup) step2.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(backend.lastSmsCode("13800000002"));
        ((EditText) form.getChildAt(2)).setText("Newbie2025");
        tap(step2, "确定");
        assertEquals("修改密码成功", lastToast());
        // The typed phone's account now accepts the new password, so the reset did not go to the
        // cached user.
        assertNotNull(AppTestSupport.logIn("13800000002", "Newbie2025").getToken());
    }

    @Test
    public void settingsSendAUserWithoutPasswordACodeAndStep2SetsIt() throws Exception {
        backendWith(WORKER_PHONE, WORKER_PASSWORD);
        // The first stored user is marked as having no password, which makes "密码设置" open step 2
        // directly.
        backend.collection("users").get(0).getAsJsonObject().addProperty("setPassword", false);
        Activity home = openApp();
        tap(home, "我的");
        tapRow(home, com.torsaro.weibao.module_mine.R.id.lay_app, "设置");
        Activity settings = next();
        tap(settings, "密码设置");
        Activity step2 = awaitNext();
        assertEquals(ForgetPasswordStep2Activity.class, step2.getClass());
        // Step 2 says the code has already been sent to the logged-in user's phone.
        assertNotNull(findText(step2.getWindow().getDecorView(), "验证码已发送至" + WORKER_PHONE));
        tap(step2, "确定");
        // An empty code is refused before anything else is checked.
        assertEquals("验证码不能为空", lastToast());
        ViewGroup form = (ViewGroup) ((ViewGroup) step2.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(backend.lastSmsCode(WORKER_PHONE));
        ((EditText) form.getChildAt(2)).setText("weibao2025"); // no capital letter
        tap(step2, "确定");
        // A password without a capital letter fails the rule behind password_err_tips.
        assertEquals(step2.getString(R.string.password_err_tips), lastToast());
        ((EditText) form.getChildAt(2)).setText("Weibao2025");
        tap(step2, "确定");
        assertEquals("修改密码成功", lastToast());
        // After success, step 2 finishes itself.
        assertTrue(step2.isFinishing());
        assertNotNull(AppTestSupport.logIn(WORKER_PHONE, "Weibao2025").getToken());
    }

    @Test
    public void aFirstLoginMustSetItsOwnPassword() throws Exception {
        backendWith("13800000002", "Newbie2024");
        Activity login = Robolectric.buildActivity(LoginV3Activity.class).setup().get();
        // startResult starts the reset screen for a result with this request code; the intent it
        // started is then launched by hand.
        ResetDefaultPwActivity.Companion.startResult(login, "13800000002", LoginV3Activity.REQUEST_RESET_DEFAULT_PW);
        Activity reset = launch(shadowOf(login).getNextStartedActivityForResult().intent);
        // The phone passed to startResult is shown on the screen.
        assertEquals("13800000002", ((TextView) reset.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) reset.findViewById(R.id.et_pw)).setText("newbie2025"); // no capital letter
        click(reset, R.id.btn_submit);
        assertEquals(reset.getString(R.string.password_err_tips), lastToast());
        ((EditText) reset.findViewById(R.id.et_pw)).setText("Newbie2024");
        click(reset, R.id.btn_submit);
        // The backend refuses a new password equal to the one backendWith stored, and the toast
        // shows its code and message.
        assertEquals("修改密码失败（4002 - 新旧密码一致）", lastToast());
        ((EditText) reset.findViewById(R.id.et_pw)).setText("Newbie2025");
        click(reset, R.id.btn_submit);
        assertEquals("修改密码成功", lastToast());
        // The screen reports success to its caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
    }
}
