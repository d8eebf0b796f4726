package com.torsaro.weibao.module_task.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12 parts: the change list's apply action opens the part change form (its operation log page). */
@RunWith(RobolectricTestRunner.class)
public class PartChangeJobTest {

    @Test
    public void applyOpensTheForm() {
        PartChangeListActivity list = Robolectric.buildActivity(PartChangeListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.item_apply);
        assertEquals(PartChangeOperationLogActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
