/*
 * Checks that the version check opens the upgrade screen when the backend reports a newer release.
 * The test backend's version singleton is edited before the app opens, so that it reports a
 * general update. The test then walks 我的, 设置 and 关于我们 and presses the version row. The upgrade
 * screen must show the update's remark, and its 下次 button must close it.
 */
package com.torsaro.weibao.module_global.update;

import com.torsaro.weibao.AppTestSupport;
import static com.torsaro.weibao.AppTestSupport.WORKER_PASSWORD;
import static com.torsaro.weibao.AppTestSupport.WORKER_PHONE;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static com.torsaro.weibao.AppTestSupport.backend;
import static com.torsaro.weibao.AppTestSupport.awaitNext;
import static com.torsaro.weibao.AppTestSupport.backendWith;
import static com.torsaro.weibao.AppTestSupport.click;
import static com.torsaro.weibao.AppTestSupport.openApp;
import static com.torsaro.weibao.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsaro.weibao.module_global.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21 upgrade: settings, about, version check with a newer version on the server opens the upgrade screen. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void aNewerVersionOpensTheUpgradeScreen() throws Exception {
        backendWith(WORKER_PHONE, WORKER_PASSWORD);
        // The singleton is edited in place after backendWith, so the check made later from the
        // about screen answers with this general update. The download URL points at the same
        // backend origin, and the remark is the text the upgrade screen must show.
        JsonObject version = backend.singleton("version");
        version.addProperty("type", 2);
        version.add("generalUpdate", JsonParser.parseString("{\"version\": \"420\", \"versionName\": \"4.2.0\", "
                + "\"versionSize\": \"30M\", \"url\": \"" + backend.getOrigin() + "/files/app.apk\", "
                + "\"createTime\": \"2026-12-01 10:00:00\", \"remark\": \"修复已知问题\"}"));
        Activity home = openApp();
        tap(home, "我的");
        tapRow(home, com.torsaro.weibao.module_mine.R.id.lay_app, "设置");
        Activity settings = next();
        tap(settings, "关于我们");
        Activity about = next();
        click(about, com.torsaro.weibao.module_mine.R.id.version_check); // the "版本更新" row
        // The upgrade screen starts only after the version check has answered, so this step waits
        // for it instead of taking the next screen at once.
        Activity upgrade = awaitNext();
        assertEquals(UpgradeActivity.class, upgrade.getClass());
        assertNotNull(findText(upgrade.getWindow().getDecorView(), "修复已知问题"));
        click(upgrade, R.id.btn_next_time);
        // Pressing btn_next_time alone must close the upgrade screen.
        assertTrue(upgrade.isFinishing());
    }
}
