/*
 * Shows an AlertDialog listing the names of the given services. A tap saves the chosen service's
 * name, server code and URL to LocalCache, calls ServerManagerV2.forceRefreshRetrofit, and
 * confirms with a toast. The close button only dismisses the dialog.
 */
package com.torsaro.weibao.module_global.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.ant.inner.ServiceInfo;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import java.util.List;

/**
 * The hidden list of the backend servers (opened from the login screen): the chosen one becomes the app's server.
 */
public class SelectServiceDialog {

    public static void startDialog(Activity activity, List<ServiceInfo> serviceInfoList) {
        // items and serviceInfoList share indices, so which from the click maps straight back to
        // its ServiceInfo. The list must keep the same order while the dialog is open. An empty
        // list gives a dialog with no entries.
        String[] items = new String[serviceInfoList.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = serviceInfoList.get(i).getServiceName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("服务列表")
                .setItems(items, (dialog, which) -> {
                    ServiceInfo service = serviceInfoList.get(which);
                    // All three values are saved before forceRefreshRetrofit runs, so anything it
                    // reads from LocalCache already sees the chosen server.
                    LocalCache.saveServiceName(service.getServiceName());
                    LocalCache.saveServerCode(service.getServerCode());
                    LocalCache.saveServiceUrl(service.getServiceUrl());
                    // the services built so far keep the old server's URL
                    ServerManagerV2.INS.forceRefreshRetrofit();
                    Toast.makeText(activity, "已切换到" + service.getServiceName(), Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("关闭", null)
                .show();
    }
}
