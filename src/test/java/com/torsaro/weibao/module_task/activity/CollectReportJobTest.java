package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        Activity collect = openCollect(AppTestSupport.startLoggedIn());
        tap(collect, "已提交");
        assertNotNull(findText(collect.getWindow().getDecorView(), "西溪花园1号楼1号梯"));
        assertNull(findText(collect.getWindow().getDecorView(), "钱江大厦主楼3号梯"));
    }

    @Test
    public void aNewCollectionIsKeptAsADraft() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        Activity collect = openCollect(home);
        int listed = count(collect.getWindow().getDecorView(), "电梯采集");
        collect.findViewById(R.id.cl_add_btn).performClick();
        Activity detail = next();
        detail.findViewById(R.id.tv_save).performClick();
        idle(1);
        assertEquals("已暂存", AppTestSupport.lastToast());
        // the draft joins the 待提交 tab's rows (其他业务 stays open)
        tap(home, "信息纠错");
        assertEquals(listed + 1, count(next().getWindow().getDecorView(), "电梯采集"));
    }

    private static int count(View view, String text) {
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    /** 其他业务 › 信息纠错 from the service tab. */
    private static Activity openCollect(Activity home) throws Exception {
        tap(home, "服务");
        home.findViewById(R.id.group_business_other).findViewById(R.id.img_arrow).performClick();
        idle(1);
        tap(home, "信息纠错");
        return next();
    }
}
