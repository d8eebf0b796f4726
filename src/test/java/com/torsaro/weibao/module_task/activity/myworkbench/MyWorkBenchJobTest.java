/*
 * Opens 我的工作台 from the service tab and checks its figures against the seeded backend. One test
 * checks the counts of each order kind and a rescue time; the other checks that a year of fault
 * bars keeps each bar narrower than the one-unit spacing.
 */
package com.torsaro.weibao.module_task.activity.myworkbench;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4 my statistics: the service tab's personal 我的工作台 entry shows last month's counts and averages. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkBenchJobTest {

    @Test
    public void lastMonthsFiguresAreShown() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        home.findViewById(R.id.ll_my_workbench).performClick();
        idle(1);
        Activity bench = next();
        // The expected texts match the seeded statistics, and 18.0 shows that the time is
        // displayed with one decimal.
        assertEquals("26", text(bench, R.id.tv_weibao_count));
        assertEquals("4", text(bench, R.id.tv_weixiu_count));
        assertEquals("2", text(bench, R.id.tv_jiuyuan_count));
        assertEquals("18.0", text(bench, R.id.tv_jiuyuan_time));
    }

    @Test
    public void aYearOfFaultBarsDoNotOverlap() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // The seed's last three months of 2026 and the nine that follow: a year of bars.
        JsonArray months = AppTestSupport.backend.collection("faultLiftStats");
        // Nine months are appended, each with a count equal to its number, to make twelve bars
        // with the seeded three. The month text is built by prefixing 0, which fits because month
        // stays below 10.
        for (int month = 1; month <= 9; month++) {
            JsonObject stat = new JsonObject();
            stat.addProperty("monthTitle", "2027-0" + month);
            stat.addProperty("count", month);
            months.add(stat);
        }
        tap(home, "服务");
        home.findViewById(R.id.ll_my_workbench).performClick();
        idle(1);
        BarChart chart = next().findViewById(R.id.barChar01);
        // The bars stand one unit apart, so each must be narrower than one unit.
        assertTrue(chart.getBarData().getBarWidth() < 1f);
    }

    /**
     * Reads the text of the TextView with the given id as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
