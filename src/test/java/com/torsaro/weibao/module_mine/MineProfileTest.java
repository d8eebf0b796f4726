/*
 * Tests the profile features of the 我的 tab against the test backend: nickname, mobile number,
 * Alipay binding, the real-name check, the signature, and the worker's and unit's certificates.
 * Most tests start from MineSettingTest.mineTab(). A few launch one screen directly with the
 * extras it needs. Screens are driven by their visible text or view ids. Results are checked
 * through toasts, snackbars, the screens that open next and, where the outcome must be stored, the
 * backend's collections. Robolectric does not hand a finished screen's result back to its caller,
 * so the tests capture the request and pass it back themselves with receiveResult. The shows and
 * chooseDate helpers are shared by the tests.
 */
package com.torsaro.weibao.module_mine;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_mine.activity.MineAuthV2Activity;
import com.torsaro.weibao.module_mine.activity.MySignActivity;
import com.torsaro.weibao.module_mine.activity.UserCertificateEditActivity;
import com.torsaro.weibao.module_mine.activity.UserCertificateTabActivity;
import com.torsaro.weibao.module_mine.activity.UserCertificateViewActivity;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SignatureActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J20: profile, real-name check, signature and certificates, from the home screen's 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    /**
     * Searches the whole window of the activity for a view with exactly this text. MineSettingTest
     * imports it, which is why it is package-private and static.
     */
    static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void aNewNicknameIsSavedOnTheBackendAndShown() throws Exception {
        Activity home = MineSettingTest.mineTab();
        tap(home, "张维保");
        Activity info = next();
        assertEquals(PersonInfoV2Activity.class, info.getClass());
        // The profile loads asynchronously, and the phone number appearing marks that its answer
        // has been shown.
        await(() -> shows(info, "13800000001"));

        info.findViewById(R.id.cl_nickname).performClick();
        // The request is taken before next() so that its intent can be paired with the edit
        // screen's result when that result is handed back.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        Activity edit = next();
        assertEquals(EditNickNameActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("张师傅。");
        // The name set just before ends in a Chinese full stop, which breaks the letters, digits
        // and Chinese rule. The toast appears and the screen stays open.
        tap(edit, "保存");
        assertEquals("昵称只能由字母、数字、中文组成", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("张师傅");
        tap(edit, "保存");
        assertTrue(edit.isFinishing());
        // The edit screen's result code and intent are passed back by hand, and the profile screen
        // reacts to them by showing the new name and the 修改成功 toast.
        shadowOf(info).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        await(() -> shows(info, "张师傅"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewMobileNumberIsConfirmedByItsCodeAndShownOnTheProfile() throws Exception {
        tap(MineSettingTest.mineTab(), "张维保");
        // The profile screen is built through a controller, not taken with next(), so that the
        // test can pause and resume it after the number changes.
        ActivityController<PersonInfoV2Activity> profile =
                Robolectric.buildActivity(PersonInfoV2Activity.class, AppTestSupport.nextStarted()).setup();
        Activity info = profile.get();
        await(() -> shows(info, "13800000001"));
        info.findViewById(R.id.cl_phone).performClick();
        Activity change = next();
        assertEquals(ChangeMobileNumActivity.class, change.getClass());
        ((EditText) change.findViewById(R.id.et_mobile)).setText("13800000009");
        tap(change, "获取验证码");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_code)).setText(AppTestSupport.backend.lastSmsCode("13800000009"));
        // The code typed just before comes from the backend's record of the last SMS sent to the
        // new number, so only the real code is used.
        tap(change, "确定");
        assertTrue(change.isFinishing());

        // The pause and resume let the profile screen show the new number, which the test waits
        // for.
        profile.pause().resume();
        await(() -> shows(info, "13800000009"));
    }

    @Test
    public void aCancelledAlipaySignInIsReported() throws Exception {
        tap(MineSettingTest.mineTab(), "张维保");
        Activity info = next();
        await(() -> shows(info, "13800000001"));
        // Lets the profile screen's pending work run before the Alipay row is pressed.
        idle(1);
        // The Alipay sign-in stand-in always ends as cancelled (README).
        info.findViewById(R.id.cl_alipay).performClick();
        // The failure toast arrives asynchronously, so the test waits for it instead of reading
        // the latest toast at once.
        await(() -> "绑定支付宝失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theNicknameScreenRefusesAnEmptyOrUnchangedName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNickNameActivity.class)
                .putExtra(EditNickNameActivity.EXTRA_NICKNAME, "张维保");
        // The nickname screen is launched directly with the current name as its extra, so no
        // profile screen is needed.
        Activity edit = AppTestSupport.launch(intent);
        // The field still holds the name it was opened with, so the unchanged check fires first.
        tap(edit, "保存");
        assertEquals("昵称没有改变", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("  ");
        // The field now holds only two spaces, and the 昵称不可为空 toast shows that whitespace counts
        // as empty.
        tap(edit, "保存");
        assertEquals("昵称不可为空", ShadowToast.getTextOfLatestToast());
        // Neither refusal may close the screen.
        assertEquals(false, edit.isFinishing());
    }

    @Test
    public void anUnverifiedWorkerPassesTheRealNameCheck() throws Exception {
        Activity home = MineSettingTest.mineTab();
        tap(home, "未实名");
        Activity auth = next();
        assertEquals(MineAuthV2Activity.class, auth.getClass());
        View submit = auth.findViewById(R.id.btn_submit);
        ((EditText) auth.findViewById(R.id.et_name)).setText("张维保");
        ((EditText) auth.findViewById(R.id.et_id_card)).setText("33010619900101123");
        // After the text watchers run, the 17-character number is one short of 18, so submit must
        // stay disabled.
        idle(1);
        assertEquals(false, submit.isEnabled());
        ((EditText) auth.findViewById(R.id.et_id_card)).setText("330106199001011234"); // a wrong check digit
        // At 18 characters submit becomes pressable, but the wrong check digit is refused through
        // a snackbar, not a toast.
        idle(1);
        submit.performClick();
        await(() -> "身份证号码不正确".equals(MineSettingTest.snackbarText(auth)));
        ((EditText) auth.findViewById(R.id.et_id_card)).setText("33010619900101123X");
        idle(1);
        // The same number ending in X passes, and success is reported as a toast.
        submit.performClick();
        await(() -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));

        // Switching tabs away and back lets the 我的 tab show the new 已实名 status.
        tap(home, "工作台");
        tap(home, "我的");
        await(() -> shows(home, "已实名"));
    }

    @Test
    public void mySignatureIsDrawnAndSaved() throws Exception {
        Activity home = MineSettingTest.mineTab();
        tap(home, "我的签名");
        Activity mySign = next();
        assertEquals(MySignActivity.class, mySign.getClass());
        mySign.findViewById(R.id.lay_empt).performClick();
        ShadowActivity.IntentForResult request = shadowOf(mySign).getNextStartedActivityForResult();
        Activity pad = next();
        assertEquals(SignatureActivity.class, pad.getClass());
        View surface = pad.findViewById(com.torsaro.weibao.module_task.R.id.signature_surface);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. These three
        // events draw one stroke from (10,10) through (60,40) to (90,30) over 90 ms, which gives
        // the pad something to save.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, 90, 30, 0));
        tap(pad, "保存");
        assertTrue(pad.isFinishing());
        // The pad's result is passed back by hand so that MySignActivity holds the drawn picture
        // before tv_save uploads it.
        shadowOf(mySign).receiveResult(request.intent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        mySign.findViewById(R.id.tv_save).performClick();
        await(() -> "签名文件提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // lay_had is the view shown once a signature exists.
        assertTrue(mySign.findViewById(R.id.lay_had).isShown());
        tap(home, "工作台");
        tap(home, "我的");
        await(() -> shows(home, "已设置"));
    }

    @Test
    public void theRealNameCheckReportsALostConnection() throws Exception {
        tap(MineSettingTest.mineTab(), "未实名");
        Activity auth = next();
        ((EditText) auth.findViewById(R.id.et_name)).setText("张维保");
        ((EditText) auth.findViewById(R.id.et_id_card)).setText("33010619900101123X");
        idle(1);
        // Stopping the backend before the submit makes the request fail. Any snackbar then counts
        // as the error being reported.
        AppTestSupport.backend.stop();
        auth.findViewById(R.id.btn_submit).performClick();
        await(() -> MineSettingTest.snackbarText(auth) != null);
    }

    @Test
    public void aSignatureKeptOnlyOnTheServerIsShownAndDeleted() throws Exception {
        AppTestSupport.startLoggedIn();
        AppTestSupport.backend.singleton("sign").addProperty("signPic", AppTestSupport.backend.getOrigin() + "/files/sign.png");
        // Clearing the local copy means MySignActivity can only learn of the signature from the
        // server's signPic URL set just before.
        LocalCache.removeSignPic();
        Activity mySign = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MySignActivity.class));
        await(() -> mySign.findViewById(R.id.lay_had).isShown());
        tap(mySign, "删除");
        // The confirmation's 删除 is searched inside the latest dialog's window, because the screen
        // itself also shows a 删除 text.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        await(() -> "删除我的签名信息成功".equals(ShadowToast.getTextOfLatestToast()));
        // After deletion the backend holds an empty signPic string, not a missing entry.
        assertEquals("", AppTestSupport.backend.singleton("sign").get("signPic").getAsString());
    }

    @Test
    public void theWorkersCertificatesAreListed() throws Exception {
        Activity home = MineSettingTest.mineTab();
        tap(home, "人员证书");
        Activity certificates = next();
        assertEquals(UserCertificateTabActivity.class, certificates.getClass());
        await(() -> shows(certificates, "电梯修理"));
        // The number is matched with its 证书编号 prefix, as the list row shows it.
        assertNotNull(findText(certificates.getWindow().getDecorView(), "证书编号: TS-2021-0001"));

        // The second tab must list 13800000001 and must not list 13800000002.
        certificates.findViewById(R.id.ll_tab_statistics).performClick();
        await(() -> shows(certificates, "13800000001"));
        assertEquals(null, findText(certificates.getWindow().getDecorView(), "13800000002"));
    }

    @Test
    public void aCertificatesDetailIsShownAndTheCertificateDeleted() throws Exception {
        tap(MineSettingTest.mineTab(), "人员证书");
        Activity certificates = next();
        await(() -> shows(certificates, "电梯修理"));
        tap(certificates, "电梯修理");
        Activity view = next();
        assertEquals(UserCertificateViewActivity.class, view.getClass());
        await(() -> shows(view, "TS-2021-0001"));
        // The detail shows the approve date, the expiry date and the 30天 figure, and all three
        // must be present.
        assertTrue(shows(view, "2021-07-01") && shows(view, "2027-06-30") && shows(view, "30天"));

        shadowOf(view).clickMenuItem(1); // 编辑
        Activity edit = next();
        assertEquals(UserCertificateEditActivity.class, edit.getClass());
        tap(edit, "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list screen is still open underneath, and the deleted certificate must disappear
        // from it without reopening it.
        await(() -> !shows(certificates, "电梯修理"));
    }

    @Test
    public void aNewCertificateIsAddedAndListed() throws Exception {
        tap(MineSettingTest.mineTab(), "人员证书");
        Activity certificates = next();
        certificates.findViewById(R.id.tv_menu_add).performClick();
        Activity edit = next();
        assertEquals(UserCertificateEditActivity.class, edit.getClass());
        // Saving an empty form is refused first for the missing work project.
        tap(edit, "保存");
        assertEquals("请选择作业项目", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.cl_work_project).performClick();
        idle(1);
        ListView projects = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the project at position 1, with id 1. That entry later shows in the list as
        // 电梯安装维修.
        projects.performItemClick(projects.getAdapter().getView(1, null, projects), 1, 1);
        ((EditText) edit.findViewById(R.id.et_certificate_id_content)).setText("TS-2025-0009");
        // Month values are zero-based, so this picks 2 January 2025, and the next line picks 1
        // January 2029.
        chooseDate(edit, R.id.cl_approve_date, 2025, 0, 2);
        chooseDate(edit, R.id.cl_effective_date, 2029, 0, 1);
        // a photo of the certificate, picked from the gallery and uploaded to the object store
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // Three arbitrary bytes are enough for a picture file that only has to be picked and
        // uploaded.
        File photo = File.createTempFile("certificate", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        edit.findViewById(R.id.cl_images).performClick();
        // The storage permissions were granted first so that tapping cl_images starts a picker.
        // The picker's result is then faked with the temporary file's URI.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // 1张 shows that the picked picture has been counted.
        await(() -> shows(edit, "1张"));
        tap(edit, "保存");
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> shows(certificates, "证书编号: TS-2025-0009"));
        assertTrue(shows(certificates, "电梯安装维修"));
        JsonArray stored = AppTestSupport.backend.collection("certificates");
        // The last stored certificate must carry exactly one uploaded picture URL.
        assertEquals(1, stored.get(stored.size() - 1).getAsJsonObject().getAsJsonArray("picUrlList").size());
    }

    @Test
    public void theUnitsCertificatesAreListedAddedAndOpened() throws Exception {
        tap(MineSettingTest.mineTab(), "单位证书");
        Activity list = next();
        await(() -> shows(list, "特种设备安装改造维修许可证"));

        shadowOf(list).clickMenuItem(1); // 新增
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        Activity edit = next();
        ((EditText) edit.findViewById(R.id.et_certificate_name_content)).setText("电梯维修保养资质证书");
        ((EditText) edit.findViewById(R.id.et_certificate_id_content)).setText("WB-2026-0001");
        chooseDate(edit, R.id.cl_approve_date, 2026, 0, 5);
        chooseDate(edit, R.id.cl_effective_date, 2030, 0, 4);
        tap(edit, "保存");
        await(edit::isFinishing);
        // Only the edit screen's result code is passed back, with no intent. That is enough for
        // the list to show the new certificate.
        shadowOf(list).receiveResult(request.intent, shadowOf(edit).getResultCode(), null);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The list starts with one unit certificate, and a count of 2 shows the added one has
        // arrived.
        await(() -> rows.getAdapter().getItemCount() == 2);
        // The new row is scrolled to and laid out before its text is searched.
        rows.scrollToPosition(1);
        idle(1);
        assertTrue(shows(list, "电梯维修保养资质证书"));
        AppTestSupport.tapRow(list, R.id.rv_list, "特种设备安装改造维修许可证");
        Activity view = next();
        await(() -> shows(view, "TS3133001-2026"));
        // The opened certificate must show its number, its 2022-05-10 date and the 60天 figure.
        assertTrue(shows(view, "2022-05-10") && shows(view, "60天"));
    }

    private static void chooseDate(Activity screen, int row, int year, int month, int day) throws InterruptedException {
        // Opens the date picker for the given row, sets the date, confirms it and lets the row
        // update. Month is zero-based, as DatePickerDialog.updateDate expects, so (2030, 0, 4)
        // means 4 January 2030.
        screen.findViewById(row).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
    }
}
