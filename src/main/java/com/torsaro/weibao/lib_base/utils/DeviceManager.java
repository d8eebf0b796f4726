/*
 * Supplies a device identifier that is held in memory after the first call. A value stored in
 * LocalCache is reused; otherwise a "DUID:"-prefixed random UUID is created and saved, so later
 * launches get the same id.
 */
package com.torsaro.weibao.lib_base.utils;

import android.text.TextUtils;

import com.torsaro.weibao.lib_base.storage.LocalCache;

import java.util.UUID;

public class DeviceManager {
    private static String deviceId;

    public static String getDeviceId() {
        if (null == deviceId) {
            deviceId = LocalCache.getIMEIDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "DUID:".concat(UUID.randomUUID().toString());
                LocalCache.saveIMEIDeviceId(deviceId);
            }
        }
        return deviceId;
    }
}
