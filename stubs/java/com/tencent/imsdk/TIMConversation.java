// Stand-in for Tencent IM SDK 4.x (TIMConversation): plain stand-in of the IM cloud; group messages loop back in process.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class TIMConversation {

    private final TIMConversationType type;

    TIMConversation(TIMConversationType type) {
        this.type = type;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Delivers the message to this process's message listeners, then reports success; all on the main thread. Needs a signed-in user. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        msg.conversation = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TIMManager.getInstance().user == null) {
                    if (callback != null) {
                        callback.onError(6014, "not logged in");
                    }
                    return;
                }
                for (TIMMessageListener listener : TIMManager.getInstance().listeners) {
                    listener.onNewMessages(Collections.singletonList(msg));
                }
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }
}
