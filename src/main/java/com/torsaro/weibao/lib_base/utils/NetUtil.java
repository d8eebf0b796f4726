/*
 * Answers connectivity questions from the active network as ConnectivityManager reports it; no
 * network, or no ConnectivityManager, counts as offline.
 */
package com.torsaro.weibao.lib_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsaro.weibao.lib_base.MyApp;

/**
 * 网络状态工具
 */
public class NetUtil {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        // Resolved through the application context, so any Context may be passed.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 本机是否联网
     */
    public static boolean isLocalNetAvailable() {
        NetworkInfo info = getActiveNetworkInfo(MyApp.getInstance());
        // Connected means a link is up, not that a server is reachable.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Returns true only when the active network is of type WIFI; mobile data or Ethernet gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
