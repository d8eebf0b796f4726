/*
 * Holds one lazily created WeChat IWXAPI for the app and builds requests for it. sendAuthRequest
 * sends a login authorization request at once, while generateUrlReq only assembles a webpage share
 * request, which the caller must pass to getApi().sendReq.
 */
package com.torsaro.weibao.lib_base.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsaro.weibao.lib_base.MyApp;

/**
 * 微信分享、授权
 */
public class WXShareUtil {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI api;

    public static synchronized IWXAPI getApi() {
        if (api == null) {
            // Created once with signature checking on and registered under the app id;
            // synchronized so that concurrent first calls cannot create two.
            api = WXAPIFactory.createWXAPI(MyApp.getInstance(), WX_APP_ID, true);
            api.registerApp(WX_APP_ID);
        }
        return api;
    }

    /**
     * 发起微信登录授权
     *
     * @return 请求是否已发给微信
     */
    public static boolean sendAuthRequest(String state) {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info access; state is passed through exactly as the caller
        // gave it.
        req.scope = "snsapi_userinfo";
        req.state = state;
        return getApi().sendReq(req);
    }

    /**
     * 网页分享请求
     *
     * @param timeline true：朋友圈，false：会话
     */
    public static SendMessageToWX.Req generateUrlReq(Context context, String url, String title, String description, boolean timeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction ids carry the current time in milliseconds, so requests built in different
        // milliseconds get distinct ids.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }
}
