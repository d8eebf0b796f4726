/*
 * Checks that an accepted rescue's address can be corrected and that the new address reaches the
 * backend. The test accepts rescue R20240001, which reveals the change-address link. It then
 * starts the address picker and searches and chooses a place. It relays the picker's result to the
 * rescue screen by hand and polls the backend until the rescue record carries the chosen address.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import static com.torsaro.weibao.AppTestSupport.await;
import static com.torsaro.weibao.AppTestSupport.launch;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J8: an accepted rescue's address corrected from its map: a place searched, chosen, and sent to the backend. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLocationJobTest {

    @Test
    public void correctsTheRescueAddress() throws Exception {
        Activity rescue = RescueJobTest.openRescue();
        // The change-address link is shown only once the rescue is accepted, so the test waits for
        // it before tapping.
        rescue.findViewById(R.id.btn_accept).performClick();
        await(() -> rescue.findViewById(R.id.jump2ChangeAddress).isShown());

        tap(rescue, "地址不对？修改救援地址");
        // The picker is started for a result, so the test launches it from the captured intent and
        // later passes its result code and intent back through receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(rescue).getNextStartedActivityForResult();
        Activity change = launch(asked.intent);
        ((EditText) change.findViewById(R.id.change_location_et)).setText("东门");
        tap(change, "搜索");
        tap(change, "西溪花园东门");
        shadowOf(rescue).receiveResult(asked.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        await(() -> "杭州市西湖区文二西路与紫金港路交叉口".equals(address()));
    }

    /**
     * Scans the backend's rescues for R20240001 and returns its address only once an "address"
     * property exists. Until then it returns null, so the await keeps polling.
     */
    private static String address() {
        for (JsonElement e : AppTestSupport.backend.collection("rescues")) {
            JsonObject rescue = e.getAsJsonObject();
            if ("R20240001".equals(rescue.get("orderNo").getAsString()) && rescue.has("address")) {
                return rescue.get("address").getAsString();
            }
        }
        return null;
    }
}
