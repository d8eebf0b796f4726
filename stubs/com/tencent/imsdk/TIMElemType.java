// Stand-in for Tencent IM SDK v4's TIMElemType (the element kinds the app handles).
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom
}
