package com.torsaro.weibao.module_task;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;

import org.robolectric.Robolectric;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** Logs the seed's worker in as the login screen and the main screen do (token, user, permissions). */
final class TaskTestSupport {
    private TaskTestSupport() {
    }

    static void logIn() {
        LoginUsingPOSTResponse login = ServerManagerV2.INS.getUserService()
                .loginUsingPOST(new LoginUsingPOSTRequest("13800000001", "Weibao@2024", 1, 1)).blockingFirst().getData();
        LocalCache.saveUserTokenV2(login.getToken());
        LocalCache.saveUserGuid(login.getUserId());
        LocalCache.saveAuthResponse(login);
        AtomicBoolean permitted = new AtomicBoolean();
        Utils.baseServerData(new CompositeDisposable(), ok -> permitted.set(true), Throwable::printStackTrace);
        await(permitted::get);
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Runs the main looper until the condition holds (network answers come on io threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
