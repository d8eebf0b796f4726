/*
 * Turns a page-refresh broadcast into a Weex global event for a single page. setPageInfo supplies
 * the instance and URL that onReceive reads, so it has to be called before a matching broadcast
 * arrives.
 */
package com.torsaro.weibao.lib_base.weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;

public class WxRefreshReceiver extends BroadcastReceiver {
    public static final String BROADCAST_ACTION_WEEX_PAGE_REFRESH = "broadcast_action_weex_page_refresh";
    public static final String BUNDLE_DATA_KEY1 = "bundle_data_key1";

    private WXSDKInstance mInstance;
    private String mUrl;
    /**
     * Name of the global event fired into the Weex page, whose payload map holds the broadcast
     * name under "name".
     */
    public static final String EVENT_NAME = "WeexDidRecieveNoticeFromApp";

    public void setPageInfo(WXSDKInstance instance, String url) {
        mInstance = instance;
        mUrl = url;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is ignored, and other actions fall through to default and do
        // nothing.
        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            switch (action) {
                case BROADCAST_ACTION_WEEX_PAGE_REFRESH:
                    String name = intent.getStringExtra(BUNDLE_DATA_KEY1);
                    // Fires only when the URL contains "/" plus the name, e.g. "home" matches
                    // ".../home.js".
                    if (name != null && mUrl.contains("/" + name)) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("name", name);
                        mInstance.fireGlobalEventCallback(EVENT_NAME, params);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
