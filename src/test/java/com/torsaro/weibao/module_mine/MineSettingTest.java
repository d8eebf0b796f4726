/*
 * Tests the settings side of the 我的 tab against the test backend: logout, account cancellation,
 * the login password, switches kept locally or on the server, the about screen with its version
 * check, the developer console screens, and feedback. mineTab and settings are the shared ways in,
 * and MineProfileTest also uses mineTab. Both start a logged-in home screen and wait for the
 * profile before going further. Results are read from LocalCache, toasts, snackbars, the next
 * screens started, and, for cancellation, a direct login call to the user service.
 */
package com.torsaro.weibao.module_mine;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.module_mine.MineProfileTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;


import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.module_global.login.LoginV3Activity;
import com.torsaro.weibao.module_global.start.SplashActivity;
import com.torsaro.weibao.module_mine.activity.FeedbackV2Activity;
import com.torsaro.weibao.module_mine.setting.DeveloperConsoleV2Activity;
import com.torsaro.weibao.module_mine.setting.ImageConsoleV2Activity;
import com.torsaro.weibao.module_mine.setting.LoggerConfigV2Activity;
import com.torsaro.weibao.module_mine.setting.LoggerConsoleV2Activity;
import com.torsaro.weibao.module_mine.setting.LoggerListViewV2Activity;
import com.torsaro.weibao.module_mine.setting.MsgSettingActivity;
import com.torsaro.weibao.module_mine.setting.SetLoginPasswordV2Activity;
import com.torsaro.weibao.module_mine.setting.SettingPlayActivity;
import com.torsaro.weibao.module_mine.setting.SettingV3Activity;
import com.torsaro.weibao.module_mine.setting.UploadSettingV2Activity;
import com.torsaro.weibao.module_mine.setting.VolumeSettingV2Activity;
import com.torsaro.weibao.module_mine.setting.WeexConsoleV2Activity;
import com.torsaro.weibao.module_mine.setting.about.AboutUsV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J21: settings, feedback, about and the developer console, reached from the home screen's 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {

    /** The home screen's 我的 tab once the profile has come in. */
    static Activity mineTab() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "我的");
        // The worker's name appearing on the tab marks that the profile has loaded, so later taps
        // find its rows.
        await(() -> shows(home, "张维保"));
        return home;
    }

    static Activity settings() throws Exception {
        tap(mineTab(), "设置");
        Activity settings = next();
        assertEquals(SettingV3Activity.class, settings.getClass());
        return settings;
    }

    /** Presses a switch as a finger does (the lists only take pressed switches). */
    static void press(CompoundButton button) throws InterruptedException {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        // Lets the request or save that the click starts run before the caller checks the result.
        idle(1);
    }

    @Test
    public void logoutClearsTheSessionAndGoesBackToTheStart() throws Exception {
        Activity settings = settings();
        tap(settings, "退出登录");
        // Logout clears the token asynchronously, so the test waits for it.
        await(() -> TextUtils.isEmpty(LocalCache.getUserTokenV2()));
        // The user guid is reset to -1 along with the token.
        assertEquals(-1, LocalCache.getUserGuid());
        assertTrue(settings.isFinishing());
        // The splash screen must start first and then the login screen, in that order.
        assertEquals(SplashActivity.class, next().getClass());
        assertEquals(LoginV3Activity.class, next().getClass());
    }

    @Test
    public void accountCancellationTakesTheSmsCodeAndDisablesTheAccount() throws Exception {
        Activity settings = settings();
        // Waiting for 已设置 makes sure the settings screen has loaded the account before 注销账号 is
        // pressed.
        await(() -> shows(settings, "已设置"));
        tap(settings, "注销账号");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13800000001", ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
        View ok = dialog.findViewById(R.id.tv_ok);
        // The OK button stays disabled while the code is empty and at 5 digits. Appending 6 makes
        // 123456, which enables it but is not the sent code.
        assertFalse(ok.isEnabled());
        EditText code = dialog.findViewById(com.torsaro.weibao.lib_base.R.id.et);
        code.setText("12345");
        assertFalse(ok.isEnabled());
        code.setText(code.getText() + "6");
        ok.performClick();
        // A wrong code is reported with a toast starting 注销异常, and the session must survive it.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("注销异常"));
        assertFalse(TextUtils.isEmpty(LocalCache.getUserTokenV2()));

        // The backend's last SMS code for the worker is the right code, so this attempt must
        // succeed.
        code.setText(AppTestSupport.backend.lastSmsCode(AppTestSupport.WORKER_PHONE));
        ok.performClick();
        await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> TextUtils.isEmpty(LocalCache.getUserTokenV2()));
        // After cancellation a direct login through the service, with the password encoded by
        // Utils.encodePassword, must answer with code 805.
        assertEquals(805, ServerManagerV2.INS.getUserService().loginUsingPOST(new LoginUsingPOSTRequest(AppTestSupport.WORKER_PHONE,
                Utils.encodePassword(AppTestSupport.WORKER_PASSWORD), 1, 1)).blockingFirst().getCode());
    }

    @Test
    public void theLoginPasswordScreenChecksTheNewPassword() throws Exception {
        Activity settings = settings();
        await(() -> shows(settings, "已设置"));
        tap(settings, "密码设置");
        Activity password = next();
        assertEquals(SetLoginPasswordV2Activity.class, password.getClass());
        assertEquals("13800000001", ((TextView) password.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) password.findViewById(R.id.et_old_password)).setText("short");
        ((EditText) password.findViewById(R.id.et_new_password)).setText("weibao2025"); // no capital letter
        tap(password, "提交");
        // The old password is checked first, so the five-letter 'short' fails before the new
        // password is looked at.
        await(() -> shows(password, "旧密码格式不正确"));
        ((EditText) password.findViewById(R.id.et_old_password)).setText(AppTestSupport.WORKER_PASSWORD);
        tap(password, "提交");
        // With a valid old password, the new one without a capital letter fails the password rule.
        await(() -> shows(password, password.getString(R.string.password_err_tips)));
        ((EditText) password.findViewById(R.id.et_new_password)).setText(AppTestSupport.WORKER_PASSWORD);
        tap(password, "提交");
        // A new password equal to the old one is refused next.
        await(() -> shows(password, "新旧密码一致"));
        ((EditText) password.findViewById(R.id.et_new_password)).setText("Weibao2025");
        tap(password, "提交");
        await(password::isFinishing);
        // Logging in with the new password shows that the change reached the backend.
        AppTestSupport.logIn(AppTestSupport.WORKER_PHONE, "Weibao2025");
    }

    @Test
    public void theSettingsSwitchesAreKept() throws Exception {
        Activity settings = settings();
        tap(settings, "消息设置");
        Activity messages = next();
        assertEquals(MsgSettingActivity.class, messages.getClass());
        await(() -> shows(messages, "救援提醒"));
        CompoundButton maint = (CompoundButton) findText(messages.getWindow().getDecorView(), "维保提醒");
        assertTrue(maint.isChecked());
        press(maint);
        // The switch change is confirmed with a snackbar.
        await(() -> "设置成功".equals(snackbarText(messages)));
        tap(settings, "消息设置");
        Activity reopened = next();
        await(() -> shows(reopened, "维保提醒"));
        // The reopened message screen must show the switch off, so the change was kept and not
        // just drawn.
        assertFalse(((CompoundButton) findText(reopened.getWindow().getDecorView(), "维保提醒")).isChecked());

        tap(settings, "照片、视频设置");
        Activity play = next();
        assertEquals(SettingPlayActivity.class, play.getClass());
        boolean savePic = LocalCache.isEnableSavePicToPhone();
        play.findViewById(R.id.switch_save_pic).performClick();
        // Each local switch is compared with the value read before pressing it, so the test passes
        // whatever the starting value is.
        assertEquals(!savePic, LocalCache.isEnableSavePicToPhone());

        tap(settings, "上传设置");
        Activity upload = next();
        assertEquals(UploadSettingV2Activity.class, upload.getClass());
        boolean together = LocalCache.isMobileNetUploadAndSubmitTogether();
        upload.findViewById(R.id.sw_upload_later).performClick();
        // The upload switch's change is given an idle step before it is read, unlike the photo
        // switch.
        idle(1);
        assertEquals(!together, LocalCache.isMobileNetUploadAndSubmitTogether());

        // On Android O and later the sound row hands over to the system's channel settings.
        tap(settings, "声音设置");
        assertEquals(VolumeSettingV2Activity.class, next().getClass());
    }

    @Test
    public void aboutShowsTheVersionChecksItAndOpensTheAgreement() throws Exception {
        Activity settings = settings();
        tap(settings, "关于我们");
        Activity about = next();
        assertEquals(AboutUsV2Activity.class, about.getClass());
        // The tip saying there is no new version appears once the version check on opening has
        // answered.
        await(() -> about.findViewById(R.id.tv_no_new_version_tip).isShown());
        tap(about, "版本更新");
        await(() -> "已经是最新版本".equals(snackbarText(about)));
        tap(about, "用户协议");
        // The agreement row starts a screen whose title extra is 用户协议.
        assertEquals("用户协议", AppTestSupport.nextStarted().getStringExtra("title"));
    }

    @Test
    public void theDeveloperConsoleScreensOpen() throws Exception {
        Activity settings = settings();
        tap(settings, "关于我们");
        Activity about = next();
        // A long press on the version row opens the developer console.
        about.findViewById(R.id.ll_version).performLongClick();
        Activity console = next();
        assertEquals(DeveloperConsoleV2Activity.class, console.getClass());
        console.findViewById(R.id.cl_logger).performClick();
        Activity logger = next();
        assertEquals(LoggerConsoleV2Activity.class, logger.getClass());
        logger.findViewById(R.id.cl_config).performClick();
        assertEquals(LoggerConfigV2Activity.class, next().getClass());
        // The click goes straight to a view of the logger console even though the config screen
        // now sits above it, so each subscreen is reached without going back.
        logger.findViewById(R.id.cl_list_view).performClick();
        assertEquals(LoggerListViewV2Activity.class, next().getClass());
        console.findViewById(R.id.cl_weex).performClick();
        assertEquals(WeexConsoleV2Activity.class, next().getClass());
        console.findViewById(R.id.cl_image).performClick();
        assertEquals(ImageConsoleV2Activity.class, next().getClass());
    }

    @Test
    public void feedbackIsSubmitted() throws Exception {
        tap(mineTab(), "意见反馈");
        Activity feedback = next();
        assertEquals(FeedbackV2Activity.class, feedback.getClass());
        await(() -> shows(feedback, "问题反馈"));
        tap(feedback, "问题反馈");
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("签名页偶尔空白");
        idle(1);
        // Submit enables only after a feedback type has been chosen and text entered.
        assertTrue(feedback.findViewById(R.id.btn_submit).isEnabled());
        tap(feedback, "提交");
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    /** The text of the snackbar shown on a screen, or null. */
    static String snackbarText(Activity activity) {
        // Looks up the Material snackbar's text view by its id anywhere in the window, and returns
        // null when no snackbar is shown.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
