// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android, not served), a sign-in service that
// can't be had here: there is no Alipay app to ask, so every authorization ends as cancelled, in the SDK's result format.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Keys as the SDK returns them: resultStatus ("6001" = cancelled), result, memo. */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "no Alipay app");
        return result;
    }
}
