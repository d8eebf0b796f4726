// Stand-in for the Weex SDK's WXImageStrategy: how an image is to be shown.
package com.taobao.weex.common;

public class WXImageStrategy {
    public boolean isClipping;
    public boolean isSharpen;
    public String placeHolder;
}
