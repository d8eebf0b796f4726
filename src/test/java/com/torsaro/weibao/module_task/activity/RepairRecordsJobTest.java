/*
 * Checks the repair screens reached from the home tabs. The first test waits for the repair
 * history to show the lift's row, opens its detail, checks that no toast was raised and that its
 * source is shown, then opens the fault description. The second test only checks which activity
 * the service tab's in-progress entry starts.
 */
package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.activity.repair.RepairingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9 repair records: the work tab's repair history lists the server's repairs and opens one (its source, no error), and its fault description; the service tab opens repairs in progress. */
@RunWith(RobolectricTestRunner.class)
public class RepairRecordsJobTest {

    @Test
    public void listsTheRepairsAndOpensOne() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "工作台");
        tap(home, "维修记录");
        Activity records = next();
        // The list loads from the backend asynchronously, so the row text is polled before it is
        // tapped.
        await(() -> findText(records.getWindow().getDecorView(), "西溪花园1号楼1号梯") != null);
        tap(records, "西溪花园1号楼1号梯");
        Activity detail = next();
        assertEquals(RepairDetailActivity.class, detail.getClass());
        await(() -> findText(detail.getWindow().getDecorView(), "F20240001") != null);
        // The unfinished repair (no result photos yet) shows no error, and its source.
        idle(1);
        assertNull(AppTestSupport.lastToast());
        assertNotNull(findText(detail.getWindow().getDecorView(), "自行报修"));

        // The fault description row opens its own screen with the fault text.
        detail.findViewById(com.torsaro.weibao.module_task.R.id.lay_gz_desc).performClick();
        Activity fault = next();
        assertEquals(TroubleshootingActivity.class, fault.getClass());
        assertNotNull(findText(fault.getWindow().getDecorView(), "开关门异响"));
    }

    @Test
    public void serviceTabOpensRepairsInProgress() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        // This entry is reached by view id rather than by text.
        home.findViewById(com.torsaro.weibao.module_task.R.id.ll_repair_normal).performClick();
        assertEquals(RepairingListActivity.class, next().getClass());
    }
}
