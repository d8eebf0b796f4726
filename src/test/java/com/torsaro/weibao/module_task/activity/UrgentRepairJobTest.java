package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.torsaro.weibao.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: the service tab's urgent repairs list the server's orders; its dispatch action opens the dispatch form. */
@RunWith(RobolectricTestRunner.class)
public class UrgentRepairJobTest {

    @Test
    public void listsTheOrdersAndOpensDispatch() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        tap(home, "急修");
        Activity list = next();
        await(() -> findText(list.getWindow().getDecorView(), "钱江大厦  主楼3号梯") != null);
        tap(list, "急修派工");
        assertEquals(UrgentRepairDispatchActivity.class, next().getClass());
    }
}
