// Stand-in for Tencent IM SDK v4's TIMMessageListener (called by TIMManager.receive).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
