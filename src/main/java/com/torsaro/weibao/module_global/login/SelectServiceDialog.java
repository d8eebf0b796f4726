package com.torsaro.weibao.module_global.login;

import android.app.Activity;
import android.app.AlertDialog;

import com.torsaro.weibao.lib_network.ant.inner.ServiceInfo;

import java.util.List;

/**
 * The hidden list of the backend services the server offers (opened from the login screen).
 */
public class SelectServiceDialog {

    public static void startDialog(Activity activity, List<ServiceInfo> serviceInfoList) {
        String[] items = new String[serviceInfoList.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(serviceInfoList.get(i));
        }
        new AlertDialog.Builder(activity)
                .setTitle("服务列表")
                .setItems(items, null)
                .setNegativeButton("关闭", null)
                .show();
    }
}
