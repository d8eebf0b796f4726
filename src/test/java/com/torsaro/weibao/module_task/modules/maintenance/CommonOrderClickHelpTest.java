/*
 * Calls CommonOrderClickHelp.onClickWeibaoItem directly with built orders and reads which
 * activity, if any, it starts. The orders differ only in number, status and user id; the type
 * stays 3 and the sheet id 1. A null result means no screen was started, and the test then checks
 * the toast or dialog shown instead.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SubmitOrderActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The maintenance order's state rules: which screen a tap on an order opens in each state. */
@RunWith(RobolectricTestRunner.class)
public class CommonOrderClickHelpTest {

    @Test
    public void eachStateOpensItsScreen() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // Takes away the activity the login started, so the first opened call reads what the
        // helper starts and not the home screen's start.
        nextStarted();

        assertEquals(StartWbActivityV2.class.getName(), opened(home, order("M20240001", "6001", 1)));
        // doing, but with nothing filled on this device yet: signed in again on the start screen
        assertEquals(StartWbActivityV2.class.getName(), opened(home, order("M20240002", "6002", 1)));
        // The same order number with status 6004, and then 6006 for user 2, opens the submit
        // screen instead.
        assertEquals(SubmitOrderActivityV2.class.getName(), opened(home, order("M20240002", "6004", 1)));
        assertEquals(SubmitOrderActivityV2.class.getName(), opened(home, order("M20240002", "6006", 2)));

        // The same order and status as the first case but with user id 2: nothing starts, and the
        // not-own-order toast is shown.
        assertNull(opened(home, order("M20240001", "6001", 2)));
        assertEquals("非本人的维保单", ShadowToast.getTextOfLatestToast());

        // With a null user id and status 6000, nothing starts, and a dialog offering 领取 is left
        // up.
        assertNull(opened(home, order("M20240003", "6000", null)));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取"));
    }

    /**
     * userId is an Integer, so null can stand for an order that no worker holds.
     */
    private static CommonOrder order(String orderNo, String status, Integer userId) {
        CommonOrder order = new CommonOrder();
        order.setOrderNo(orderNo);
        order.setOrderType(3);
        order.setStatus(status);
        order.setUserId(userId);
        order.setMaintSheetId(1);
        return order;
    }

    /** The screen a tap on the order opens, or null. */
    private static String opened(Activity activity, CommonOrder order) throws InterruptedException {
        // false is passed as the last argument in every case.
        CommonOrderClickHelp.onClickWeibaoItem(activity, order, false);
        idle(1);
        Intent intent = nextStarted();
        // nextStarted gives null when nothing was started, and opened passes that on as a null
        // screen name.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
