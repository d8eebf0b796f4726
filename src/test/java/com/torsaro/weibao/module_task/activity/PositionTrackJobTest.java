/*
 * Exercises the position track screen, which draws AMap markers for located workers and for
 * projects and shows a panel beneath the map. Track fixes are pushed into the backend's tracks
 * collection before the screen opens, so the first load sees them. Search and department picks are
 * separate activities launched by hand, and their result intents are handed back to the track
 * screen with receiveResult. The second test follows a project's lift into the Weex lift detail
 * page and makes its position call directly through WeexNavigatorModule.
 */
package com.torsaro.weibao.module_task.activity;

import static com.torsaro.weibao.AppTestSupport.findText;
import static com.torsaro.weibao.AppTestSupport.idle;
import static com.torsaro.weibao.AppTestSupport.next;
import static com.torsaro.weibao.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.taobao.weex.WXSDKInstance;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_base.weex.module.WeexNavigatorModule;
import com.torsaro.weibao.AppTestSupport;
import com.torsaro.weibao.module_task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** 位置轨迹 from the service tab: a marker per located worker and per project, the worker's day on the panel, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: the map and the panel share its height
public class PositionTrackJobTest {

    @Test
    public void theMapShowsTheLocatedWorkersAndProjectsAndSearchFindsThem() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        // two fixes the worker reported today
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The earlier fix has no address and the later one does, so the panel's location line and
        // the camera's latitude of 30.25 show that the newest fix is the one used.
        fix(1, today + " 08:30:00", "30.2800", "120.1100", null);
        fix(1, today + " 09:10:00", "30.2500", "120.2100", "杭州市钱江大厦");
        tap(home, "服务");
        // The arrow expands the other-business group so that its 位置轨迹 entry can be tapped by text.
        home.findViewById(R.id.group_business_other).findViewById(R.id.img_arrow).performClick();
        idle(1);
        tap(home, "位置轨迹");
        Activity track = next();
        idle(3);
        View screen = track.getWindow().getDecorView();
        AMap map = ((MapView) track.findViewById(R.id.mv_map)).getMap();
        List<Marker> markers = map.getMapScreenMarkers();
        // Three markers: one for the single located worker and one for each of the two projects.
        assertEquals(3, markers.size()); // 张维保, 西溪花园, 钱江大厦
        assertNotNull(findText(screen, "有点位人员：1/1"));
        assertNotNull(findText(screen, "最新点位"));
        assertNotNull(findText(screen, "位置：杭州市钱江大厦"));
        // The camera centres on the newest fix, 30.25, not the earlier 30.28, within 1e-6.
        assertEquals(30.25, map.getCameraPosition().target.latitude, 1e-6);

        // search: 钱江 is the first project found and the second on the map
        track.findViewById(R.id.tv_search).performClick();
        Intent search = AppTestSupport.nextStarted();
        Activity found = AppTestSupport.launch(search);
        ((EditText) found.findViewById(R.id.et_search)).setText("钱江");
        idle(1);
        tap(found, "钱江大厦");
        idle(1);
        // The picked project goes back to the track screen as the search's result, and the camera
        // then moves to its longitude of 120.21.
        shadowOf(track).receiveResult(search, Activity.RESULT_OK, shadowOf(found).getResultIntent());
        idle(2);
        assertNotNull(findText(screen, "在保项目：2/2"));
        assertEquals(120.21, map.getCameraPosition().target.longitude, 1e-6);

        // the worker's marker opens the staff panel at him
        map.tapMarker(markers.get(0));
        idle(2);
        assertNotNull(findText(screen, "有点位人员：1/1"));
        assertNotNull(findText(screen, "最新点位"));

        // the department filter: 维保二部 has nobody located, and no project
        track.findViewById(R.id.tv_department).performClick();
        idle(1);
        Intent pick = AppTestSupport.nextStarted();
        Activity departments = AppTestSupport.launch(pick);
        ListView list = departments.findViewById(R.id.lv_department);
        // The item text carries its four leading spaces, so the match has to keep them.
        assertEquals("    维保二部", list.getItemAtPosition(2));
        // performItemClick selects the row as a tap would, and the confirm button then sets the
        // result that is passed back.
        list.performItemClick(list.getChildAt(2), 2, 2);
        departments.findViewById(R.id.btn_confirm).performClick();
        shadowOf(track).receiveResult(pick, Activity.RESULT_OK, shadowOf(departments).getResultIntent());
        idle(2);
        assertNotNull(findText(screen, "维保二部"));
        assertNotNull(findText(screen, "有点位人员(0)"));
        // The chosen department has no located worker and no project, so nothing is left to draw
        // on the map.
        assertEquals(0, map.getMapScreenMarkers().size());
    }

    @Test
    public void aProjectsLiftShowsWhereItStands() throws Exception {
        Activity home = AppTestSupport.startLoggedIn();
        tap(home, "服务");
        home.findViewById(R.id.group_business_other).findViewById(R.id.img_arrow).performClick();
        idle(1);
        tap(home, "位置轨迹");
        Activity track = next();
        idle(2);
        tap(track, "在保项目(2)");
        idle(2);
        tap(track, "注册代码: 31103301002018010001");
        // The project row opens a Weex page host rather than a native screen, and its URL carries
        // the lift's register code as a query parameter.
        WXPageActivity detail = (WXPageActivity) AppTestSupport.next();
        assertTrue(detail.getUrl().contains("elevatorDetailForWeex.js?registerCode=31103301002018010001"));
        // the lift detail page's 查看位置, as the Weex host calls it
        WeexNavigatorModule navigator = new WeexNavigatorModule();
        navigator.mWXSDKInstance = new WXSDKInstance(detail);
        Map<String, String> place = new HashMap<>();
        place.put("lat", "30.2800");
        place.put("lon", "120.1100");
        // The lat and lon values go in as strings, exactly as the page passes them; the coordinate
        // screen that follows has to parse them.
        navigator.goPage(1401001, place);
        idle(1);
        Activity coordinate = next();
        assertEquals(LiftCoordinateViewActivity.class, coordinate.getClass());
        AMap map = ((MapView) coordinate.findViewById(R.id.mv_map_area)).getMap();
        assertEquals(1, map.getMapScreenMarkers().size());
        // The single marker sits at the camera's target, so the map is centred on the lift's
        // position.
        assertEquals(map.getCameraPosition().target, map.getMapScreenMarkers().get(0).getPosition());
    }

    /**
     * Appends one track fix for a user to the backend's tracks collection, so it must be called
     * before the track screen loads. A null address is stored as a JSON null by Gson's
     * addProperty.
     */
    private static void fix(int userId, String time, String lat, String lon, String address) {
        JsonObject fix = new JsonObject();
        fix.addProperty("userId", userId);
        fix.addProperty("time", time);
        fix.addProperty("lat", lat);
        fix.addProperty("lon", lon);
        fix.addProperty("address", address);
        AppTestSupport.backend.collection("tracks").add(fix);
    }
}
