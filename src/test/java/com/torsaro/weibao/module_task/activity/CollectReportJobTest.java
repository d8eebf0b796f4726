/*
 * Tests the collection list and its forms, reached from the service tab through openCollect, which
 * first expands the 其他业务 group. Submitted collections come from AppTestSupport.backend's
 * collectedLifts, while drafts are saved locally through LiftCollectV2Util. The tests check that
 * saving, submitting, editing and deleting move rows between the tabs by review state without
 * adding or losing records. Three helpers reach views: row scrolls a form's list until a row shows
 * a text, layOutAt gives a list a phone's size so a holder exists for a position, and count counts
 * exact text matches in a view tree.
 */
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.DialogTaps;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.CollectTemplateBean;
import com.torsaro.weibao.module_task.utils.LiftCollectV2Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J18 data collection: the service tab's 其他业务 › 信息纠错 lists the collected lifts by review state. */
@RunWith(RobolectricTestRunner.class)
public class CollectReportJobTest {

    @Test
    public void theSubmittedCollectionsAreListed() throws Exception {
        Activity collect = openCollect(AppTestSupport.startLoggedIn());
        // Only submitted collections belong on 已提交, so 钱江大厦主楼3号梯, which another test finds under
        // 审核通过, must be absent.
        tap(collect, "已提交");
        assertNotNull(findText(collect.getWindow().getDecorView(), "西溪花园1号楼1号梯"));
        assertNull(findText(collect.getWindow().getDecorView(), "钱江大厦主楼3号梯"));
    }

