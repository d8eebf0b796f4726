/*
 * Opens the lift shake record and the shake detail by their ARouter routes from a logged-in home,
 * and checks what the two screens show. shakeDetail() passes the register code, fault name, lift,
 * estate, time and an optional floor as bundle_data_key1 to bundle_data_key6. extents() reads the
 * tv_count text of every list row in adapter order, so the tests can compare the shown order of
 * the shake extents as a single string.
 */
package com.torsaro.weibao.module_module_alarm;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_module_alarm.activity.LiftShakeActivity;
import com.torsaro.weibao.module_module_alarm.activity.ShakeChartActivity;
import com.torsaro.weibao.module_module_alarm.activity.ShakeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: a lift's shake record and its abnormal shakes. Neither screen has a caller in the tree: opened by their routes. */
@RunWith(RobolectricTestRunner.class)
public class LiftShakeTest {

    /**
     * floor may be null: in these tests a null floor gives three rows, while "3" gives one.
     */
    private static Activity shakeDetail(String floor) throws Exception {
        Activity home = AlarmListTest.home();
        ARouter.getInstance().build("/alarm/shake").withString("bundle_data_key1", "31103301002018010002")
                .withString("bundle_data_key2", "异常振动").withString("bundle_data_key3", "2号楼1号梯")
                .withString("bundle_data_key4", "西溪花园").withString("bundle_data_key5", "2024-05-20 08:30:00")
                .withString("bundle_data_key6", floor).navigation(home);
        return next();
    }

    private static String extents(Activity detail) {
        RecyclerView list = detail.findViewById(R.id.rv_list);
        StringBuilder shown = new StringBuilder();
        // findViewHolderForAdapterPosition only returns rows that are laid out, so every row must
        // be on screen; with three rows this holds.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_count)).getText()).append(' ');
        }
        // The values are joined with single spaces and the trailing space is trimmed, giving for
        // example 0.8 0.3 0.5.
        return shown.toString().trim();
    }

    @Test
    public void theShakeRecordShowsItsRepairIssueAndOpensIt() throws Exception {
        Activity home = AlarmListTest.home();
        // The record is looked up by errorNo alone; the repair number it shows comes from the
        // backend's data.
        ARouter.getInstance().build("/alarm/liftshake").withString("errorNo", "E20240001").navigation(home);
        Activity shake = next();
        assertEquals(LiftShakeActivity.class, shake.getClass());
        assertNotNull(findText(shake.getWindow().getDecorView(), "维修单号：I20240001"));
        tap(shake, "维修详情");
        // The 维修详情 tap starts an activity whose data URI ends with the problem-detail page for
        // that order number.
        assertTrue(AppTestSupport.nextStarted().getData().toString().endsWith("problemDetail.js?orderNumber=I20240001"));
    }

    @Test
    public void theShakesOfAFloorOpenTheirChart() throws Exception {
        Activity detail = shakeDetail("3");
        assertEquals(ShakeDetailActivity.class, detail.getClass());
        assertNotNull(findText(detail.getWindow().getDecorView(), "故障名称：异常振动"));
        assertEquals("0.8", extents(detail));
        // Tapping the row's extent opens the chart for that shake, which shows the shake's number.
        tap(detail, "0.8");
        Activity chart = next();
        assertEquals(ShakeChartActivity.class, chart.getClass());
        assertNotNull(findText(chart.getWindow().getDecorView(), "S20240001"));
    }

    @Test
    public void theExtentHeaderCyclesAscendingDescendingAndTimeOrder() throws Exception {
        Activity detail = shakeDetail(null);
        assertEquals("0.8 0.3 0.5", extents(detail));
        // Each tap on the header moves to the next order: ascending, then descending, then back to
        // the original time order, as the three assertions trace.
        tap(detail, "振动幅度");
        assertEquals("0.3 0.5 0.8", extents(detail));
        tap(detail, "振动幅度");
        assertEquals("0.8 0.5 0.3", extents(detail));
        tap(detail, "振动幅度");
        assertEquals("0.8 0.3 0.5", extents(detail));
    }
}
