package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.DialogTaps;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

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

    @Test
    public void aNewCollectionIsFilledSubmittedAndViewed() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        openCollect(home).findViewById(R.id.cl_add_btn).performClick();
        Activity form = next(); // the template's fields
        // 场所名称 from the place search (typed by hand there), 电梯名称 typed, 注册代码 scanned, 电梯类型 from its dictionary
        row(form, "场所名称").findViewById(R.id.et_value).performClick();
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PlotNameSearchV2Activity.class.getName(), search.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("itemPosition", 0)
                .putExtra(PlotNameSearchV2Activity.EXTRA_RESULT_MANUAL, true).putExtra(PlotNameSearchV2Activity.EXTRA_RESULT_MANUAL_TEXT, "望江小区"));
        ((EditText) row(form, "电梯名称").findViewById(R.id.et_value)).setText("5号楼2号梯");
        row(form, "注册代码").performClick();
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("addLiftCollect", scan.intent.getStringExtra("zxingType"));
        // The camera can't scan here: the scanner's answer, with the row it was asked for
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ZXING_RESULT", "31103301002020050009")
                .putExtra("itemPosition", scan.intent.getIntExtra("itemPosition", -1)));
        tap(form, "提交");
        assertEquals("请填写电梯类型", AppTestSupport.lastToast());
        row(form, "电梯类型").performClick();
        idle(1);
        DialogTaps.tapInDialog("载货电梯");
        tap(form, "提交");
        idle(1);
        assertEquals("提交成功", AppTestSupport.lastToast());
        assertTrue(form.isFinishing());

        // 已提交 lists it; its row opens the collection as submitted
        tap(home, "信息纠错");
        Activity list = next();
        tap(list, "已提交");
        RecyclerView submitted = (RecyclerView) findText(list.getWindow().getDecorView(), "西溪花园1号楼1号梯").getParent().getParent();
        submitted.scrollToPosition(1);
        idle(1);
        tap(list, "望江小区5号楼2号梯");
        Activity view = next();
        assertEquals(CollectReportDetailViewV2Activity.class, view.getClass());
        assertNotNull(row(view, "载货电梯"));
        assertNotNull(row(view, "31103301002020050009"));
    }

    @Test
    public void aLiftOfTheLiftListOpensItsCollection() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        home.findViewById(R.id.group_personal).findViewById(R.id.ll_lift_total).performClick();
        Activity lifts = next(); // 电梯管理: the lifts by place
        assertEquals(LiftListActivity.class, lifts.getClass());
        tap(lifts, "西溪花园(2)");
        tap(lifts, "西溪花园  1号楼1号梯");
        Activity form = AppTestSupport.awaitNext();
        assertEquals(CollectReportDetailV2Activity.class, form.getClass());
        idle(1);
        assertNotNull(row(form, "乘客电梯")); // its collected 电梯类型
    }

    /** The row of the form's list that shows the text, scrolled to. */
    private static View row(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int c = 0; c < list.getChildCount(); c++) {
                if (findText(list.getChildAt(c), text) != null) {
                    return list.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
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
