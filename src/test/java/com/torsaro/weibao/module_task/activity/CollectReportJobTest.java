package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18 data collection: the service tab's 其他业务 › 信息纠错 lists the collected lifts by review state. */
@RunWith(RobolectricTestRunner.class)
public class CollectReportJobTest {

    @Test
    public void theSubmittedCollectionsAreListed() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        home.findViewById(R.id.group_business_other).findViewById(R.id.img_arrow).performClick();
        idle(1);
        tap(home, "信息纠错");
        Activity collect = next();
        tap(collect, "已提交");
        assertNotNull(findText(collect.getWindow().getDecorView(), "西溪花园1号楼1号梯"));
        assertNull(findText(collect.getWindow().getDecorView(), "钱江大厦主楼3号梯"));
    }
}
