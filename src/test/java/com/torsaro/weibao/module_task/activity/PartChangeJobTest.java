/*
 * Checks one navigation path. From a logged-in home screen, the service tab's part change entry
 * opens the part change list, and that list's apply menu item opens the operation log activity.
 * Each assertion compares the exact class of the started activity, so any other screen, subclass
 * included, fails it.
 */
package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12 parts: the service tab's part change list; its apply action opens the part change form (its operation log page). */
@RunWith(RobolectricTestRunner.class)
public class PartChangeJobTest {

    @Test
    public void applyOpensTheForm() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        tap(home, "配件更换");
        Activity list = next();
        assertEquals(PartChangeListActivity.class, list.getClass());
        // The apply action is an options menu item, so it is reached by its id through the
        // Robolectric shadow rather than by visible text.
        shadowOf(list).clickMenuItem(R.id.item_apply);
        assertEquals(PartChangeOperationLogActivity.class, next().getClass());
    }
}
