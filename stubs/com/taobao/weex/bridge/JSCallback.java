// Stand-in for the Weex SDK's JSCallback.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
