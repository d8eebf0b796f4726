package com.torsaro.weibao.module_task;

import static com.torsaro.weibao.module_task.TaskTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.fragment.OAApproveFragment;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5, the OA tab of the task lists: the deletion requests waiting for the user's approval. */
@RunWith(RobolectricTestRunner.class)
public class OAApproveListTest {
    private BackendStandIn backend;

    @Before
    public void logIn() throws Exception {
        backend = BackendStandIn.startForApp();
        TaskTestSupport.logIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theOaTabListsTheRequestsToApprove() {
        View root = TaskTestSupport.host(new OAApproveFragment()).findViewById(android.R.id.content);
        RecyclerView list = find(root);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(backend.collection("oaTasks").size(), list.getAdapter().getItemCount());
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
