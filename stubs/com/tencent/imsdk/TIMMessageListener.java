// Stand-in for Tencent IM SDK v4's TIMMessageListener (no message arrives from a server here, so it is never called).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