    @Test
    public void aNewCollectionIsKeptAsADraft() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        Activity collect = openCollect(home);
        // The number of rows titled 电梯采集 before saving is the baseline; the new draft must add
        // exactly one.
        int listed = count(collect.getWindow().getDecorView(), "电梯采集");
        collect.findViewById(R.id.cl_add_btn).performClick();
        Activity detail = next();
        // Saving an empty new form is accepted and kept as a local draft, as the 已暂存 toast shows.
        detail.findViewById(R.id.tv_save).performClick();
        idle(1);
        assertEquals("已暂存", AppTestSupport.lastToast());
        // the draft joins the 待提交 tab's rows (其他业务 stays open)
        tap(home, "信息纠错");
        // next() gives the freshly opened list, whose 待提交 rows now include the saved draft.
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
        // The scanner is asked with zxingType addLiftCollect. The reply echoes the itemPosition
        // the request carried, so the code lands in the row that asked; -1 is only the fallback if
        // none was sent.
        assertEquals("addLiftCollect", scan.intent.getStringExtra("zxingType"));
        // The camera can't scan here: the scanner's answer, with the row it was asked for
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ZXING_RESULT", "31103301002020050009")
                .putExtra("itemPosition", scan.intent.getIntExtra("itemPosition", -1)));
        // The first submit must fail with 请填写电梯类型 because 电梯类型 is still empty, which shows that
        // required fields are checked before sending.
        tap(form, "提交");
        assertEquals("请填写电梯类型", AppTestSupport.lastToast());
        row(form, "电梯类型").performClick();
        idle(1);
        // 载货电梯 is picked from the type dictionary's dialog, after which the second submit succeeds
        // and the form finishes.
        DialogTaps.tapInDialog("载货电梯");
        tap(form, "提交");
        idle(1);
        assertEquals("提交成功", AppTestSupport.lastToast());
        assertTrue(form.isFinishing());

        // 已提交 lists it; its row opens the collection as submitted
        tap(home, "信息纠错");
        Activity list = next();
        tap(list, "已提交");
        // The RecyclerView is reached as the grandparent of a known row's title, so this depends
        // on that layout depth. Scrolling to position 1 brings the new collection into view before
        // it is tapped.
        RecyclerView submitted = (RecyclerView) findText(list.getWindow().getDecorView(), "西溪花园1号楼1号梯").getParent().getParent();
        submitted.scrollToPosition(1);
        idle(1);
        tap(list, "望江小区5号楼2号梯");
        Activity view = next();
        assertEquals(CollectReportDetailViewV2Activity.class, view.getClass());
        // row also searches the view screen's list, so both the chosen type and the scanned code
        // must appear on the submitted collection.
        assertNotNull(row(view, "载货电梯"));
        assertNotNull(row(view, "31103301002020050009"));
    }

    @Test
    public void anApprovedCollectionEditedThroughADraftStaysOneCollection() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        Activity collect = openCollect(home);
        tap(collect, "审核通过");
        ((View) findText(collect.getWindow().getDecorView(), "钱江大厦主楼3号梯").getParent()).findViewById(R.id.iv_more).performClick();
        idle(1);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is measured at 600 wide and laid out by hand so its items have
        // bounds for tapIn to hit.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 600, menu.getMeasuredHeight());
        // 编辑 opens the approved collection in the form, and the later tv_save keeps it as a draft
        // instead of sending it.
        DialogTaps.tapIn(menu, "编辑");
        Activity form = next();
        idle(1);
        row(form, "电梯类型").performClick();
        idle(1);
        DialogTaps.tapInDialog("载货电梯");
        form.findViewById(R.id.tv_save).performClick();
        idle(1);
        // 待提交's draft reopened and submitted: the approved collection is edited, none is added
        tap(home, "信息纠错");
        // The first fragment is the 待提交 page, and its row 0 is the draft just saved.
        View page = ((FragmentActivity) next()).getSupportFragmentManager().getFragments().get(0).requireView();
        layOutAt(page.findViewById(R.id.rv_list), 0).performClick();
        // next() here is the reopened draft form, whose submit must update the approved record.
        tap(next(), "提交");
        idle(1);
        assertEquals("提交成功", AppTestSupport.lastToast());
        // Two records remain in collectedLifts, so no collection was added, and the record at
        // index 1 must now hold status 1.
        assertEquals(2, AppTestSupport.backend.collection("collectedLifts").size());
        assertEquals(1, AppTestSupport.backend.collection("collectedLifts").get(1).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void aLiftOfTheLiftListOpensItsCollection() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        // ll_lift_total is looked up inside group_personal on the service tab and opens the lift
        // list.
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

    @Test
    public void aDraftDeletedOnTheFirstPageLeavesNoDraftUnlisted() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // Twenty-one drafts are built, one more than the 20 the first page shows, each with its
        // own timestamp formed from i.
        List<CollectTemplateBean> drafts = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            drafts.add(new CollectTemplateBean(String.format("2024-05-%02d 09:00:00", i), null));
        }
        // The drafts are written straight to the local cache before the list opens, so the 待提交
        // page loads them.
        LiftCollectV2Util.saveCollectLiftDetailCacheBeans(home, drafts);
        Activity collect = openCollect(home);
        View page = ((FragmentActivity) collect).getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        assertEquals(20, list.getAdapter().getItemCount()); // 待提交's first page

        // 删除 from the first draft's menu, then a pull up for the next page
        layOutAt(list, 0).findViewById(R.id.iv_more).performClick();
        idle(1);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 600, menu.getMeasuredHeight());
        // Worked numbers: 21 drafts, with 20 shown. Deleting one leaves 19 shown and 20 stored, so
        // the pull-up must add exactly the one remaining draft to make 20.
        DialogTaps.tapIn(menu, "删除");
        // Position 18 is the last of the 19 rows left, so the list is laid out at its end, where
        // the pull-up applies.
        layOutAt(list, 18);
        View refresh = page.findViewById(R.id.srl_refresh);
        // A down at y 400 followed by an up at y 100, sharing one timestamp, forms an upward drag
        // on the refresh layout, asking it for the next page.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100, 0));
        idle(1);
        assertEquals(20, list.getAdapter().getItemCount()); // all that are left, the 21st too
    }

    /** The list's row at the position, scrolled to in a list laid out at a phone's size. */
    private static View layOutAt(RecyclerView list, int position) {
        // Scrolling alone does not bind rows here. The explicit measure and layout at 1080 by 1920
        // create the holders, so findViewHolderForAdapterPosition returns the row at a visible
        // position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the form's list that shows the text, scrolled to. */
    private static View row(Activity activity, String text) {
        // Each position is scrolled to and the main looper advanced 100 ms so the scroll takes
        // effect, then every attached child is searched. The first child holding the text is
        // returned, and an AssertionError names the text when none does.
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
        // A view counts once when it is a TextView whose text equals the given text exactly. The
        // counts of all its children are then added recursively, and a view that is not a group
        // adds nothing more.
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    /** 其他业务 › 信息纠错 from the service tab. */
    private static Activity openCollect(Activity home) throws Exception {
        tap(home, "服务");
        // The 其他业务 group is expanded through its arrow, with a wait, before 信息纠错 is tapped.
        home.findViewById(R.id.group_business_other).findViewById(R.id.img_arrow).performClick();
        idle(1);
        tap(home, "信息纠错");
        return next();
    }
}
