// Stand-in for Tencent IM SDK 4.x (TIMMessageListener): plain stand-in of the IM cloud.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
