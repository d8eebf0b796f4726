package com.torsaro.weibao.module_task;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.fragment.OAApproveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J5, the OA tab of the task lists: the deletion requests waiting for the user's approval. The task hub
 * ("/task/main") has no caller among the home tabs, so it is shown in the home screen by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class OAApproveListTest {

    @Test
    public void theOaTabListsTheRequestsToApprove() throws Exception {
        FragmentActivity home = (FragmentActivity) AppTestSupport.startLoggedIn();
        Fragment tasks = (Fragment) ARouter.getInstance().build("/task/main").navigation();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, tasks).commitNow();
        idle(1);
        tap(home, "OA审核");

        View page = tasks.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OAApproveFragment).findFirst().get().requireView();
        RecyclerView list = find(page);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int waiting = ServerManagerV2.INS.getBullService()
                .getOAReviewList(UserPermissionUtil.getUrl("WB_TASK_OASP_SPLB"), 1, 100).blockingFirst().getData().getList().size();
        assertEquals(waiting, list.getAdapter().getItemCount());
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
