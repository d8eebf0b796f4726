// Stand-in for Tencent IM SDK v4's TIMElem: one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
