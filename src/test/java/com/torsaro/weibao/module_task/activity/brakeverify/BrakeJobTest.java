/*
 * Drives the logged-in home screen through the service tab, expands the other-business group,
 * opens the brake test screen, then its overdue list and one overdue check. It asserts that the
 * detail screen shows the expected status and plan-time text. Each step reads the activity started
 * by the tap before it, so the taps must run in this order.
 */
package com.torsaro.weibao.module_task.activity.brakeverify;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14 brake checks: the service tab's 其他业务 › 制动器试验 shows the year's plan, its overdue checks and a check's details. */
@RunWith(RobolectricTestRunner.class)
public class BrakeJobTest {

    @Test
    public void theOverdueBrakeChecksAreListed() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        // The group is expanded by clicking its arrow, and idle(1) runs, before the 制动器试验 entry is
        // tapped.
        home.findViewById(R.id.group_business_other).findViewById(R.id.img_arrow).performClick();
        idle(1);
        tap(home, "制动器试验");
        Activity brakes = next();
        // The overdue block is clicked by id, and the screen it starts is taken only after
        // idle(1).
        brakes.findViewById(R.id.layout_overdue).performClick();
        idle(1);
        Activity overdue = next();
        assertNotNull(findText(overdue.getWindow().getDecorView(), "阳光花园1号梯"));
        tap(overdue, "阳光花园1号梯");
        Activity detail = next();
        assertNotNull(findText(detail.getWindow().getDecorView(), "状态：已超期"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "计划时间：2026-12-05"));
    }
}
