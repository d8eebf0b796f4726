package com.torsaro.weibao.module_task.modules.rescue.amap;

import com.amap.api.services.core.AMapException;

/**
 * Readable text for the error code of a failed route search.
 */
public class MyAMapException {
    public static String getErrorMessage(int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION) {
            return "网络连接异常，路线规划失败";
        }
        return "路线规划失败（" + errorCode + "）";
    }
}
