/*
 * Covers the screens for a user without a unit: choosing to join or create one, the waiting
 * screen, the join QR, and an admin approving that QR from the workbench scan. It also covers the
 * unit form opened through a Weex navigator call. Each test sets up the backend with a phone whose
 * state decides the path, and starts a register screen from a freshly built LoginV3Activity. It
 * then checks toasts, shown texts and the auth response cached in LocalCache. Several tests end by
 * asserting that MainActivity opened and that the cached unit id is 1.
 */
package com.torsaro.weibao.module_global.register;

import com.torsaro.weibao.AppTestSupport;
import static com.torsaro.weibao.AppTestSupport.WORKER_PASSWORD;
import static com.torsaro.weibao.AppTestSupport.WORKER_PHONE;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.nextStarted;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.AppTestSupport.backend;
import static com.torsaro.weibao.AppTestSupport.awaitNext;
import static com.torsaro.weibao.AppTestSupport.backendWith;
import static com.torsaro.weibao.AppTestSupport.click;
import static com.torsaro.weibao.AppTestSupport.lastToast;
import static com.torsaro.weibao.AppTestSupport.openApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import com.google.gson.JsonElement;
import com.taobao.weex.WXSDKInstance;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.login.LoginV3Activity;
import com.torsaro.weibao.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * J3: a user without a unit, as the login screen hands him on (by his apply status), joins or creates one; an
 * admin approves a colleague's join QR from the workbench scan.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Kept to reach the latest popup window and to grant permissions through the application's
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen that hands a user without unit on to the register screens. */
    private static Activity loginScreen() {
        // Built and set up fresh on each call, so every register screen is started from a live
        // activity.
        return Robolectric.buildActivity(LoginV3Activity.class).setup().get();
    }

    @Test
    public void aUserWithoutUnitChoosesToJoinOrCreateOne() throws Exception {
        backendWith("13800000004", "Join2024");
        RegisterStep1Activity.start(loginScreen());
        Activity step1 = next();
        // lay_add takes the join path. lay_create is tried later in the same test, from the same
        // step-1 screen.
        click(step1, R.id.lay_add);
        Activity join = next();
        assertEquals(RegisterHasUnitActivity.class, join.getClass());
        // Name checks run in order: empty, then longer than 16 characters (the name below has 18),
        // then any character that is not a digit, letter or Han character.
        click(join, R.id.tv_self);
        assertEquals("请输入姓名", lastToast());
        ((EditText) join.findViewById(R.id.et_name)).setText("赵新来赵新来赵新来赵新来赵新来赵新来");
        click(join, R.id.tv_self);
        assertEquals("姓名不允许超过16个字", lastToast());
        ((EditText) join.findViewById(R.id.et_name)).setText("赵新来!");
        click(join, R.id.tv_self);
        assertEquals("姓名只能由数字、字母、汉字组成", lastToast());
        ((EditText) join.findViewById(R.id.et_name)).setText("赵新来");
        click(join, R.id.tv_self);
        Activity select = awaitNext();
        assertEquals(RegisterSelectUnitActivity.class, select.getClass());
        ((EditText) select.findViewById(R.id.et_name)).setText("杭州安达");
        ((EditText) select.findViewById(R.id.et_name)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1);
        View unit = findText(shadowOf(app).getLatestPopupWindow().getContentView(), "杭州安达电梯维保有限公司");
        // The matched text view may not be clickable itself, so the loop climbs to the nearest
        // clickable ancestor and clicks that.
        while (!unit.isClickable()) {
            unit = (View) unit.getParent();
        }
        unit.performClick();
        click(select, R.id.tv_need_join); // the waiting screen names the unit applied to
        assertEquals("“杭州安达电梯维保有限公司”", ((TextView) next().findViewById(R.id.tv_unit_name)).getText().toString());
        click(join, R.id.tv_need_qr); // or a QR code of his own, for a colleague to scan
        assertEquals(RegisterQrActivity.class, awaitNext().getClass());
        // idle(2) lets the QR load finish before its toast is read.
        idle(2);
        assertEquals("加载二维码成功", lastToast());

        click(step1, R.id.lay_create);
        Activity create = next();
        assertEquals(RegisterCreateSimplifyActivity.class, create.getClass());
        click(create, R.id.tv_create);
        assertEquals("请输入单位名称", lastToast());
        ((EditText) create.findViewById(R.id.et_name)).setText("新来电梯维保2部");
        click(create, R.id.tv_create);
        assertEquals("单位名称需满足50位以内，支持大小写字母和文字", lastToast());
        ((EditText) create.findViewById(R.id.et_name)).setText("新来电梯维保");
        click(create, R.id.tv_create);
        // Creating a unit opens the home screen, and the cached auth response then holds the new
        // unit's name.
        assertEquals(MainActivity.class, awaitNext().getClass());
        assertEquals("新来电梯维保", LocalCache.getAuthResponse().getUnitName());
    }

    @Test
    public void anInvitedUserShowsHisJoinQr() throws Exception {
        backendWith("13800000005", "Join2024");
        RegisterQrActivity.start(loginScreen());
        Activity qr = next();
        // The QR screen loads on start; after idle, its success toast shows and lay_empt stays
        // GONE.
        idle(2);
        assertEquals("加载二维码成功", lastToast());
        assertEquals(View.GONE, qr.findViewById(R.id.lay_empt).getVisibility());
    }

    @Test
    public void aWaitingUserCancelsHisApplication() throws Exception {
        backendWith("13800000006", "Join2024");
        // Started with null as the second argument, the waiting screen still shows the name of the
        // unit applied to.
        RegisterWaitUnitActivity.start(loginScreen(), null);
        Activity waiting = next();
        assertEquals("“杭州安达电梯维保有限公司”", ((TextView) waiting.findViewById(R.id.tv_unit_name)).getText().toString());
        click(waiting, R.id.tv_cancel);
        // Cancel asks for confirmation in a dialog, whose 确定 button is found by its text in the
        // latest dialog.
        View ok = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ok.performClick();
        idle(1);
        assertEquals("取消加入单位成功", lastToast());
        // After cancelling, the user is back on the join choice screen.
        assertEquals(RegisterHasUnitActivity.class, next().getClass());
        // No application with orderNo J2 may remain in the backend's applies collection.
        for (JsonElement apply : backend.collection("applies")) {
            assertTrue(!"J2".equals(apply.getAsJsonObject().get("orderNo").getAsString()));
        }
    }

    @Test
    public void anApprovedUserEntersHisUnit() throws Exception {
        backendWith("13800000007", "Join2024");
        RegisterWaitUnitActivity.start(loginScreen(), null);
        // For this account the waiting screen moves on to the home screen with no click, and the
        // cached unit id becomes 1.
        next();
        assertEquals(MainActivity.class, awaitNext().getClass());
        assertEquals(Integer.valueOf(1), LocalCache.getAuthResponse().getUnitId());
    }

    @Test
    public void anAdminApprovesAColleaguesJoinQrFromTheWorkbenchScan() throws Exception {
        backendWith(WORKER_PHONE, WORKER_PASSWORD);
        Activity home = openApp();
        // Camera and storage permissions are granted before the scan button is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(home, com.torsaro.weibao.module_task.R.id.img_scan);
        // The scanner's for-result start is read back so that the same intent can receive the scan
        // result below.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        nextStarted(); // the scanner, answered here as it answers a scanned join QR
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("ZXING_RESULT", "QR-JOIN-1").putExtra("zxingSubMOde", 400));
        Activity approve = awaitNext();
        // The approval screen names the applicant in quotes.
        assertEquals("“王扫码”申请加入你的单位", ((TextView) approve.findViewById(R.id.tv_name)).getText().toString());
        tap(approve, "同意");
        assertEquals("同意同事加入成功", lastToast());

        // the colleague's own QR screen now takes him into the unit
        AppTestSupport.logIn("13800000005", "Join2024");
        RegisterQrActivity.start(loginScreen());
        next();
        assertEquals(MainActivity.class, awaitNext().getClass());
        assertEquals(Integer.valueOf(1), LocalCache.getAuthResponse().getUnitId());
    }

    @Test
    public void theContactTabsUnitPageOpensTheUnitFormWithTheBackendsInfo() throws Exception {
        backendWith(WORKER_PHONE, WORKER_PASSWORD);
        Activity home = openApp();
        WeexNavigatorModule navigator = new WeexNavigatorModule();
        // The Weex module is given a WXSDKInstance built on the home activity before goPage is
        // called.
        navigator.mWXSDKInstance = new WXSDKInstance(home);
        // goPage receives the unit's id and name in a map, as the page's parameters.
        navigator.goPage(1701001, Map.of("unitMasterId", "1", "unitMasterName", "杭州安达电梯维保有限公司"));
        Activity form = awaitNext();
        assertEquals(AlterUnitInfoActivity.class, form.getClass());
        assertNotNull(findText(form.getWindow().getDecorView(), "维保单位"));
        assertNotNull(findText(form.getWindow().getDecorView(), "91330100MA0000001X"));
        assertNotNull(findText(form.getWindow().getDecorView(), "杭州市西湖区文三路1号"));
        // The credit code field is found by its loaded value and edited in place.
        EditText code = (EditText) findText(form.getWindow().getDecorView(), "91330100MA0000001X");
        code.setText("91330100MA000001X"); // a digit left out
        click(form, R.id.tv_save);
        // Save checks the fields in order, so the code error comes first.
        assertEquals("社会统一信用代码需满足18位以内，支持大小写字母和数字", lastToast());
        code.setText("91330100MA0000001X");
        click(form, R.id.tv_save);
        assertEquals("请选择经营范围", lastToast()); // the next field: the seed gives the unit no business scope
    }
}
