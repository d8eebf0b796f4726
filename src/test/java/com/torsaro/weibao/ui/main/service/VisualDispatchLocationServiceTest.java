/*
 * Checks under Robolectric that the logged-in app's timer starts VisualDispatchLocationService and
 * that the service sends a track to the fake backend. Location permissions and a GPS last-known
 * location are put on the shadows first, because the service reads them when it runs. The test
 * then polls for the recorded start, runs the service by hand with that intent and waits for a
 * track to arrive.
 */
package com.torsaro.weibao.ui.main.service;

import static com.torsaro.weibao.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.torsaro.weibao.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** §3: App's timer starts the visual dispatch location service while a user is logged in; it uploads the location. */
@RunWith(RobolectricTestRunner.class)
public class VisualDispatchLocationServiceTest {

    @Test
    public void theTimerStartsTheServiceWhichUploadsTheLocation() throws Exception {
        AppTestSupport.startLoggedIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.28);
        here.setLongitude(120.11);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // App's first tick comes a minute after the start (Observable.interval on real time)
        long end = System.currentTimeMillis() + 90_000;
        // Moves the main looper and real time forward together in 100 ms steps, because the
        // interval runs on real time. After 90 seconds it gives up, getNextStartedService returns
        // null and the next assertion fails on the null intent.
        while (shadowOf(app).peekNextStartedService() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VisualDispatchLocationService.class.getName(), started.getComponent().getClassName());

        // Robolectric only records the start, so the service is built and started here with the
        // recorded intent, using flags 0 and start id 1.
        Robolectric.buildService(VisualDispatchLocationService.class, started).create().startCommand(0, 1);
        JsonArray tracks = AppTestSupport.backend.collection("tracks");
        await(() -> tracks.size() > 0);
        String track = tracks.get(0).toString();
        // The track is matched as JSON text: latitude 30.28 must appear as a string beginning
        // "30.2", which leaves room for rounding.
        assertTrue(track, track.contains("\"lat\":\"30.2"));
    }
}
