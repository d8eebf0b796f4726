/*
 * Checks the chart label getters of two statistics response items: the month title and count text
 * of a monthly fault item, and the date title of a maintenance quality item.
 */
package com.torsaro.weibao.lib_network.bull.response.myworkbench;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My statistics' chart labels: month and date titles and counts as the charts show them. */
@RunWith(RobolectricTestRunner.class)
public class WorkBenchFiguresTest {

    @Test
    public void chartLabels() {
        // "2026-03" gives "3月", with the leading zero of the month dropped.
        assertEquals("3月", new FaultLiftByMonthRspItem(4, "2026-03").getMonthTitleDesc());
        assertEquals("10月", new FaultLiftByMonthRspItem(4, "2026-10").getMonthTitleDesc());
        // A null month gives "-" in place of the number.
        assertEquals("-月", new FaultLiftByMonthRspItem(4, null).getMonthTitleDesc());
        // A negative count is shown as "0".
        assertEquals("0", new FaultLiftByMonthRspItem(-1, "2026-10").getCount());

        // A full date is shortened to month and day.
        assertEquals("11-05", new RecentMaintenanceQualityRspItem("2026-11-05", 1, 0, 0, 1).getDateTitle());
        // A year-month string is shown unchanged.
        assertEquals("2026-11", new RecentMaintenanceQualityRspItem("2026-11", 1, 0, 0, 1).getDateTitle());
        // When all four counts are zero the title is empty, though the date is the same as two
        // lines up.
        assertEquals("", new RecentMaintenanceQualityRspItem("2026-11-05", 0, 0, 0, 0).getDateTitle());
    }
}
