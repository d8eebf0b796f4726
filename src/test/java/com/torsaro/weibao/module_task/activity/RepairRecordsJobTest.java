package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.module_task.TaskJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.TaskJobs;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9 repair records: the server's repairs are listed, and a row opens that repair's detail. */
@RunWith(RobolectricTestRunner.class)
public class RepairRecordsJobTest {

    @Test
    public void listsTheRepairsAndOpensOne() throws Exception {
        BackendStandIn backend = TaskJobs.loggedIn();
        RepairListActivity list = Robolectric.buildActivity(RepairListActivity.class).setup().visible().get();
        RecyclerView rv = recycler(list.getWindow().getDecorView());
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == backend.collection("repairs").size());

        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RepairDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(backend.collection("repairs").get(0).getAsJsonObject().get("orderNo").getAsString(), detail.getStringExtra("orderNo"));
        backend.stop();
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
