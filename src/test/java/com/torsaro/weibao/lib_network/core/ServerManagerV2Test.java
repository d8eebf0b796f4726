package com.torsaro.weibao.lib_network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.stubs.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.List;

/** The client rules the jobs rest on: headers and token, CodeMsg codes, the server-URL setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerManagerV2Test {
    private BackendStandIn backend;
    /**
     * Read through serverUrl() on each call, so assigning it later changes the URL getBaseUrl
     * reports without re-initialising.
     */
    private String serverUrl;
    /**
     * Null until a test logs in; both userToken() and getAuthorization() read it live.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start(0);
        // As LocalCache.saveServiceUrl stores a URL that ends neither in a port nor in a separator.
        serverUrl = backend.getBaseUrl() + "\\";
        ServerManagerV2.INS.init(RuntimeEnvironment.getApplication(), new ServerManagerV2.BuildRetrofitConfig() {
            public String deviceId() { return "device-1"; }
            public String userToken() { return token; }
            public String getWeexUrl() { return null; }
            public String versionName() { return "4.1.9"; }
            public String appType() { return "1"; }
            public String getUnitId() { return "1"; }
            public String getAuthorization() { return token == null ? null : "Bearer " + token; }
            public String getLanguangeCode() { return "zh-CN"; }
            public String getTagEnd() { return "2"; }
            public String getUserAgent() { return "phone_model:test"; }
            public String serverUrl() { return serverUrl; }
        });
        ServerManagerV2.INS.forceRefreshRetrofit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private CodeMsg<LoginUsingPOSTResponse> login(String password) {
        return ServerManagerV2.INS.getUserService()
                .loginUsingPOST(new LoginUsingPOSTRequest("13800000001", Utils.encodePassword(password), 1, 1)).blockingFirst();
    }

    @Test
    public void everyCallCarriesTheHeadersAndTheTokenOnlyOnceLoggedIn() {
        // Before login the call comes back with code 701 and no Authorization header.
        assertEquals(701, ServerManagerV2.INS.getUserService().getUnitList().blockingFirst().getCode());
        assertNull(backend.lastHeaders().get("Authorization"));

        // Only the field changes and Retrofit is not rebuilt, yet the next call carries the new
        // token, so the config is consulted per request.
        token = login("Weibao2024").getData().getToken();
        CodeMsg<?> units = ServerManagerV2.INS.getUserService().getUnitList().blockingFirst();

        assertEquals(CodeMsg.SUCCESS_CODE, units.getCode());
        Map<String, List<String>> headers = backend.lastHeaders();
        assertEquals(List.of("Bearer " + token), headers.get("Authorization"));
        // AppCode and ClientType come from no config method, so the client fills them in itself.
        assertEquals(List.of("WXBWB"), headers.get("AppCode"));
        assertEquals(List.of("1"), headers.get("appType"));
        assertEquals(List.of("device-1"), headers.get("EquipmentId"));
        assertEquals(List.of("21"), headers.get("ClientType"));
        assertEquals(List.of("4.1.9"), headers.get("VersionName"));
        assertEquals(List.of("zh-CN"), headers.get("LanguageCode"));
    }

    @Test
    public void errorCodesComeBackInCodeMsgWithTheServerMessage() {
        CodeMsg<LoginUsingPOSTResponse> wrong = login("not-the-password");

        // A failed login arrives as a normal CodeMsg holding the server's code and message, with
        // no data, rather than as an error.
        assertEquals(773, wrong.getCode());
        assertEquals("用户名或密码错误", wrong.getMessage());
        assertNull(wrong.getData());
    }

    @Test
    public void serverUrlSettingChoosesTheServerAndBlankFallsBack() {
        assertEquals(serverUrl, ServerManagerV2.INS.getBaseUrl());
        assertEquals(CodeMsg.SUCCESS_CODE, login("Weibao2024").getCode());

        // A whitespace-only setting counts as blank and falls back to BASE_URL_V2, again with no
        // rebuild.
        serverUrl = "  ";
        assertEquals(ServerConfig.BASE_URL_V2, ServerManagerV2.INS.getBaseUrl());
    }
}
