// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android, not served): there is no Alipay app to
// ask, so the authorization is granted at once with an auth code made here, in the SDK's result format.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Keys as the SDK returns them: resultStatus ("9000" = success), result, memo. */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + UUID.randomUUID().toString().replace("-", ""));
        result.put("memo", "");
        return result;
    }
}
