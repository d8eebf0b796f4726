package com.torsaro.weibao.module_task;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The logged-in state the task jobs start from: the stand-in's worker, logged in and with his permissions loaded, as the login screen leaves them. */
public final class TaskJobs {
    private TaskJobs() {
    }

    public static BackendStandIn loggedIn() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        BackendStandIn backend = BackendStandIn.startForApp();
        ServerManagerV2.INS.forceRefreshRetrofit();
        CodeMsg<LoginUsingPOSTResponse> login = ServerManagerV2.INS.getUserService()
                .loginUsingPOST(new LoginUsingPOSTRequest("13800000001", "Weibao@2024", 1, 1)).blockingFirst();
        LocalCache.saveUserTokenV2(login.getData().getToken());
        LocalCache.saveUserGuid(login.getData().getUserId());
        LocalCache.saveAuthResponse(login.getData());
        ServerManagerV2.INS.forceRefreshRetrofit();
        boolean[] loaded = {false};
        Utils.baseServerData(new CompositeDisposable(), o -> loaded[0] = true, e -> {
            throw new AssertionError(e);
        });
        waitFor(() -> loaded[0]);
        return backend;
    }

    /** Runs the main looper until the condition holds (the app's requests run on Rx io threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The stand-in's record whose field has the value, or null. */
    public static JsonObject find(BackendStandIn backend, String collection, String field, String value) {
        for (JsonElement e : backend.collection(collection)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
